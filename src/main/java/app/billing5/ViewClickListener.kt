/*
 * Sends clicks from many screens through one listener class. The constructor stores a target and
 * an index, and onClick uses the index to pick a branch. Each branch casts the target to the type
 * it expects and then does one thing, such as dismissing, finishing, navigating, alerting,
 * copying, dialing or sending a GET request. Whoever creates the listener must pair each index
 * with its matching target type, or the cast throws when the click happens. Indices with no branch
 * of their own, namely 4, 7, 17, 24, 27, negatives and anything above 28, all fall to the else
 * branch, which expects a CongratulationDialogFragment.
 */
package app.billing5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.account2.ClickDispatcher
import app.address.ServiceAddressHelper
import app.attachment.MapTypeBottomSheet
import app.attachment.ReviewDetailsFragment
import app.attachment.ReviewPaymentPlanDetailsFragment
import app.attachment.SingleTextFieldDialogFragment
import app.base2.BaseMapFragment
import app.base2.DialogActions
import app.camera.capture.ApiUtils
import app.clicks2.CongratulationDialogFragment
import app.config2.PreferenceStore
import app.login.observers.MfaFailedFragment
import app.login.observers.MfaStep1Fragment
import app.login.observers.OtpFragment
import app.model2.AppUtils
import app.billing8.AppDataParser as GetIdParser
import app.password.FormValidator
import app.payment.map.PaymentLocationDetailFragment
import app.payment.map.PaymentLocationMapFragment
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import app.util2.AppUtils as StringHelper
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMCheckBox
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView
import com.pelnelio.scm.module.billing.view.BillingSummaryActivity
import com.pelnelio.scm.module.chat.view.ChatActivity
import com.pelnelio.scm.module.common.view.AttachmentViewerActivity
import com.pelnelio.scm.module.dashboard.view.TutorialActivity
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.R.id as ViewIds
import java.util.Locale

/**
 * Shared click listener; [caseIndex] selects the action performed on [target].
 */
class ViewClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {

