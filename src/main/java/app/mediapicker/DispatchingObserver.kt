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
import app.metrics.codec.CurrencyFormatter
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
 * Single observer class shared by many screens; [type] selects which screen's handler runs for [target].
 */
class DispatchingObserver(@JvmField val target: Any, @JvmField val type: Int) : Observer<Any?> {
    /**
     * Each branch casts both [target] and the emitted value to the types its screen expects, so a
     * mismatch between the observer's type and the LiveData it observes fails with a
     * ClassCastException here.
     */
    override fun onChanged(o: Any?) {
        when (type) {
            0 -> with(target as MediaFolderFragment) {
                val result = o as MediaResult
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
            2 -> with(target as NonEnergyChargesFragment) {
                val response = o as NonEnergyChargesResponse
                hideLoader()
                // A blank or unparsable total counts as zero and shows the "nothing due" alert
                // instead of opening the pay flow.
                if (response.totalDue.toDoubleOrZero() == 0.0) {
                    ScmAlertDialog.showAlert(getLabelText(R.string.ML_No_Non_EnergyCharges_Due), requireActivity())
                } else {
                    val billingResponse = response.toBillingResponse()
                    // The amount typed in the field replaces the payment amount before the bill is
                    // handed on; a null field becomes the text "null" through toString.
                    billingResponse.updatePaymentAmount(amountField?.inputValue().toString())
                    getNavigationCallback()?.openModule(
                        "Pay_Bill",
                        BillingActivity.getPayBillBundle(billingResponse, billingFlowType)
                    )
                }
            }
            3 -> with(target as PaymentConfirmationFragment) {
                val paymentResult = o as PaymentResult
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
                    reviewItems.add(
                        ReviewItem(
                            getString(R.string.scm_calendar),
                            Utility.getLabelByKey("ML_BILLING_Lbl_BillAmount"),
                            CurrencyFormatter.format(paymentDetails?.billAmount!!)
                        )
                    )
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
                            reviewItems.add(
                                ReviewItem(
                                    getString(R.string.scm_payment_method_bank),
                                    Utility.getLabel(R.string.ML_card),
                                    "${paymentDetails?.paymentMethod?.cardType?.trim()}-${paymentDetails?.paymentMethod?.maskedNumber}"
                                )
                            )
                        }
                    } else if (paymentDetails?.paymentMethod?.paymentType == "CARD") {
                        reviewItems.add(
                            ReviewItem(
                                getString(R.string.scm_payment_method_bank),
                                Utility.getLabel(R.string.ML_card),
                                paymentDetails?.paymentMethod?.displayText() ?: ""
                            )
                        )
                    } else if (paymentDetails?.paymentMethod?.paymentType == "BANK") {
                        reviewItems.add(
                            ReviewItem(
                                getString(R.string.scm_payment_method_bank),
                                Utility.getLabel(R.string.ml_account_lbl_bankacount),
                                "${paymentDetails?.paymentMethod?.bankName?.trim()}-${paymentDetails?.paymentMethod?.maskedAccountNumber}"
                            )
                        )
                    }
                    successArgs.reviewItems = reviewItems
                    // The header text is the transaction id label, then "#: ", then the id from
                    // the result.
                    successArgs.setHeaderText(
                        Utility.getLabel(R.string.ML_Billing_Lbl_TransactionID) + "#: " + paymentResult.transactionId
                    )
                    successArgs.title = Utility.getLabel(R.string.ML_Payment_Success)
                    successArgs.description = successMessage
                    val bundle = successArgs.build()
                    SuccessFragment.showDialog(
                        childFragmentManager,
                        bundle,
                        PaymentConfirmationFragment.SuccessCallback(this),
                        null
                    )
                }
            }
            4 -> with(target as AccountDetailsFragment) {
                val accountDetails = o as AccountDetails?
                hideLoader()
                val details = paymentDetails
                // The fetched account details replace the stored ones before the typed account
                // number and contact info are written over them, so the typed values are the ones
                // kept.
                if (details != null) {
                    details.accountDetails = accountDetails
                }
                details?.accountDetails!!.accountNumber = accountNumberField?.inputValue()!!
                paymentDetails?.accountDetails?.contactInfo = contactField?.inputValue()!!
                // Continue runs only after both typed values have been stored.
                callBack.onContinue()
            }
            5 -> with(target as PayBillFragment) {
                val lastPayment = o as LastPaymentInfo
                hideLoader()
                // With a previous payment, the user confirms in a dialog; otherwise the flow
                // continues straight on.
                if (lastPayment.hasLastPayment!!) {
                    val amount = lastPayment.lastPaymentAmount?.toDouble()
                    val formattedAmount = CurrencyFormatter.format(amount!!)
                    val message = AppUtils.getResourceText(R.string.ML_Msg_GetLastPayment)
                        .replace("lastPaymentAmount", formattedAmount, true)
                        .replace("duration", lastPayment.duration!!, true)
                    ScmAlertDialog.showAlert(
                        message,
                        requireActivity(),
                        title = AppUtils.getResourceText(R.string.ML_Confirmation),
                        positiveButtonText = AppUtils.getResourceText(R.string.ML_Continue),
                        positiveButtonClick = PayBillActionListener(this, 1),
                        negativeButtonText = AppUtils.getResourceText(R.string.ML_OTP_Btn_Cancel)
                    )
                } else {
                    moduleCallback?.onContinue()
                }
            }
            6 -> with(target as PaymentSetupFragment) {
                val resp = o as ErrorResponse
                hideLoader()
                when (resp.errorCode) {
                    102, 103 -> {
                        val requestTag = resp.requestTag
                        activity?.let {
                            CustomSnackbar.show(
                                it,
                                resp.message,
                                -2,
                                getLabelText(R.string.ML_Retry),
                                RetryHandler(this, requestTag, 5)
                            )
                        }
                    }
                    105 -> showNoInternetDialog(PaymentSetupFragment.RetryCallback(this, resp))
                    // Signed-in users get a token refresh; the request tag is saved first so the
                    // refresh callback can tell which request to repeat. Guests see the
                    // session-expired dialog.
                    401 -> {
                        if (!SharedUser.isGuestUser()) {
                            SessionData.lastRequestTag = resp.requestTag.toString()
                            // The loader is shown again because it was hidden at the top of this
                            // branch.
                            showLoader()
                            TokenRefresher(PaymentSetupFragment.TokenRefreshCallback(this)).refresh()
                        } else {
                            ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                        }
                    }
                    else -> {
                        val errorDialog = SuccessArgsBuilder().apply {
                            iconText = AppUtils.getResourceText(R.string.scm_failure)
                            iconColor = requireContext().getColor(R.color.scm_failure_color)
                            isError = true
                            title = getLabelText(R.string.ML_FAILURE)
                            setMessage(resp.message)
                        }
                        val errorDataHolder = errorDialog.build()
                        SuccessFragment.showDialog(
                            childFragmentManager,
                            errorDataHolder,
                            PaymentSetupFragment.FailureDialogCallback(),
                            null
                        )
                    }
                }
            }
            7 -> with(target as RequestFormFragment) {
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
                                com.google.mlkit.vision.demo.java.c_2(this, 11)
                            )
                        }
                    }
                    105 -> showNoInternetDialog(RequestFormFragment.RetryCallback(this))
                    401 -> ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    else -> {
                        val errorDialog = SuccessArgsBuilder().apply {
                            iconText = AppUtils.getResourceText(R.string.scm_failure)
                            iconColor = requireContext().getColor(R.color.scm_failure_color)
                            isError = true
                            title = getLabelText(R.string.ML_FAILURE)
                            setMessage(resp.message)
                        }
                        val errorDataHolder = errorDialog.build()
                        SuccessFragment.showDialog(
                            childFragmentManager,
                            errorDataHolder,
                            RequestFormFragment.FailureDialogCallback(),
                            null
                        )
                    }
                }
            }
            8 -> with(target as RequestDetailsFragment) {
                hideLoader()
                o as LoadResult
                bindDetails()
                (findCachedView(com.karumi.dexter.R.id.container) as ScrollView).makeVisible()
            }
            9 -> with(target as FeedbackFragment) {
                val message = o as String
                hideDialogLoader()
                activity?.let {
                    ScmAlertDialog.showAlert(message, it, positiveButtonClick = FeedbackActionListener(this, 1))
                }
            }
            10 -> with(target as EditProfileFragment) {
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
                                RetryHandler(this, resp, 8)
                            )
                        }
                    }
                    105 -> {
                        val fragmentManager = childFragmentManager
                        val retryCallback = EditProfileFragment.RetryCallback(this, resp)
                        val noConnectionDialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(noConnectionDialog)
                        noConnectionDialog.retryCallback = retryCallback
                        noConnectionDialog.show(fragmentManager, "NoConnectionDialogFragment")
                    }
                    401 -> ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    else -> {
                        // A failed city and state lookup clears the cached detail and validates
                        // the pin code field again, so it shows its error.
                        if (resp.requestTag == "GET_CITY_STATE_DETAIL") {
                            cityStateDetail = null
                            FieldValidator(requireContext()).validate(pinCodeField!!.validationField)
                        } else if (resp.requestTag == "UPDATE_PROFILE" && resp.message.contains("GST", true)
                            || resp.message.contains("State", true)
                        ) {
                            ScmAlertDialog.showAlert(getLabelText(R.string.ML_GST_State_Validation), requireActivity())
                        } else if (resp.requestTag == "UPDATE_PROFILE"
                            && (resp.message.contains("GSTIN", true) || resp.message.contains("info icon", true))
                        ) {
                            ScmAlertDialog.showAlert(getLabelText(R.string.ML_GST_State_Validation), requireActivity())
                        } else {
                            CustomSnackbar.show(requireActivity(), resp.message)
                        }
                    }
                }
            }
            11 -> with(target as ProfileFragment) {
                val message = o as String
                hideLoader()
                CustomSnackbar.show(requireActivity(), message)
            }
            12 -> with(target as WalletChooserFragment) {
                val walletList = asArrayList<WalletItem>(o)
                wallets.clear()
                // Only enabled wallets are kept; each one's balance is taken from the cached
                // balances whose wallet id matches, ignoring case.
                val enabledWallets = walletList.filterTo(ArrayList()) { it.isEnabled }
                for (index in 0 until enabledWallets.size) {
                    val balance = (walletBalances.value as ArrayList<WalletBalance>).firstOrNull {
                        it.walletId().equals(enabledWallets[index].walletId, true)
                    }
                    if (balance != null) {
                        // Wallets with no matching balance keep the balance they came with.
                        enabledWallets[index].updateBalance(balance.balance())
                    }
                }
                wallets.addAll(enabledWallets)
                walletOptions.clear()
                walletOptions.addAll(WalletItem.toOptionItems(wallets, requireContext()))
                // When the named wallet was asked for, it is picked by name. Otherwise the default
                // wallet is picked, then the wallet named in the fallback.
                val wallet = if (isPaytmSelected) {
                    enabledWallets.firstOrNull { it.walletName.equals("Paytm", true) }
                } else {
                    enabledWallets.firstOrNull { it.isDefault }
                        ?: enabledWallets.firstOrNull { it.walletName.equals("TATAEZWALLET", true) }
                }
                selectedWallet = wallet
                var option: WalletOptionItem? = null
                if (isPaytmSelected) {
                    option = walletOptions.firstOrNull { it.walletName().equals("Paytm", true) }
                } else if (wallet != null) {
                    // Name and id must both match, so two wallets with the same name are not
                    // confused.
                    option = walletOptions.firstOrNull {
                        it.walletName().equals(selectedWallet!!.walletName, true) &&
                            it.walletId().equals(selectedWallet!!.walletId, true)
                    }
                }
                selectedOption = option
                // The named-wallet request is cleared once it has been used, so the next list
                // update goes back to the default rules.
                isPaytmSelected = false
                refreshWalletList()
                updateSelectedWallet()
                hideLoader()
                updateProceedButton()
                binding!!.container.makeVisible()
            }
            13 -> with(target as ScheduledBookingsFragment) {
                val advanceBookingInfo = o as AdvanceBookingInfo?
                hideLoader()
                bookingInfo = advanceBookingInfo
                // Only bookings whose status is "SCHEDULED", ignoring case, are shown.
                showBookings(bookings.filterTo(ArrayList()) { it.status.equals("SCHEDULED", true) })
            }
            14 -> with(target as EMChargingSummaryActivity) {
                val resp = o as ErrorResponse
                hideProgressLoader()
                when (resp.errorCode) {
                    102, 103 -> CustomSnackbar.show(
                        this,
                        resp.message,
                        -2,
                        AppUtils.getResourceText(R.string.ML_Retry),
                        RetryHandler(this, resp, 15)
                    )
                    105 -> {
                        val fragmentManager = supportFragmentManager
                        val retryCallback = EMChargingSummaryActivity.RetryCallback(this, resp)
                        val noConnectionDialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(noConnectionDialog)
                        noConnectionDialog.retryCallback = retryCallback
                        noConnectionDialog.show(fragmentManager, "NoConnectionDialogFragment")
                    }
                    401 -> ScmAlertDialog.showSessionExpiredDialog(this)
                    else -> CustomSnackbar.show(this, resp.message)
                }
            }
            15 -> with(target as ChargeSessionFragment) {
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
                                RetryActionListener(this, resp, 11)
                            )
                        }
                    }
                    105 -> showNoInternetDialog(ChargeSessionFragment.RetryCallback(this, resp))
                    401 -> ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    else -> CustomSnackbar.show(requireActivity(), resp.message)
                }
            }
            16 -> handleChargingResponse(o)
            17 -> with(target as BookingDetailsFragment) {
                val bookingInfo = o as AdvanceBookingInfo
                hideLoader()
                val pageTitle = AppUtils.getResourceText(R.string.ML_Booking_And_Cancellation_Policy)
                val buttonTitle = AppUtils.getResourceText(R.string.ML_OK_Got_It)
                val fragmentManager = childFragmentManager
                val acceptCallback = BookingDetailsFragment.PolicyAcceptCallback(this, bookingInfo)
                val policyDialog = BookingCancellationPolicyDialogFragment()
                // Only accepting is handled; the dialog has no dismiss callback.
                policyDialog.dismissCallback = null
                policyDialog.acceptCallback = acceptCallback
                val bundle = Bundle()
                bundle.putString("extra_page_title", pageTitle)
                bundle.putString("extra_button_title", buttonTitle)
                bundle.putParcelable("extra_advance_booking_info", bookingInfo)
                // The dialog is opened with the "show only" flag off.
                bundle.putBoolean("IS_SHOW_CP_ONLY", false)
                policyDialog.arguments = bundle
                policyDialog.show(fragmentManager, "BookingCancellationPolicyDialogFragment")
            }
            18 -> loadViewModelData(o)
            19 -> showSortedItems(o)
            20 -> onEmailSent(o)
            21 -> applyFilterData(o)
            22 -> setMakeModelItems(o)
            23 -> with(target as VehicleModelFragment) {
                showVehicleOptions(asArrayList(o))
            }
            24 -> finishWithStatus(o)
            25 -> handleStationDetailsResponse(o)
            26 -> handleChargingStationsResponse(o)
            27 -> onSearchResults(o)
            28 -> handleConnectorsResponse(o)
            else -> handleRouteStationsResponse(o)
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
                    ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                }
                else -> {
                    // A failed stop resets the charging status and posts the status runnable
                    // again, so status polling goes on; the message is shown in every case.
                    if (resp.requestTag == "STOP_CHARGING") {
                        resetChargingStatus()
                        statusHandler().post(statusRunnable)
                    }
                    CustomSnackbar.show(requireActivity(), resp.message)
                }
            }
        }
    }

    private fun loadViewModelData(o: Any?) {
        (target as StationListFragment).apply {
            hideLoader()
            stations.clear()
            stations.addAll(asArrayList(o))

            // Lists with fewer than two stations are already in order.
            if (stations.size > 1) {
                stations.sortWith(StationListFragment.StationComparator())
            }

            val listBinding = binding!!
            val arrayList = arrayListOf<AdapterItem>()
            stations.forEach { arrayList.add(StationDelegate.Row.StationRow(it)) }
            ((listBinding.recyclerView as RecyclerView).itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
            val delegatesManager = DelegatesManager<AdapterItem>()
            // The station delegate is registered under view type 2, and the rows are wrapped in
            // StationRow to match it.
            delegatesManager.addDelegate(2, StationDelegate(StationClickHandler(this)))
            (listBinding.recyclerView as RecyclerView).adapter = DelegationAdapter(arrayList, delegatesManager)
        }
    }

    private fun showSortedItems(o: Any?) {
        with(target as NearbyStationListFragment) {
            hideLoader()
            stations.clear()
            stations.addAll(asArrayList(o))

            if (stations.size > 1) {
                stations.sortWith(NearbyStationListFragment.StationComparator())
            }

            val arrayList = arrayListOf<AdapterItem>()
            stations.forEach { arrayList.add(StationDelegate.Row.StationRow(it)) }
            val listBinding = binding!!
            val delegatesManager = DelegatesManager<AdapterItem>()
            delegatesManager.addDelegate(2, StationDelegate(NearbyStationClickHandler(this)))
            (listBinding.recyclerView as RecyclerView).apply {
                adapter = DelegationAdapter(arrayList, delegatesManager)
            }
        }
    }

    private fun updateImagePickerVisibility(images: Any?) {
        with(target as MediaPickerActivity) {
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
            listener?.onSuccess(AppUtils.getResourceText(R.string.ML_Email_successfully_sent))
            // The listener is told of success before the dialog is dismissed.
            dismiss()
        }
    }

    private fun applyFilterData(o: Any?) {
        with(target as EmChargingStationFilterFragment) {
            val applyFilterData = o as FilterData
            connectorTypes.clear()
            chargerTypes.clear()
            // The cleared lists are then replaced by the filter data's own lists, not refilled.
            chargerTypes = applyFilterData.chargerTypes
            connectorTypes = applyFilterData.connectorTypes
            filterOptions.clear()
            buildFilterOptions()
            // Options are built again from the new types, then the predicate removes the options
            // it matches.
            filterOptions.removeAll(FilterOptionPredicate(this))
            refreshFilterList()
        }
    }

    private fun setMakeModelItems(o: Any?) {
        with(target as VehicleMakeModelFragment) {
            hideLoader()
            evMakeModelList.clear()
            evMakeModelList.addAll(asArrayList(o))

            makeModelOptions.clear()
            // Each make and model becomes one option, with its id and name, in list order.
            makeModelOptions.addAll(evMakeModelList.map { OptionItemImpl(it.makeModelId, it.makeModelName) })

            val arrayAdapter = MakeModelAdapter(requireContext(), makeModelOptions)

            val dropdown = dropdownBinding!!
            (dropdown.autoCompleteView as AppCompatAutoCompleteTextView).setAdapter(arrayAdapter)
            (dropdown.autoCompleteView as AppCompatAutoCompleteTextView).onItemClickListener =
                MakeModelItemClickListener(this, arrayAdapter, dropdown)
            (dropdown.autoCompleteView as AppCompatAutoCompleteTextView)
                .setOnDismissListener(DropdownDismissListener(dropdown, 1))
        }
    }

    private fun finishWithStatus(o: Any?) {
        with(target as AddVehicleFragment) {
            hideLoader()
            // The chosen make and model, joined by a space, are published before the activity
            // finishes; a missing vehicle gives "null null".
            AppEventBus.publish(13, "${selectedVehicle?.make} ${selectedVehicle?.model}")
            requireActivity().finish()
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
                    if (resp.requestTag == "GET_CHARGING_STATIONS") {
                        ((binding!!.clNoConnectors as EmptyStateBinding).root as ConstraintLayout).makeVisible()
                        (binding!!.rlConnectors as RelativeLayout).makeGone()
                    } else if (resp.requestTag == "GET_ALL_ACTIVE_BOOKINGS"
                        && resp.message.trim().equals("No Active Bookings Found", true)
                    ) {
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
                        view?.let { CustomSnackbar.showInView(it, resp.message) }
                    }
                }
            }
        }
    }

    private fun handleRouteStationsResponse(o: Any?) {
        with(target as RouteStationsFragment) {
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
                            StationRetryListener(this, resp, 3)
                        )
                    }
                }
                105 -> {
                    showNoInternetDialog(RouteStationsFragment.RetryCallback(this, resp))
                }
                401 -> {
                    ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                }
                else -> {
                    // Route search failures show a snackbar; other requests show the failure
                    // dialog.
                    if (resp.requestTag == "GET_STATIONS_ALONG_ROUTE") {
                        CustomSnackbar.show(requireActivity(), resp.message)
                    } else {
                        // The dialog needs a context for its colour, so it is skipped once the
                        // fragment is detached.
                        context?.let {
                            val errorDialog = SuccessArgsBuilder().apply {
                                iconText = AppUtils.getResourceText(R.string.scm_failure)
                                iconColor = it.getColor(R.color.scm_failure_color)
                                isError = true
                                title = getLabelText(R.string.ML_FAILURE)
                                setMessage(resp.message)
                            }
                            val errorDataHolder = errorDialog.build()
                            SuccessFragment.showDialog(
                                childFragmentManager,
                                errorDataHolder,
                                RouteStationsFragment.FailureDialogCallback(),
                                null
                            )
                        }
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
                    if (!SharedUser.isGuestUser()) {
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
                        if (isWelteRenClicked) {
                            ModuleNavigator.navigate(
                                requireContext(),
                                "EV_CHARGER_SELECTION_CHARGE_NOW",
                                Bundle().apply {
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
                        ScmAlertDialog.showAlert(resp.message, requireActivity())
                    }
                }
            }
        }
    }

    private fun handleChargingStationsResponse(o: Any?) {
        with(target as ChargingStationsFragment) {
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
                            StationRetryListener(this, resp, 1)
                        )
                    }
                }
                105 -> {
                    showNoInternetDialog(ChargingStationsFragment.RetryCallback(this, resp))
                }
                401 -> {
                    if (!SharedUser.isGuestUser()) {
                        SessionData.lastRequestTag = resp.requestTag.toString()
                        showLoader()
                        TokenRefresher(ChargingStationsFragment.TokenRefreshCallback(this)).refresh()
                    } else {
                        ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    }
                }
                else -> {
                    // When there are no stations, the list is cleared and the empty list is saved
                    // as JSON, so the cache does not keep the old stations. The markers are then
                    // redrawn.
                    if ((resp.requestTag == "GET_CHARGING_STATIONS" || resp.requestTag == "REFRESH_CHARGING_STATIONS")
                        && resp.message.equals("Data not found.", true)
                    ) {
                        stations.clear()
                        PreferenceStore.putString(
                            "EM_CHARGING_STATIONS_DATA",
                            Gson().toJson(stations)
                        )
                        updateMarkers()
                        CustomSnackbar.show(
                            requireActivity(),
                            getLabelText(R.string.ML_No_Station_Found)
                        )
                    } else {
                        CustomSnackbar.show(
                            requireActivity(),
                            resp.message
                        )
                    }
                }
            }
        }
    }

    private fun onSearchResults(o: Any?) {
        with(target as TripPlannerFragment) {
            searchResults.clear()
            // The cleared list is replaced by the new results, not refilled.
            searchResults = asArrayList(o)
            // Results show only while a field has focus with text that is not already the chosen
            // source and is not an empty destination. In every other case the trip details show.
            when {
                binding!!.etSource.hasFocus() && binding!!.etSource.text.toString().isEmpty() -> {
                    binding!!.llSearchResults.makeGone()
                    binding!!.rcvSource.makeGone()
                    binding!!.llTripDetails.makeVisible()
                }
                (binding!!.etSource.hasFocus() && selectedSource.equals(
                    binding!!.etSource.text.toString(), true
                )) -> {
                    binding!!.llSearchResults.makeGone()
                    binding!!.rcvSource.makeGone()
                    binding!!.llTripDetails.makeVisible()
                }
                (binding!!.etDestination.hasFocus() && binding!!.etDestination.text.toString().isEmpty()) -> {
                    binding!!.llSearchResults.makeGone()
                    binding!!.rcvSource.makeGone()
                    binding!!.llTripDetails.makeVisible()
                }
                else -> {
                    if (!binding!!.etDestination.hasFocus() && !binding!!.etSource.hasFocus()) {
                        binding!!.llSearchResults.makeGone()
                        binding!!.rcvSource.makeGone()
                        binding!!.llTripDetails.makeVisible()
                    } else {
                        showSearchResults(searchResults)
                    }
                }
            }
        }
    }
}
