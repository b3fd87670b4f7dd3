package app.changepassword

import app.demandresponse.ProgramsLinkClickListener
import app.demandresponse.WaysToSaveFragment
import app.mailbox.MailAttachment
import app.message.MessageDetailFragment
import app.clicks3.ClickDispatcher
import app.model2.AppUtils
import app.model3.ApiResponse
import app.outage2.OutageMapFragment
import app.outage2.OutageMapFragment.GuidTagCallback
import app.util2.CustomSnackbar
import app.util2.ScmAlertDialog
import com.pelnelio.tatapower.R

/**
 * Branches of ResultObserver (kinds 12, 21 and 26) from another version of the app: no caller uses
 * these kinds, and WaysToSaveFragment, MessageDetailFragment and OutageMapFragment.GuidTagCallback
 * exist nowhere in this tree.
 * Kept verbatim; left out of the build.
 */
class OtherVersionResultObserver(@JvmField val target: Any, @JvmField val kind: Int) {

    // -----------------------------------------------------------------------
    // 12 WaysToSaveFragment
    // -----------------------------------------------------------------------

    private fun handleUpdateCompanyTips(value: Any?) {
        val target = target as WaysToSaveFragment
        // A null value fails this cast and throws before the loader is hidden.
        val anyTipsSelected = value as Boolean

        // The loader is hidden before the dialog appears, whichever way the flag goes.
        target.hideLoader()
        // False hides the loader and shows nothing.
        if (anyTipsSelected) {
            ScmAlertDialog.showSimple(
                message = target.getLabelText(R.string.ML_ENERGY_EFFICIENCY_Alert_SelectedSavingTips),
                parentActivity = target.requireActivity(),
                button1Listener = ProgramsLinkClickListener(target, 1)
            )
        }
    }

    // -----------------------------------------------------------------------
    // 21 MessageDetailFragment
    // -----------------------------------------------------------------------

    private fun sendReplyAfterFileChoice(value: Any?) {
        val target = target as MessageDetailFragment
        // A null path is allowed only when no attachment is found below.
        val filePath = value as String?

        target.hideLoader()
        val original = target.reply
        val filtered2 = original?.attachments
        var newAttachment: MailAttachment? = null
        if (filtered2 != null) {
            // The attachment returned by this call receives the chosen file path. With no reply,
            // no attachments or no result, the reply is still sent.
            newAttachment = ss.k_2.K(filtered2)
        }
        if (newAttachment != null) {
            // The path must be non-null whenever an attachment exists, or this throws before the
            // reply is sent.
            newAttachment.path = filePath!!
        }
        target.sendReply()
    }

    // -----------------------------------------------------------------------
    // 26 OutageMapFragment
    // -----------------------------------------------------------------------

    private fun handleCallResult(value: Any?) {
        val target = target as OutageMapFragment
        val response = value as ApiResponse
        target.hideLoader()
        // Codes 102 and 103 offer a retry snackbar, 105 a no-connection dialog, and 401 the
        // session-expired dialog. Every other code shows the response message.
        when (response.statusCode) {
            102, 103 -> {
                // When the fragment is detached, activity is null and nothing is shown. The
                // response is then dropped silently.
                target.activity?.let { activity ->
                    val errMsg = response.message
                    CustomSnackbar.show(
                        activity = activity,
                        message = errMsg,
                        length = -2,
                        actionText = target.getLabelText(R.string.ML_Retry),
                        actionListener = ClickDispatcher(response, target, 19)
                    )
                }
            }
            105 -> {
                target.showNoConnectionDialog(GuidTagCallback(response, target))
            }
            401 -> {
                // requireActivity throws IllegalStateException when the fragment is detached,
                // unlike the other branches, which skip.
                ScmAlertDialog.showSessionExpired(target.requireActivity())
            }
            else -> {
                target.activity?.let { activity ->
                    val message = response.message
                    ScmAlertDialog.showSimple(
                        message = message,
                        parentActivity = activity
                    )
                }
            }
        }
    }
}
