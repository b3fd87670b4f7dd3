package dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.GeneralUtils
import app.maintenance.ui.NoConnectionDialogFragment
import app.model2.AppUtils
import app.model3.ApiResponse
import app.util2.CustomSnackbar
import app.util2.ScmAlertDialog
import com.pelnelio.tatapower.R

/**
 * Shows a failed request's error on an activity the way the screens do: 102/103 a snackbar with
 * Retry, 105 the no-connection dialog (its Retry repeats), 401 the session-expired dialog, 107
 * nothing, any other code the server message in an alert.
 */
object ErrorDialogHelper {

    interface RetryListener {
        fun onRetry()
    }

    @JvmStatic
    fun showError(activity: FragmentActivity, error: ApiResponse, listener: RetryListener) {
        when (error.statusCode) {
            // A null server message shows as empty snackbar text; Retry calls the caller's
            // listener.
            102, 103 -> CustomSnackbar.show(
                activity,
                error.message ?: "",
                -2,
                AppUtils.getResourceText(R.string.ML_Retry),
                View.OnClickListener { listener.onRetry() }
            )
            105 -> {
                val dialog = NoConnectionDialogFragment()
                // Arguments are set before show, because a fragment's arguments cannot be changed
                // once it is added.
                GeneralUtils.setEmptyArguments(dialog)
                // Each Retry goes to the same listener, so the caller repeats its own request.
                dialog.retryListener = NoConnectionDialogFragment.RetryListener { listener.onRetry() }
                dialog.show(activity.supportFragmentManager, "NoConnectionDialogFragment")
            }
            401 -> ScmAlertDialog.showSessionExpired(activity)
            107 -> {}
            else -> ScmAlertDialog.showAlert(error.message, activity)
        }
    }
}
