/*
 * Saves the monthly bill option picked in a chooser on the energy assistance fragment and displays
 * its title in the fragment's monthly bill field.
 */
package app.demandresponse;

import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import app.ui.options.OptionSelectListener;
import com.pelnelio.scm.application.chooser.OptionItem;

public final class MonthlyBillSelectionListener implements OptionSelectListener {
    public final EnergyAssistanceFragment owner;

    public MonthlyBillSelectionListener(final EnergyAssistanceFragment energyAssistanceFragment) {
        this.owner = energyAssistanceFragment;
    }

    @Override
    public final void onOptionSelected(final OptionItem selectedMonthlyBill) {
        // A null item throws here, so selectedMonthlyBill keeps its earlier value.
        Intrinsics.checkNotNullParameter(selectedMonthlyBill, "item");
        final EnergyAssistanceFragment energyAssistanceFragment = this.owner;
        energyAssistanceFragment.selectedMonthlyBill = selectedMonthlyBill;
        final InputItem monthlyBillChooser = energyAssistanceFragment.monthlyBillChooser;
        // The chooser exists only if the fragment had an activity during onViewCreated, and the
        // selection is stored regardless.
        if (monthlyBillChooser != null) {
            monthlyBillChooser.setText(selectedMonthlyBill.getTitle());
        }
    }
}
