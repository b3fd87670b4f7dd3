/*
 * Reacts to values on the notifications screen, and the kind passed to the constructor picks the
 * branch. Kind 0 takes the fetched list of notifications, rebuilds the fragment's list in sorted
 * order and refreshes the empty view. Any other kind takes an error ApiResponse and routes it by
 * code and tag to a retry snackbar, handleError, an alert, a session-expired dialog, an empty-list
 * display or a plain message. Both branches hide the loader.
 */
package app.notifications;

import kotlin.text.StringsKt;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import analytics.Analytics;

import app.model3.ApiResponse;

import kotlin.collections.CollectionsKt;
import app.collections.ListUtils;

import com.pelnelio.tatapower.R;

import app.evcharging.SwitchingClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import app.notification.Notification;


import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

public final class NotificationObserver implements Observer {
    public final int kind;
    public final NotificationsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                NotificationsFragment notificationsFragment = this.fragment;
                ArrayList newList = (ArrayList) value;
                NotificationsFragment.Companion companion = NotificationsFragment.Companion;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(newList, "it");
                Iterable<Notification> iterable = newList;
                // Read notifications are collected only to compare counts. With 3 of 3 read,
                // analytics event 21 is logged; with 2 of 3 it is not. An empty list also matches
                // (0 == 0), so it logs the event too.
                Collection readList = new ArrayList();
                for (Notification notification : iterable) {
                    if (notification.readReceipt) {
                        readList.add(notification);
                    }
                }
                if (readList.size() == newList.size()) {
                    Analytics.INSTANCE.logEvent(21);
                }
                notificationsFragment.hideLoader();
                notificationsFragment.hasNotifications = !newList.isEmpty();
                notificationsFragment.updateEmptyView();
                // The existing ArrayList is cleared and refilled rather than reassigned, so
                // anything holding this same list object sees the new contents.
                notificationsFragment.notifications.clear();
                notificationsFragment.notifications.addAll(newList);
                ArrayList sortedList = notificationsFragment.notifications;
                // Sorting with NotificationComparator and then reversing leaves the list in the
                // comparator's reverse order. Lists of 0 or 1 items skip the sort, and reversing
                // them changes nothing.
                if (sortedList.size() > 1) {
                    CollectionsKt.sortWith(sortedList, new NotificationsFragment.NotificationComparator());
                }
                ListUtils.reverse(notificationsFragment.notifications);
                notificationsFragment.showNotifications();
                return;
            default:
                NotificationsFragment notificationsFragment2 = this.fragment;
                ApiResponse apiResponse = (ApiResponse) value;
                NotificationsFragment.Companion companion2 = NotificationsFragment.Companion;
                Intrinsics.checkNotNullParameter(notificationsFragment2, "this$0");
                notificationsFragment2.hideLoader();
                int errorCode = apiResponse.code;
                // Codes 102 and 103 are handled only while the fragment is attached to an
                // activity. A failed GET_PREFERENCE shows the message with a Retry action, and
                // every other tag goes to handleError.
                if (errorCode == 102 || errorCode == 103) {
                    FragmentActivity activity = notificationsFragment2.getActivity();
                    if (activity != null) {
                        if (!Intrinsics.areEqual(apiResponse.tag, "GET_PREFERENCE")) {
                            notificationsFragment2.handleError(apiResponse);
                        } else {
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, notificationsFragment2.getMlString(R.string.ML_Retry), new SwitchingClickListener(notificationsFragment2, apiResponse, 7), 224);
                        }
                    }
                } else if (errorCode == 105) {
                    notificationsFragment2.showAlert(new NotificationsFragment.DismissAction());
                } else if (errorCode != 401) {
                    // This covers any code other than 102, 103, 105 and 401. A
                    // FETCH_ALL_NOTIFICATIONS reply whose message contains "No notifications
                    // found" in any case is treated as an empty list, not as an error, so
                    // hasNotifications ends false. Other messages appear in a snackbar only if the
                    // fragment has a view.
                    if (Intrinsics.areEqual(apiResponse.tag, "FETCH_ALL_NOTIFICATIONS")
                            && StringsKt.contains(apiResponse.message, "No notifications found", true)) {
                        notificationsFragment2.notifications.clear();
                        notificationsFragment2.hasNotifications = !notificationsFragment2.notifications.isEmpty();
                        notificationsFragment2.updateEmptyView();
                        notificationsFragment2.showNotifications();
                    } else {
                        View view = notificationsFragment2.getView();
                        if (view != null) {
                            CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
                        }
                    }
                } else {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    // requireActivity throws if the fragment is detached, unlike the getActivity
                    // null check used for codes 102 and 103.
                    FragmentActivity requireActivity = notificationsFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    dialogHelper.showSessionExpired(requireActivity);
                }
                return;
        }
    }

    public NotificationObserver(NotificationsFragment notificationsFragment, int kind) {
        this.kind = kind;
        this.fragment = notificationsFragment;
    }
}
