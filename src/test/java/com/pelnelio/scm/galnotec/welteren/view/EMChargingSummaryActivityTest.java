package com.pelnelio.scm.galnotec.welteren.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import backend.EvChargingEndpoints;

import com.pelnelio.scm.galnotec.EvScreens;

import support.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The summary of a charging session (EV_CHARGING_SUMMARY), opened with the session's booking id. */
@RunWith(RobolectricTestRunner.class)
public class EMChargingSummaryActivityTest {
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = EvScreens.signedIn();
    }

    @Test
    public void anUnknownSessionShowsTheServersAnswer() throws Exception {
        Activity activity = EvScreens.open("EV_CHARGING_SUMMARY",
                EMChargingSummaryActivity.Companion.createArguments("BK404", "{}"));
        List<String> texts = EvScreens.await(activity, "No charging session BK404");
        assertTrue(texts.toString(), texts.contains("No charging session BK404"));
    }

    @Test
    public void aSessionsSummaryNamesTheStationTheEnergyAndTheCost() throws Exception {
        // Returns the booking id of a charging session it puts on the server.
        String session = EvChargingEndpoints.charging(server, "asha.rao", "EVSE1", "C1", 20, 200);
        Activity activity = EvScreens.open("EV_CHARGING_SUMMARY", EMChargingSummaryActivity.Companion.createArguments(session, "{}"));
        String[] summary = new String[1];
        // A one-element array keeps the text the lambda last tested; anyMatch stops on the match.
        SignedIn.await(() -> EvScreens.texts(activity).stream().anyMatch(t -> (summary[0] = t).startsWith("Bistupur Charging Hub")));
        // The name, then energy and cost on a second line; energy starts with 2 and the digits
        // after the point are left open.
        assertTrue(summary[0], summary[0].matches("Bistupur Charging Hub\\n2\\.\\d+ kWh \\| \\d+\\.\\d+"));
    }
}
