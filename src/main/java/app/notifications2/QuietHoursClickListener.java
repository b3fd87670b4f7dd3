/*
 * Dispatches clicks from four rows of the notification preference screen by id. Id 0, used on the
 * quiet hours row, posts a "PREF_QUIET_HOURS" event with the loaded preferences. Ids 1, 2 and any
 * other value open the detail screen for "Budget", "Service" and "ProgramProduct" through
 * openCategoryDetail. The fragment attaches id 3 to the PPI row, which lands in the default
 * branch.
 */
package app.notifications2;

import android.os.Bundle;
import android.view.View;

import app.account4.NotificationSettings;
import app.callbacks2.EventListener;

import kotlin.jvm.internal.Intrinsics;

public final class QuietHoursClickListener implements View.OnClickListener {
    public final int actionId;
    public final NotificationPreferenceFragment2 fragment;

    public QuietHoursClickListener(NotificationPreferenceFragment2 notificationPreferenceFragment2, int i10) {
        this.actionId = i10;
        this.fragment = notificationPreferenceFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NotificationPreferenceFragment2 notificationPreferenceFragment2 = this.fragment;
                NotificationPreferenceFragment2.Companion companion = NotificationPreferenceFragment2.COMPANION;
                // Throws before anything else when the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment2, "this$0");
                EventListener commListener = notificationPreferenceFragment2.getCommListener();
                // With no listener the click does nothing; while preferenceData is null the event
                // still fires, with a bundle that lacks the preferences entry.
                if (commListener != null) {
                    NotificationSettings notificationSettings = notificationPreferenceFragment2.preferenceData;
                    Bundle bundle = new Bundle();
                    if (notificationSettings != null) {
                        bundle.putParcelable("com.pelnelio.scm.PREFERENCE_DATA", notificationSettings);
                    }
                    // Unlike the category rows, no category key is added; the receiver gets only
                    // the optional preference data.
                    commListener.onEvent("PREF_QUIET_HOURS", bundle);
                    return;
                }
                return;
            case 1:
                NotificationPreferenceFragment2 notificationPreferenceFragment22 = this.fragment;
                NotificationPreferenceFragment2.Companion companion2 = NotificationPreferenceFragment2.COMPANION;
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment22, "this$0");
                notificationPreferenceFragment22.openCategoryDetail("Budget");
                return;
            case 2:
                NotificationPreferenceFragment2 notificationPreferenceFragment23 = this.fragment;
                NotificationPreferenceFragment2.Companion companion3 = NotificationPreferenceFragment2.COMPANION;
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment23, "this$0");
                notificationPreferenceFragment23.openCategoryDetail("Service");
                return;
            // Every id other than 0, 1 and 2 opens "ProgramProduct", so a new id added without its
            // own case would open this category too.
            default:
                NotificationPreferenceFragment2 notificationPreferenceFragment24 = this.fragment;
                NotificationPreferenceFragment2.Companion companion4 = NotificationPreferenceFragment2.COMPANION;
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment24, "this$0");
                notificationPreferenceFragment24.openCategoryDetail("ProgramProduct");
                return;
        }
    }
}
