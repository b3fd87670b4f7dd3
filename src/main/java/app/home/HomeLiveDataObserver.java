/*
 * Observes LiveData for a MenuFragment and does one of two jobs, chosen by selector. Selector 0
 * takes an Integer unread-message count and refreshes the inbox badge. Any other selector ignores
 * the value, dismisses the shared dialog, opens the login screen as a fresh task and finishes the
 * current activity.
 */
package app.home;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import com.pelnelio.scm.module.login.view.LoginActivity;

public final class HomeLiveDataObserver implements Observer {
	public final int selector;
	public final MenuFragment owner;

	@Override
	public final void onChanged(Object value) {
		switch (this.selector) {
			case 0:
				MenuFragment fragment = this.owner;
				// This cast assumes the observed LiveData emits Integer values for selector 0.
				Integer count = (Integer) value;
				MenuFragment.Companion companion = MenuFragment.Companion;
				fragment.setUnreadMessageCount(count);
				// The badge is refreshed only after the count is stored, so it shows the new
				// value.
				fragment.refreshInboxBadge();
				break;
			default:
				MenuFragment logoutFragment = this.owner;
				MenuFragment.Companion logoutCompanion = MenuFragment.Companion;
				logoutFragment.dismissSharedDialog();
				LoginActivity.Companion intentFactory = LoginActivity.Companion;
				FragmentActivity activity = logoutFragment.requireActivity();
				Intent intent = intentFactory.createIntent(activity);
				// NEW_TASK together with CLEAR_TASK removes the existing back stack, so Back
				// cannot return to the logged-in screens.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("FROM_LOGOUT", true);
				logoutFragment.requireActivity().startActivity(intent);
				// Finishing after startActivity closes the current activity once login is
				// launched. requireActivity throws if the fragment is no longer attached.
				logoutFragment.requireActivity().finish();
		}

	}

	public HomeLiveDataObserver(MenuFragment owner, int selector) {
		this.selector = selector;
		this.owner = owner;
	}
}
