package com.pelnelio.scm.galnotec.bookslot.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import backend.BackendServer;
import backend.EvChargingEndpoints;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.scm.galnotec.welteren.view.WelteRenActivity;
import com.pelnelio.tatapower.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.Screen;
import support.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The booking screens (MY_BOOKINGS). */
@RunWith(RobolectricTestRunner.class)
public class BookSlotActivityTest {
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        // Kept so a test can put bookings on the backend for this user.
        server = EvScreens.signedIn();
    }

    @Test
    public void withNoBookingsSaysSo() throws Exception {
        Activity activity = EvScreens.open("MY_BOOKINGS", null);
        // A freshly registered user has no bookings.
        List<String> texts = EvScreens.await(activity, "No Upcoming Bookings Info");
        assertTrue(texts.toString(), texts.contains("No Upcoming Bookings Info"));
    }

    @Test
    public void bookSlotFromAStationListsItsConnectorsAndOneTappedShowsTheBookingPolicy() throws Exception {
        // Only the code and name are filled; that is all the station card passes on.
        Bundle bundle = new Bundle(); // as the trip preview's station card hands it on
        bundle.putSerializable("EXTRA_STATION_DATA", new Gson().fromJson(
                "{\"StationCode\":\"JSR002\",\"StationName\":\"Sakchi Market Station\"}", EMChargingStationUpdated.class));
        Activity station = EvScreens.open("STATION_DETAIL", bundle);
        EvScreens.await(station, "Sakchi Market Station");
        station.findViewById(R.id.rlBookSlot).performClick();
        // Book Slot starts WelteRenActivity; it is built from the intent the station screen
        // started.
        Activity connectors = Robolectric.buildActivity(WelteRenActivity.class, SignedIn.awaitStarted(station)).setup().get();
        // Wait for C4, then both connectors must be listed.
        List<String> texts = EvScreens.await(connectors, "C4");
        assertTrue(texts.toString(), texts.containsAll(List.of("C3", "C4")));
        EvScreens.click(connectors, "C3");
        String policy = "Cancel at least 2 hours before the slot for a 100% refund; later, 50% is refunded.";
        SignedIn.await(() -> Screen.texts(connectors).contains(policy)); // the booking's policy, to accept
    }

    @Test
    public void aBookingCancelledUnderThePolicyMovesToTheCancelledList() throws Exception {
        // A day ahead (86400000 ms), far beyond the 2-hour limit, so this is a full-refund cancel.
        EvChargingEndpoints.book(server, "asha.rao", "EVSE1", "C1", "Bistupur Charging Hub",
                System.currentTimeMillis() + 86400000L, 60, "50");
        FragmentActivity activity = (FragmentActivity) EvScreens.open("MY_BOOKINGS", null);
        EvScreens.await(activity, "Bistupur Charging Hub");
        // Cancelling first shows the policy dialog; the cancel itself comes after OK.
        activity.findViewById(R.id.btnCancelBooking).performClick();
        ShadowLooper.idleMainLooper();
        List<String> texts = Screen.texts(activity);
        assertTrue(texts.toString(), texts.contains("Cancel at least 2 hours before the slot for a 100% refund; later, 50% is refunded."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick(); // the policy: OK, got it
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemove).performClick(); // Yes, cancel
        // Once cancelled, the upcoming list is empty.
        EvScreens.await(activity, "No Upcoming Bookings Info");
        // Switch to the cancelled list, where the booking must now be.
        activity.findViewById(R.id.llCancelledBookings).performClick();
        texts = EvScreens.await(activity, "Bistupur Charging Hub");
        assertTrue(texts.toString(), texts.contains("Showing Cancelled Booking Next Seven Days"));
        assertTrue(texts.toString(), texts.contains("Bistupur Charging Hub"));
    }
}
