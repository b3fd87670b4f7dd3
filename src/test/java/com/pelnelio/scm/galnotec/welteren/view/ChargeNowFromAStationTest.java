package com.pelnelio.scm.galnotec.welteren.view;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.feedback2.StopChargingEVFragment;

import backend.BackendServer;
import backend.PaymentEndpoints;

import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.tatapower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import support.Screen;
import support.SignedIn;

/**
 * Charge now from a station's detail, signed in: nothing pending, the station's connector (one
 * tariff: straight to the amount), the estimate of 100, and the session started, paid from the
 * wallet, at the connector's rate and power; refused, with the server's reason, when the wallet
 * holds less.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeNowFromAStationTest {
    @Before
    public void signedIn() throws Exception {
        SignedIn.user();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60718");
    }

    @Test
    public void chargeNowStartsASessionOnTheChosenConnector() throws Exception {
        PaymentEndpoints.fundWallet(BackendServer.start(), SignedIn.USER, "EZCard", 100); // the session takes it all
        FragmentActivity charge = estimated();
        EvScreens.click(charge, "Charge Now");
        SignedIn.await(() -> charge.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof StopChargingEVFragment);
        List<String> texts = EvScreens.await(charge, "Fetching Charging Status");
        assertTrue(texts.toString(), texts.contains("Fetching Charging Status"));
    }

    @Test
    public void chargeNowIsRefusedWhenTheWalletHoldsLess() throws Exception {
        FragmentActivity charge = estimated(); // the wallet is empty
        EvScreens.click(charge, "Charge Now");
        SignedIn.await(() -> Screen.texts(charge).contains("Insufficient balance in your EZCard wallet"));
    }

    @Test
    public void chargeNowOnADcConnectorRunsAtItsRate() throws Exception {
        PaymentEndpoints.fundWallet(BackendServer.start(), SignedIn.USER, "EZCard", 100);
        FragmentActivity charge = estimated("C2", "100.00", "4.55 kWh", "9 minutes"); // 100 at 22 a kWh, at 30 kW
        EvScreens.click(charge, "Charge Now");
        SignedIn.await(() -> charge.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof StopChargingEVFragment);
        // the time to go: 4.55 kWh at 30 kW takes 9 minutes (at the AC rate and power it would take 45)
        // (a reading shows once some energy is in; each round lets the minute to the next poll pass)
        SignedIn.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
            return Screen.texts(charge).stream().anyMatch(t -> t.matches("00:0[5-9]:\\d\\d"));
        });
    }

    /** The AC connector chosen from the station's detail and the estimate of 100 calculated. */
    private static FragmentActivity estimated() throws Exception {
        return estimated("C1", "100.00", "5.56 kWh", "45 minutes"); // 100 at 18 a kWh, at 7.4 kW (Type 2)
    }

    /** The connector chosen from the station's detail and the estimate of 100 calculated: amount, energy, time. */
    private static FragmentActivity estimated(String connector, String... estimate) throws Exception {
        Bundle bundle = new Bundle(); // as the trip preview's station card hands it on
        bundle.putSerializable("EXTRA_STATION_DATA", new Gson().fromJson(
                "{\"StationCode\":\"JSR001\",\"StationName\":\"Bistupur Charging Hub\",\"Latitude\":22.7868,\"Longitude\":86.1850}",
                EMChargingStationUpdated.class));
        FragmentActivity station = (FragmentActivity) EvScreens.open("STATION_DETAIL", bundle);
        EvScreens.await(station, "Bistupur Charging Hub");
        station.findViewById(R.id.rlWelteRen).performClick();
        FragmentActivity charge = Robolectric.buildActivity(WelteRenActivity.class, SignedIn.awaitStarted(station)).setup().get();
        EvScreens.await(charge, connector);
        EvScreens.click(charge, connector);
        EvScreens.await(charge, "Calculate");
        EvScreens.click(charge, "100");
        EvScreens.click(charge, "Calculate");
        List<String> texts = EvScreens.await(charge, estimate[2]);
        assertTrue(texts.toString(), texts.containsAll(List.of(estimate)));
        return charge;
    }
}
