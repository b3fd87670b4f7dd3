/*
 * Wraps a bottom sheet view and the BottomSheetBehavior found on it. The constructor registers a
 * slide callback and, only for an AutoCloseBottomSheetBehavior, a close callback. open() fills the
 * attachment list, re-enables touch and expands the sheet; close() marks it dismissed and
 * collapses it.
 */
package app.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks3.AttachmentAdapter;
import app.mailbox.MailAttachment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.tatapower.R;

import events.ItemEventListener;

import java.util.ArrayList;

/**
 * The bottom sheet that lists a message's attachments. A touch outside it goes to the listener
 * when one is set, else it collapses the sheet; a tapped attachment goes to the item listener.
 */
public final class AttachmentSheet {
    public final View bottomSheetView;
    /**
     * Found on the view by BottomSheetBehavior.from, which throws when the view's parent layout
     * does not give it a bottom sheet behavior.
     */
    public final BottomSheetBehavior<View> behavior;
    public final ItemEventListener itemListener;
    /**
     * Null until assigned.
     */
    public AttachmentSheetCallback listener;
    /**
     * True after close() and reset to false by open().
     */
    public boolean dismissed;
    // The last settled state: 3 expanded or 4 collapsed
    public int previousState = 4;

    public AttachmentSheet(View bottomSheetView, ItemEventListener itemListener) {
        this.bottomSheetView = bottomSheetView;
        this.itemListener = itemListener;
        this.behavior = BottomSheetBehavior.from(bottomSheetView);
        if (behavior instanceof AutoCloseBottomSheetBehavior) {
            ((AutoCloseBottomSheetBehavior) behavior).closeListener = new AutoCloseCallback(this);
        }
        behavior.addBottomSheetCallback(new BottomSheetSlideCallback(this));
    }

    /** Lists the attachments and expands the sheet. */
    public final void open(ArrayList<MailAttachment> attachments) {
        RecyclerView list = bottomSheetView.findViewById(R.id.rcvSheetAttachments);
        // Without the list view the sheet still expands, only empty.
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(bottomSheetView.getContext()));
            list.setAdapter(new AttachmentAdapter(attachments, itemListener));
        }
        dismissed = false;
        if (behavior instanceof AutoCloseBottomSheetBehavior) {
            ((AutoCloseBottomSheetBehavior) behavior).touchEnabled = true;
        }
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public final void close() {
        dismissed = true;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public interface AttachmentSheetCallback {
        void onAddAttachmentClicked();
    }
}
