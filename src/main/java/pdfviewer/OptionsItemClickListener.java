/*
 * Handles a choice in the PDF viewer's options popup. "Save" and "Share" set the activity's
 * pendingAction to 1 and 2 respectively, then trigger loadContent and dismiss the popup.
 */
package pdfviewer;

import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsItemClickListener implements HelpMenuPopup.MenuItemCallback {
    public final PDFViewerActivity activity;
    public final HelpMenuPopup popup;

    @Override
    public final void onItemSelected(MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String str = item.id;
        // Matching is on the item id, not its label; any other id does nothing and leaves the
        // popup open.
        if (Intrinsics.areEqual(str, "Save")) {
            PDFViewerActivity activity = this.activity;
            activity.pendingAction = 1;
            PDFViewerActivity.loadContent(activity);
            popup.dismiss();
        } else if (Intrinsics.areEqual(str, "Share")) {
            PDFViewerActivity activity = this.activity;
            activity.pendingAction = 2;
            PDFViewerActivity.loadContent(activity);
            popup.dismiss();
        }
    }

    public OptionsItemClickListener(PDFViewerActivity activity, HelpMenuPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }
}
