/*
 * Each test here launches the attachment viewer with Robolectric and checks what the screen does
 * with the attachment it receives. The intent carries a MailAttachment that has only a name and a
 * path set, and the registration flag is false. The helper open runs the whole launch through
 * setup, so each assertion sees the laid-out views and whether the activity has already started
 * finishing. The file expects the suffix trimmed from the label, the image view chosen for a
 * picture, the viewer closed for a PDF, the close icon leaving the viewer, and the viewer kept
 * open after a failed download broadcast.
 */
package com.pelnelio.scm.module.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config2.PreferenceStore;
import app.mailbox.MailAttachment;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A message's attachment opened full screen, as AttachmentLauncher sends it. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentViewerActivityTest {

    /**
     * setup() runs create, start and resume before get(), so the views are in place and any
     * finish() called during launch already shows in isFinishing().
     */
    private static AttachmentViewerActivity open(String name, String path) {
        MailAttachment attachment = new MailAttachment();
        attachment.name = name;
        attachment.path = path;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentViewerActivity.class)
                .putExtra("com.pelnelio.scm.ATTACHMENT", attachment)
                .putExtra("isregistration", false);
        return Robolectric.buildActivity(AttachmentViewerActivity.class, intent).setup().get();
    }

    @Test
    public void anImageIsShownUnderItsNameWithoutTheUploadSuffix() {
        AttachmentViewerActivity activity = open("meter_1702.jpg", "https://files.example/meter_1702.jpg");
        assertFalse(activity.isFinishing());
        // The label drops the underscore part before the extension: "meter_1702.jpg" is expected
        // as "meter.jpg".
        assertEquals("meter.jpg", ((TextView) activity.findViewById(R.id.tvAttachmentLabel)).getText().toString());
        // For a .jpg only the image view is visible; the video player and the web view both stay
        // gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivAttachment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.videoPlayer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.webView).getVisibility());
    }

    @Test
    public void aNameWithADotBeforeItsUnderscoreIsShownWhole() {
        AttachmentViewerActivity activity = open("meter.v2_1702.jpg", "https://files.example/meter.v2_1702.jpg");
        // A dot ahead of the underscore stops the trimming, so this name is expected exactly as
        // given, suffix included.
        assertEquals("meter.v2_1702.jpg", ((TextView) activity.findViewById(R.id.tvAttachmentLabel)).getText().toString());
    }

    @Test
    public void aDocumentItCannotShowClosesTheViewer() {
        // A PDF is not shown in place: the activity is already finishing right after setup.
        assertTrue(open("bill_0423.pdf", "https://files.example/bill_0423.pdf").isFinishing());
    }

    @Test
    public void theCloseIconLeavesTheViewer() {
        AttachmentViewerActivity activity = open("meter_1702.jpg", "https://files.example/meter_1702.jpg");
        activity.findViewById(R.id.icClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoDownloadThatFailedLeavesTheViewerOpen() {
        AttachmentViewerActivity activity = open("walkthrough_1702.mp4", "https://files.example/walkthrough_1702.mp4");
        // The activity compares the finished download's id with the value stored under REQUEST_ID,
        // so storing 7 makes the broadcast below match it.
        PreferenceStore.put("REQUEST_ID", 7L);
        // the download manager holds no file for download 7
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        // The broadcast is delivered through the main looper, so idling it runs the registered
        // receiver before the assertion.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A completion broadcast for which no file exists must not close the viewer.
        assertFalse(activity.isFinishing());
    }
}
