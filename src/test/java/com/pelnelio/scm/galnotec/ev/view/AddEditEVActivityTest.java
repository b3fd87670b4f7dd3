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
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
        texts(activity);
    }

    /** Picks the entry holding the title in the screen's make or model list, as a user taps it. */
    static void pick(Activity activity, int id, String title) throws Exception {
        AutoCompleteTextView field = activity.findViewById(id);
        field.requestFocus();
        field.showDropDown();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (field.getAdapter().getItem(i).toString().contains(title)) {
                field.setListSelection(i);
            }
        }
        field.performCompletion();
        texts(activity);
    }

    @Test
    public void aVehicleOfAKnownMakeAndModelIsAddedAndTheScreenCloses() throws Exception {
        pick(activity, R.id.autocompleteMake, "Tata");
        pick(activity, R.id.autocompleteModel, "Nexon EV");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvConnectors).getVisibility());
        activity.findViewById(R.id.btnAdd).performClick();
        texts(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aModelIsAskedForBeforeAdding() throws Exception {
        pick(activity, R.id.autocompleteMake, "Tata");
        activity.findViewById(R.id.btnAdd).performClick();
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Please select EV Model"));
        assertFalse(activity.isFinishing());
    }
}
