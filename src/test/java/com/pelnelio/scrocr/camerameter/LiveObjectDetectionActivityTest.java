/*
 * Robolectric tests of the meter-scan activity: each calls support.Device.startProviders(), drives
 * the activity to resumed, then checks either that the close button finishes it or that its
 * preview was given a camera source.
 */
package com.pelnelio.scrocr.camerameter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The meter-scan screen lays out its camera preview and closes from its close button. */
@RunWith(RobolectricTestRunner.class)
public class LiveObjectDetectionActivityTest {
    @Test
    public void closeButtonEndsTheScanScreen() throws Exception {
        support.Device.startProviders();
        try (ActivityController<LiveObjectDetectionActivity> controller =
                     Robolectric.buildActivity(LiveObjectDetectionActivity.class).create().start().resume()) {
            LiveObjectDetectionActivity activity = controller.get();
            activity.findViewById(R.id.close_button).performClick();
            // isFinishing turns true only once finish() has run, so the click must have called it.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aResumedScanScreenHandsItsCameraToThePreview() throws Exception {
        support.Device.startProviders();
        try (ActivityController<LiveObjectDetectionActivity> controller =
                     Robolectric.buildActivity(LiveObjectDetectionActivity.class).create().start().resume()) {
            CameraSourcePreview preview = controller.get().findViewById(R.id.camera_preview);
            // Checked on the resumed activity; a null cameraSource field fails the test.
            assertNotNull(preview.cameraSource);
        }
    }
}
