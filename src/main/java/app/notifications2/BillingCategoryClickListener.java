/*
 * Handles clicks on billing-related rows. Ids 0 to 2 open the detail screen for "Billing", "DR"
 * and "LeakAlert" through the fragment's openCategoryDetail, and any other id reloads preferences
 * instead. The fragment attaches id 0 to the billing row, 1 to the DR row and 2 to the leak alert
 * row, so the reload branch is reached only with an id outside that range.
 */
package app.notifications2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BillingCategoryClickListener implements View.OnClickListener {
    /**
     * Set once per instance; any value outside 0..2, including negatives, falls through to the
     * reload branch.
     */
    public final int actionId;
    public final NotificationPreferenceFragment2 fragment;

    public BillingCategoryClickListener(NotificationPreferenceFragment2 notificationPreferenceFragment2, int i10) {
        this.actionId = i10;
        this.fragment = notificationPreferenceFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NotificationPreferenceFragment2 notificationPreferenceFragment2 = this.fragment;
                NotificationPreferenceFragment2.Companion companion = NotificationPreferenceFragment2.COMPANION;
                // Throws if the fragment reference is null, so a listener built without a fragment
                // fails on the click itself.
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment2, "this$0");
                notificationPreferenceFragment2.openCategoryDetail("Billing");
                return;
            case 1:
                NotificationPreferenceFragment2 notificationPreferenceFragment22 = this.fragment;
                NotificationPreferenceFragment2.Companion companion2 = NotificationPreferenceFragment2.COMPANION;
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment22, "this$0");
                notificationPreferenceFragment22.openCategoryDetail("DR");
                return;
            case 2:
                NotificationPreferenceFragment2 notificationPreferenceFragment23 = this.fragment;
                NotificationPreferenceFragment2.Companion companion3 = NotificationPreferenceFragment2.COMPANION;
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment23, "this$0");
                notificationPreferenceFragment23.openCategoryDetail("LeakAlert");
                return;
            default:
                NotificationPreferenceFragment2 notificationPreferenceFragment24 = this.fragment;
                NotificationPreferenceFragment2.Companion companion4 = NotificationPreferenceFragment2.COMPANION;
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment24, "this$0");
                // Reruns the preference request, which sends nothing unless a user is logged in
                // and login data is present.
                notificationPreferenceFragment24.fetchPreferences();
                return;
        }
    }
}
