package com.pelnelio.scm.module.splash.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import support.Device;
import support.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Matched whole against the shown texts, trailing space and period included.
     */
    private static final String ROOTED = "This device is Rooted, So you can't proceed . ";

    /** The root check runs on the host: where su is on the PATH the splash stops at the rooted message, readable on its snackbar. */
    @Test
    public void rootedDeviceStopsAtTheRootedMessage() throws Exception {
        // which prints a path only when su is found, so reading one line means the host has it.
        Process which = new ProcessBuilder("which", "su").start();
        boolean hostHasSu = new BufferedReader(new InputStreamReader(which.getInputStream())).readLine() != null;
        BackendServer.start();
        Device.prepare();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(hostHasSu, Screen.texts(splash).contains(ROOTED));
        if (hostHasSu) {
            // A rooted device starts no further screen.
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
            // the snackbar's card under the message takes the theme's contrasting colour
            TextView message = (TextView) Screen.find(splash.getWindow().getDecorView(), ROOTED);
            // The snackbar's card sits two parents up from the message, so this check depends on
            // that nesting.
            assertNotEquals(message.getCurrentTextColor(), ((CardView) message.getParent().getParent()).getCardBackgroundColor().getDefaultColor());
        }
    }
}
