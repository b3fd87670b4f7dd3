package com.pelnelio.scm.module.efficiency.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The efficiency screens the module ids open, as the navigator starts them. */
@RunWith(RobolectricTestRunner.class)
public class EfficiencyActivityTest {
    @org.junit.Before
    public void startBackend() throws Exception {
        backend.BackendServer.start();
    }

    private static EfficiencyActivity open(String moduleId) {
        EfficiencyActivity activity = Robolectric.buildActivity(EfficiencyActivity.class,
                EfficiencyActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), moduleId, null))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void savingTipViewDetailOpensThatTip() {
        EfficiencyActivity activity = open("SAVING_TIPS");
        RecyclerView tips = activity.findViewById(R.id.rcvEfficiencyTips);
        assertEquals(10, tips.getAdapter().getItemCount());
        View cell = tips.findViewHolderForAdapterPosition(0).itemView;
        String savings = text(cell, R.id.tvMaxSavings);
        String users = text(cell, R.id.tvUsersCount);

        cell.findViewById(R.id.btnViewDetail).performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TipDetailFragment"));
        assertEquals(savings, text(activity.findViewById(R.id.fragmentContainer), R.id.tvMaxSavingsOrLikesCount));
        assertEquals(users, text(activity.findViewById(R.id.fragmentContainer), R.id.tvUsersEnrolledOrViewsCount));
    }

    @Test
    public void aboutMyHomeOpensOnTheSurveyTab() {
        EfficiencyActivity activity = open("ABOUT_MY_HOME");
        androidx.fragment.app.Fragment about = activity.getSupportFragmentManager().findFragmentByTag("EfficiencyAboutMyHome");
        assertTrue(about.getChildFragmentManager().findFragmentByTag("SurveyQuestion").isAdded());
    }

    @Test
    public void efficiencyWaysToSaveRowOpensTheRebatesTheBackendOffers() throws Exception {
        backend.UsageEndpoints.addPromotion(backend.BackendServer.start(), new org.json.JSONObject().put("PromotionId", "31")
                .put("Title", "LED rebate").put("CategoryId", "3").put("SavingValue", "25"));
        EfficiencyActivity hub = open("EFFICIENCY");
        RecyclerView rows = hub.findViewById(R.id.rcvEfficiency);
        assertEquals("WAYS TO SAVE", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.lblTitle));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        EfficiencyActivity activity = Robolectric.buildActivity(EfficiencyActivity.class,
                org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvWaysToSaveList);
        support.SignedIn.await(() -> list.getChildCount() > 0);
        assertEquals("LED rebate", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.lblTitle));
    }
}
