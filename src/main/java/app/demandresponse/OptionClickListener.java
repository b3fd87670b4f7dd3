/*
 * Click handler for the energy assistance form, with two modes set at construction. Mode 0 opens a
 * selection dialog listing the monthly bill options, with the current choice passed in, and
 * MonthlyBillSelectionListener receives the pick. Any other mode validates the monthly bill,
 * household size and income choosers together through FormValidator, and
 * BillAssistanceSheetCallback receives the outcome.
 */
package app.demandresponse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.ui.options.ItemSelectionDialogFragment2;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final EnergyAssistanceFragment fragment;

    public OptionClickListener(EnergyAssistanceFragment energyAssistanceFragment, int i) {
        this.mode = i;
        this.fragment = energyAssistanceFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        EnergyAssistanceFragment energyAssistanceFragment = fragment;
        switch (i) {
            case 0: {
                EnergyAssistanceFragment.Companion companion = EnergyAssistanceFragment.companion;
                Intrinsics.checkNotNullParameter(energyAssistanceFragment, "this$0");
                ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
                builder.setPageTitle(energyAssistanceFragment.getMlString(R.string.ML_Typical_monthly_energy));
                // builder2 is the same builder object, so the title set above is kept.
                ItemSelectionDialogFragment2.Builder builder2 = builder;
                // The current selection is passed so the picker opens with it marked.
                builder2.setItems(energyAssistanceFragment.monthlyBillOptions, new MonthlyBillSelectionListener(energyAssistanceFragment), energyAssistanceFragment.selectedMonthlyBill, null);
                FragmentManager childFragmentManager = energyAssistanceFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The dialog goes through the child fragment manager, which ties it to this
                // fragment rather than to the activity.
                builder2.show(childFragmentManager);
                return;
            }
            default: {
                EnergyAssistanceFragment.Companion companion2 = EnergyAssistanceFragment.companion;
                Intrinsics.checkNotNullParameter(energyAssistanceFragment, "this$0");
                FragmentActivity requireActivity = energyAssistanceFragment.requireActivity();
                FormValidator formValidator = new FormValidator(requireActivity);
                // The callback must be set before validateWith runs so that the validation result
                // reaches it.
                formValidator.callback = new BillAssistanceSheetCallback(energyAssistanceFragment);
                InputItem monthlyBillChooser = energyAssistanceFragment.monthlyBillChooser;
                // All three choosers must already be built when the button is tapped; each
                // checkNotNull throws if one is missing.
                Intrinsics.checkNotNull(monthlyBillChooser);
                InputItem householdSizeChooser = energyAssistanceFragment.householdSizeChooser;
                Intrinsics.checkNotNull(householdSizeChooser);
                InputItem incomeChooser = energyAssistanceFragment.incomeChooser;
                Intrinsics.checkNotNull(incomeChooser);
                formValidator.validateWith(monthlyBillChooser.getValidationManager(), householdSizeChooser.getValidationManager(), incomeChooser.getValidationManager());
                return;
            }
        }
    }
}
