/*
 * Click listener that closes the PDF viewer activity it was built with. The type value selects a
 * branch, but both branches finish the activity in the same way, so every type gives the same
 * result.
 */
package pdfviewer;

import android.app.Activity;
import android.view.View;

import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final int type;
    public final PDFViewerActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Activity activity = this.activity;
                PDFViewerActivity.Companion companion = PDFViewerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                Activity activity = this.activity;
                PDFViewerActivity.Companion companion = PDFViewerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
        }
    }

    /**
     * The activity must not be null; onClick checks it before finishing and throws otherwise.
     */
    public FinishActivityClickListener(PDFViewerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
