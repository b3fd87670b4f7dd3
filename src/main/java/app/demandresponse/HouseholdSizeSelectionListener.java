/*
 * Records the household size picked in a chooser on the energy assistance fragment and shows that
 * option's title in the fragment's household size field.
 */
package app.demandresponse;

import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import app.ui.options.OptionSelectListener;
import com.pelnelio.scm.application.chooser.OptionItem;

public final class HouseholdSizeSelectionListener implements OptionSelectListener {
    public final EnergyAssistanceFragment owner;

    public HouseholdSizeSelectionListener(final EnergyAssistanceFragment energyAssistanceFragment) {
        this.owner = energyAssistanceFragment;
    }

    @Override
    public final void onOptionSelected(final OptionItem selectedHouseholdSize) {
        // A null item fails here with an exception before any fragment state changes.
        Intrinsics.checkNotNullParameter(selectedHouseholdSize, "item");
        final EnergyAssistanceFragment energyAssistanceFragment = this.owner;
        energyAssistanceFragment.selectedHouseholdSize = selectedHouseholdSize;
        final InputItem householdSizeChooser = energyAssistanceFragment.householdSizeChooser;
        // The chooser is null when the fragment had no activity in onViewCreated; the selection is
        // still stored.
        if (householdSizeChooser != null) {
            householdSizeChooser.setText(selectedHouseholdSize.getTitle());
        }
    }
}
