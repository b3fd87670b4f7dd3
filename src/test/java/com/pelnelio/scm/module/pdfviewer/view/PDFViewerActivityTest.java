package com.pelnelio.scm.module.pdfviewer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;
import com.pelnelio.tatapower.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import support.Screen;

/** The document viewer as the bill screens open it: a title and a document by type. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewerActivityTest {

    /**
     * setup() runs create, start and resume, so checks see a shown viewer.
     */
    private static PDFViewerActivity open(Intent intent) {
        return Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
    }

    @Test
    public void withoutADocumentTheViewerAsksForValidData() {
        // A title without a document gives only this toast.
        open(new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class).putExtra("com.pelnelio.scm.TITLE", "Bill"));
        assertEquals("Please provide valid data.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDocumentThatCannotBeFetchedIsReportedUnderTheTitle() throws Exception {
        // a document the backend doesn't hold
        String url = BackendServer.start().url() + "/documents/bill-march.pdf";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class)
                .putExtra("com.pelnelio.scm.TITLE", "Bill March")
                .putExtra("com.pelnelio.scm.DATA_TYPE", 1)
                .putExtra("com.pelnelio.scm.DATA", url);
        PDFViewerActivity activity = open(intent);
        List<String> texts = new ArrayList<>();
        // Up to 100 rounds of 100 ms, 10 s in all. The real sleep lets the download thread fail;
        // idleFor runs the main-looper callbacks it posts.
        for (int i = 0; i < 100 && !texts.contains("File download failed"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts = Screen.texts(activity);
        }
        // The title still shows above the failure message.
        assertTrue(texts.contains("Bill March"));
        assertTrue(texts.contains("File download failed"));
        // The progress bar is hidden once the download has failed.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
