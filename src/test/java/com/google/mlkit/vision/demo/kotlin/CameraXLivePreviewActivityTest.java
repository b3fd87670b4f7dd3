package com.google.mlkit.vision.demo.kotlin;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The meter reading's camera preview, as the form opens it once the camera is allowed; it closes from its close button. */
@RunWith(RobolectricTestRunner.class)
public class CameraXLivePreviewActivityTest {
    @Test
    public void closeButtonEndsThePreview() throws Exception {
        support.Device.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraXLivePreviewActivity.class);
        // Closing the controller at the end of the block tears the activity down, so the preview
        // does not outlive the test.
        try (ActivityController<CameraXLivePreviewActivity> controller =
                     Robolectric.buildActivity(CameraXLivePreviewActivity.class, intent).create().start().resume()) {
            CameraXLivePreviewActivity activity = controller.get();
            // The close button alone must end the preview; no result is checked.
            activity.findViewById(R.id.close_button).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
