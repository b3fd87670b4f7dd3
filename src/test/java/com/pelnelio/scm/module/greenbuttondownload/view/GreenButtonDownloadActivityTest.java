/*
 * These tests cover the Green Button screen, which asks the backend for the service's meters and
 * shows the chosen meter's number followed by a space. Next, once storage permissions are granted,
 * queues a DownloadManager request. The request's id is read back from PreferenceStore under
 * REQUEST_ID and its URI is checked. The first test builds the activity directly and pumps the
 * looper itself. The others sign in and open the screen through Modules by its module id.
 */
package com.pelnelio.scm.module.greenbuttondownload.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import app.config2.PreferenceStore;
import app.permission.PermissionGroups;

import com.pelnelio.tatapower.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import support.Modules;
import support.SignedIn;

/** Green Button download: the screen picks the meter the backend lists for the service and queues its data. */
@RunWith(RobolectricTestRunner.class)
public class GreenButtonDownloadActivityTest {
    @Test
    public void showsTheMeterTheBackendLists() throws Exception {
        support.Device.prepare();
        BackendServer.start();
        GreenButtonDownloadActivity activity = Robolectric.buildActivity(GreenButtonDownloadActivity.class).setup().get();
        // Twenty rounds of idling and sleeping 50 ms, about one second, give the meter request
        // time to answer and be handled on the main looper.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The expected text keeps the trailing space that the screen adds after the meter number.
        assertEquals("M-0001 ", ((TextView) activity.findViewById(R.id.txtSelectedMeter)).getText().toString());
    }

    /** Download: the meter's data is queued with the download manager from the utility's Green Button address. */
    @Test
    public void downloadIsQueuedFromTheUtilitysAddress() throws Exception {
        SignedIn.user();
        Activity screen = Modules.open("GREEN_BUTTOON_DOWNLOAD", null);
        // The signed-in account's meter is shown as "M-" plus the account, then a space, so this
        // wait also confirms the meter list was loaded.
        Modules.await(screen, "M-" + SignedIn.account + " ");
        // Storage permissions are granted before Next is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.storagePermissions.toArray(new String[0]));
        screen.findViewById(R.id.btnNext).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        SignedIn.await(() -> downloads.getRequestCount() == 1);
        // The request is looked up by the id stored under REQUEST_ID; the default 0L applies only
        // if nothing was stored.
        Uri uri = shadowOf(downloads.getRequest((Long) PreferenceStore.get("REQUEST_ID", 0L))).getUri();
        // The query is cleared before the comparison, so only the scheme, host and path are
        // checked. EncQuery itself is only required to be non-empty.
        assertEquals("https://web.example/portal/GreenButtonDownload.aspx", uri.buildUpon().clearQuery().build().toString());
        assertFalse(uri.getQueryParameter("EncQuery").isEmpty());
    }

    /** A meter number shorter than the six characters the file name takes is downloaded too. */
    @Test
    public void aShortMeterNumberIsDownloadedToo() throws Exception {
        SignedIn.user();
        // The meter list held in backend state for the account is replaced by one meter, "M-12",
        // which has four characters, fewer than the six the file name takes.
        BackendServer.start().state.put("usage.meters." + SignedIn.account, java.util.List.of(new JSONObject()
                .put("MeterNumber", "M-12").put("MeterType", "E").put("IsAMI", "1").put("Status", "Active")));
        Activity screen = Modules.open("GREEN_BUTTOON_DOWNLOAD", null);
        Modules.await(screen, "M-12 ");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.storagePermissions.toArray(new String[0]));
        screen.findViewById(R.id.btnNext).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // A single queued request shows that the short number still reaches the download manager.
        SignedIn.await(() -> downloads.getRequestCount() == 1);
    }
}
