/*
 * Drives the demand-response screen of EfficiencyActivity under Robolectric against a local
 * BackendServer. It checks which events each tab lists, that opting in reloads the list, and that
 * the congratulation dialog survives re-creation. Each test signs a user in, registers one event
 * for that user's account on the server, opens the activity for the "DEMAND_RESPONSE" module, then
 * polls the UI through support.SignedIn.await until the expected state appears. Events are dated
 * relative to today through day, so a positive offset gives a coming event and a negative one a
 * past event.
 */
package com.pelnelio.scm.module.efficiency.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.BackendServer;
import backend.UsageEndpoints;

/** Demand-response events of the account, by tab. */
@RunWith(RobolectricTestRunner.class)
public class DemandResponseEventsTest {
    /**
     * Started again before every test by startBackend; tests add events to it for the signed-in
     * account before opening the screen.
     */
    private BackendServer server;

    /**
     * Runs before each test: the device is prepared first, then the server is started, so every
     * test begins from the same setup.
     */
    @Before
    public void startBackend() throws Exception {
        support.Device.prepare();
        server = BackendServer.start();
    }

    /**
     * Shifts the current date by offset days and formats it as month/day/year; an offset of 3
     * gives the date three days ahead, -9 the date nine days back, with month and year ends rolled
     * over by Calendar.add.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        // Locale.US keeps the digits and format the same whatever the test machine's default
        // locale is.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(c.getTime());
    }

    /**
     * Twenty rounds of running the main looper with a 50 ms real sleep between them, about one
     * second in all, so results posted from background work reach the main thread.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * Builds the activity from its companion intent factory for the "DEMAND_RESPONSE" module with
     * no extra argument, takes it through setup, then idles so the first load can land.
     */
    private static EfficiencyActivity open() throws InterruptedException {
        EfficiencyActivity activity = Robolectric.buildActivity(EfficiencyActivity.class,
                EfficiencyActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "DEMAND_RESPONSE", null))
                .setup().get();
        idle();
        return activity;
    }

    /**
     * One event record in the shape the server stores: the id, program, start and end dates and
     * opt status vary per test, while duration, curtailment and the nested EventSaving values stay
     * fixed strings.
     */
    private static JSONObject event(String id, String name, String start, String end, String optStatus) throws Exception {
        return new JSONObject().put("CampaignUserEventId", id).put("ProgramName", name).put("EventDate", start)
                .put("EndDate", end).put("Duration", "2 PM - 5 PM").put("Curtailment", "2.5").put("OptStatus", optStatus)
                .put("EventSaving", new JSONObject().put("SavedUnits", "4").put("SavedAmount", "1.20").put("IncentiveEarned", "0.50"));
    }

    @Test
    public void upcomingTabListsTheAccountsComingEvent() throws Exception {
        support.SignedIn.user();
        UsageEndpoints.addDrEvent(server, support.SignedIn.account, event("E1", "Summer Peak Saver", day(3), day(3), "Opt Out"));
        EfficiencyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcvDREvents);
        support.SignedIn.await(() -> list.getAdapter() != null);
        // One registered event must give exactly one row, and the title of the row at position 0
        // must be that event's program.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Summer Peak Saver",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lblTitle)).getText().toString());
    }

    @Test
    public void previousTabListsTheAccountsPastEvent() throws Exception {
        support.SignedIn.user();
        UsageEndpoints.addDrEvent(server, support.SignedIn.account, event("E2", "Winter Saver", day(-9), day(-9), "Opt In"));
        EfficiencyActivity activity = open();
        // Looks up the attached DemandResponseListFragment to watch its viewModel; get throws when
        // none is attached, which fails the test.
        app.demandresponse.DemandResponseListFragment events = (app.demandresponse.DemandResponseListFragment) activity
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.demandresponse.DemandResponseListFragment).findFirst().get();
        // the list shows each answer in the tab selected when it lands: the upcoming tab's answer (or refusal) comes first
        support.SignedIn.await(() -> events.viewModel.getDrData().getValue() != null || events.viewModel.errorData.getValue() != null);
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tlDREvents)).getTabAt(2).select();
        // Past events sit in their own list; firstProgram returns null until row 0 is laid out, so
        // the await keeps polling until the past event shows.
        RecyclerView past = activity.findViewById(R.id.listPast);
        support.SignedIn.await(() -> "Winter Saver".equals(firstProgram(past)));
    }

    /** The Active tab, with no event of its own, doesn't keep listing the Upcoming tab's event. */
    @Test
    public void activeTabWithoutEventsDropsTheUpcomingRows() throws Exception {
        support.SignedIn.user();
        UsageEndpoints.addDrEvent(server, support.SignedIn.account, event("E4", "Summer Peak Saver", day(3), day(3), "Opt Out"));
        EfficiencyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcvDREvents);
        // Waits for the upcoming rows first; otherwise the adapter would still be null when the
        // tab is switched and the final await would pass without proving anything.
        support.SignedIn.await(() -> list.getAdapter() != null);
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tlDREvents)).getTabAt(1).select();
        // A null adapter after switching to the tab at index 1 shows that the upcoming rows were
        // removed rather than left in place.
        support.SignedIn.await(() -> list.getAdapter() == null);
    }

    /** A signed-in holder opts into an upcoming event: the server's answer is shown and the reloaded row is opted in. */
    @Test
    public void holderOptsIntoAnUpcomingEvent() throws Exception {
        support.SignedIn.user();
        UsageEndpoints.addDrEvent(server, support.SignedIn.account, event("E-OPT", "Evening Peak Saver", day(4), day(4), "Opt Out"));
        EfficiencyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcvDREvents);
        // The switch can only be reached once row 0 has a bound view holder.
        support.SignedIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        android.widget.CompoundButton optIn = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switchButton);
        assertTrue(optIn.isEnabled());
        // The adapter in place before the click is kept; a different adapter instance afterwards
        // is the sign that the events were loaded again.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        optIn.performClick();
        // the message shows the server's answer
        support.SignedIn.await(() -> support.Screen.texts(activity).contains("You have opted in the event."));
        // the events are loaded again: the row is opted in
        support.SignedIn.await(() -> list.getAdapter() != shown && list.findViewHolderForAdapterPosition(0) != null);
        // Reads the switch from the row of the new adapter, not from the view captured before the
        // click.
        assertTrue(((android.widget.CompoundButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switchButton)).isChecked());
    }

    /** The congratulation the Upcoming tab shows is shown again, with its text, when the screen is re-created (rotation). */
    @Test
    public void congratulationSurvivesRecreation() throws Exception {
        support.SignedIn.user();
        UsageEndpoints.addDrEvent(server, support.SignedIn.account, event("E5", "Summer Peak Saver", day(3), day(3), "Opt Out"));
        // The ActivityController is kept rather than the activity so recreate can be called later;
        // screen.get() then returns the rebuilt instance.
        org.robolectric.android.controller.ActivityController<EfficiencyActivity> screen = Robolectric.buildActivity(EfficiencyActivity.class,
                EfficiencyActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "DEMAND_RESPONSE", null)).setup();
        support.SignedIn.await(() -> welcome(screen.get()) != null);
        String shown = welcome(screen.get());

        // Destroys and rebuilds the activity as a rotation does; the dialog text read before must
        // come back unchanged.
        screen.recreate();
        support.SignedIn.await(() -> welcome(screen.get()) != null);
        assertEquals(shown, welcome(screen.get()));
    }

    /**
     * Returns the txtWelcome text of the first dialog tagged "DRCongratulationDialog" among the
     * child fragments of the activity's fragments, or null while none has a view yet.
     */
    private static String welcome(EfficiencyActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only added fragments are asked for their child fragment manager.
            androidx.fragment.app.Fragment dialog = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag("DRCongratulationDialog") : null;
            if (dialog != null && dialog.getView() != null) {
                return ((TextView) dialog.getView().findViewById(R.id.txtWelcome)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Program name of the list's first row, or null while position 0 has no view holder.
     */
    private static String firstProgram(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.programName)).getText().toString();
    }
}