    /**
     * No branch catches exceptions, so a wrong target type fails with ClassCastException inside
     * the click.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val dialog = target as TermsConditionsDialog
                dialog.dismiss()
            }

            1 -> {
                val activity = target as BillingSummaryActivity
                val apiClient = GlobalAccess.instance?.apiClient
                // The request is sent only when both GlobalAccess.instance and its apiClient are
                // non-null; otherwise the click does nothing. The response is parsed by
                // GetIdParser and passed to UserIdCallback, which holds the activity.
                if (apiClient != null) {
                    // A GET request (getRequest), with no query parameters or extra headers.
                    apiClient.getRequest(
                        "https://api.utility.example/LoginAPI/UserLogin/GetId",
                        emptyMap<String, Any?>(),
                        BillingSummaryActivity.UserIdCallback(activity),
                        "USERLOGIN_GETID",
                        GetIdParser(),
                        1,
                        emptyMap(),
                        false
                    )
                }
            }

            2 -> {
                val fragment = target as BudgetMyBillFragment
                // The activity is null once the fragment is detached, and the click then has no
                // effect.
                fragment.activity?.finish()
            }

            3 -> {
                val fragment = target as CurrentBillFragment
                // The loader is hidden first, and then the view model is asked to load the
                // scheduled payment list again.
                fragment.hideLoader()
                fragment.viewModel.fetchScheduledPaymentList()
            }

            5 -> {
                val fragment = target as EBillingFragment
                fragment.submitBillingDetails()
            }

            6 -> {
                val dialog = target as PaymentDateDialogFragment
                // Case 6 dismisses through the DialogFragment itself, while case 9 below closes
                // only its Dialog object.
                dialog.dismiss()
            }

            8 -> {
                val fragment = target as EnrollPaymentMethodFragment
                // When lifecycleCallbacks is unset, nothing happens.
                fragment.lifecycleCallbacks?.onStarted()
            }

            9 -> {
                val fragment = target as PaymentDateDialogFragment
                // This does nothing when the fragment currently has no dialog.
                fragment.dialog?.dismiss()
            }

            10 -> {
                val fragment = target as PaymentPlanFragment
                // When no address is selected, the account number is empty, so the %s slot in the
                // message is filled with an empty string.
                val accountNumber = ServiceAddressHelper.getSelectedAddress()?.accountNumber ?: ""
                val message = String.format(
                    Locale.getDefault(),
                    "Are you sure you wish to cancel this payment plan? Please note that you will still be obliged to pay any outstanding bills and/or debts you have on your account. We encourage you to keep your existing payment plan if you are having difficulty paying your bills.Call our support team on 1800 000 000 if you are unsure about cancelling your plan.if you click yes, your payment plan for account number %s will be cancelled immediately. You will receive a confirmation email. If you wish to keep this payment plan, click no ",
                    accountNumber
                )
                // Only "Yes" gets a listener, DialogActions.DEFAULT; "No" just closes the alert.
                ScmAlertDialog.showAlert(
                    message,
                    fragment.requireActivity(),
                    title = "Confirmation",
                    positiveButtonText = "Yes",
                    positiveButtonListener = DialogActions.DEFAULT,
                    negativeButtonText = "No"
                )
            }

            11 -> {
                val fragment = target as ReviewPayBilDetailsFragment
                val formValidator = FormValidator(fragment.context)
                // The callback is set before validateWith runs, so the validation result has a
                // receiver.
                formValidator.callback = PermissionResultHandler(fragment)
                formValidator.validateWith(fragment.cvvInput!!.validationManager)
            }

            12 -> {
                val fragment = target as ReviewPreLoginBillDetailsFragment
                fragment.callback?.onNextClicked()
            }

            13 -> {
                val fragment = target as RewardsDetailFragment
                // The event is sent with a null payload and is dropped when commListener is unset.
                fragment.commListener?.onEvent("REWARDS_MY_REFERRER", null)
            }

            14 -> {
                val fragment = target as ReferFriendFragment
                val context: Context? = fragment.requireContext()
                // The code is read from the tvReferralCode view. A missing view or missing text
                // gives null, and the value then goes through StringHelper.trimToEmpty.
                val referralCode = (fragment.view?.findViewById<View>(ViewIds.tvReferralCode) as SCMTextView?)?.text?.toString()
                val message = StringHelper.trimToEmpty(referralCode)
                if (context != null) {
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    if (clipboardManager != null) {
                        // The same string is used as both the clip label and the copied text.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(message, message))
                        val copiedText = AppUtils.getResourceText(R.string.ML_Copied)
                        // A single shared toast is reused so repeated copies don't stack
                        val toast = CommonHelper.toast
                        if (toast == null) {
                            // The cached toast is created with the application context, so the
                            // shared static field does not hold on to this fragment's context.
                            CommonHelper.toast = Toast.makeText(context.applicationContext, copiedText, Toast.LENGTH_SHORT)
                        } else {
                            toast.setText(copiedText)
                        }
                        CommonHelper.toast?.show()
                    }
                }
            }

            15 -> {
                val fragment = target as PaymentLocationDetailFragment
                // The literal "NA", a null location or a null number suppresses dialing.
                val contactNo = fragment.location?.contactNo
                if (contactNo != null && contactNo != "NA") {
                    // ACTION_DIAL with a tel URI opens the dialer with the number filled in, but
                    // it does not place the call.
                    fragment.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contactNo, null))
                    )
                }
            }

            16 -> {
                val fragment = target as PaymentLocationMapFragment
                // The fragment's current mapType is passed in so the helper knows the present
                // selection; nothing happens when mapViewTypeHelper is null.
                fragment.mapViewTypeHelper?.show(fragment, fragment.mapType)
            }

            18 -> {
                val chatActivity = target as ChatActivity
                ScmAlertDialog.showAlert(
                    "Would you like to end this conversation?",
                    chatActivity,
                    title = "End Chat?",
                    positiveButtonText = "Confirm End Chat",
                    positiveButtonListener = ClickDispatcher(chatActivity, 22),
                    negativeButtonText = "Go Back"
                )
            }

            19 -> {
                val attachmentViewerActivity = target as AttachmentViewerActivity
                attachmentViewerActivity.finish()
            }

            20 -> {
                val mapTypeBottomSheet = target as MapTypeBottomSheet
                // This branch always selects HYBRID; other map types must come from other
                // listeners.
                mapTypeBottomSheet.selectMapType(BaseMapFragment.MapType.HYBRID)
            }

            21 -> {
                val fragment = target as ReviewDetailsFragment
                fragment.callback?.onTermsClicked()
            }

            22 -> {
                val fragment = target as ReviewPaymentPlanDetailsFragment
                fragment.callback?.onTermsClicked()
            }

            23 -> {
                val fragment = target as SingleTextFieldDialogFragment
                val title = AppUtils.getResourceText(R.string.Common_Message)
                // infoText is shown under the common message title, using the alert's default
                // buttons.
                ScmAlertDialog.showAlert(fragment.infoText, fragment.requireActivity(), title = title)
            }

            25 -> {
                val fragment = target as MfaFailedFragment
                val context: Context = fragment.requireActivity()
                val intent = Intent(context, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the existing back stack, so
                // LoginActivity becomes the root and Back cannot return to the MFA screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }

            26 -> {
                val fragment = target as MfaStep1Fragment
                fragment.goBack()
            }

            28 -> {
                val tutorialActivity = target as TutorialActivity
                // The flag is written before finish, so it is saved even though the activity
                // closes right after.
                PreferenceStore.put("isTutorial_Shown", true)
                tutorialActivity.finish()
            }

            else -> {
                // Every index without its own branch ends up here, so a wrong pairing fails at
                // this cast.
                val congratulationDialogFragment = target as CongratulationDialogFragment
                congratulationDialogFragment.dismiss()
            }
        }
    }
}
