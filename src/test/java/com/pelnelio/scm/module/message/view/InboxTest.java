package com.pelnelio.scm.module.message.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;


import com.pelnelio.tatapower.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.address.ServiceAddressHelper;
import app.message.MessageFilterFragment;
import backend.BackendServer;
import backend.OutageEndpoints;
import support.Modules;
import support.Screen;
import support.SignedIn;

/** The signed-in user's inbox: the messages the utility sent them. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /** Each message a row under the one before, its date as the server words it (the time format is 24-hour by default). */
    @Test
    public void inboxShowsTheUsersMessages() throws Exception {
        SignedIn.user();
        String userId = ServiceAddressHelper.getSelectedAddress().getUserId();
        // addMessage returns the message as stored; its CreatedDate is the text the row must show
        // unchanged.
        JSONObject older = OutageEndpoints.addMessage(BackendServer.start(), userId, 7, "Planned maintenance", "Supply off on Sunday 10:00-12:00");
        OutageEndpoints.addMessage(BackendServer.start(), userId, 7, "Tariff update", "New rates from next month");
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        // Each title is awaited in turn, and the texts read once the older message shows are the
        // ones checked.
        Modules.await(activity, "Tariff update");
        List<String> texts = Modules.await(activity, "Planned maintenance");
        assertTrue(texts.toString(), texts.contains(older.getString("CreatedDate")));
    }

    /** Its View Message tapped, a message opens with its body. */
    @Test
    public void aMessageTappedOpensWithItsBody() throws Exception {
        SignedIn.user();
        String userId = ServiceAddressHelper.getSelectedAddress().getUserId();
        OutageEndpoints.addMessage(BackendServer.start(), userId, 7, "Meter replacement", "Your meter will be replaced on Monday");
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        Modules.await(activity, "Meter replacement");
        Screen.click(activity, "View Message");
        // the thread's row shows the body (HTML) in its web view
        WebView[] body = new WebView[1];
        // The body counts as shown only once HTML has been loaded into the view, not merely when
        // the view exists.
        SignedIn.await(() -> (body[0] = activity.findViewById(R.id.wbMessageDetails)) != null
                && shadowOf(body[0]).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body[0]).getLastLoadDataWithBaseURL().data.contains("Your meter will be replaced on Monday"));
    }

    /**
     * The filter icon sits in the right-hand icon bar, and tapping it puts the filter fragment
     * into the activity's container.
     */
    @Test
    public void filterIconOpensTheMessagesFilter() throws Exception {
        SignedIn.user();
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        LinearLayout icons = activity.findViewById(R.id.llRightIcon);
        icons.findViewById(R.id.tvRightIcon).performClick();
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof MessageFilterFragment);
    }
}
