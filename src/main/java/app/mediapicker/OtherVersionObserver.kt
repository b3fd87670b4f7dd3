package app.mediapicker

import actions.RetryHandler
import adapters.MakeModelAdapter
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import auth.TokenRefresher
import billing.AccountDetailsFragment
import billing.NonEnergyChargesFragment
import billing.PayBillActionListener
import app.billing5.PayBillFragment
import app.success.PaymentConfirmationFragment
import billingmodel.NonEnergyChargesResponse
import booking.AdvanceBookingInfo
import com.pelnelio.scm.galnotec.bookslot.view.BookingDetailsFragment
import app.booking4.BookingCancellationPolicyDialogFragment
import bookings.ScheduledBookingsFragment
import bookings.WalletChooserFragment
import charging.ChargeSessionFragment
import dashboard.ChargingFragment
import com.google.gson.Gson
import com.pelnelio.mediapicker.ui.imagepicker.MediaPickerActivity
import com.pelnelio.mediapicker.widget.MediaPickerToolbar
import com.pelnelio.mediapicker.widget.ProgressWheel
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem
import com.pelnelio.scm.module.billing.view.BillingActivity
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R
import app.core.GeneralUtils
import app.adapter.AdapterItem
import delegates.DelegatesManager
import delegates.DelegationAdapter
import app.maintenance.ui.NoConnectionDialogFragment
import evcharging.AddVehicleFragment
import app.evcharging.ChargingStationsFragment
import evcharging.DropdownDismissListener
import app.evcharging.EvConnectorFragment
import evcharging.MakeModelItemClickListener
import evcharging.RouteStationsFragment
import evcharging.ScannerModuleAvailabilityHandler
import evcharging.ScannerModuleFailureListener
import evcharging.StationDetailActionListener
import app.evcharging.StationDetailFragment
import evcharging.StationRetryListener
import app.evcharging.TripPlannerFragment
import evcharging.VehicleMakeModelFragment
import evcharging.VehicleModelFragment
import events.AppEventBus
import evmodel.FilterData
import evstations.EmailReceiptDialog
import evstations.NearbyStationClickHandler
import evstations.NearbyStationListFragment
import evstations.StationClickHandler
import evstations.StationListFragment
import feedback.FeedbackActionListener
import app.feedback.FeedbackFragment
import filters.FilterOptionPredicate
import app.currency.CurrencyFormatter
import app.util2.AppUtils
import layouts.EmptyStateBinding
import listeners.StationDetailRetryListener
import model.LoadState
import mediamodel.MediaFolder
import model.MediaResult
import network.ErrorResponse
import app.billing4.AccountDetails
import paymentmodel.LastPaymentInfo
import paymentmodel.PaymentResult
import paymentsetup.PaymentSetupFragment
import app.config2.PreferenceStore
import profile.EditProfileFragment
import profile.ProfileFragment
import requests.RequestDetailsFragment
import requests.RequestFormFragment
import results.LoadResult
import session.SessionData
import stationdelegates.StationDelegate
import success.LoaderDialog
import app.success.SuccessArgsBuilder
import app.success.SuccessFragment
import app.electric_vehicle.charging.RetryActionListener
import app.util2.CustomSnackbar
import app.util2.DateUtils
import app.util2.ModuleNavigator
import app.util2.NumberFormatUtil
import app.util2.ScmAlertDialog
import util.Utility
import util.makeGone
import util.makeVisible
import util.toDoubleOr
import util.toDoubleOrZero
import app.billing5.FieldValidator
import wallet.WalletItem
import app.payment2.WalletBalance

/**
 * The branches of [DispatchingObserver] for screens of another version of the app (media picker,
 * payment confirmation, feedback, charging, station list and details, e-mail receipt, connectors):
 * no screen of this version dispatches to them, and the classes they name exist nowhere.
 */
