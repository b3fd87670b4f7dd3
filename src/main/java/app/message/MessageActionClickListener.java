/*
 * Handles taps on the message detail action buttons, picked by the actionId given at construction:
 * 0 restores a trashed message, 1 deletes it or moves it to the trash, and any other value opens
 * the attachment sheet. On the trash and delete paths the fragment's currentAction is set first
 * and the loader is shown, and then a one-element JSON array holding the message id goes to the
 * view model.
 */
package app.message;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

import org.json.JSONArray;

public final class MessageActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final MessageDetailFragment fragment;

    public MessageActionClickListener(MessageDetailFragment messageDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = messageDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // Restores the message from the trash
                MessageDetailFragment fragment = this.fragment;
                // Does nothing unless a message is loaded and the fragment is showing the trash;
                // passing false to trashMessages is the put-back call.
                if (fragment.message != null && fragment.isInTrash) {
                    fragment.currentAction = "trash_putback";
                    JSONArray array = new JSONArray();
                    array.put(fragment.message.messageId);
                    fragment.showLoader();
                    fragment.viewModel.trashMessages(array, false);
                }
                return;
            }
            case 1: {
                // Deletes a trashed message for good, otherwise moves it to the trash
                MessageDetailFragment fragment = this.fragment;
                // Reading the flag once means both branches see the same value; with a null
                // message either branch does nothing.
                boolean inTrash = fragment.isInTrash;
                if (inTrash) {
                    if (fragment.message != null) {
                        fragment.currentAction = "delete";
                        JSONArray array = new JSONArray();
                        array.put(fragment.message.messageId);
                        fragment.showLoader();
                        fragment.viewModel.deleteMessages(array);
                    }
                } else if (fragment.message != null && !inTrash) {
                    fragment.currentAction = "trash";
                    JSONArray array = new JSONArray();
                    array.put(fragment.message.messageId);
                    fragment.showLoader();
                    // Passing true moves the message into the trash, the opposite of the restore
                    // call in case 0.
                    fragment.viewModel.trashMessages(array, true);
                }
                return;
            }
            default: {
                // Any actionId other than 0 or 1 lands here, for example 2; if no attachment sheet
                // exists yet, the tap is ignored.
                AttachmentSheet sheet = this.fragment.attachmentSheet;
                if (sheet != null) {
                    BottomSheetBehavior<View> behavior = sheet.behavior;
                    // Turns touchEnabled back on, which BottomSheetSlideCallback turns off after a
                    // drag snaps the sheet back open.
                    if (behavior instanceof AutoCloseBottomSheetBehavior) {
                        ((AutoCloseBottomSheetBehavior) behavior).touchEnabled = true;
                    }
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
        }
    }
}
