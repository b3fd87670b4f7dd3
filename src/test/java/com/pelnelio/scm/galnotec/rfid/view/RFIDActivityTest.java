package com.pelnelio.scm.galnotec.rfid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.immutable.ProfileManager;
import backend.BackendServer;
import backend.EvAccountEndpoints;

import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The RFID (EZ Card) screen, opened from the menu's EV_RFID entry. */
@RunWith(RobolectricTestRunner.class)
public class RFIDActivityTest {
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = EvScreens.signedIn();
    }

    /** The user's EV profile the sign-in loaded (the card is paid from its wallet). */
    private static String profile() {
        return ProfileManager.INSTANCE.getCurrentProfile().getProfileId();
    }

    @Test
    public void listsTheUsersCard() throws Exception {
        // Issued on the server before the screen opens, so the first load lists the card.
        EvAccountEndpoints.issueRfidCard(server, "asha.rao", "RF0001", "TATAEZWALLET", profile(), "PUBLIC", 10);
        Activity activity = EvScreens.open("EV_RFID", null);
        List<String> texts = EvScreens.await(activity, "RF0001");
        assertTrue(texts.toString(), texts.contains("RF0001"));
    }

    @Test
    public void disablingTheCardBlocksItAndOffersToEnableIt() throws Exception {
        EvAccountEndpoints.issueRfidCard(server, "asha.rao", "RF0002", "TATAEZWALLET", profile(), "PUBLIC", 10);
        Activity activity = EvScreens.open("EV_RFID", null);
        EvScreens.await(activity, "RF0002"); // a card of its own (the user's earlier ones stay on the server)
        // A height above zero proves the button was laid out, not only present in the layout.
        assertTrue(activity.findViewById(R.id.btnDisableCard).getHeight() > 0); // below the card, scrolled to
        activity.findViewById(R.id.btnDisableCard).performClick();
        // Runs the click's posted work so the confirmation dialog exists before it is looked up.
        ShadowLooper.idleMainLooper();
        View disable = ShadowDialog.getLatestDialog().findViewById(R.id.btnRemove);
        assertTrue(disable.getHeight() > 0); // the shared sheet shows only the views its confirmations use
        disable.performClick();
        View enable = activity.findViewById(R.id.btnEnableCard);
        // Polls up to 150 times, 20 ms apart (about 3 seconds), idling the main looper each time
        // so the server's answer reaches the screen.
        for (int i = 0; i < 150 && enable.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, enable.getVisibility());
        // The buttons swap: the disable button is gone, not just hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnDisableCard).getVisibility());
    }
}
