/*
 * Drives EmEVActivity under Robolectric for the module ids the navigator passes (EV, PLAN_A_TRIP,
 * EXPLORE) and checks what each shows. Every test first signs in an EV user, and some sign in
 * again as a named user to get a vehicle list of a given size. The open and myEv helpers build the
 * activity with the module id extra and wait for given texts. addScreenFrom clicks a button,
 * checks the ADD_EV intent and builds the add screen from it. The vehicle flow therefore moves
 * between two activity controllers by hand.
 */
package com.pelnelio.scm.galnotec.ev.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.EvScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.account.UserProfile;
import app.immutable.ProfileManager;
import app.profile.ProfileUtils;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import support.Screen;
import support.SignedIn;

/** The e-mobility EV hub, opened by ModuleNavigator with the module id as extra. */
@RunWith(RobolectricTestRunner.class)
public class EmEVActivityTest {
    @Before
    public void setUp() throws Exception {
        signInEvUser();
    }

    /**
     * Builds the activity from the extra intent and runs it through setup (create, start, resume).
     * It returns every visible text once all the shown strings appear.
     */
    private static List<String> open(String moduleId, String... shown) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(EmEVActivity.class,
                ProfileUtils.createExtraIntent(context, EmEVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId))
                .setup().get();
        return await(activity, shown);
    }

    @Test
    public void myVehiclesWithoutVehiclesOffersToAddOne() throws Exception {
        signInEvUser("no.vehicles");
        List<String> texts = open("EV", "Msg My EV", "ADD EV");
        assertTrue(texts.toString(), texts.containsAll(List.of("Msg My EV", "ADD EV")));
    }

    /**
     * ADD EV (no vehicles yet) opens the add screen; back on My EV the vehicle added there is
     * listed with its message, and Add EV opens the add screen again.
     */
    @Test
    public void myVehiclesListsTheVehicleAdded() throws Exception {
        signInEvUser("one.vehicle");
        ActivityController<EmEVActivity> list = myEv("ADD EV");
        Activity add = addScreenFrom(list.get(), "ADD EV");
        // Robolectric moves each controller only when told, so the list is paused and stopped by
        // hand while the add screen runs. The restart and resume below is what brings it back to
        // the foreground.
        list.pause().stop();
        AddEditEVActivityTest.pick(add, R.id.autocompleteMake, "Tata");
        AddEditEVActivityTest.pick(add, R.id.autocompleteModel, "Nexon EV");
        add.findViewById(R.id.btnAdd).performClick();
        // Waits until the add screen finishes itself after the add request; only then is the list
        // resumed.
        SignedIn.await(add::isFinishing);
        // the list comes from the backend on resume; the message once an earlier one has left
        List<String> texts = await(list.restart().resume().get(), "EV Added Successfully: Tata Nexon EV", "Nexon EV");
        assertTrue(texts.toString(), texts.containsAll(List.of("EV Added Successfully: Tata Nexon EV", "Tata", "Nexon EV",
                "Add EV", "View Charging Stations")) && !texts.contains("ADD EV"));
        assertTrue(addScreenFrom(list.get(), "Add EV") instanceof AddEditEVActivity);
    }

    @Test
    public void viewChargingStationsOpensTheStationsModule() throws Exception {
        Screen.click(myEv("View Charging Stations").get(), "View Charging Stations");
        // Reads the next intent started anywhere in the application, and checks only its module id
        // extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("EV_CHARGING_STATION", next.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
    }

    /** My EV as the navigator opens it. */
    private static ActivityController<EmEVActivity> myEv(String shown) throws Exception {
        ActivityController<EmEVActivity> list = Robolectric.buildActivity(EmEVActivity.class, ProfileUtils.createExtraIntent(
                RuntimeEnvironment.getApplication(), EmEVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", "EV")).setup();
        await(list.get(), shown);
        return list;
    }

    /** My EV's button of the text pressed, and the screen that starts. */
    private static Activity addScreenFrom(Activity list, String button) throws Exception {
        Screen.click(list, button);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ADD_EV", next.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        // The captured intent is not launched by itself, so the add screen is built and set up
        // from it here. It is then prepared with AddEditEVActivityTest.makesLoaded before the
        // caller fills it in.
        Activity add = Robolectric.buildActivity(AddEditEVActivity.class, next).setup().get();
        AddEditEVActivityTest.makesLoaded(add);
        return add;
    }

    @Test
    public void planATripOpensTheTripPlanner() throws Exception {
        List<String> texts = open("PLAN_A_TRIP", "Charging Station Preferences");
        assertTrue(texts.toString(), texts.contains("Charging Station Preferences"));
    }

    /** Explore for a home profile stays on the home chargers; the stations list is not put over it. */
    @Test
    public void exploreForAHomeProfileShowsTheHomeChargers() throws Exception {
        UserProfile home = new UserProfile();
        home.setProfileId("H1001");
        home.setProfileType("HOME");
        // The single HOME profile is set before the activity is built, so it is in place when
        // EXPLORE is handled during setup.
        ProfileManager.setProfiles(new ArrayList<>(List.of(home)));
        EmEVActivity activity = Robolectric.buildActivity(EmEVActivity.class, ProfileUtils.createExtraIntent(
                RuntimeEnvironment.getApplication(), EmEVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", "EXPLORE")).setup().get();
        await(activity);
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertNotNull(fragments.findFragmentByTag("EMHomeExploreFragment"));
        assertNull(fragments.findFragmentByTag("EmEVChargingStationsFragment"));
    }
}
