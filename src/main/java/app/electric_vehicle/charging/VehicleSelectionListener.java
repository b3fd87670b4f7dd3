/*
 * Takes the options the user picked and joins their ids into a comma-separated string stored on
 * the fragment. It then submits that string at once as an add-or-update vehicle request through
 * the fragment's view model.
 */
package app.electric_vehicle.charging;

import app.electricvehicle.ElectricVehicleViewModel;
import app.ui.options.OptionsCallback;
import com.pelnelio.scm.application.chooser.OptionItem;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class VehicleSelectionListener implements OptionsCallback {
    public final ElectricVehicleFragment fragment;

    public VehicleSelectionListener(ElectricVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsLoaded(ArrayList<OptionItem> item) {
        // The previous selection list is emptied before the field is pointed at the newly
        // delivered list.
        this.fragment.selectedItems.clear();
        this.fragment.selectedItems = item;
        this.fragment.selectedIds = "";
        // For ids 12 and 7 the loop yields "12,7," and the trim below leaves "12,7"; an empty
        // selection leaves "" and that empty string is still submitted.
        for (OptionItem optionItem2 : item) {
            ElectricVehicleFragment electricVehicleFragment = this.fragment;
            // Appends to selectedIds, which is reset above, so only the current ids are kept.
            electricVehicleFragment.selectedIds = electricVehicleFragment.selectedIds + optionItem2.getId() + ",";
        }
        // Drop the trailing separator
        if (this.fragment.selectedIds.length() > 1 && StringsKt.endsWith(this.fragment.selectedIds, ",", false)) {
            ElectricVehicleFragment electricVehicleFragment2 = this.fragment;
            electricVehicleFragment2.selectedIds = StringsKt.dropLast(electricVehicleFragment2.selectedIds, 1);
        }
        // A later retry of ADD_UPDATE_ELECTRIC_VEHICLE resends the selectedIds built here.
        this.fragment.hideLoader();
        ElectricVehicleFragment electricVehicleFragment3 = this.fragment;
        ElectricVehicleViewModel electricVehicleViewModel = electricVehicleFragment3.viewModel;
        electricVehicleViewModel.addOrUpdateElectricVehicle(electricVehicleFragment3.selectedIds);
    }
}
