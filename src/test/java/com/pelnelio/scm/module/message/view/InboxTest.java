package com.pelnelio.scm.module.message.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;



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
import support.Modules;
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

    @Test
    public void aMessageTappedOpensWithItsBody() throws Exception {
        SignedIn.user();
        String userId = ServiceAddressHelper.getSelectedAddress().getUserId();
        OutageEndpoints.addMessage(BackendServer.start(), userId, 7, "Meter replacement", "Your meter will be replaced on Monday");
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        Modules.await(activity, "Meter replacement");
        RecyclerView rows = activity.findViewById(R.id.rcvMessages);
        rows.getChildAt(0).performClick();
        // the thread's row shows the body (HTML) in its web view
        WebView[] body = new WebView[1];
        SignedIn.await(() -> (body[0] = activity.findViewById(R.id.wbMessageDetails)) != null
                && shadowOf(body[0]).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body[0]).getLastLoadDataWithBaseURL().data.contains("Your meter will be replaced on Monday"));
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
