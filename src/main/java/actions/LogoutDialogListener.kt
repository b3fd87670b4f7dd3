package actions

import app.listeners.MenuFooterDelegate
import app.model2.AppUtils
import app.util2.ScmAlertDialog
import com.pelnelio.tatapower.R

/**
 * The EV menu's footer row: sign out asks for confirmation first, legal is sent to the host.
 */
class LogoutDialogListener(val owner: MenuFragment) : MenuFooterDelegate.Callback {

    /**
     * The prompt is skipped when the fragment has no activity. Yes sends the logout request
     * (LOGOUT_TAG); its answer reaches ObserverAdapter kind 1, which opens the login screen.
     */
    override fun onLogoutClick() {
        val activity = owner.activity ?: return
        // Only the Yes button is given an action here. No logout request starts from anywhere else
        // in this listener.
        ScmAlertDialog.helper.show3(
            message = AppUtils.getResourceText(R.string.ML_SideMenu_Logout_Message),
            activity = activity,
            title = AppUtils.getResourceText(R.string.Common_Message),
            positiveText = AppUtils.getResourceText(R.string.ML_EFFICIENCY_Yes),
            positiveListener = { owner.handleEventTag("LOGOUT_TAG") },
            negativeText = AppUtils.getResourceText(R.string.ML_CustomerRegistration_rdb_Poolno)
        )
    }

    override fun onLegalClick() {
        // Nothing happens when no communication listener is set.
        owner.commListener?.onEvent("LEGAL", null)
    }
}
