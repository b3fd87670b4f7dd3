package app.electric_vehicle.charging;

import android.view.View;

/**
 * Branch of ViewClickListener (action 0) from another version of the app: no caller passes action 0
 * (ElectricVehicleFragment uses action 20), and ElectricVehicleFragment.onPrimaryActionClick exists
 * nowhere in this tree. Kept verbatim; left out of the build.
 */
public final class OtherVersionViewClickListener implements View.OnClickListener {
    public final int action;
    public final ElectricVehicleFragment owner;

    /**
     * The fragment comes first and then the action code, the reverse of the field order.
     */
    public OtherVersionViewClickListener(ElectricVehicleFragment ownerFragment, int actionCode) {
        this.action = actionCode;
        this.owner = ownerFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 does anything; any other code leaves the click without effect.
        switch (this.action) {
            case 0:
                owner.onPrimaryActionClick();
                return;
        }
    }
}
