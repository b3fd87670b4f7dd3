package app.electric_vehicle.charging;

import android.view.View;

import app.electricvehicle.ElectricVehicleViewModel;

/**
 * The action code picks the handler: 0 is the primary action, and any other code reloads the
 * vehicle list.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final ElectricVehicleFragment owner;

    public ViewClickListener(ElectricVehicleFragment ownerFragment, int actionCode) {
        this.action = actionCode;
        this.owner = ownerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                owner.onPrimaryActionClick();
                return;
            default:
                // viewModel must already be set on the owner, or this throws on click.
                ElectricVehicleViewModel viewModel = owner.viewModel;
                viewModel.fetchAllElectricVehicles();
                return;
        }
    }
}
