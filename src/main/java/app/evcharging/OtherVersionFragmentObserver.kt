package app.evcharging

import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.alerts.ConfirmationAction
import app.alerts.ConfirmationFragment
import app.base2.BasePickerFragment
import app.base2.OptionDismissClickListener
import app.billing4.BillingData
import app.billing4.AccountDetails
import app.billing4.BillingSummary
import app.billing4.CustomerDetails
import app.billing4.DirectDebitDetail
import app.billing4.PaymentPlan
import app.billing4.PaymentPlanRequest
import app.billing4.PaymentPlanResponse
import app.billing4.PaymentResult
import app.model.ActionCallback
import app.billing5.AutoPayEnrollFragment
import app.billing5.BillingHistoryFragment
import app.billing5.BillingQueriesFragment
import app.billing5.BudgetMyBillFragment
import app.billing5.DirectDebitDetailsFragment
import app.billing5.DirectDebitStep1Fragment
import app.billing5.EBillingFragment
import app.billing5.PaymentMethodStepFragment
import app.billing5.PaymentPlanFragment
import app.billing5.PaymentPlanStepOneFragment
import app.billing5.PaymentSubmitFragment
import app.billing5.PreLoginPayBillFragment
import app.billing5.PreLoginPaymentStepOneFragment
import app.model2.LocalizedStrings
import app.clicks3.DirectDebitAddDelegate
import app.clicks3.DirectDebitDetailDelegate
import app.clicks3.DirectDebitHeaderDelegate
import app.common.ValueUtils
import app.config2.PreferenceStore
import app.core.GeneralUtils
import app.booking.detail.EvAccountFragment
import app.location.PreferredLocation
import app.location.SavedPlace
import app.location.adapters.PreferredLocationDetailAdapterDelegate
import app.location.adapters.PreferredLocationNotAddedAdapterDelegate
import app.location.adapters.PreferredLocationTypeAdapterDelegate
import app.location3.AddPreferredLocationLauncher
import app.location3.PreferredLocationDialog
import app.location3.PreferredLocationFragment
import app.location3.PreferredTypeSelectionCallback
import app.login.observers.MfaStep1Fragment
import app.login2.RegisterFragment
import app.maintenance.ui.NoConnectionDialogFragment
import app.currency.CurrencyFormatter as AmountFormatter
import app.model3.ApiResponse
import app.notifications.NotificationsFragment
import app.payment2.RefundQueryResult
import app.payment2.RfidCardList
import app.payment2.WalletData
import payment.PaymentMethodData
import transaction.ErrorFragment
import app.paytm.PaytmRetryListener
import app.adapter.ItemAdapter as ItemAdapterCompat
import app.adapter.ItemTypeRegistry as ItemTypeRegistryCompat
import app.adapter.AdapterItem as RecyclerItem
import app.response.UserRepository
import app.rfid3.RfidCardListFragment
import schedule2.AddScheduleFragment
import schedule2.ScheduleEditFragment
import schedule2.CloseListener
import app.status.StatusMessageFragment
import app.success.LoadingDialogFragment
import app.success.SuccessArgsBuilder
import app.success.SuccessFragment as SuccessDialogFragment
import analytics.Analytics as ScreenTracker
import app.usage3.EvUsageOverviewFragment
import app.usage3.UsageHistoryFragment
import app.util2.CustomSnackbar
import app.util2.DateUtils
import labels.LabelProvider
import app.util2.NumberFormatUtil
import app.util2.ScmAlertDialog
import app.util2.setGone
import app.util2.showView
import app.util2.parseDoubleOrDefault as toDoubleOrDefault
import app.wallet.MultiClickListener
import app.wallet.PaymentHistoryFragment
import app.walletbalance.WalletBalance
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R
import org.json.JSONArray
import java.util.ArrayList
import java.util.Calendar

/**
 * Branches of FragmentObserver from another version of the app: their screens (ChargingStationFragment,
 * NotificationsFragment, ErrorFragment, AutoPayEnrollFragment, the pre-login payment success with
 * PaymentResult, StatusMessageFragment, ConfirmationFragment) exist in no form in this tree and no
 * caller passes their ids. Kept verbatim; this file stays out of the build.
 */
