/*
 * Checks, under Robolectric, that the recommendations graph of the about-my-home efficiency screen
 * shows its no-data text when the recommendations live data receives a report with no monthly
 * records. The test signs a user in and starts the efficiency activity on that module. It then
 * switches the home fragment's flags so the recommendations child opens, and waits for the graph
 * fragment. Last, it pushes the empty report and drains the main looper before reading the two
 * views' visibility.
 */
package app.demandresponse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.billing.model.NeighbourhoodReport;

import com.pelnelio.scm.module.efficiency.view.EfficiencyActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import support.Modules;
import support.SignedIn;

/** About my home (ABOUT_MY_HOME): the recommendations tab's usage graph. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationGraphFragmentTest {
    /** A report with no monthly records shows the no-data text instead of the graph. */
    @Test
    public void aReportWithoutMonthsShowsNoData() throws Exception {
        SignedIn.user();
        Activity screen = Modules.start(EfficiencyActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "ABOUT_MY_HOME", null));
        AboutMyHomeFragment home = (AboutMyHomeFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("EfficiencyAboutMyHome");
        home.onFlagsChanged(true, true); // the survey answered: its recommendations open
        // The fragment transactions from the flag change are posted, so idling the main looper
        // commits them and lets the recommendations child be found by tag on the next line.
        ShadowLooper.idleMainLooper();
        EfficiencyRecommendationFragment recommendations = (EfficiencyRecommendationFragment) home.getChildFragmentManager().findFragmentByTag("EfficiencyRecommendationFragment");
        SignedIn.await(() -> recommendations.getChildFragmentManager().findFragmentByTag("EfficiencyRecommendationGraph") != null);
        recommendations.viewModel.getRecommendations().setValue(new NeighbourhoodReport()); // the server's answer for no months
        // Idles the looper so that any work the observers post in reaction to the empty report has
        // run before the views are checked.
        ShadowLooper.idleMainLooper();
        Fragment graph = recommendations.getChildFragmentManager().findFragmentByTag("EfficiencyRecommendationGraph");
        assertTrue(graph.requireView().findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE
                && graph.requireView().findViewById(R.id.chart).getVisibility() != View.VISIBLE);
    }
}
