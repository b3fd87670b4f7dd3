package com.pelnelio.scm.module.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {
    /** A dynamic link to /bills opens the billing history and the link screen closes. */
    @Test
    public void billsLinkOpensBillingHistory() throws Exception {
        SignedIn.user();
        Intent link = new Intent(RuntimeEnvironment.getApplication(), DeeplinkActivity.class)
                .setData(Uri.parse("https://app.example/Bills"))
                .putExtra("com.pelnelio.scm.DYNAMIC_LINK", "https://app.example/Bills");
        Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).create().get();
        Intent opened = shadowOf(deeplink).getNextStartedActivity();
        assertEquals("BILLING_HISTORY", opened.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        assertTrue(deeplink.isFinishing());
    }
}
