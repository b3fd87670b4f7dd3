package app.electric_vehicle.charging;

import android.view.View;

import app.util2.ModuleNavigator;

/**
 * Clicks of ElectricVehicleFragment's views. Kind 0, the Add-EV button: opens the add-vehicle
 * screen (module "ADD_EV"), as the other Add-EV buttons do.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final ElectricVehicleFragment fragment;
    public final int kind;

    public FragmentClickListener(ElectricVehicleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind, 0 included, takes the default branch, so the kind passed is never tested.
        switch (this.kind) {
            default:
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                ModuleNavigator.openModule(fragment.requireContext(), "ADD_EV", null);
                return;
        }
    }
}
