package com.pelnelio.scm.galnotec.bookslot.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import backend.EvChargingEndpoints;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The booking screens (MY_BOOKINGS). */
@RunWith(RobolectricTestRunner.class)
public class BookSlotActivityTest {
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = EvScreens.signedIn();
    }

    @Test
    public void withNoBookingsSaysSo() throws Exception {
        Activity activity = EvScreens.open("MY_BOOKINGS", null);
        List<String> texts = EvScreens.await(activity, "No Upcoming Bookings Info");
        assertTrue(texts.toString(), texts.contains("No Upcoming Bookings Info"));
    }

    @Test
    public void aBookingCancelledUnderThePolicyMovesToTheCancelledList() throws Exception {
        EvChargingEndpoints.book(server, "asha.rao", "EVSE1", "C1", "Bistupur Charging Hub",
                System.currentTimeMillis() + 86400000L, 60, "50");
        FragmentActivity activity = (FragmentActivity) EvScreens.open("MY_BOOKINGS", null);
        EvScreens.await(activity, "Bistupur Charging Hub");
        activity.findViewById(R.id.btnCancelBooking).performClick();
        ShadowLooper.idleMainLooper();
        List<String> texts = Screen.texts(activity);
        assertTrue(texts.toString(), texts.contains("Cancel at least 2 hours before the slot for a 100% refund; later, 50% is refunded."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick(); // the policy: OK, got it
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemove).performClick(); // Yes, cancel
        EvScreens.await(activity, "No Upcoming Bookings Info");
        activity.findViewById(R.id.llCancelledBookings).performClick();
        texts = EvScreens.await(activity, "Bistupur Charging Hub");
        assertTrue(texts.toString(), texts.contains("Showing Cancelled Booking Next Seven Days"));
        assertTrue(texts.toString(), texts.contains("Bistupur Charging Hub"));
    }
}