class OtherVersionObserver(@JvmField val target: Any, @JvmField val type: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The type picks both the branch and the class target is cast to, so target must be
        // exactly that class or the cast throws ClassCastException; a type with no branch makes
        // the call do nothing.
        when (type) {
            0 -> with(target as MediaFolderFragment) {
                val result = o as MediaResult
                // Only a successful, non-empty load fills and shows the list. Loading, failure and
                // an empty result all hide the recycler view.
                if (result.status is LoadState.LoadStateSuccess && !result.media.isEmpty()) {
                    // group the media items into folders by bucket, keeping the first-seen order
                    val folderMap = LinkedHashMap<Long, MediaFolder>()
                    for (item in result.media) {
                        // getOrPut creates a folder the first time a bucket id is seen and reuses
                        // it afterwards, so every item lands in exactly one folder.
                        val folder = folderMap.getOrPut(item.bucketId) { MediaFolder(item.bucketId, item.bucketName) }
                        folder.images.add(item)
                    }
                    // The values are copied before the adapter list is cleared, so the folder
                    // snapshot does not depend on later changes to the map.
                    val folders = ArrayList(folderMap.values)
                    val adapter = folderAdapter
                    adapter.folders.clear()
                    adapter.folders.addAll(folders)
                    // A full refresh is used because the whole folder list is replaced, not edited
                    // item by item.
                    adapter.notifyDataSetChanged()
                    (findCachedView(R.id.recyclerView) as RecyclerView).visibility = View.VISIBLE
                } else {
                    (findCachedView(R.id.recyclerView) as RecyclerView).visibility = View.GONE
                }
                (findCachedView(R.id.emptyText) as TextView).visibility =
                    if (result.status is LoadState.LoadStateSuccess && result.media.isEmpty()) View.VISIBLE else View.GONE
                (findCachedView(R.id.progressWheel) as ProgressWheel).visibility =
                    if (result.status is LoadState.LoadStateLoading) View.VISIBLE else View.GONE
            }
            1 -> updateImagePickerVisibility(o)
            3 -> with(target as PaymentConfirmationFragment) {
                val paymentResult = o as PaymentResult
                // The loader is dismissed before the context check, so it is closed even when the
                // fragment has already detached.
                LoaderDialog.instance?.dismiss()
                // Nothing is built or shown once the fragment has lost its context, although the
                // loader is still dismissed first.
                if (context != null) {
                    val paymentMessage = Utility.getLabel(R.string.ML_Payment_Successfull_Message)
                    // The placeholders are replaced one after another: "[Amount]" takes the amount
                    // formatted with two decimals, then "[Email]" takes the account email, or
                    // nothing when it is absent.
                    val amountMessage = paymentMessage.replace(
                        "[Amount]",
                        NumberFormatUtil.format(paymentAmount, 2).toString(),
                        false
                    )
                    val successMessage =
                        amountMessage.replace("[Email]", paymentDetails?.accountDetails?.email ?: "", false)
                    val successArgs = SuccessArgsBuilder()
                    val reviewItems = ArrayList<ReviewItem>()
                    reviewItems.add(
                        ReviewItem(
                            getString(R.string.scm_my_account),
                            Utility.getLabel(R.string.ML_OTP_txt_AcctNo),
                            paymentDetails?.accountDetails?.accountNumber.toString()
                        )
                    )
                    reviewItems.add(
                        ReviewItem(
                            getString(R.string.scm_my_account),
                            Utility.getLabel(R.string.ML_SERVICE_ADDRESS),
                            paymentDetails?.accountDetails?.serviceAddress.toString()
                        )
                    )
                    reviewItems.add(
                        ReviewItem(
                            getString(R.string.scm_dollar),
                            Utility.getLabel(R.string.ML_BillingHistory_GridTransactionAmount),
                            Utility.getCurrencySymbol() + NumberFormatUtil.format(paymentAmount, 2)
                        )
                    )
                    // paymentDetails and its bill amount must both be non-null here, or the !!
                    // throws before the success dialog is built.
                    reviewItems.add(
                        ReviewItem(
                            getString(R.string.scm_calendar),
                            Utility.getLabelByKey("ML_BILLING_Lbl_BillAmount"),
                            CurrencyFormatter.format(paymentDetails?.billAmount!!)
                        )
                    )
                    // feeDetails must be non-null; a fee that cannot be parsed as a number is
                    // shown as a formatted 0.0.
                    reviewItems.add(
                        ReviewItem(
                            getString(R.string.scm_calendar),
                            Utility.getLabelByKey("ML_BILLING_Lbl_TransactionFee"),
                            CurrencyFormatter.format(paymentDetails?.feeDetails!!.transactionFee.toDoubleOr(0.0))
                        )
                    )
                    val details = paymentDetails
                    // Without a transaction date, the date row and the transaction id row are both
                    // left empty.
                    val transactionDate =
                        if (details?.transactionDate != null) DateUtils.instance.formatDate(details.transactionDate!!) else ""
                    reviewItems.add(
                        ReviewItem(
                            getString(R.string.scm_dollar),
                            Utility.getLabel(R.string.ML_BillingHistory_GridTransactionDate),
                            transactionDate
                        )
                    )
                    val transactionId =
                        if (paymentDetails?.transactionDate != null) paymentResult.transactionId else ""
                    reviewItems.add(
                        ReviewItem(
                            getString(R.string.scm_dollar),
                            Utility.getLabel(R.string.ML_Billing_Lbl_TransactionID),
                            transactionId
                        )
                    )
                    // A non-empty card type takes precedence; only an empty card type falls back
                    // to the payment type.
                    if (paymentDetails?.paymentMethod?.cardType != "") {
                        // a card type of "0" marks a bank account payment
                        if (paymentDetails?.paymentMethod?.cardType == "0") {
                            reviewItems.add(
                                ReviewItem(
                                    getString(R.string.scm_payment_method_bank),
                                    Utility.getLabel(R.string.ml_account_lbl_bankacount),
                                    "${paymentDetails?.paymentMethod?.bankName?.trim()}-${paymentDetails?.paymentMethod?.maskedNumber}"
                                )
                            )
                        } else {
                            // A null card type also lands here, because null differs from the
                            // empty string, so the row text then starts with "null-".
                            reviewItems.add(
                                ReviewItem(
                                    getString(R.string.scm_payment_method_bank),
                                    Utility.getLabel(R.string.ML_card),
                                    "${paymentDetails?.paymentMethod?.cardType?.trim()}-${paymentDetails?.paymentMethod?.maskedNumber}"
                                )
                            )
                        }
                    } else if (paymentDetails?.paymentMethod?.paymentType == "CARD") {
                        // A null display text becomes an empty value, not the word "null".
                        reviewItems.add(
                            ReviewItem(
                                getString(R.string.scm_payment_method_bank),
                                Utility.getLabel(R.string.ML_card),
                                paymentDetails?.paymentMethod?.displayText() ?: ""
                            )
                        )
                    } else if (paymentDetails?.paymentMethod?.paymentType == "BANK") {
                        // The bank row uses maskedAccountNumber, while the card type rows use
                        // maskedNumber. If no branch matches, no payment method row is added.
                        reviewItems.add(
                            ReviewItem(
                                getString(R.string.scm_payment_method_bank),
                                Utility.getLabel(R.string.ml_account_lbl_bankacount),
                                "${paymentDetails?.paymentMethod?.bankName?.trim()}-${paymentDetails?.paymentMethod?.maskedAccountNumber}"
                            )
                        )
                    }
                    // The rows show in the order they were added: account number, service address,
                    // amount, bill amount, fee, date, transaction id, then payment method.
                    successArgs.reviewItems = reviewItems
                    // The header text is the transaction id label, then "#: ", then the id from
                    // the result.
                    successArgs.setHeaderText(
                        Utility.getLabel(R.string.ML_Billing_Lbl_TransactionID) + "#: " + paymentResult.transactionId
                    )
                    successArgs.title = Utility.getLabel(R.string.ML_Payment_Success)
                    successArgs.description = successMessage
                    val bundle = successArgs.build()
                    // The dialog goes on the child fragment manager, so it is tied to this
                    // fragment's lifetime.
                    SuccessFragment.showDialog(
                        childFragmentManager,
                        bundle,
                        PaymentConfirmationFragment.SuccessCallback(this),
                        null
                    )
                }
            }
            9 -> with(target as FeedbackFragment) {
                val message = o as String
                hideDialogLoader()
                // Without an activity, the loader is still hidden but no alert is shown.
                activity?.let {
                    ScmAlertDialog.showAlert(message, it, positiveButtonClick = FeedbackActionListener(this, 1))
                }
            }
            16 -> handleChargingResponse(o)
            19 -> showSortedItems(o)
            20 -> onEmailSent(o)
            23 -> with(target as VehicleModelFragment) {
                showVehicleOptions(asArrayList(o))
            }
            25 -> handleStationDetailsResponse(o)
            28 -> handleConnectorsResponse(o)
        }
    }


    /**
     * Unchecked: the element type is not verified, so a list holding other element types only
     * fails later, when an element is read as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> asArrayList(value: Any?): ArrayList<T> = value as ArrayList<T>

    private fun handleChargingResponse(o: Any?) {
        (target as ChargingFragment).apply {
            val resp = o as ErrorResponse
            hideLoader()
            // Each listed error code has its own recovery. Any other code falls through to the
            // generic message.
            when (resp.errorCode) {
                102, 103 -> {
                    activity?.let {
                        CustomSnackbar.show(
                            it,
                            resp.message,
                            -2,
                            getLabelText(R.string.ML_Retry),
                            RetryActionListener(this, resp, 13)
                        )
                    }
                }
                105 -> {
                    showNoInternetDialog(ChargingFragment.StopChargingCallback(this, resp))
                }
                401 -> {
                    // requireActivity() throws once the fragment is detached. The retry branch
                    // instead skips the snackbar when there is no activity.
                    ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                }
                else -> {
                    // A failed stop resets the charging status and posts the status runnable
                    // again, so status polling goes on; the message is shown in every case.
                    if (resp.requestTag == "STOP_CHARGING") {
                        // The status is reset before the runnable is posted, so the next status
                        // check starts from the reset state.
                        resetChargingStatus()
                        statusHandler().post(statusRunnable)
                    }
                    CustomSnackbar.show(requireActivity(), resp.message)
                }
            }
        }
    }

    private fun showSortedItems(o: Any?) {
        with(target as NearbyStationListFragment) {
            hideLoader()
            stations.clear()
            stations.addAll(asArrayList(o))

            // A list of zero or one station is already in order, so sorting is skipped.
            if (stations.size > 1) {
                stations.sortWith(NearbyStationListFragment.StationComparator())
            }

            val arrayList = arrayListOf<AdapterItem>()
            stations.forEach { arrayList.add(StationDelegate.Row.StationRow(it)) }
            // The view binding must exist, meaning the view is created, or the !! throws.
            val listBinding = binding!!
            val delegatesManager = DelegatesManager<AdapterItem>()
            delegatesManager.addDelegate(2, StationDelegate(NearbyStationClickHandler(this)))
            (listBinding.recyclerView as RecyclerView).apply {
                // A new adapter is built on every update, so the list shows the new rows without
                // any change notification.
                adapter = DelegationAdapter(arrayList, delegatesManager)
            }
        }
    }

    private fun updateImagePickerVisibility(images: Any?) {
        with(target as MediaPickerActivity) {
            // Unchecked cast. Only the size is read, so the element type never matters here.
            val imageList = images as ArrayList<Any>

            with(`_$_findCachedViewById`(R.id.toolbar) as MediaPickerToolbar) {
                // With alwaysShowDone set, Done stays visible. Otherwise it shows only while the
                // selection is not empty.
                doneText.visibility =
                    if (!config!!.alwaysShowDone) (if (imageList.isEmpty()) View.GONE else View.VISIBLE) else View.VISIBLE
            }
        }
    }

    private fun onEmailSent(o: Any?) {
        (target as EmailReceiptDialog).apply {
            hideDialogLoader()
            // With no listener set, the success text is dropped, but the dialog is still
            // dismissed.
            listener?.onSuccess(AppUtils.getResourceText(R.string.ML_Email_successfully_sent))
            // The listener is told of success before the dialog is dismissed.
            dismiss()
        }
    }

    private fun handleConnectorsResponse(o: Any?) {
        with(target as EvConnectorFragment) {
            val resp = o as ErrorResponse

            hideLoader()

            when (resp.errorCode) {
                102, 103 -> {
                    activity?.let {
                        CustomSnackbar.show(
                            it,
                            resp.message,
                            -2,
                            AppUtils.getResourceText(R.string.ML_Retry),
                            RetryActionListener(this, resp, 23)
                        )
                    }
                }
                105 -> {
                    val fragmentManager = childFragmentManager
                    val retryCallback = EvConnectorFragment.RetryCallback(this, resp)
                    val noConnectionDialog = NoConnectionDialogFragment()
                    GeneralUtils.setEmptyArguments(noConnectionDialog)
                    // The retry callback is set before show(), so the dialog has it when it first
                    // appears.
                    noConnectionDialog.retryCallback = retryCallback
                    noConnectionDialog.show(fragmentManager, "NoConnectionDialogFragment")
                }
                // This error code is ignored on purpose, with no message shown.
                107 -> {
                }
                401 -> {
                    ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                }
                else -> {
                    // Station list and station details failures show the empty connectors state
                    // instead of a message.
                    if (resp.requestTag == "GET_CHARGING_STATIONS") {
                        ((binding!!.clNoConnectors as EmptyStateBinding).root as ConstraintLayout).makeVisible()
                        (binding!!.rlConnectors as RelativeLayout).makeGone()
                    } else if (resp.requestTag == "GET_ALL_ACTIVE_BOOKINGS"
                        && resp.message.trim().equals("No Active Bookings Found", true)
                    ) {
                        // The loader was hidden above, so it is shown again for the pending
                        // payments request this starts.
                        showLoader()
                        viewModel.fetchPendingPayments()
                    } else if (resp.requestTag == "GET_PENDING_PAYMENTS" && resp.responseCode.equals("1000", true)) {
                        // nothing pending: make sure the code scanner module is available before scanning
                        val availabilityTask = moduleInstallClient.areModulesAvailable(codeScannerAPI)
                        val availabilityHandler = ScannerModuleAvailabilityHandler(this)
                        availabilityTask.addOnSuccessListener(
                            com.google.mlkit.vision.demo.kotlin.e_2(availabilityHandler, 3)
                        )
                        // Scanning goes on only from the success listener; a failed check goes to
                        // the failure listener.
                        availabilityTask.addOnFailureListener(ScannerModuleFailureListener(this))
                    } else if (resp.requestTag == "GET_CHARGING_STATION_DETAILS") {
                        ((binding!!.clNoConnectors as EmptyStateBinding).root as ConstraintLayout).makeVisible()
                        (binding!!.rlConnectors as RelativeLayout).makeGone()
                    } else {
                        // Once the view is destroyed, the message is dropped.
                        view?.let { CustomSnackbar.showInView(it, resp.message) }
                    }
                }
            }
        }
    }

    private fun handleStationDetailsResponse(o: Any?) {
        with(target as StationDetailFragment) {
            val resp = o as ErrorResponse

            hideLoader()

            when (resp.errorCode) {
                102, 103 -> {
                    activity?.let {
                        CustomSnackbar.show(
                            it,
                            resp.message,
                            -2,
                            getLabelText(R.string.ML_Retry),
                            StationDetailRetryListener(this, resp, 25)
                        )
                    }
                }
                105 -> {
                    showNoInternetDialog(StationDetailFragment.RetryCallback(this, resp))
                }
                401 -> {
                    // A guest never gets a token refresh. A guest gets the session expired dialog
                    // straight away.
                    if (!SharedUser.isGuestUser()) {
                        // The tag is stored before the refresh starts. A null tag is stored as the
                        // text "null".
                        SessionData.lastRequestTag = resp.requestTag.toString()
                        showLoader()
                        TokenRefresher(StationDetailFragment.TokenRefreshCallback(this)).refresh()
                    } else {
                        ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    }
                }
                else -> {
                    // The station details alert runs its own action when confirmed.
                    if (resp.requestTag == "GET_CHARGING_STATION_DETAILS") {
                        // The alert is shown only for the details request itself. Image failures
                        // get a snackbar instead.
                        ScmAlertDialog.showAlert(
                            resp.message,
                            requireActivity(),
                            positiveButtonClick = StationDetailActionListener(this, 2)
                        )
                    } else if (resp.requestTag == "GET_CHARGING_STATION_IMAGE") {
                        CustomSnackbar.show(requireActivity(), resp.message)
                    } else if (resp.requestTag == "GET_PENDING_PAYMENTS" && resp.responseCode.equals("1000", true)) {
                        // With no pending payment, the clicked action goes on. Only its click flag
                        // is reset, so the other action stays unchanged.
                        pendingPayment = null
                        // Charge now is checked first. If both flags are set, only charge now
                        // navigates, and the book slot flag stays true.
                        if (isWelteRenClicked) {
                            ModuleNavigator.navigate(
                                requireContext(),
                                "EV_CHARGER_SELECTION_CHARGE_NOW",
                                Bundle().apply {
                                    // The two destinations differ only in this flag: true for
                                    // charge now, false for book slot.
                                    putBoolean("IS_FOR_CHARGE_NOW", true)
                                })
                            isWelteRenClicked = false
                        } else if (isBookSlotClicked) {
                            ModuleNavigator.navigate(
                                requireContext(),
                                "EV_CHARGER_SELECTION_BOOK_SLOT",
                                Bundle().apply {
                                    putBoolean("IS_FOR_CHARGE_NOW", false)
                                })
                            isBookSlotClicked = false
                        }
                    } else {
                        // Any other tag only gets a plain alert with the server message and no
                        // follow-up action.
                        ScmAlertDialog.showAlert(resp.message, requireActivity())
                    }
                }
            }
        }
    }

}
