/*
 * Tests the charge-now amount screen and the charging status screen, both opened through EvScreens
 * after a signed-in setup that returns the server kept in the field. The amount tests read the
 * wallet line and the prompt shown when charging is asked for before a calculation. The status
 * tests seed a running session through EvChargingEndpoints and pass the value it returns in a
 * StringPairParcel under START_CHARGING_DATA. They then either slide to stop and confirm the
 * dialog, or count status answers to show that none arrives between polls.
 */
package com.pelnelio.scm.galnotec.welteren.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendServer;
import app.charging4.StringPairParcel;
import app.galnotec.welteren.WelteRenViewModel;
import backend.EvChargingEndpoints;

import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.Screen;
import support.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Charge now: the amount screen and the charging status screen. */
@RunWith(RobolectricTestRunner.class)
public class WelteRenActivityTest {
    /**
     * Set in signedIn before each test and used to seed the charging sessions.
     */
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = EvScreens.signedIn();
    }

    @Test
    public void chargeNowShowsTheWalletBalance() throws Exception {
        Activity activity = EvScreens.open("CHARGE_NOW", null);
        List<String> texts = EvScreens.await(activity, "EZ Charge Account 0.00");
        assertTrue(texts.toString(), texts.contains("EZ Charge Account 0.00"));
    }

    @Test
    public void chargingWaitsForTheCalculation() throws Exception {
        Activity activity = EvScreens.open("CHARGE_NOW", null);
        EvScreens.await(activity, "EZ Charge Account 0.00");
        EvScreens.click(activity, "Charge Now");
        List<String> texts = EvScreens.await(activity, "Please Click Calculate");
        assertTrue(texts.toString(), texts.contains("Please Click Calculate"));
    }

    @Test
    public void slidingToStopEndsTheRunningSession() throws Exception {
        StringPairParcel started = new StringPairParcel(); // as the start of charging hands it on
        started.first = EvChargingEndpoints.charging(server, "asha.rao", "EVSE1", "C1", 20, 200);
        Bundle arguments = new Bundle();
        arguments.putParcelable("START_CHARGING_DATA", started);
        Activity activity = EvScreens.open("STOP_CHARGING", arguments);
        EvScreens.await(activity, "Fetching Charging Status");
        ((SeekBar) activity.findViewById(R.id.seekbarStop)).setProgress(0);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStopCharging).performClick();
        String[] answer = new String[1];
        // Each text is stored in answer as it is tested, so after the match the array holds the
        // stopping line used for the message and the regex below.
        SignedIn.await(() -> Screen.texts(activity).stream().anyMatch(t -> (answer[0] = t).startsWith("Charging stopped: ")));
        assertTrue(answer[0], answer[0].matches("Charging stopped: 2\\.\\d+ kWh, cost \\d+\\.\\d+"));
    }

    @Test
    public void aStatusAnswerWaitsForTheNextPoll() throws Exception {
        StringPairParcel started = new StringPairParcel();
        // a session of its own (no station's charger, no signed-in user's bookings), as it is left running
        started.first = EvChargingEndpoints.charging(server, "status.poll", "EVSE0", "C0", 20, 200);
        Bundle arguments = new Bundle();
        arguments.putParcelable("START_CHARGING_DATA", started);
        FragmentActivity activity = (FragmentActivity) EvScreens.open("STOP_CHARGING", arguments);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        int[] answers = new int[1];
        // observeForever ignores the fragment's lifecycle, so every status value posted is
        // counted.
        new ViewModelProvider(screen).get(WelteRenViewModel.class).getChargerStatus().observeForever(s -> answers[0]++);
        SignedIn.await(() -> answers[0] > 0);
        int first = answers[0];
        // Sleeps 20 ms in each of 50 rounds, about one second of real time, and idles only tasks
        // already due. Any answer counted here would have come without the next poll.
        for (int i = 0; i < 50; i++) { // a second on the wall clock, none of the 20 s to the next poll
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(first, answers[0]);
    }
}
