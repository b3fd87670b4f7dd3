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
import app.attachment.SortBottomSheet
import app.base2.BaseMapFragment
import app.base2.DialogActions
import app.camera.capture.ApiUtils
import app.clicks2.CongratulationDialogFragment
import app.config2.PreferenceStore
import app.dialog.ChangePhoneDialog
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
 * The cases of [ViewClickListener] for screens of another version of the app (action popup, e-bill
 * edit selection, change-phone dialog, sort sheet, OTP resend): no screen of this version builds the
 * listener with these indexes, and the classes or members they name exist nowhere.
 */
class OtherVersionViewClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {

    /**
     * Each case casts target to the type its index expects, so a mismatched target and caseIndex
     * pair throws ClassCastException at click time rather than at construction.
     */
    override fun onClick(view: View) {
        // Any index other than 4, 7, 17, 24 or 27 falls through and the click has no effect.
        when (caseIndex) {
            4 -> {
                // The listener is told before the popup is dismissed, and the popup is dismissed
                // even with no listener.
                val popup = target as ActionPopup
                popup.listener?.onActionSelected()
                popup.dismiss()
            }

            7 -> {
                val fragment = target as EbillEditDialog
                // An empty selection shows the select-at-least-one alert and submits nothing. Only
                // the first selected item's code is compared, case-insensitively, so later items
                // never decide whether the agreement is needed.
                if (fragment.selectedItems.size > 0) {
                    // Direct credit / direct debit selections require the agreement to be accepted
                    if (!"DC".equals(fragment.selectedItems[0].code, ignoreCase = true) &&
                        !"DD".equals(fragment.selectedItems[0].code, ignoreCase = true)
                    ) {
                        fragment.submitSelection()
                    } else if ((fragment.view?.findViewById<View>(ViewIds.chkAgreement) as SCMCheckBox).isChecked) {
                        fragment.submitSelection()
                    } else {
                        ScmAlertDialog.showAlert("Please accept Terms and Conditions.", fragment.requireActivity())
                    }
                } else {
                    val message = GlobalAccess.getGlobalAppContext().resources.getString(R.string.please_select_atleast_one)
                    ScmAlertDialog.showAlert(message, fragment.requireActivity())
                }
            }

            17 -> {
                val fragment = target as ChangePhoneDialog
                fragment.validateAndSubmit()
            }

            24 -> {
                val sortBottomSheet = target as SortBottomSheet
                // Holds the view ids of the checked buttons, in layout order. If none is checked,
                // sortType stays 0.
                val checkedArrayList = ArrayList<Int>()
                val size = sortBottomSheet.accountTypeList.size
                // The loop runs over accountTypeList.size, so that list and the children of
                // accountTypeLayout must stay the same length and order.
                for (index in 0 until size) {
                    val accountTypeLayout = sortBottomSheet.accountTypeLayout
                    val child: View? = if (accountTypeLayout != null) {
                        ApiUtils.getChildAt(accountTypeLayout, index)
                    } else {
                        null
                    }
                    // A missing layout or child gives null here, and the non-null cast then
                    // throws.
                    val button = child as SCMRadioButton
                    if (button.isChecked) {
                        checkedArrayList.add(button.id)
                    }
                }
                // Combinations of checked account types map to the combined filter ids 4, 5 and 6
                var sortType = 0
                // A single checked button passes its own id through unchanged. Several checked
                // buttons are matched in a fixed order, so 7 wins over any pair. With ids 1 and 2
                // checked the result is 4, and with 1, 2 and 3 checked it is also 4, because the
                // 1+2 test comes first.
                if (checkedArrayList.size == 1) {
                    sortType = checkedArrayList[0]
                } else if (checkedArrayList.contains(7)) {
                    sortType = 7
                } else if (checkedArrayList.contains(1) && checkedArrayList.contains(2)) {
                    sortType = 4
                } else if (checkedArrayList.contains(1) && checkedArrayList.contains(3)) {
                    sortType = 5
                } else if (checkedArrayList.contains(2) && checkedArrayList.contains(3)) {
                    sortType = 6
                }
                // The listener gets the sheet's sortOrder unchanged, together with the new
                // sortType. The sheet hides even when no listener is set.
                sortBottomSheet.listener?.onSortSelected(sortBottomSheet.sortOrder, sortType)
                sortBottomSheet.hide()
            }

            27 -> {
                // The passcode entry is cleared on every tap, including the tap that reaches the
                // limit.
                val fragment = target as OtpFragment
                (fragment.view?.findViewById<View>(ViewIds.passCodeView) as PassCodeView).clearText()
                // The code may be resent at most three times before the flow is treated as failed
                if (fragment.resendCount < 3) {
                    fragment.hideLoader()
                    // The count rises before the request is sent. If it starts at 0, taps one to
                    // three each resend and the fourth tap takes the failure branch.
                    fragment.resendCount++
                    if (fragment.authFor == 1) {
                        fragment.loginViewModel.loginWithOtp(
                            "LOGIN_OTP_TAG",
                            fragment.userName,
                            fragment.password,
                            fragment.pushToken,
                            "",
                            "",
                            fragment.referralCode
                        )
                    } else if (fragment.isForgotPassword) {
                        fragment.loginHelpViewModel.resendOtp("", fragment.userName)
                    } else {
                        val mfaViewModel = fragment.mfaViewModel
                        val userId = fragment.userName
                        val authCodeData = fragment.authCodeData
                        // When no auth code data is present, the authentication type falls back to
                        // 2.
                        val authenticationType = authCodeData?.code ?: 2
                        val pushToken = fragment.pushToken
                        val repository = mfaViewModel.repository
                        val params = HashMap<String, Any>()
                        // Only this branch trims the user name; the login and forgot-password
                        // resends send it as it is.
                        params["UserId"] = userId.trim()
                        params["AuthenticationType"] = authenticationType
                        params["LanguageCode"] = CommonHelper.getLanguageCode()
                        params["OperatingSystem"] = "Android"
                        params["Browser"] = "NA"
                        params["Country"] = ""
                        params["Token"] = ""
                        params["deviceType"] = "MobileApp"
                        params["CustomAttributes"] = CommonHelper.getCustomAttributes(pushToken)
                        // The second argument repeats the last path segment of the endpoint as the
                        // request name, so the two must change together.
                        repository.makeRequest(
                            CommonHelper.getApiUrl("https://api.utility.example/PortalAPI/TwoFactorAuthentication/ResentUserTwoFactorAuthenticationToken"),
                            "ResentUserTwoFactorAuthenticationToken",
                            params
                        )
                    }
                } else {
                    // Once the limit is reached, the shared dialog is dismissed before
                    // MULTI_AUTH_FAILED is sent. IS_RESEND is always set, and OTP_FORGOT_PASSWORD
                    // is added only in the forgot-password flow.
                    fragment.dismissSharedDialog()
                    val bundle = Bundle()
                    bundle.putBoolean("IS_RESEND", true)
                    if (fragment.isForgotPassword) {
                        bundle.putBoolean("OTP_FORGOT_PASSWORD", true)
                    }
                    fragment.commListener?.onEvent("MULTI_AUTH_FAILED", bundle)
                }
            }

        }
    }
}
