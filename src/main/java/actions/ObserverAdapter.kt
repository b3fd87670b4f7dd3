package actions

import android.content.Intent
import androidx.lifecycle.Observer
import app.model2.AppUtils
import app.model3.ApiResponse
import app.ui.dispatch.CancelClickListener
import app.util2.CustomSnackbar
import app.util2.ScmAlertDialog
import com.google.android.material.snackbar.Snackbar
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.tatapower.R

/**
 * The EV menu's observers: kind 0 handles a failed request (ApiResponse), kind 1 the answer of
 * the logout request.
 */
class ObserverAdapter(val fragment: MenuFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any kind other than 0 is taken as the logout answer, and the value it carries is not
        // read.
        when (kind) {
            0 -> {
                // A null value, or one that is not an ApiResponse, fails this cast and throws.
                val response = value as ApiResponse
                // The shared dialog closes before any branch, so it never stays over the error
                // shown next.
                fragment.dismissSharedDialog()
                when (response.statusCode) {
                    // 102 and 103 offer a retry of the failed request (by its tag) in a snackbar.
                    102, 103 -> fragment.activity?.let {
                        CustomSnackbar.show(
                            it, response.message ?: "", Snackbar.LENGTH_INDEFINITE,
                            AppUtils.getResourceText(R.string.ML_Retry),
                            CancelClickListener(fragment, response, 27)
                        )
                    }
                    105 -> fragment.showNoConnectionDialog(fragment.TagCallback(response))
                    // This branch uses requireActivity, which throws if the fragment has no
                    // activity. The other branches skip quietly instead.
                    401 -> ScmAlertDialog.helper.showSessionExpired(fragment.requireActivity())
                    else -> fragment.activity?.let {
                        ScmAlertDialog.helper.showAlertDialog(response.message, it)
                    }
                }
            }
            else -> {
                // Logout answered: the login screen opens on a new task and this activity ends.
                fragment.dismissSharedDialog()
                val activity = fragment.requireActivity()
                val intent = LoginActivity.createIntent(activity)
                // CLEAR_TASK takes effect only together with NEW_TASK. Together they empty the
                // task, so Back cannot return to the signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("FROM_LOGOUT", true)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
