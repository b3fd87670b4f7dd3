/*
 * Handles the side-menu footer for a MenuFragment. A logout click shows a yes/no confirmation
 * dialog whose positive action is a ClickRouter on the fragment. A legal click sends a "LEGAL"
 * event to the fragment's communication listener.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import app.base2.BasePickerFragment;
import app.callbacks2.EventListener;
import app.chooser2.ClickRouter;
import app.listeners.MenuFooterDelegate;
import app.model2.AppUtils;
import app.util2.ScmAlertDialog;
import com.pelnelio.tatapower.R;

public final class SideMenuListener implements MenuFooterDelegate.Callback {
	public final MenuFragment owner;

	@Override
	public final void onLogoutClick() {
		FragmentActivity activity = owner.getActivity();
		// With no attached activity the logout click does nothing, because the dialog needs an
		// activity.
		if (activity != null) {
			MenuFragment fragment = owner;
			ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
			String message = AppUtils.getResourceText(R.string.ML_SideMenu_Logout_Message);
			String title = AppUtils.getResourceText(R.string.Common_Message);
			String positiveText = AppUtils.getResourceText(R.string.ML_EFFICIENCY_Yes);
			String negativeText = AppUtils.getResourceText(R.string.ML_CustomerRegistration_rdb_Poolno);
			// Only the positive button gets a click handler; the negative button is given text but
			// no listener.
			ScmAlertDialog.DialogHelper.showAlertDialog(dialogHelper, message, activity, title, positiveText, new ClickRouter(fragment, 27), null, null, negativeText, null, 0, 0, 0, 0, 0, 261832);
		}

	}

	@Override
	public final void onLegalClick() {
		BasePickerFragment fragment = this.owner;
		MenuFragment.Companion companion = MenuFragment.Companion;
		// When the fragment has no communication listener the legal click is ignored. The event
		// carries no payload.
		EventListener listener = fragment.getCommListener();
		if (listener != null) {
			listener.onEvent("LEGAL", null);
		}

	}

	public SideMenuListener(MenuFragment owner) {
		this.owner = owner;
	}
}
