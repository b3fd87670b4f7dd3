/*
 * Checks that a city search in the electric vehicle station screen leads to the detail of a chosen
 * result. The test waits for the stations near the phone to load, types a city and presses the
 * search icon, and waits for the list to hold two entries. It then calls the map fragment's
 * cluster click handler with the second station and builds the detail activity from the intent
 * that call started.
 */
package com.pelnelio.scm.module.electric_vehicle.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.electric_vehicle.charging.ChargingStationMapFragment;
import app.electric_vehicle.charging.EvChargingStationsFragment;
import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import support.Device;
import support.PlayServicesLocation;
import support.SignedIn;

/**
 * The station search of the electric vehicle module, on a phone in Jamshedpur with location on: a
 * station found by its city, tapped on the map, opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class ChargingStationDetailActivityTest {
    @Before
    public void inJamshedpur() throws Exception {
        // Runs before the test, which starts signed in with the phone at these coordinates.
        Device.prepare();
        EvScreens.signedIn();
        PlayServicesLocation.at(22.7868, 86.1850);
    }

    @Test
    public void aStationFoundByItsCityOpensItsDetailFromTheMap() throws Exception {
        FragmentActivity ev = (FragmentActivity) EvScreens.open("EV_CHARGING_STATION", null);
        EvChargingStationsFragment search = (EvChargingStationsFragment) ev.getSupportFragmentManager()
                .findFragmentByTag("EVChargingStationsFragment");
        // Waiting for the first load means the size check after the search is made once that load
        // is in the list.
        SignedIn.await(() -> !search.chargingStations.isEmpty()); // the stations near the phone
        ((EditText) ev.findViewById(R.id.edtSearch)).setText("Mumbai");
        ev.findViewById(R.id.iconSearch).performClick();
        // Polls until the list holds exactly two stations; any other count keeps waiting.
        SignedIn.await(() -> search.chargingStations.size() == 2);
        Fragment map = search.getChildFragmentManager().findFragmentByTag("ChargingStationMapFragment");
        // Index 1 is the second of the two results; its name and address are the texts asserted
        // below.
        ChargingStationUpdated station = search.chargingStations.get(1);
        ((ChargingStationMapFragment) map).onClusterItemClick(station); // the marker tapped (the map can't draw here)
        // awaitStarted returns the intent the marker tap started, and the detail activity is built
        // with it so it receives that station's data.
        Activity detail = Robolectric.buildActivity(ChargingStationDetailActivity.class, SignedIn.awaitStarted(ev))
                .setup().get();
        // Waits until "CCS" is shown, then requires the name, the full address and the connector
        // as exact texts.
        List<String> texts = EvScreens.await(detail, "CCS");
        assertTrue(texts.toString(), texts.containsAll(List.of("Bandra Kurla Complex Station",
                "G Block, Bandra East, Mumbai, Maharashtra, 400051", "CCS")));
    }
}
