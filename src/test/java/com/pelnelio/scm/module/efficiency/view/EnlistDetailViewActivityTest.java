package com.pelnelio.scm.module.efficiency.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.tatapower.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.UsageEndpoints;
import support.SignedIn;

/**
 * The annual goal's enlisted tips, as the backend keeps them for the account, and a tip's detail
 * opened from that list: the tip and its view counted by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class EnlistDetailViewActivityTest {
    @Test
    public void enlistedTipOpensItsDetailWhichCountsTheView() throws Exception {
        // This promotion is the only one the backend holds, so it is row 0 of the list.
        UsageEndpoints.addPromotion(BackendServer.start(), new JSONObject().put("PromotionId", "4711").put("Title", "Seal the windows")
                .put("Description", "Draughts cost heat").put("CategoryId", "1").put("SavingValue", "12").put("AccountNumber", "0"));
        EfficiencyActivity goal = Robolectric.buildActivity(EfficiencyActivity.class,
                EfficiencyActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "ANNUAL_GOAL", null)).setup().get();
        RecyclerView list = goal.findViewById(R.id.rcvWaysToSaveList);
        // The list's adapter is set only once the goal screen has loaded.
        SignedIn.await(() -> list.getAdapter() != null);
        ((TabLayout) goal.findViewById(R.id.tlWaysToSaveList)).getTabAt(1).select();
        // The second tab (index 1) lists the enlisted tips. Row 0 is bound only after the tab
        // switch.
        SignedIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Seal the windows",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDetail).performClick();
        // Robolectric records started activities without running them, so the detail is built from
        // the intent the Detail click left on the goal screen.
        EnlistDetailViewActivity detail = Robolectric.buildActivity(EnlistDetailViewActivity.class,
                shadowOf(goal).getNextStartedActivity()).setup().get();
        // The count shows "1" once the backend has counted this first view of the tip.
        SignedIn.await(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.viewCountTv)).getText()));
        assertEquals("Seal the windows", ((TextView) detail.findViewById(com.karumi.dexter.R.id.title)).getText().toString());
    }
}
