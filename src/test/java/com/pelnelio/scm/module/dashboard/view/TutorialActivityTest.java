package com.pelnelio.scm.module.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The help screens: three pages with their tab dots, and skipping them after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    @Test
    public void showsThreePagesAndSkipsAfterConfirmation() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());

        // Skipping first shows a confirmation, and the activity must stay open until that is
        // accepted.
        activity.findViewById(R.id.go_to_dashboard).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to skip help screens?",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());

        // Only the positive button closes the tutorial. Idling lets its click handler finish the
        // activity.
        dialog.findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
