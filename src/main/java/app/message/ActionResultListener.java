/*
 * Retries a failed notifications request after a no-connection dialog, choosing what to retry from
 * the failed response's requestType. "GET_NOTIFICATIONS", the type that
 * MessagesFragment.loadMessages sends, reloads the list. "UPDATE_NOTIFICATIONS_DETAIL" resends the
 * fragment's current selection through the view model's saveMessages. Any other type does nothing.
 * The listener only reads and writes fields of the MessagesFragment it was built with.
 */
package app.message;

import androidx.fragment.app.FragmentActivity;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.mailbox.NotificationItem;
import app.model3.ApiResponse;
import app.notifications.viewmodel.NotificationsViewModel;
import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class ActionResultListener implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final MessagesFragment fragment;

    @Override
    public final void onRetry() {
        String requestType = this.response.requestType;
        if (Intrinsics.areEqual(requestType, "GET_NOTIFICATIONS")) {
            this.fragment.loadMessages();
        } else if (Intrinsics.areEqual(requestType, "UPDATE_NOTIFICATIONS_DETAIL")) {
            ArrayList<NotificationItem> selectedNotifications = this.fragment.selectedNotifications;
            // With no selected messages there is nothing to resend, so an error dialog is shown
            // and no request is made.
            if (selectedNotifications == null || selectedNotifications.isEmpty()) {
                ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                String message = this.fragment.getMlString(R.string.ML_notifications_ErrMsg_Messages);
                FragmentActivity activity = this.fragment.requireActivity();
                ScmAlertDialog.DialogHelper.show3(helper, message, activity, null, null, null, null, null, null, null, 0, 0,
                        0, 0, 0, 262140);
                return;
            }
            JSONArray array = new JSONArray();
            for (NotificationItem item : this.fragment.selectedNotifications) {
                array.put(item.messageId);
            }
            this.fragment.hideLoader();
            // pendingAction is set to "save" before the request goes out, the same value
            // saveOrRestoreSelected records when it saves.
            this.fragment.pendingAction = "save";
            NotificationsViewModel notificationsViewModel = this.fragment.viewModel;
            if (notificationsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            notificationsViewModel.saveMessages(array, false);
        }
    }

    public ActionResultListener(ApiResponse response, MessagesFragment fragment) {
        this.response = response;
        this.fragment = fragment;
    }
}
