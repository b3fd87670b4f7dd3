package com.pelnelio.scrocr.camerameter;

import static org.junit.Assert.assertTrue;

import com.google.mlkit.common.internal.MlKitInitProvider;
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
    public void closeButtonEndsTheScanScreen() {
        // the platform starts ML Kit's manifest provider with the process; Robolectric starts providers on first use
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.pelnelio.tatapower.mlkitinitprovider");
        try (ActivityController<LiveObjectDetectionActivity> controller =
                     Robolectric.buildActivity(LiveObjectDetectionActivity.class).create().start().resume()) {
            LiveObjectDetectionActivity activity = controller.get();
            activity.findViewById(R.id.close_button).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
