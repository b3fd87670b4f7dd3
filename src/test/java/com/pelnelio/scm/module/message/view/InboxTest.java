package com.pelnelio.scm.module.message.view;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.address.ServiceAddressHelper;
import backend.BackendServer;
import backend.OutageEndpoints;
import support.SignedIn;

/** The signed-in user's inbox: the messages the utility sent them. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    @Test
    public void inboxShowsTheUsersMessages() throws Exception {
        SignedIn.user();
        String userId = ServiceAddressHelper.getSelectedAddress().getUserId();
        OutageEndpoints.addMessage(BackendServer.start(), userId, 7, "Planned maintenance", "Supply off on Sunday 10:00-12:00");
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 8000;
        while (!texts.contains("Planned maintenance") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Planned maintenance"));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
