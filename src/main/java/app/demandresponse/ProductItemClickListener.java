package app.demandresponse;

import app.billing.model.ThermostatDevice;

/**
 * Listener for the supported-product list; product rows open nothing, so taps are ignored.
 */
public final class ProductItemClickListener implements DemandResponseAdapter.ItemClickListener {
    /**
     * Any device passed, null included, is ignored.
     */
    @Override
    public final void onItemClick(ThermostatDevice thermostatDevice) {
    }
}
