/*
 * Lets a retry from the no-connection dialog request notification preferences again through the
 * held fragment's fetchPreferences, which sends only when a user is logged in.
 */
package app.notifications2;

import app.maintenance.ui.NoConnectionDialogFragment;

public final class PreferencesRefreshCallback implements NoConnectionDialogFragment.RetryListener {
    public final NotificationPreferenceFragment2 fragment;

    public PreferencesRefreshCallback(NotificationPreferenceFragment2 notificationPreferenceFragment2) {
        this.fragment = notificationPreferenceFragment2;
    }

    @Override
    public final void onRetry() {
        this.fragment.fetchPreferences();
    }
}
