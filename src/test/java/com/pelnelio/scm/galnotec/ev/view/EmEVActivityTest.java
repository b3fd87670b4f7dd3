package com.pelnelio.scm.galnotec.ev.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.profile.ProfileUtils;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.Screen;

/** The e-mobility EV hub, opened by ModuleNavigator with the module id as extra. */
@RunWith(RobolectricTestRunner.class)
public class EmEVActivityTest {
    @Before
    public void setUp() throws Exception {
        signInEvUser();
    }

    private static List<String> open(String moduleId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(EmEVActivity.class,
                ProfileUtils.createExtraIntent(context, EmEVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId))
                .setup().get();
        return texts(activity);
    }

    @Test
    public void myVehiclesWithoutVehiclesOffersToAddOne() throws Exception {
        signInEvUser("no.vehicles");
        List<String> texts = open("EV");
        assertTrue(texts.toString(), texts.containsAll(List.of("Msg My EV", "ADD EV")));
    }

    /** ADD EV (no vehicles yet) opens the add screen; the vehicle added there is listed, with Add EV opening it again. */
    @Test
    public void myVehiclesListsTheVehicleAdded() throws Exception {
        signInEvUser("one.vehicle");
        Activity add = addScreenFrom("ADD EV");
        AddEditEVActivityTest.pick(add, R.id.autocompleteMake, "Tata");
        AddEditEVActivityTest.pick(add, R.id.autocompleteModel, "Nexon EV");
        add.findViewById(R.id.btnAdd).performClick();
        texts(add);
        List<String> texts = open("EV");
        assertTrue(texts.toString(), texts.containsAll(List.of("Tata", "Nexon EV", "Add EV", "View Charging Stations"))
                && !texts.contains("ADD EV"));
        assertTrue(addScreenFrom("Add EV") instanceof AddEditEVActivity);
    }

    /** My EV as the navigator opens it, its button of the text pressed, and the screen that starts. */
    private static Activity addScreenFrom(String button) throws Exception {
        Activity list = Robolectric.buildActivity(EmEVActivity.class, ProfileUtils.createExtraIntent(RuntimeEnvironment.getApplication(),
                EmEVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", "EV")).setup().get();
        texts(list);
        Screen.click(list, button);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ADD_EV", next.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        Activity add = Robolectric.buildActivity(AddEditEVActivity.class, next).setup().get();
        texts(add);
        return add;
    }

    @Test
    public void planATripOpensTheTripPlanner() throws Exception {
        List<String> texts = open("PLAN_A_TRIP");
        assertTrue(texts.toString(), texts.contains("Charging Station Preferences"));
    }
}
