/*
 * Handles clicks in the message delete flow. With action id 0 it shows a confirmation dialog whose
 * Continue button is wired to MessageActionClickListener with id 1. With any other id it tells the
 * fragment the failure was acknowledged.
 */
package app.message;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.util2.ScmAlertDialog;

public final class DeleteClickListener implements View.OnClickListener {
    public final int actionId;
    public final MessageDetailFragment fragment;

    public DeleteClickListener(MessageDetailFragment messageDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = messageDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // Asks for confirmation before deleting the message
                MessageDetailFragment fragment = this.fragment;
                // A message already in trash gets a different warning text than one not yet
                // trashed.
                String text = fragment.isInTrash ? fragment.getMlString(R.string.ML_Notification_Span_ErrMsg_Delete_Message)
                        : fragment.getMlString(R.string.Notification_Delete_Message);
                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                FragmentActivity activity = fragment.requireActivity();
                ScmAlertDialog.Companion.showDialog(companion, text, activity, null, fragment.getMlString(R.string.ML_Continue),
                        new MessageActionClickListener(fragment, 1), null, null,
                        fragment.getMlString(R.string.ML_Common_Navigation_cancel), null, 0, 0, 0, 0, 0, 261836);
                return;
            }
            // Any id other than 0 lands here; MessageListObserver builds this listener with id 1
            // for its error dialog button.
            default:
                this.fragment.onFailureAcknowledged();
                return;
        }
    }
}
