/*
 * Reacts to the result of a message action that the fragment started, such as delete, save,
 * unsave, trash or trash_putback. The behavior depends on the id given at construction. With id 0
 * the value is treated as success: it hides the loader and reads fragment.currentAction to pick a
 * snackbar. It then updates the saved or trashed flags on both the fragment and its message, and
 * either closes the screen or refreshes the action icons. With any other id the value is an
 * ApiResponse describing a failure, routed by status code to a retry snackbar, a session refresh,
 * the session-expired dialog or a failure result sheet.
 */
package app.message;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import java.util.Objects;

import app.model3.ApiResponse;
import app.contactsupport.ClickDispatcher;
import app.model2.AppUtils;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

public final class MessageActionObserver implements Observer {
    public final int actionId;
    public final MessageDetailFragment fragment;

    public MessageActionObserver(MessageDetailFragment messageDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = messageDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0: {
                // The last requested action succeeded
                MessageDetailFragment fragment = this.fragment;
                fragment.hideLoader();
                // Only currentAction decides the branch; the value passed to onChanged is not read
                // on success.
                switch (fragment.currentAction) {
                    case "delete": {
                        FragmentActivity activity = fragment.requireActivity();
                        CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Message_Delete), -1, null, null, 248);
                        fragment.closeScreen();
                        return;
                    }
                    // Save and unsave both break out of the switch to the shared toggle below,
                    // while an unknown action returns without any change.
                    case "unsave":
                        break;
                    case "save":
                        break;
                    case "trash": {
                        fragment.isInTrash = true;
                        fragment.message.trashed = true;
                        FragmentActivity activity = fragment.requireActivity();
                        CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Message_Trash_Move), -1, null, null, 248);
                        fragment.closeScreen();
                        return;
                    }
                    case "trash_putback": {
                        fragment.isInTrash = false;
                        fragment.message.trashed = false;
                        FragmentActivity activity = fragment.requireActivity();
                        CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Message_restored), -1, null, null, 248);
                        fragment.closeScreen();
                        return;
                    }
                    default:
                        return;
                }
                // Flips rather than sets the saved state. For example, isSaved false with action
                // "save" becomes true and shows the added text; a second delivery of the same
                // event would flip it back.
                fragment.isSaved = !fragment.isSaved;
                if (Objects.equals(fragment.currentAction, "save")) {
                    FragmentActivity activity = fragment.requireActivity();
                    CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Message_Added), -1, null, null, 248);
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Message_Removed), -1, null, null, 248);
                }
                // Copied to the message only after the toggle, so both hold the same value before
                // the icons redraw.
                fragment.message.saved = fragment.isSaved;
                fragment.updateActionIcons();
                return;
            }
            default: {
                // The last requested action failed
                MessageDetailFragment fragment = this.fragment;
                ApiResponse response = (ApiResponse) obj;
                fragment.hideLoader();
                // Codes 102 and 103 get a retry snackbar, 105 triggers a session refresh carrying
                // the response, and 401 shows the session-expired dialog. Every other code opens a
                // failure sheet with the server message.
                int statusCode = response.statusCode;
                if (statusCode != 102 && statusCode != 103) {
                    if (statusCode != 105) {
                        if (statusCode != 401) {
                            SuccessArgsBuilder builder = new SuccessArgsBuilder();
                            builder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                            builder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color);
                            builder.showStatusColor = true;
                            builder.transactionStatusLabel = AppUtils.getResourceText(R.string.ML_FAILURE);
                            builder.setTransactionMessage(response.message);
                            Bundle bundle = builder.toBundle();
                            SuccessFragment.Companion.show(fragment.getChildFragmentManager(), bundle,
                                    new MessageDetailFragment.FailureDialogCallback(), null);
                        } else {
                            ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                            FragmentActivity activity = fragment.requireActivity();
                            companion.showSessionExpiredDialog(activity);
                        }
                    } else {
                        fragment.refreshSession(new MessageDetailFragment.SessionRefreshCallback(fragment, response));
                    }
                } else {
                    String requestTag = response.requestTag;
                    // Uses getActivity rather than requireActivity, so a fragment no longer
                    // attached skips the snackbar instead of throwing.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The Retry action hands the response's request tag back to the fragment
                        // through ClickDispatcher.
                        CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, fragment.getMlString(R.string.ML_Retry),
                                new ClickDispatcher(fragment, requestTag, 25), 224);
                    }
                }
                return;
            }
        }
    }
}
