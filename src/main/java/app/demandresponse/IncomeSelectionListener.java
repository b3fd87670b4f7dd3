/*
 * Stores the income range picked in a chooser on the energy assistance fragment and writes the
 * option's title into the fragment's income field.
 */
package app.demandresponse;

import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import app.ui.options.OptionSelectListener;
import com.pelnelio.scm.application.chooser.OptionItem;

public final class IncomeSelectionListener implements OptionSelectListener {
    public final EnergyAssistanceFragment owner;

    public IncomeSelectionListener(final EnergyAssistanceFragment energyAssistanceFragment) {
        this.owner = energyAssistanceFragment;
    }

    @Override
    public final void onOptionSelected(final OptionItem selectedIncome) {
        // A null item throws here, leaving selectedIncome unchanged.
        Intrinsics.checkNotNullParameter(selectedIncome, "item");
        final EnergyAssistanceFragment energyAssistanceFragment = this.owner;
        energyAssistanceFragment.selectedIncome = selectedIncome;
        final InputItem incomeChooser = energyAssistanceFragment.incomeChooser;
        // The field is missing if the fragment had no activity when its view was built; the choice
        // is kept either way.
        if (incomeChooser != null) {
            incomeChooser.setText(selectedIncome.getTitle());
        }
    }
}
