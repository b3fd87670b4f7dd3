/*
 * Retries a notification preference save: when the no-connection dialog's retry fires, onRetry
 * calls savePreferences again on the fragment given at construction, rebuilding the request from
 * the current screen.
 */
package app.notifications2;

import app.maintenance.ui.NoConnectionDialogFragment;

public final class SaveCallback implements NoConnectionDialogFragment.RetryListener {
   public final NotificationPreferenceFragment fragment;

   @Override
   public final void onRetry() {
      NotificationPreferenceFragment notificationPreferenceFragment = this.fragment;
      NotificationPreferenceFragment.Companion companion = NotificationPreferenceFragment.COMPANION;
      notificationPreferenceFragment.savePreferences();
   }

   public SaveCallback(NotificationPreferenceFragment fragment) {
      this.fragment = fragment;
   }
}
