/*
 * Routes a click on one of three alert rows to the fragment's category detail screen, picking the
 * category from the id fixed at construction. The fragment attaches id 0 to the outage row, 1 to
 * the ConnectMe row and 2 to the high-usage row. openCategoryDetail then packs that category with
 * any preferences the fragment holds.
 */
package app.notifications2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlertCategoryClickListener implements View.OnClickListener {
    /**
     * Picks the category: 0 gives "Outage", 1 gives "ConnectMe", and every other value, negatives
     * included, gives "HighUsage".
     */
    public final int actionId;
    public final NotificationPreferenceFragment2 fragment;

    public AlertCategoryClickListener(NotificationPreferenceFragment2 notificationPreferenceFragment2, int i10) {
        this.actionId = i10;
        this.fragment = notificationPreferenceFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NotificationPreferenceFragment2 notificationPreferenceFragment2 = this.fragment;
                NotificationPreferenceFragment2.Companion companion = NotificationPreferenceFragment2.COMPANION;
                // Throws an exception if the listener was built with a null fragment, before any
                // navigation is tried.
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment2, "this$0");
                notificationPreferenceFragment2.openCategoryDetail("Outage");
                return;
            case 1:
                NotificationPreferenceFragment2 notificationPreferenceFragment22 = this.fragment;
                NotificationPreferenceFragment2.Companion companion2 = NotificationPreferenceFragment2.COMPANION;
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment22, "this$0");
                notificationPreferenceFragment22.openCategoryDetail("ConnectMe");
                return;
            default:
                NotificationPreferenceFragment2 notificationPreferenceFragment23 = this.fragment;
                NotificationPreferenceFragment2.Companion companion3 = NotificationPreferenceFragment2.COMPANION;
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment23, "this$0");
                notificationPreferenceFragment23.openCategoryDetail("HighUsage");
                return;
        }
    }
}
