package com.pelnelio.scm.module.electric_vehicle.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import app.profile.ProfileUtils;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The electric vehicle module's host, opened by ModuleNavigator with the module id as extra. */
@RunWith(RobolectricTestRunner.class)
public class EVActivityTest {
    @Before
    public void setUp() throws Exception {
        // Every test opens the module as a signed-in electric vehicle user.
        signInEvUser();
    }

    private static Activity open(String moduleId) {
        Context context = RuntimeEnvironment.getApplication();
        // The module id travels under KEY_MODULE_ID, the extra EVActivity reads to choose its
        // screen.
        return Robolectric.buildActivity(EVActivity.class,
                ProfileUtils.createExtraIntent(context, EVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId))
                .setup().get();
    }

    @Test
    public void electricVehicleOpensTheStationsAndVehicleTabs() throws Exception {
        List<String> texts = texts(open("ELECTRIC_VEHICLE"));
        // Both tab labels must show. "ELECTRIC VEHICLE" is matched in capitals, as the screen
        // shows it.
        assertTrue(texts.toString(), texts.containsAll(List.of("Charging Stations", "ELECTRIC VEHICLE")));
    }

    @Test
    public void chargingStationsOpensTheStationSearch() throws Exception {
        Activity activity = open("EV_CHARGING_STATION");
        // The texts are collected and dropped. The hint below is the assertion.
        texts(activity);
        EditText search = activity.findViewById(R.id.edtSearch);
        // The hint is compared with the string resource, not a literal, so it follows the
        // resource's text.
        assertEquals(activity.getString(R.string.ML_SEARCH_CITY_ZIPCODE), String.valueOf(search.getHint()));
    }
}
