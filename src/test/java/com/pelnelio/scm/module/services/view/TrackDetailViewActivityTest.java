/*
 * Robolectric tests for TrackDetailViewActivity, each started directly with an Intent carrying the
 * request's transaction under "submitsavedata" and CALL_FOR set to 1. The transaction comes from
 * ServiceEndpoints.addRequest on a fresh BackendServer. That server's state map holds the comments
 * under "comments." plus the transaction, so a test can seed a thread before opening it or read
 * back what a send posted. The thread loads asynchronously, so assertions wait through settle,
 * which pumps the main looper while real time passes. The attachment test instead drives the
 * picker's result by hand through Robolectric's shadows.
 */
package com.pelnelio.scm.module.services.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.ServiceEndpoints;
import com.pelnelio.tatapower.R;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import support.Screen;

/** A request's message thread, opened from the tracking list as TrackListListener opens it: comments, attachments. */
@RunWith(RobolectricTestRunner.class)
public class TrackDetailViewActivityTest {
    /**
     * A new request has no comments, so the thread starts empty and a single send must bring it to
     * exactly one entry, both on the server and in the list.
     */
    @Test
    public void aCommentIsSentAndJoinsTheThread() throws Exception {
        BackendServer server = BackendServer.start();
        String transaction = ServiceEndpoints.addRequest(server, "0", "42", "Street light fault", "Pole 12 is dark");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDetailViewActivity.class)
                .putExtra("submitsavedata", transaction).putExtra("com.pelnelio.scm.CALL_FOR", 1);
        // setup() runs the activity through create, start and resume, which starts the thread's
        // load; the adapter is awaited because it only appears once that load has come back.
        TrackDetailViewActivity activity = Robolectric.buildActivity(TrackDetailViewActivity.class, intent).setup().get();
        RecyclerView thread = activity.findViewById(R.id.rvChat);
        settle(() -> thread.getAdapter() != null);
        assertEquals(0, thread.getAdapter().getItemCount());

        ((TextView) activity.findViewById(R.id.edtMessageReply)).setText("Still dark tonight");
        activity.findViewById(R.id.itvSend).performClick();
        settle(() -> thread.getAdapter().getItemCount() == 1);

        // The posted comment is read straight from the server's state, proving the send reached
        // the backend and not only the local list.
        JSONObject comment = (JSONObject) ((java.util.List<?>) server.state.get("comments." + transaction)).get(0);
        assertEquals("Still dark tonight", comment.getString("CommentBody"));
        assertEquals(1, thread.getAdapter().getItemCount());
        assertTrue(Screen.texts(thread).contains("Still dark tonight"));
    }

    /** Send tapped before the thread has come posts nothing, and the thread still shows. */
    @Test
    public void sendBeforeTheThreadHasComePostsNothing() throws Exception {
        BackendServer server = BackendServer.start();
        String transaction = ServiceEndpoints.addRequest(server, "0", "42", "Street light fault", "Pole 12 is dark");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDetailViewActivity.class)
                .putExtra("submitsavedata", transaction).putExtra("com.pelnelio.scm.CALL_FOR", 1);
        TrackDetailViewActivity activity = Robolectric.buildActivity(TrackDetailViewActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.edtMessageReply)).setText("Still dark tonight");
        // Send is clicked right after setup and before any settle, so the thread hasn't loaded
        // yet.
        activity.findViewById(R.id.itvSend).performClick();
        RecyclerView thread = activity.findViewById(R.id.rvChat);
        settle(() -> thread.getAdapter() != null);
        assertEquals(0, thread.getAdapter().getItemCount());
        // The comments key may never have been created when nothing was posted, hence getOrDefault
        // with an empty list.
        assertTrue(((java.util.List<?>) server.state.getOrDefault("comments." + transaction, java.util.List.of())).isEmpty());
    }

    @Test
    public void aFilePickedFromTheAttachmentSheetJoinsTheReply() throws Exception {
        String transaction = ServiceEndpoints.addRequest(BackendServer.start(), "0", "42", "Street light fault", "Pole 12 is dark");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDetailViewActivity.class)
                .putExtra("submitsavedata", transaction).putExtra("com.pelnelio.scm.CALL_FOR", 1);
        TrackDetailViewActivity activity = Robolectric.buildActivity(TrackDetailViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.itvAttachment).performClick();
        // Idling runs the posted work that shows the attachment sheet, so getLatestDialog finds
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.selectImage).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        Uri photo = Uri.parse("content://com.android.providers.downloads.documents/document/pole.jpg");
        // The shadow resolver serves these three bytes for the URI, so the activity can open the
        // picked file without a real provider.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        // The result arrives as if the picker returned RESULT_OK with the file's URI; the
        // attachment chips are then expected to show its last path segment, pole.jpg.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.texts(activity.findViewById(R.id.chpAttachments)).contains("pole.jpg"));
    }

    @Test
    public void aCommentUnderANameWithTwoSpacesShowsItsInitials() throws Exception {
        BackendServer server = BackendServer.start();
        String transaction = ServiceEndpoints.addRequest(server, "0", "42", "Street light fault", "Pole 12 is dark");
        // The comment is seeded before the activity opens, so the thread's first load already
        // holds it. Its author name has two spaces between the words, and the initials expected
        // are AR: one letter per word, with no extra part from the empty gap.
        server.state.put("comments." + transaction, java.util.List.of(new JSONObject().put("CommentBody", "Still dark")
                .put("Attachments", "").put("AttachmentType", "").put("CreatedDate", "2024-03-05T18:30:00")
                .put("CreatedBy", 0).put("CustomerName", "Asha  Rao")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDetailViewActivity.class)
                .putExtra("submitsavedata", transaction).putExtra("com.pelnelio.scm.CALL_FOR", 1);
        TrackDetailViewActivity activity = Robolectric.buildActivity(TrackDetailViewActivity.class, intent).setup().get();
        RecyclerView thread = activity.findViewById(R.id.rvChat);
        // Waiting for one laid-out child, not just the adapter, makes sure the row with the
        // initials has been bound.
        settle(() -> thread.getAdapter() != null && thread.getChildCount() == 1);
        assertTrue(Screen.texts(thread).contains("AR"));
    }

    /**
     * Polls for up to 30 rounds. Each round sleeps 100 ms of real time so background work against
     * the server can finish, then advances the main looper by 100 ms to run what that work posted.
     * After about 3 seconds it gives up silently, leaving the caller's assertion to fail.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
