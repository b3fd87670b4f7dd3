package com.pelnelio.scm.module.efficiency.view;

import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.tatapower.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.demandresponse.EnergyAssistanceFragment;

import backend.BackendServer;
import backend.UsageEndpoints;
import support.Modules;
import support.SignedIn;

/** Energy assistance (ENERGY_ASSISTANCE): the monthly bill picker offers the backend's bill ranges. */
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
        SignedIn.await(() -> !form.monthlyBillOptions.isEmpty());

        ((TextInputLayout) activity.findViewById(R.id.tvAverageMonthlyBill).findViewById(R.id.scm_til)).getEditText().performClick();
        assertTrue(Modules.await(activity, "Rs 1500 - 3000").contains("Rs 1500 - 3000"));
    }
}
