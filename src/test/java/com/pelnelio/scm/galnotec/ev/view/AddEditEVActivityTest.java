/*
 * Adds a vehicle through AddEditEVActivity opened as module ADD_EV for a signed-in EV user. setUp
 * waits until the make list's adapter is set, and pick then chooses entries by title the way a tap
 * would. Picking a model shows the connectors card. Add finishes the screen only when a model is
 * chosen; otherwise a message is shown. Recreating the screen must leave its fragment back stack
 * empty.
 */
package com.pelnelio.scm.galnotec.ev.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.profile.ProfileUtils;
import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import support.SignedIn;

/** Adding a vehicle (ModuleNavigator "ADD_EV"): makes and models come from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AddEditEVActivityTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        signInEvUser();
        Context context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(AddEditEVActivity.class, ProfileUtils.createExtraIntent(context,
                AddEditEVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", "ADD_EV")).setup().get();
        // Without this wait the make field has no adapter yet, and pick would fail on
        // getAdapter().
        makesLoaded(activity);
    }

    /** Waits for the makes the screen asks the backend for (the make list's adapter is set when they come). */
    public static void makesLoaded(Activity activity) throws InterruptedException {
        SignedIn.await(() -> ((AutoCompleteTextView) activity.findViewById(R.id.autocompleteMake)).getAdapter() != null);
    }

    /** Picks the entry holding the title in the screen's make or model list, as a user taps it. */
    static void pick(Activity activity, int id, String title) throws Exception {
        AutoCompleteTextView field = activity.findViewById(id);
        // Focus and showDropDown come before idling so the popup has its entries before the loop
        // reads them.
        field.requestFocus();
        field.showDropDown();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            // Every match sets the selection, so if several entries contain the title the last one
            // wins.
            if (field.getAdapter().getItem(i).toString().contains(title)) {
                field.setListSelection(i);
            }
        }
        // performCompletion applies the list selection as if tapped, which fires the field's item
        // click.
        field.performCompletion();
        // The helper's idling lets the model list for a chosen make arrive before the next pick.
        texts(activity);
    }

    @Test
    public void aVehicleOfAKnownMakeAndModelIsAddedAndTheScreenCloses() throws Exception {
        pick(activity, R.id.autocompleteMake, "Tata");
        pick(activity, R.id.autocompleteModel, "Nexon EV");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvConnectors).getVisibility());
        activity.findViewById(R.id.btnAdd).performClick();
        // The screen finishes only after the backend's reply, so the wait is polled.
        SignedIn.await(activity::isFinishing); // once the backend has added it
    }

    @Test
    public void aModelIsAskedForBeforeAdding() throws Exception {
        pick(activity, R.id.autocompleteMake, "Tata");
        activity.findViewById(R.id.btnAdd).performClick();
        // the message waits for one still shown from an earlier screen to leave (one snackbar at a time)
        List<String> texts = EvScreens.await(activity, "Please select EV Model");
        assertTrue(texts.toString(), texts.contains("Please select EV Model"));
        // A missing model keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    /** Recreated (a turn), the screen keeps the one form it restored: Back leaves it, no second form behind. */
    @Test
    public void aRecreatedScreenHoldsOneForm() throws Exception {
        // A separate screen built here, apart from setUp's, so its recreation is the only one
        // under test.
        ActivityController<AddEditEVActivity> controller = Robolectric.buildActivity(AddEditEVActivity.class,
                ProfileUtils.createExtraIntent(RuntimeEnvironment.getApplication(), AddEditEVActivity.class,
                        "com.pelnelio.scm.KEY_MODULE_ID", "ADD_EV")).setup();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // Zero back-stack entries means the restored form was not added again on top of itself.
        assertEquals(0, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }
}
