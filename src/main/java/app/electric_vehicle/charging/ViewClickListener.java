package app.electric_vehicle.charging;

import android.view.View;

import app.electricvehicle.ElectricVehicleViewModel;

/**
 * Any action code reloads the vehicle list (action 0, the primary action of another version, is in
 * OtherVersionViewClickListener).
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
            default:
                // viewModel must already be set on the owner, or this throws on click.
                ElectricVehicleViewModel viewModel = owner.viewModel;
                viewModel.fetchAllElectricVehicles();
                return;
        }
    }
}
