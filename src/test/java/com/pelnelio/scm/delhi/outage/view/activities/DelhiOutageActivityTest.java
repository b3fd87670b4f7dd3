package com.pelnelio.scm.delhi.outage.view.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;

import app.util2.CommonHelper;
import backend.BackendServer;
import backend.OutageEndpoints;
import support.Modules;
import support.Screen;
import support.SignedIn;

/** The outage search by consumer number: a number is needed, and it must be long enough. */
@RunWith(RobolectricTestRunner.class)
public class DelhiOutageActivityTest {
    @Test
    public void viewOutageChecksTheConsumerNumber() throws Exception {
        support.Device.prepare();
        BackendServer.start();
        // Built directly without signing in; only the consumer number check is under test.
        DelhiOutageActivity activity = Robolectric.buildActivity(DelhiOutageActivity.class).setup().get();
        // Let the screen's posted start-up work run before the first click.
        ShadowLooper.idleMainLooper();
        // An empty search must give the invalid consumer number message.
        activity.findViewById(R.id.btnViewOutage).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogTexts().contains(CommonHelper.Companion.getString2(R.string.ML_Invalid_ConsumerNumber)));
        // Dismiss it so the next lookup reads the dialog the second click opens.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) activity.findViewById(R.id.edtSearch)).setText("12345");
        activity.findViewById(R.id.btnViewOutage).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogTexts().contains(CommonHelper.Companion.getString2(R.string.ML_Registration_Msg_ValidAccount)));
    }

    /**
     * A Capital Region Power user's View Outage lists the planned work on their meter, from today on, under the line that
     * heads it, a row each (its start time, then its end time); the buttons name themselves.
     */
    @Test
    public void viewOutageListsThePlannedWorkOnTheConsumersMeter() throws Exception {
        // Signed in on the rbTPDDL choice, OUTAGE opens DelhiOutageActivity, as checked below.
        SignedIn.user(R.id.rbTPDDL);
        BackendServer server = BackendServer.start();
        // The meter id is the account number with "M" in front.
        String meter = "M" + SignedIn.account;
        String day = LocalDate.now().plusDays(2).toString();
        OutageEndpoints.addMeter(server, SignedIn.account, meter, "SAP5", "C-3");
        OutageEndpoints.planMeterWork(server, meter, day, "09:00", "13:00", "Transformer upkeep");
        // Yesterday's work (08:00) must not be listed, since the list starts from today.
        OutageEndpoints.planMeterWork(server, meter, LocalDate.now().minusDays(1).toString(), "08:00", "10:00", "Line check");
        String later = LocalDate.now().plusDays(3).toString();
        OutageEndpoints.planMeterWork(server, meter, later, "10:00", "12:00", "Cable repair");

        Activity outage = Modules.open("OUTAGE", null);
        assertTrue(outage instanceof DelhiOutageActivity);
        outage.findViewById(R.id.btnViewOutage).performClick();
        // Wait for the first work, then for the later one, so both rows are on screen.
        Modules.await(outage, day + " 09:00");
        List<String> texts = Modules.await(outage, later + " 10:00");
        // The end time is a row of its own; no " 08:00" may appear anywhere.
        assertTrue(texts.toString(), texts.contains(day + " 13:00") && !texts.toString().contains(" 08:00"));
        // Order: the heading, then the start time, then the end time label; the label keeps its
        // two trailing spaces as shown.
        assertTrue(texts.toString(), texts.indexOf("Scheduled outage for " + SignedIn.account + ":") < texts.indexOf(day + " 09:00")
                && texts.indexOf(day + " 09:00") < texts.indexOf("Outage end time  "));
        assertTrue(texts.toString(), texts.containsAll(List.of("View Outage", "View Area Wise Outage", "Report Outage")));
        // A height above zero shows the report button was laid out, not just present.
        assertTrue(outage.findViewById(R.id.btnReportOutage).getHeight() > 0);
    }

    /**
     * Dialog texts come from the dialog's own window, not the activity's.
     */
    private static List<String> dialogTexts() {
        return Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
