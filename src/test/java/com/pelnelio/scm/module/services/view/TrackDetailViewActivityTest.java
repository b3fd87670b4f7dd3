package com.pelnelio.scm.module.services.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.ServiceEndpoints;
import com.pelnelio.tatapower.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request's message thread, opened from the tracking list as TrackListListener opens it. */
@RunWith(RobolectricTestRunner.class)
public class TrackDetailViewActivityTest {
    @Test
    public void aCommentIsSentAndJoinsTheThread() throws Exception {
        BackendServer server = BackendServer.start();
        String transaction = ServiceEndpoints.addRequest(server, "0", "42", "Street light fault", "Pole 12 is dark");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDetailViewActivity.class)
                .putExtra("submitsavedata", transaction).putExtra("com.pelnelio.scm.CALL_FOR", 1);
        TrackDetailViewActivity activity = Robolectric.buildActivity(TrackDetailViewActivity.class, intent).setup().get();
        RecyclerView thread = activity.findViewById(R.id.rvChat);
        settle(() -> thread.getAdapter() != null);
        assertEquals(0, thread.getAdapter().getItemCount());

        ((TextView) activity.findViewById(R.id.edtMessageReply)).setText("Still dark tonight");
        activity.findViewById(R.id.itvSend).performClick();
        settle(() -> thread.getAdapter().getItemCount() == 1);

        JSONObject comment = (JSONObject) ((java.util.List<?>) server.state.get("comments." + transaction)).get(0);
        assertEquals("Still dark tonight", comment.getString("CommentBody"));
        assertEquals(1, thread.getAdapter().getItemCount());
        assertTrue(ServiceActivityTest.texts(thread).contains("Still dark tonight"));
    }

    private static void settle(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
