/*
 * Turns a tap on a demand response list item into a DR_DETAIL event for the owning fragment's
 * communication listener, with the tapped ThermostatDevice stored as a Serializable under
 * DEMANDRESPONSEDATASET.
 */
package app.demandresponse;

import android.os.Bundle;

import app.billing.model.ThermostatDevice;
import app.callbacks2.EventListener;

public final class DemandResponseDetailListener implements DemandResponseAdapter.ItemClickListener {
    public final DemandResponseFragment owner;

    @Override
    public final void onItemClick(ThermostatDevice thermostatDevice) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEMANDRESPONSEDATASET", thermostatDevice);
        EventListener commListener = this.owner.getCommListener();
        // With no listener attached, the tap is dropped.
        if (commListener != null) {
            commListener.onEvent("DR_DETAIL", bundle);
        }
    }

    public DemandResponseDetailListener(DemandResponseFragment demandResponseFragment) {
        owner = demandResponseFragment;
    }
}
