package com.pelnelio.scm.module.efficiency.view;

import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.tatapower.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.demandresponse.EnergyAssistanceFragment;

import backend.BackendServer;
import backend.UsageEndpoints;
import support.Modules;
import support.Screen;
import support.SignedIn;

/** Energy assistance (ENERGY_ASSISTANCE): the pickers offer the backend's choices; Bill Assistance checks eligibility. */
@RunWith(RobolectricTestRunner.class)
public class EnergyAssistanceActivityTest {
    @Test
    public void monthlyBillPickerOffersTheBackendsRanges() throws Exception {
        SignedIn.user();
        UsageEndpoints.addAssistanceChoice(BackendServer.start(), "oMonthlyEnergyBills",
                new JSONObject().put("ID", "7").put("TypicalMonthlyEnergyBills", "Rs 1500 - 3000"));
        EnergyAssistanceActivity activity = (EnergyAssistanceActivity) Modules.open("ENERGY_ASSISTANCE", null);
        EnergyAssistanceFragment form = (EnergyAssistanceFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("EnergyAssistanceFragment");
        // The picker's options come from the backend after the screen opens, so the test waits
        // until the form holds them before opening the picker.
        SignedIn.await(() -> !form.monthlyBillOptions.isEmpty());

        ((TextInputLayout) activity.findViewById(R.id.tvAverageMonthlyBill).findViewById(R.id.scm_til)).getEditText().performClick();
        // Modules.await returns the screen's texts once the label shows. The assertion checks that
        // the backend's range appears among them.
        assertTrue(Modules.await(activity, "Rs 1500 - 3000").contains("Rs 1500 - 3000"));
    }

    /**
     * With a bill, household size and income chosen, Next offers Bill Assistance, which asks the
     * backend whether the household qualifies and shows its answer.
     */
    @Test
    public void billAssistanceShowsWhetherTheChosenIncomeQualifies() throws Exception {
        SignedIn.user();
        BackendServer server = BackendServer.start();
        UsageEndpoints.addAssistanceChoice(server, "oMonthlyEnergyBills", new JSONObject().put("ID", "8").put("TypicalMonthlyEnergyBills", "Under Rs 500"));
        UsageEndpoints.addAssistanceChoice(server, "oHouseHoldSizeList", new JSONObject().put("ID", "3").put("HouseholdSize", "Three people"));
        UsageEndpoints.addAssistanceChoice(server, "oIncomeRangeList", new JSONObject().put("ID", "5")
                .put("IncomeRange", "Under Rs 2 lakh").put("LIHEAP", "1").put("CARE", "0"));
        EnergyAssistanceActivity activity = (EnergyAssistanceActivity) Modules.open("ENERGY_ASSISTANCE", null);
        EnergyAssistanceFragment form = (EnergyAssistanceFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("EnergyAssistanceFragment");
        // Only the income list is waited on before any picker is opened. The bill and household
        // pickers are opened without a wait of their own.
        SignedIn.await(() -> !form.incomeOptions.isEmpty());
        choose(activity, form, R.id.tvAverageMonthlyBill, "Under Rs 500");
        choose(activity, form, R.id.tvHouseHoldSize, "Three people");
        choose(activity, form, R.id.tvAnnualHouseHoldIncome, "Under Rs 2 lakh");

        activity.findViewById(R.id.btnNext).performClick();
        // Next shows a dialog. getLatestDialog returns the most recently shown one, and its Bill
        // Assistance row sends the eligibility request.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layoutBillAssistance).performClick();
        // The income choice carries LIHEAP "1", and the answer shown names LIHEAP.
        assertTrue(Modules.await(activity, "Your household qualifies for LIHEAP.").contains("Your household qualifies for LIHEAP."));
    }

    /** Opens the field's picker and picks the option shown as label. */
    private static void choose(EnergyAssistanceActivity activity, EnergyAssistanceFragment form, int field, String label) throws Exception {
        ((TextInputLayout) activity.findViewById(field).findViewById(R.id.scm_til)).getEditText().performClick();
        // The picker is added to the form's child fragment manager, not the activity's, so it is
        // looked up there.
        SignedIn.await(() -> form.getChildFragmentManager().findFragmentByTag("ItemSelectionDialogFragment") != null);
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("ItemSelectionDialogFragment");
        RecyclerView options = picker.requireView().findViewById(R.id.rvOptionItem);
        // A RecyclerView binds only rows near the screen. Each position is scrolled to, and its
        // holder awaited, so every option gets checked, not just the visible ones.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            int position = i;
            SignedIn.await(() -> {
                options.scrollToPosition(position);
                return options.findViewHolderForAdapterPosition(position) != null;
            });
            View row = options.findViewHolderForAdapterPosition(position).itemView;
            // Every row whose texts contain the label is clicked. A label that appears in several
            // rows picks them all.
            if (Screen.texts(row).contains(label)) {
                row.performClick();
            }
        }
        picker.requireView().findViewById(R.id.btnDone).performClick();
        // Waiting until the picker is gone keeps the next call from finding this one by the same
        // tag.
        SignedIn.await(() -> form.getChildFragmentManager().findFragmentByTag("ItemSelectionDialogFragment") == null);
    }
}
