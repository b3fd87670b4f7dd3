package app.brameza;

import android.view.View;

import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class FilterActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final EmChargingStationFilterFragment fragment;

    /**
     * One listener class serves both dialog buttons; action 0 is the Add EV link, and any other value
     * means apply.
     */
    public FilterActionClickListener2(EmChargingStationFilterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Add EV: notify the listener (onReset opens the vehicle screen) and close the dialog
                EmChargingStationFilterFragment fragment = this.fragment;
                EmChargingStationFilterFragment.FilterListener listener = fragment.getFilterListener();
                if (listener != null) {
                    listener.onReset();
                }
                // The dialog closes whether or not a listener is set, so with no listener the
                // link only closes the dialog.
                fragment.dismiss();
                return;
            }
            default: {
                // Apply: collect the current selections and hand them to the listener
                EmChargingStationFilterFragment fragment = this.fragment;
                // The fields are read when the button is clicked, so the filter data holds the
                // selections made up to that point.
                boolean thirdOptionChecked = fragment.getAcChecked();
                boolean fourthOptionChecked = fragment.getDcChecked();
                boolean firstOptionChecked = fragment.getAvailabilityChecked();
                boolean secondOptionChecked = fragment.getFreeChargersChecked();
                ArrayList<String> checkedDiscounts = fragment.getSelectedDiscounts();
                ArrayList<String> checkedConnectorsStandards = fragment.getSelectedConnectorStandards();
                ArrayList<String> checkedConnectorsFacilities = fragment.getSelectedFacilities();
                LinkedHashMap selectedEVConnectorsMap = fragment.getSelectedEvConnectors();
                EmChargingStationFilterFragment.FilterData data = new EmChargingStationFilterFragment.FilterData();
                data.setDC(fourthOptionChecked);
                data.setAC(thirdOptionChecked);
                data.setAvailability(firstOptionChecked);
                data.setFreeChargers(secondOptionChecked);
                // The discounts list is set twice with the same value, so the second call has no
                // further effect.
                data.setCheckedDiscounts(checkedDiscounts);
                data.setCheckedDiscounts(checkedDiscounts);
                data.setCheckedConnectorsStandards(checkedConnectorsStandards);
                data.setCheckedConnectorsFacilities(checkedConnectorsFacilities);
                data.setSelectedEVConnectorsMap(selectedEVConnectorsMap);
                // The listener gets the data before the dialog is dismissed, and a null listener
                // drops the selections without notice.
                EmChargingStationFilterFragment.FilterListener listener = fragment.getFilterListener();
                if (listener != null) {
                    listener.onApply(data);
                }
                fragment.dismiss();
                return;
            }
        }
    }
}
