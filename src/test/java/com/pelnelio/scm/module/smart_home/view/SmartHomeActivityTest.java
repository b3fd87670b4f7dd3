package com.pelnelio.scm.module.smart_home.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** Smart home start screen, for a user whose role may or may not add devices. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeActivityTest {
    @Test
    public void withoutTheAddDeviceRightShowsNoThermostatAndNoAddButtons() throws Exception {
        // Unlike the holder test below, this test never calls SignedIn.user().
        support.Device.prepare();
        BackendServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartHomeActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "SMART_HOME");
        SmartHomeActivity activity = Robolectric.buildActivity(SmartHomeActivity.class, intent).setup().get();
        // Twenty rounds of idling and 50 ms sleeps (about one second) let backend replies reach
        // the main looper. There is no early exit.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clNoThermostatItem).getVisibility());
        assertEquals("No Device Add", ((TextView) activity.findViewById(R.id.tvTitleDesc)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnEnroll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnAddSmart).getVisibility());
    }

    /** A signed-in holder holds the add-device right: Add Device shows and opens the device choice. */
    @Test
    public void holderAddsADeviceFromTheDeviceChoice() throws Exception {
        support.SignedIn.user();
        SmartHomeActivity activity = (SmartHomeActivity) support.Modules.open("SMART_HOME", new android.os.Bundle());
        View add = activity.findViewById(R.id.btnEnroll);
        // Add Device is not visible at first, so the test waits for it instead of reading it at
        // once.
        support.SignedIn.await(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        // The device choice opens as a fragment tagged ItemSelectionDialog.
        support.SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ItemSelectionDialog") != null);
    }
}
