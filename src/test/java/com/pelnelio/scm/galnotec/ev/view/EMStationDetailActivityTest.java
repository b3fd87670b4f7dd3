package com.pelnelio.scm.galnotec.ev.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.EvScreens.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.evcharging.StationDetailFragment;
import app.profile.ProfileUtils;
import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A station's details (module STATION_DETAIL, opened from a trip's station with the station in the extras). */
@RunWith(RobolectricTestRunner.class)
public class EMStationDetailActivityTest {
    @Test
    public void theStationsDetailsComeFromTheBackend() throws Exception {
        signInEvUser();
        Context context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // Only the station code is set, so the name can only come from the backend's details for
        // that code.
        bundle.putSerializable(StationDetailFragment.EXTRA_STATION_DATA,
                new Gson().fromJson("{\"StationCode\":\"JSR001\"}", EMChargingStationUpdated.class));
        Intent intent = ProfileUtils.createExtraIntent(context, EMStationDetailActivity.class,
                "com.pelnelio.scm.KEY_MODULE_ID", "STATION_DETAIL").putExtras(bundle);
        // Returns the screen's texts once the name has appeared.
        List<String> texts = await(Robolectric.buildActivity(EMStationDetailActivity.class, intent).setup().get(),
                "Bistupur Charging Hub");
        assertTrue(texts.toString(), texts.contains("Bistupur Charging Hub"));
        // The error text would show if the details failed to load, so both texts are checked.
        assertFalse(texts.toString(), texts.contains("Some Error Occurred"));
    }
}
