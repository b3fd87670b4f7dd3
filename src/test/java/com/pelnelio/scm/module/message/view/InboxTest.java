package com.pelnelio.scm.module.message.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.address.ServiceAddressHelper;
import backend.BackendServer;
import backend.OutageEndpoints;
import support.SignedIn;
import support.Screen;

/** The signed-in user's inbox: the messages the utility sent them. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    @Test
    public void inboxShowsTheUsersMessages() throws Exception {
        SignedIn.user();
        String userId = ServiceAddressHelper.getSelectedAddress().getUserId();
        OutageEndpoints.addMessage(BackendServer.start(), userId, 7, "Planned maintenance", "Supply off on Sunday 10:00-12:00");
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        SignedIn.await(() -> Screen.texts(activity).contains("Planned maintenance"));
    }
}
