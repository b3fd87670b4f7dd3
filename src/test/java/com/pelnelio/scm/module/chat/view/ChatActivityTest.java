package com.pelnelio.scm.module.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The chat screen: the bot's page in the web view, its JS bridge, and the links it hands back. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Test
    public void loadsTheBotPageWithItsBridge() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertEquals("https://chatbot.example/bot/bot.html", shadowOf(chat.webView).getLastLoadedUrl());
        // The bridge must be registered under the name TPChatBot, the name the page's script
        // calls.
        assertTrue(shadowOf(chat.webView).getJavascriptInterface("TPChatBot") instanceof ChatActivity.ChatBotBridge);
    }

    @Test
    public void endOfConversationClosesTheScreen() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ((ChatActivity.ChatBotBridge) shadowOf(chat.webView).getJavascriptInterface("TPChatBot")).onConversationEnd();
        // Idling runs whatever the bridge posted to the main thread before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void phoneLinksDialAndOtherTextIsLeftToThePage() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // A tel: link returns true: the activity consumes it and starts a dial intent with the
        // same number.
        assertTrue(chat.handleUrl("tel:18002099141"));
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18002099141", dial.getDataString());
        // Any other URL returns false and is left for the web view to load.
        assertFalse(chat.handleUrl("about:blank"));
    }
}
