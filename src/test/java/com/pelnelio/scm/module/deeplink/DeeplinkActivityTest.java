package com.pelnelio.scm.module.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.usage6.UsageSnapshotFragment;
import com.pelnelio.scm.module.usage.view.UsageActivity;
import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test signs in first, which is the state these dynamic links are followed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {
    /** A dynamic link to /bills opens the billing history and the link screen closes. */
    @Test
    public void billsLinkOpensBillingHistory() throws Exception {
        SignedIn.user();
        // The path is written as /Bills and still maps to BILLING_HISTORY.
        Activity deeplink = follow("https://app.example/Bills");
        Intent opened = shadowOf(deeplink).getNextStartedActivity();
        assertEquals("BILLING_HISTORY", opened.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        assertTrue(deeplink.isFinishing());
    }

    /** A dynamic link to /usage opens the usage screen on its snapshot. */
    @Test
    public void usageLinkOpensTheUsageSnapshot() throws Exception {
        SignedIn.user();
        Intent opened = shadowOf(follow("https://app.example/usage")).getNextStartedActivity();
        // The started intent is run so the fragment it lands on can be checked.
        UsageActivity usage = Robolectric.buildActivity(UsageActivity.class, opened).setup().get();
        assertTrue(usage.getSupportFragmentManager().findFragmentByTag("UsageSnapshotFragment") instanceof UsageSnapshotFragment);
    }

    /** The link screen as the dynamic link starts it, created. */
    private static Activity follow(String url) {
        // The URL goes both as the intent data and under the DYNAMIC_LINK extra, as the dynamic
        // link delivers it.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), DeeplinkActivity.class)
                .setData(Uri.parse(url)).putExtra("com.pelnelio.scm.DYNAMIC_LINK", url);
        // Only create is run, because routing and finishing both happen there.
        return Robolectric.buildActivity(DeeplinkActivity.class, link).create().get();
    }
}
