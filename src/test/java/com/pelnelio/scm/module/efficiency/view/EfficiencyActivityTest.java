/*
 * These tests open EfficiencyActivity with one module id each, through the same createIntent call
 * the app uses, and check the screen that results against the in-process backend. open idles the
 * main looper only once, so any check that depends on a backend answer polls with SignedIn.await.
 * Some tests seed a promotion or a survey question first, so the screen's request finds them. When
 * a click starts another screen, the test reads the recorded intent and builds that activity
 * itself. The tests cover saving-tip detail, the survey tab, ways to save, rank charts, the home
 * report, survey scoring and paperless enrolment.
 */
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
    /**
     * The backend is started before each test so that every screen's requests get answered.
     */
    @org.junit.Before
    public void startBackend() throws Exception {
        backend.BackendServer.start();
    }

    /**
     * A single idle only runs work that is already queued on the main looper; content loaded from
     * the backend has to be awaited by the caller.
     */
    private static EfficiencyActivity open(String moduleId) {
        EfficiencyActivity activity = Robolectric.buildActivity(EfficiencyActivity.class,
                EfficiencyActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), moduleId, null))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * findViewById searches only under root. A missing id makes the cast-and-read throw a
     * NullPointerException, and a view that isn't a TextView throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void savingTipViewDetailOpensThatTip() {
        EfficiencyActivity activity = open("SAVING_TIPS");
        RecyclerView tips = activity.findViewById(R.id.rcvEfficiencyTips);
        // The tip list is expected to hold ten tips as soon as the screen opens.
        assertEquals(10, tips.getAdapter().getItemCount());
        View cell = tips.findViewHolderForAdapterPosition(0).itemView;
        // Both figures are read from the first cell before the click, so they can be compared with
        // what the detail shows.
        String savings = text(cell, R.id.tvMaxSavings);
        String users = text(cell, R.id.tvUsersCount);

        cell.findViewById(R.id.btnViewDetail).performClick();
        ShadowLooper.idleMainLooper();

        // Reading the detail's fields under fragmentContainer makes sure the values come from the
        // detail fragment and not from the list cell.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TipDetailFragment"));
        assertEquals(savings, text(activity.findViewById(R.id.fragmentContainer), R.id.tvMaxSavingsOrLikesCount));
        assertEquals(users, text(activity.findViewById(R.id.fragmentContainer), R.id.tvUsersEnrolledOrViewsCount));
    }

    @Test
    public void aboutMyHomeOpensOnTheSurveyTab() {
        EfficiencyActivity activity = open("ABOUT_MY_HOME");
        androidx.fragment.app.Fragment about = activity.getSupportFragmentManager().findFragmentByTag("EfficiencyAboutMyHome");
        // The survey tab is a child fragment of the EfficiencyAboutMyHome fragment, so it is
        // looked up in that fragment's child manager.
        assertTrue(about.getChildFragmentManager().findFragmentByTag("SurveyQuestion").isAdded());
    }

    @Test
    public void efficiencyWaysToSaveRowOpensTheRebatesTheBackendOffers() throws Exception {
        // A promotion with CategoryId "3" is seeded before the hub opens, so the ways-to-save list
        // has one row to show.
        backend.UsageEndpoints.addPromotion(backend.BackendServer.start(), new org.json.JSONObject().put("PromotionId", "31")
                .put("Title", "LED rebate").put("CategoryId", "3").put("SavingValue", "25"));
        EfficiencyActivity hub = open("EFFICIENCY");
        RecyclerView rows = hub.findViewById(R.id.rcvEfficiency);
        assertEquals("WAYS TO SAVE", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.lblTitle));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric only records the started intent, so the second EfficiencyActivity is built
        // from it by hand.
        EfficiencyActivity activity = Robolectric.buildActivity(EfficiencyActivity.class,
                org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvWaysToSaveList);
        // The promotions arrive asynchronously, so the list is awaited before its first row is
        // read.
        support.SignedIn.await(() -> list.getChildCount() > 0);
        assertEquals("LED rebate", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.lblTitle));
    }

    @Test
    public void efficiencyRankDrawsTheMonthlyRanksAndThisMonthsComparison() throws Exception {
        EfficiencyActivity activity = open("EFFICIENCY_RANK");
        com.github.mikephil.charting.charts.CombinedChart history = activity.findViewById(R.id.chartRankHistory);
        support.SignedIn.await(() -> history.getData() != null);
        // The chart is expected to hold twelve bar entries, one per month of rank history, and the
        // legend row three views.
        assertEquals(12, history.getData().getBarData().getEntryCount());
        assertEquals(3, ((android.view.ViewGroup) activity.findViewById(R.id.layLegends)).getChildCount());
    }

    @Test
    public void myHomeReportSharesTheMonthsPowerOverTheFourQuartersOfTheDay() throws Exception {
        EfficiencyActivity activity = open("MY_HOME_REPORT");
        RecyclerView report = activity.findViewById(R.id.rcvMyHomeReportList);
        support.SignedIn.await(() -> {
            // The scroll runs on every poll, so row 1 is laid out once its data has landed; before
            // that the percentage view doesn't exist.
            report.scrollToPosition(1); // the row under the rank
            return report.findViewById(R.id.tvAlarmDurationPercentage) != null
                    && text(report, R.id.tvAlarmDurationPercentage).endsWith("%");
        });
        // Each share is rounded on its own, so the four together may fall short of 100. For
        // example, four quarters of 24.9% each show as 24, which sums to 96; that is why 96 to 100
        // is accepted.
        int total = 0;
        for (int id : new int[]{R.id.tvAlarmDurationPercentage, R.id.tvOnPeakPercentage, R.id.tvDurationPercentage, R.id.tvNextDurationPercentage}) {
            total += Integer.parseInt(text(report, id).replace("%", ""));
        }
        assertTrue("shares add up to " + total, total >= 96 && total <= 100);
    }

    /** A home report with a single power-saving tip shows that tip. */
    @Test
    public void myHomeReportShowsASingleSavingTip() throws Exception {
        // The promotion has CategoryId "1" and a description but no saving value, and it is seeded
        // before the report opens.
        backend.UsageEndpoints.addPromotion(backend.BackendServer.start(), new org.json.JSONObject().put("PromotionId", "41")
                .put("Title", "Run the fan before the AC").put("Description", "A fan draws less").put("CategoryId", "1"));
        EfficiencyActivity activity = open("MY_HOME_REPORT");
        RecyclerView report = activity.findViewById(R.id.rcvMyHomeReportList);
        support.SignedIn.await(() -> {
            // Row 2 holds the saving tips, below the rank and the usage rows.
            report.scrollToPosition(2); // the saving tips, under the usage
            return support.Screen.texts(report).contains("Run the fan before the AC");
        });
    }

    @Test
    public void surveyAnswersSavedShowTheRecommendationOfTheBetterOption() throws Exception {
        // One mandatory question is seeded with two options, scoring 2 and 10; the better option's
        // 10 is the scale for the answer.
        backend.UsageEndpoints.addSurveyQuestion(backend.BackendServer.start(), new org.json.JSONObject()
                .put("QuestionID", "7").put("EnglishQuestion", "How do you heat water?").put("Mandatory", true)
                .put("Options", new org.json.JSONArray()
                        .put(new org.json.JSONObject().put("OptionID", "71").put("OptionName", "Gas heater").put("EfficiencyScore", 2))
                        .put(new org.json.JSONObject().put("OptionID", "72").put("OptionName", "Solar heater").put("EfficiencyScore", 10))));
        EfficiencyActivity activity = open("ABOUT_MY_HOME");
        RecyclerView questions = activity.findViewById(R.id.rcSurveyQuestion);
        support.SignedIn.await(() -> questions.getAdapter() != null && questions.getChildCount() > 0);
        RecyclerView options = questions.getChildAt(0).findViewById(R.id.listQuestion);
        // The first option, "Gas heater", is chosen; it scores 2.
        options.getChildAt(0).findViewById(R.id.optionItemRow).performClick();
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submit opens a confirmation dialog, and the answer is only saved once its positive
        // button is clicked.
        support.SignedIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        support.SignedIn.await(() -> activity.findViewById(R.id.youSeekbar) != null
                && ((android.widget.SeekBar) activity.findViewById(R.id.youSeekbar)).getProgress() > 0);
        // the answer scores 2 of the 10 the better option scores
        assertEquals(20, ((android.widget.SeekBar) activity.findViewById(R.id.youSeekbar)).getProgress());
    }

    /** Paperless billing's Enroll, in its un-enrolled block, opens the enrolment (ENROLL_PAPERLESS_BILLING). */
    @Test
    public void paperlessEnrollOpensTheEnrolment() {
        EfficiencyActivity activity = open("BILLING_PAPERLESS");
        // With no enrolment, the un-enrolled block is shown, titled "Paperless Bill".
        assertEquals("Paperless Bill", text(activity.findViewById(R.id.clUnEnrolled), R.id.tvTitle));
        activity.findViewById(R.id.btnEnroll).performClick();
        // Enrol starts the next screen by module id, so the test checks the KEY_MODULE_ID extra
        // rather than the target class.
        assertEquals("ENROLL_PAPERLESS_BILLING", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()
                .getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
    }
}