class OtherVersionFragmentObserver(
    val fragment: Fragment,
    val observerId: Int
) : Observer<Any?> {

    /**
     * Dispatches on observerId. Each id expects one fragment class and one value type, and the
     * casts throw ClassCastException on a mismatch. An id with no branch does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (observerId) {
            0 -> {
                // After this cast the compiler treats fragment as ChargingStationFragment for the
                // rest of the branch.
                fragment as ChargingStationFragment
                val response = value as ApiResponse
                // The loader is hidden before the code is checked, so every outcome ends the
                // loading state.
                fragment.hideLoader()
                when (response.code) {
                    // Codes 102 and 103 get an indefinite snackbar (-2) with a retry action that
                    // replays this same response. Code 105 gets the no-connection dialog, 401 gets
                    // the session-expired alert, and everything else gets a failure dialog or
                    // message.
                    102, 103 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            CustomSnackbar.show(
                                activity,
                                response.message,
                                -2,
                                fragment.getMlString(R.string.ML_Retry),
                                ClickDispatcher(fragment, response, 0)
                            )
                        }
                    }

                    105 -> {
                        fragment.showNoConnectionDialog(ChargingStationFragment.RetryCallback(fragment, response))
                    }

                    401 -> {
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached. The 102/103 branch instead checks the activity for null.
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // A route-station failure only shows a snackbar, because that request is
                        // optional to the screen; other failures open the failure dialog.
                        if (response.apiName == "GET_STATIONS_ALONG_ROUTE") {
                            // Uses requireActivity, so a detached fragment throws here instead of
                            // skipping the snackbar.
                            CustomSnackbar.show(fragment.requireActivity(), response.message)
                        } else {
                            // The context is checked because the fragment may already be detached
                            // when the result arrives; with no context, nothing is shown.
                            val context = fragment.context
                            if (context != null) {
                                val builder = SuccessArgsBuilder()
                                // The status icon is given as a localized string, not a drawable.
                                builder.statusIconCode = LocalizedStrings.get(R.string.scm_failure)
                                builder.statusColor = context.getColor(R.color.scm_failure_color)
                                builder.showStatusColor = true
                                builder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE)
                                builder.setTransactionMessage(response.message)
                                val bundle = builder.toBundle()
                                SuccessDialogFragment.show(
                                    fragment.childFragmentManager,
                                    bundle,
                                    ChargingStationFragment.FailureDialogListener(),
                                    null
                                )
                            }
                        }
                    }
                }
            }

            2 -> {
                // The value is the message to show after a notification action completes.
                fragment as NotificationsFragment
                val message = value as String
                fragment.hideLoader()
                // The processing flag and the selection are reset before refreshState, so the
                // refreshed view shows no pending item.
                fragment.isProcessing = false
                fragment.selectedItem = null
                val view = fragment.view
                // Without a view no snackbar is shown, but refreshState still runs.
                if (view != null) {
                    CustomSnackbar.showMessage(view, message)
                }
                fragment.refreshState()
            }

            3 -> {
                // Same code split as branch 0. Retries go through SwitchingClickListener and
                // PaytmRetryListener, and every other failure becomes a transaction status.
                fragment as ErrorFragment
                val response = value as ApiResponse
                fragment.hideLoader()
                when (response.code) {
                    102, 103 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            CustomSnackbar.show(
                                activity,
                                response.message,
                                -2,
                                LocalizedStrings.get(R.string.ML_Retry),
                                SwitchingClickListener(fragment, response, 8)
                            )
                        }
                    }

                    105 -> {
                        // The dialog is built and shown directly on the child manager under a
                        // fixed tag, with its arguments set before show.
                        val childFragmentManager = fragment.childFragmentManager
                        val retryListener = PaytmRetryListener(fragment, response)
                        val dialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(dialog)
                        dialog.retryListener = retryListener
                        dialog.show(childFragmentManager, "NoConnectionDialogFragment")
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // For a Paytm status check, the text "Transaction pending" (any case) maps
                        // to status PENDING. Every other failure, TXN_FAILURE or not, is reported
                        // as TXN_FAILURE with the server message.
                        if (response.apiName == "CHECK_PAYTM_TRANSACTION_STATUS" &&
                            ValueUtils.asString(response.responseData).equals("Transaction pending", true)
                        ) {
                            val result = RefundQueryResult()
                            result.status = "PENDING"
                            result.setMessage(response.message)
                            fragment.onTransactionStatus(result)
                        } else if (response.apiName == "CHECK_PAYTM_TRANSACTION_STATUS" &&
                            ValueUtils.asString(response.responseData).equals("TXN_FAILURE", true)
                        ) {
                            val result = RefundQueryResult()
                            result.status = "TXN_FAILURE"
                            result.setMessage(response.message)
                            fragment.onTransactionStatus(result)
                        } else {
                            val result = RefundQueryResult()
                            result.status = "TXN_FAILURE"
                            result.setMessage(response.message)
                            fragment.onTransactionStatus(result)
                        }
                    }
                }
            }

            19 -> {
                // The observed value is never read; any emission shows the enrollment success.
                fragment as AutoPayEnrollFragment
                fragment.hideLoader()
                if (fragment.context != null) {
                    val builder = SuccessArgsBuilder()
                    builder.reviewItems = fragment.getReviewItems()
                    // "!" is appended to the localized success label.
                    builder.setTransactionStatusLabel(LocalizedStrings.get(R.string.ML_Msg_Sucess) + "!")
                    builder.transactionMessage = LocalizedStrings.get(R.string.ml_auto_pay_enrolled_message)
                    val bundle = builder.toBundle()
                    SuccessDialogFragment.show(
                        fragment.childFragmentManager,
                        bundle,
                        AutoPayEnrollFragment.FinishActivityCallback(fragment),
                        null
                    )
                }
            }

            23 -> {
                fragment as PreLoginPayBillFragment
                // Data of another type throws ClassCastException before the loading dialog closes.
                val result = value as PaymentResult
                // The shared loading dialog is closed before the success dialog is built, even
                // when the context is gone.
                LoadingDialogFragment.current?.e1()
                if (fragment.context != null) {
                    val paymentMessage = LabelProvider.getMlString(R.string.ML_Payment_Successfull_Message)
                    // [Amount] is replaced with the amount at two decimals and [Email] with the
                    // account email, or "" when none. Example: amount 12.5 gives "12.50".
                    val withAmount = paymentMessage.replace(
                        "[Amount]",
                        NumberFormatUtil.format(fragment.amount, 2).toString(),
                        false
                    )
                    val email = fragment.paymentDetails?.customerAccount?.emailId ?: ""
                    val successMessage = withAmount.replace("[Email]", email, false)
                    val builder = SuccessArgsBuilder()
                    val reviewItems = ArrayList<ReviewItem>()
                    // A null account number or address appears as the text "null", since toString
                    // on null gives that.
                    reviewItems.add(
                        ReviewItem(
                            fragment.getString(R.string.scm_my_account),
                            LabelProvider.getMlString(R.string.ML_OTP_txt_AcctNo),
                            fragment.paymentDetails?.customerAccount?.accountNumber.toString()
                        )
                    )
                    reviewItems.add(
                        ReviewItem(
                            fragment.getString(R.string.scm_my_account),
                            LabelProvider.getMlString(R.string.ML_SERVICE_ADDRESS),
                            fragment.paymentDetails?.customerAccount?.address.toString()
                        )
                    )
                    // The amount row is the currency symbol followed by two decimals; for example,
                    // amount 12.5 gives the symbol then "12.50".
                    reviewItems.add(
                        ReviewItem(
                            fragment.getString(R.string.scm_dollar),
                            LabelProvider.getMlString(R.string.ML_BillingHistory_GridTransactionAmount),
                            LabelProvider.getCurrencySymbol() + NumberFormatUtil.format(fragment.amount, 2)
                        )
                    )
                    // billAmount and convenienceFeeInfo must be present; a missing one throws. A
                    // fee that does not parse as a number is shown as 0.0.
                    reviewItems.add(
                        ReviewItem(
                            fragment.getString(R.string.scm_calendar),
                            LabelProvider.getLabelByKey("ML_BILLING_Lbl_BillAmount"),
                            AmountFormatter.format(fragment.paymentDetails?.billAmount!!)
                        )
                    )
                    reviewItems.add(
                        ReviewItem(
                            fragment.getString(R.string.scm_calendar),
                            LabelProvider.getLabelByKey("ML_BILLING_Lbl_TransactionFee"),
                            AmountFormatter.format(
                                fragment.paymentDetails?.convenienceFeeInfo!!.convenienceFee.toDoubleOrDefault(0.0)
                            )
                        )
                    )
                    val details = fragment.paymentDetails
                    // With no payment date the date row stays empty and is still added.
                    val paymentDate = if (details?.paymentDate != null) {
                        DateUtils.instance.formatDate(details.paymentDate!!)
                    } else {
                        ""
                    }
                    reviewItems.add(
                        ReviewItem(
                            fragment.getString(R.string.scm_dollar),
                            LabelProvider.getMlString(R.string.ML_BillingHistory_GridTransactionDate),
                            paymentDate
                        )
                    )
                    // The transaction id is listed only when a payment date exists; otherwise the
                    // row is left blank, though the header id below always uses it.
                    val transactionId = if (fragment.paymentDetails?.paymentDate != null) result.transactionId else ""
                    reviewItems.add(
                        ReviewItem(
                            fragment.getString(R.string.scm_dollar),
                            LabelProvider.getMlString(R.string.ML_Billing_Lbl_TransactionID),
                            transactionId
                        )
                    )
                    // A non-empty accountType picks the method type: "0" is a bank account (holder
                    // name and branch), and any other value is shown as a card. A null accountType
                    // also passes this check. An empty one falls back to paymentType CARD or BANK;
                    // any other type adds no method row.
                    if (fragment.paymentDetails?.paymentMethod?.accountType != "") {
                        if (fragment.paymentDetails?.paymentMethod?.accountType == "0") {
                            // Holder name is trimmed, then joined to bankBranchNumber with a dash.
                            // A null part is appended as the text "null", for example "null-null".
                            val accountValue = StringBuilder()
                                .append(fragment.paymentDetails?.paymentMethod?.bankAccountHolderName?.trim())
                                .append('-')
                                .append(fragment.paymentDetails?.paymentMethod?.bankBranchNumber)
                                .toString()
                            reviewItems.add(
                                ReviewItem(
                                    fragment.getString(R.string.scm_payment_method_bank),
                                    LabelProvider.getMlString(R.string.ml_account_lbl_bankacount),
                                    accountValue
                                )
                            )
                        } else {
                            // The card row shows the trimmed accountType, a dash, then
                            // bankBranchNumber. Any null part becomes "null".
                            val cardValue = StringBuilder()
                                .append(fragment.paymentDetails?.paymentMethod?.accountType?.trim())
                                .append('-')
                                .append(fragment.paymentDetails?.paymentMethod?.bankBranchNumber)
                                .toString()
                            reviewItems.add(
                                ReviewItem(
                                    fragment.getString(R.string.scm_payment_method_bank),
                                    LabelProvider.getMlString(R.string.ML_card),
                                    cardValue
                                )
                            )
                        }
                    } else {
                        // getCardLabel gives the card text; with no payment method the row shows
                        // "".
                        if (fragment.paymentDetails?.paymentMethod?.paymentType == "CARD") {
                            reviewItems.add(
                                ReviewItem(
                                    fragment.getString(R.string.scm_payment_method_bank),
                                    LabelProvider.getMlString(R.string.ML_card),
                                    fragment.paymentDetails?.paymentMethod?.getCardLabel() ?: ""
                                )
                            )
                        } else if (fragment.paymentDetails?.paymentMethod?.paymentType == "BANK") {
                            // This bank row uses bankAccountNumber, while the accountType "0" row
                            // above uses bankBranchNumber.
                            val accountValue = StringBuilder()
                                .append(fragment.paymentDetails?.paymentMethod?.bankAccountHolderName?.trim())
                                .append('-')
                                .append(fragment.paymentDetails?.paymentMethod?.bankAccountNumber)
                                .toString()
                            reviewItems.add(
                                ReviewItem(
                                    fragment.getString(R.string.scm_payment_method_bank),
                                    LabelProvider.getMlString(R.string.ml_account_lbl_bankacount),
                                    accountValue
                                )
                            )
                        }
                    }
                    builder.reviewItems = reviewItems
                    // The header reads "<label>#: <id>" and always uses result.transactionId, even
                    // when the row above is blank.
                    builder.setTransactionId(
                        LabelProvider.getMlString(R.string.ML_Billing_Lbl_TransactionID) + "#: " + result.transactionId
                    )
                    builder.transactionStatusLabel = LabelProvider.getMlString(R.string.ML_Payment_Success)
                    builder.transactionMessage = successMessage
                    val bundle = builder.toBundle()
                    // Closing the dialog goes to SuccessCloseListener for this fragment.
                    SuccessDialogFragment.show(
                        fragment.childFragmentManager,
                        bundle,
                        PreLoginPayBillFragment.SuccessCloseListener(fragment),
                        null
                    )
                }
            }

            27 -> {
                // The value is shown as plain text after the loader is hidden.
                fragment as StatusMessageFragment
                val message = value as String
                fragment.hideLoader()
                fragment.showMessage(message)
            }

            28 -> {
                fragment as ConfirmationFragment
                val message = value as String
                fragment.hideLoader()
                val activity = fragment.activity
                // With the fragment detached, no alert is shown, but the loader is already hidden.
                if (activity != null) {
                    ScmAlertDialog.show(message, activity, onPositiveClick = ConfirmationAction(fragment, 2))
                }
            }

        }
    }
}
