package com.pelnelio.scm.module.greenbuttondownload.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** Green Button download: the screen picks the meter the backend lists for the service. */
@RunWith(RobolectricTestRunner.class)
public class GreenButtonDownloadActivityTest {
    @Test
    public void showsTheMeterTheBackendLists() throws Exception {
        support.Device.prepare();
        BackendServer.start();
        GreenButtonDownloadActivity activity = Robolectric.buildActivity(GreenButtonDownloadActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("M-0001 ", ((TextView) activity.findViewById(R.id.txtSelectedMeter)).getText().toString());
    }
}
