/*
 * Runs the station finder and trip planner under Robolectric with the Play Services location
 * shadow fixed at one point, so distances and routes are measured from there. Before each test the
 * device is prepared, an EV user is signed in and the location is set. plan fills start, end and
 * connector type, presses Next and builds whichever activity the planner starts. pick types into a
 * search field and taps the matching result row. preferences opens the preferences dialog through
 * the link's clickable span.
 */
package com.pelnelio.scm.galnotec.ev.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.evcharging.ChargingStationsFragment2;
import app.evcharging.EmEVStationMapFragment;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.Device;
import support.PlayServicesLocation;
import support.SignedIn;

/**
 * The station finder and the trip planner on a phone at Carnac Bunder, Mumbai, with location on:
 * the planner's places, roads and stations on the way come from the backend stand-in; the
 * planner's station preferences (its filter) keep what was switched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class PlanATripTest {
    @Before
    public void atCarnacBunder() throws Exception {
        Device.prepare();
        signInEvUser();
        PlayServicesLocation.at(18.9543, 72.8395);
    }

    @Test
    public void theStationListMeasuresFromWhereThePhoneIs() throws Exception {
        FragmentActivity activity = (FragmentActivity) EvScreens.open("FIND_STATION", null);
        ChargingStationsFragment2 stations = (ChargingStationsFragment2) activity.getSupportFragmentManager()
                .findFragmentByTag("EmEVChargingStationsFragment");
        // Stations load asynchronously. Waiting for a non-empty list keeps the back request and
        // the map click below from acting on an empty list.
        SignedIn.await(() -> stations.getStations().size() > 0);
        stations.onBackRequested(); // the map's station card closed: the list
        List<String> texts = EvScreens.await(activity, "Bistupur Charging Hub");
        // The leading space is part of the text, as the list formats the distance.
        assertTrue(texts.toString(), texts.contains(" 1,451.4 km")); // Carnac Bunder to Bistupur
    }

    @Test
    public void bookingOnTheMapWithNothingOwedGoesOnToTheChargers() throws Exception {
        FragmentActivity activity = (FragmentActivity) EvScreens.open("FIND_STATION", null);
        ChargingStationsFragment2 stations = (ChargingStationsFragment2) activity.getSupportFragmentManager()
                .findFragmentByTag("EmEVChargingStationsFragment");
        SignedIn.await(() -> stations.getStations().size() > 0);
        EmEVStationMapFragment map = stations.getMapFragment();
        // Tapping the first station's cluster item opens its card on the map. The card's book
        // button is waited on until it has a click listener before it is pressed.
        map.onClusterItemClick(stations.getStations().get(0));
        View book = map.requireView().findViewById(R.id.rlBookSlot);
        SignedIn.await(book::hasOnClickListeners);
        book.performClick();
        Intent next = SignedIn.awaitStarted(activity);
        assertEquals("EV_CHARGER_SELECTION_CHARGE_NOW", next.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        // The default of true makes the check fail if the extra is missing, so the extra must be
        // present and false.
        assertFalse(next.getBooleanExtra("IS_FOR_CHARGE_NOW", true));
    }

    @Test
    public void aTripOnOneRoadOpensItsPreviewWithTheStationsOnTheWay() throws Exception {
        Activity preview = plan("Mumbai Central", "Mumbai Central Station,");
        // A destination with one road leads straight to the trip details preview; two roads lead
        // to the directions screen in the next test.
        assertEquals(PreviewTripDetailsActivity.class, preview.getClass());
        List<String> texts = EvScreens.await(preview, "2.6 km");
        assertTrue(texts.toString(), texts.containsAll(List.of("Carnac Bunder, Mumbai 400009", "2.6 km", "(3 mins)")));
    }

    @Test
    public void aTripOnTwoRoadsOffersBoth() throws Exception {
        Activity directions = plan("Bandra", "Bandra Kurla Complex,");
        assertEquals(PreviewTripDirectionsActivity.class, directions.getClass());
        List<String> texts = EvScreens.await(directions, "Route 2 (21 mins/14.3 km)");
        assertTrue(texts.toString(), texts.containsAll(List.of("Route 1 (18 mins/12.6 km)", "Route 2 (21 mins/14.3 km)")));
    }

    @Test
    public void thePlannersStationPreferencesKeepWhatWasSwitchedOff() throws Exception {
        Activity planner = EvScreens.open("PLAN_A_TRIP", null);
        Dialog preferences = preferences(planner);
        CompoundButton coffee = preferences.findViewById(R.id.btnCoffee);
        CompoundButton homeChargers = preferences.findViewById(R.id.btnExcludeHomeCharger);
        assertTrue(coffee.isChecked());
        assertFalse(homeChargers.isChecked());
        coffee.performClick();
        homeChargers.performClick();
        // The dialog is closed with back and opened again from the link. The checks therefore read
        // the values kept between dialogs, not the same views.
        preferences.onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog reopened = preferences(planner);
        assertFalse(((CompoundButton) reopened.findViewById(R.id.btnCoffee)).isChecked());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.btnExcludeHomeCharger)).isChecked());
    }

    /** The dialog the planner's "Charging Station Preferences" link opens. */
    private static Dialog preferences(Activity planner) {
        TextView link = planner.findViewById(R.id.tvChargingStationPref);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Plans a trip from Carnac Bunder to the place found by the text, CCS; the screen it opens. */
    private static Activity plan(String destination, String row) throws Exception {
        Activity planner = EvScreens.open("PLAN_A_TRIP", null);
        pick(planner, R.id.edtStartPoint, "Carnac", "Carnac Bunder,");
        pick(planner, R.id.edtEndPoint, destination, row);
        ((EditText) planner.findViewById(R.id.autocompleteConnectorType)).setText("CCS (Level 3)");
        planner.findViewById(R.id.btnNext).performClick();
        Intent next = SignedIn.awaitStarted(planner);
        // The started class is not fixed. It is loaded by name from the intent, so one route gives
        // PreviewTripDetailsActivity and two routes give PreviewTripDirectionsActivity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** Types into the field and taps the search result that starts with the row's text. */
    private static void pick(Activity planner, int field, String typed, String row) throws Exception {
        EditText edit = planner.findViewById(field);
        edit.requestFocus();
        edit.setText(typed);
        // A one-element array lets the lambda record the matching row, because captured locals
        // must be effectively final.
        String[] found = new String[1];
        SignedIn.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // the search waits for typing to pause
            for (String text : EvScreens.texts(planner)) {
                // Each round keeps the last visible text that starts with the row, so with several
                // matches the final one in screen order is clicked.
                found[0] = text.startsWith(row) ? text : found[0];
            }
            return found[0] != null;
        });
        EvScreens.click(planner, found[0]);
        // Advances the clock after the pick so that work the selection posts has run before the
        // next field is filled.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }
}
