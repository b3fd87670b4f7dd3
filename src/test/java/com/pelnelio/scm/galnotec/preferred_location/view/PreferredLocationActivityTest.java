package com.pelnelio.scm.galnotec.preferred_location.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.texts;
import static com.pelnelio.scm.galnotec.EvScreens.await;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.profile.ProfileUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import support.Screen;

/** Manage preferred locations (menu "PREFERRED_LOCATION", opened by ModuleNavigator). */
@RunWith(RobolectricTestRunner.class)
public class PreferredLocationActivityTest {
    @Before
    public void setUp() throws Exception {
        signInEvUser();
    }

    private static Activity open() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(PreferredLocationActivity.class, ProfileUtils.createExtraIntent(context,
                PreferredLocationActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", "PREFERRED_LOCATION")).setup().get();
    }

    @Test
    public void withoutSavedLocationsEachKindIsOfferedToAdd() throws Exception {
        // With no saved locations, one add entry shows for each kind.
        List<String> texts = await(open(), "Add Your Home", "Add Your Work", "Add a Public Location");
        assertTrue(texts.toString(), texts.containsAll(List.of("Add Your Home", "Add Your Work", "Add a Public Location")));
    }

    @Test
    public void choosingAKindOpensItsAddDialog() throws Exception {
        Activity activity = open();
        await(activity, "Add Your Home");
        // findViewById returns the first itvLocationType in the tree, taken here to be Home's.
        View home = activity.findViewById(com.pelnelio.tatapower.R.id.itvLocationType);
        ((View) home.getParent().getParent()).performClick();
        texts(activity);
        // The dialog's texts are read from its window's decor view, since it is not part of the
        // activity's views.
        List<String> dialogTexts = Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialogTexts.toString(), dialogTexts.containsAll(List.of("Add Your Home", "Save Location")));
    }
}
