/*
 * Receives values from LiveData and routes each one to a handler for one screen, chosen by the
 * integer type fixed at construction. Each branch casts target and the value to the types that
 * screen expects, then hides the loader and updates that screen's views, lists or fields. Every
 * branch that receives an ApiResponse switches on statusCode in the same way: 102 or 103 offers a
 * retry snackbar, 105 opens a no-connection dialog that carries a retry callback, 401 leads to a
 * login or session-expired path, and any other code is handled by that screen. Types 3, 6 and 26
 * write the static BasePickerFragment.cachedTag before starting a token fetch, so those screens
 * share that field.
 */
package app.mediapicker

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.lifecycle.Observer
import com.google.gson.Gson
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.base2.BasePickerFragment
import app.decoration.ConfirmClickListener
import app.billing2.BillResponse
import app.billing3.NonEnergyFragment
import app.billing3.PreLoginBillingFragment
import app.billing4.BillingSummary
import app.billing4.CustomerAccount
import app.billing4.FuturePayment
import app.booking.ConnectorAdapter
import app.booking.detail.EditAccountFragment
import app.booking.detail.EvAccountFragment
import app.booking2.BookingDetails
import app.booking3.VehicleList
import app.booking4.BookingCancellationPolicyDialogFragment
import app.booking4.BookingConfirmFragment
import app.booking4.UpcomingBookingsFragment
import app.config2.PreferenceStore
import app.consumerinfo.ConsumerInfo
import app.core.GeneralUtils
import app.dispatch.ConnectorSelectionFragment
import app.evcharging.AddElectricVehicleFragment
import app.evcharging.ChargingStationsFragment2
import app.evcharging.CustomDropDownItemListener
import app.evcharging.DirectionsPreviewFragment
import app.evcharging.EditEvFragment
import app.evcharging.TripPlannerFragment2
import app.faq.FaqItem
import app.feedback2.InitiateChargingFragment
import app.maintenance.ui.NoConnectionDialogFragment
import app.currency.CurrencyFormatter
import app.model3.ApiResponse
import app.paperless.ServiceAccountFragment
import app.paperless.WhatsAppPreferenceFragment
import app.payment2.WalletData
import app.response.UserRepository
import app.success.SuccessArgsBuilder
import app.success.SuccessFragment
import app.ui.FaqOrderComparator
import app.ui.GeneralFaqFragment
import app.util2.AppUtils
import app.util2.CustomSnackbar
import app.util2.ScmAlertDialog
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity
import com.pelnelio.scm.module.billing.view.BillingActivity
import com.pelnelio.tatapower.R
import contactsupport.delegates.FaqAdapterDelegate
import outage.OutageFragment
import prelogin.BillPaymentFragment

/**
 * Single observer class shared by many screens; [type] selects which screen's handler runs for [target].
 */
class DispatchingObserver(@JvmField val target: Any, @JvmField val type: Int) : Observer<Any?> {
    /**
     * Some type values have no branch of their own, such as 0, 1, 9, 16, 19, 20, 23, 25, 28 and
     * above, and negatives. These all fall through to handleRouteStationsResponse, so for them the
     * target must be a DirectionsPreviewFragment or the cast throws ClassCastException.
     */
    override fun onChanged(o: Any?) {
        when (type) {
            // Inside with, hideLoader, getLabelText, commListener and paymentType all resolve on
            // the cast fragment. A payload that is not a BillResponse throws at the cast before
            // anything is hidden.
            2 -> with(target as NonEnergyFragment) {
                val response = o as BillResponse
                hideLoader()
                // A blank or unparsable outstanding amount counts as zero and shows the "nothing
                // due" alert instead of opening the pay flow.
                if (AppUtils.toDoubleOrZero(response.outstandingAmount) == 0.0) {
                    ScmAlertDialog.showAlert(getLabelText(R.string.ML_No_Non_EnergyCharges_Due), requireActivity())
                } else {
                    // The bundle factory takes the converted response rather than the raw
                    // BillResponse.
                    val billingResponse = response.toUtilityBillingResponse()
                    // The bill goes on to the pay flow with the payment type picked on this screen.
                    commListener?.onEvent(
                        "Pay_Bill",
                        BillingActivity.factory.createBillDataBundleWithSelection(billingResponse, paymentType)
                    )
                }
            }
            // The pre-login billing screen reacts to statusCode. Only the 401 branch leaves the
            // loader showing, because it calls showLoader again for the token fetch.
            3 -> with(target as PreLoginBillingFragment) {
                val resp = o as ApiResponse
                hideLoader()
                when (resp.statusCode) {
                    102, 103 -> {
                        activity?.let {
                            // The retry listener is built with this fragment and the failed
                            // response, so a tap can act on that same request.
                            CustomSnackbar.show(it, resp.message, -2, getMlString(R.string.ML_Retry), ConfirmClickListener(this, resp, 3))
                        }
                    }
                    // The no-connection dialog receives a callback that holds this fragment and
                    // the failed response.
                    105 -> showNoConnectionDialog(PreLoginBillingFragment.LoginConfirmCallback(this, resp))
                    // Before login the request tag is kept, a pre-login token fetched and the
                    // request repeated; signed-in users see the session-expired dialog.
                    401 -> {
                        if (!SharedUser.isLoggedIn()) {
                            // cachedTag is one static slot that types 6 and 26 also write.
                            // Whichever 401 arrives last decides the stored tag. If requestTag is
                            // null, toString stores the text "null".
                            BasePickerFragment.cachedTag = resp.requestTag.toString()
                            showLoader()
                            // The callback is given to UserRepository at construction, and the
                            // fetch starts at once, so the token result reaches this fragment
                            // through LoginResultCallback.
                            UserRepository(PreLoginBillingFragment.LoginResultCallback(this)).fetchUserId()
                        } else {
                            ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                        }
                    }
                    else -> {
                        // The failure sheet is built from the failure icon text, the failure
                        // colour and the localized label, plus the server message. toBundle turns
                        // the builder into the arguments that SuccessFragment.show takes.
                        val errorDialog = SuccessArgsBuilder().apply {
                            statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                            statusColor = requireContext().getColor(R.color.scm_failure_color)
                            showStatusColor = true
                            transactionStatusLabel = getMlString(R.string.ML_FAILURE)
                            setTransactionMessage(resp.message)
                        }
                        SuccessFragment.show(childFragmentManager, errorDialog.toBundle(), PreLoginBillingFragment.EmptyDismissCallback(), null)
                    }
                }
            }
            // This branch runs when the customer account lookup returns. getData holds the
            // BillingSummary for this flow, and its paymentSummary is filled in here.
            4 -> with(target as PreLoginBillingFragment) {
                val customerAccount = o as CustomerAccount?
                hideLoader()
                val details = getData() as BillingSummary?
                // The fetched account replaces the stored one before the typed account number and
                // phone number are written over it, so the typed values are the ones kept.
                if (details != null) {
                    details.paymentSummary = customerAccount
                }
                // A null summary, a null account from the lookup, or a missing field or filtered
                // text throws NullPointerException here. In that case pageCallback is never
                // reached.
                details?.paymentSummary!!.accountNumber = accountNumberField?.getFilteredText()!!
                details?.paymentSummary?.mobilePhone = phoneNumberField?.getFilteredText()!!
                // The next step starts only after both typed values have been stored.
                pageCallback?.onFinished()
            }
            // The cast checks only that the value is an ArrayList. The element type is checked
            // later, when scheduledPayments[0] is read as FuturePayment.
            5 -> with(target as BillPaymentFragment) {
                val scheduledPayments = asArrayList<FuturePayment>(o)
                hideLoader()
                // With a scheduled payment, the user confirms in a dialog; otherwise the flow
                // continues straight on.
                if (scheduledPayments.isNotEmpty()) {
                    // Only index 0 is read. Any further scheduled payments are not mentioned in
                    // the dialog.
                    val lastPayment = scheduledPayments[0]
                    // A blank or unparsable amount formats as zero, as in type 2.
                    val formattedAmount = CurrencyFormatter.format(AppUtils.toDoubleOrZero(lastPayment.amount))
                    // The words lastPaymentAmount and duration in the resource text are replaced,
                    // ignoring case, by the formatted amount and the paymentDateTime string. For
                    // example, "Pay lastPaymentAmount on duration" becomes the amount text
                    // followed by "on" and the date text.
                    val message = AppUtils.getResourceText(R.string.ML_Msg_GetLastPayment)
                        .replace("lastPaymentAmount", formattedAmount, true)
                        .replace("duration", lastPayment.paymentDateTime, true)
                    // Only the positive button gets a listener, which finishes the step through
                    // lifecycleCallbacks. Cancel only closes the dialog, and the flow stays on
                    // this screen.
                    ScmAlertDialog.showAlert(
                        message,
                        requireActivity(),
                        title = AppUtils.getResourceText(R.string.ML_Confirmation),
                        positiveButtonText = AppUtils.getResourceText(R.string.ML_Continue),
                        positiveButtonListener = View.OnClickListener { lifecycleCallbacks?.onFinished() },
                        negativeButtonText = AppUtils.getResourceText(R.string.ML_OTP_Btn_Cancel)
                    )
                } else {
                    lifecycleCallbacks?.onFinished()
                }
            }
            // The outage screen uses the same status pattern as type 3. The snackbar's retry
            // builds a new OutageRetryCallback on each tap and calls onRetry, the same class that
            // the no-connection dialog receives.
            6 -> with(target as OutageFragment) {
                val resp = o as ApiResponse
                hideLoader()
                when (resp.statusCode) {
                    102, 103 -> {
                        activity?.let {
                            CustomSnackbar.show(
                                it,
                                resp.message,
                                -2,
                                getLabelText(R.string.ML_Retry),
                                View.OnClickListener { OutageFragment.OutageRetryCallback(this, resp).onRetry() }
                            )
                        }
                    }
                    105 -> showNoConnectionDialog(OutageFragment.OutageRetryCallback(this, resp))
                    // Signed-in users see the session-expired dialog. Otherwise the request tag is
                    // saved first so the login callback can tell which request to repeat.
                    401 -> {
                        if (!SharedUser.isLoggedIn()) {
                            BasePickerFragment.cachedTag = resp.requestTag.toString()
                            showLoader()
                            // The token result comes back through LoginTokenListener, which is
                            // built with this fragment.
                            UserRepository(OutageFragment.LoginTokenListener(this)).fetchUserId()
                        } else {
                            ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                        }
                    }
                    else -> {
                        // This failure sheet is built the same way as in type 3, except the label
                        // comes from getLabelText.
                        val errorDialog = SuccessArgsBuilder().apply {
                            statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                            statusColor = requireContext().getColor(R.color.scm_failure_color)
                            showStatusColor = true
                            transactionStatusLabel = getLabelText(R.string.ML_FAILURE)
                            setTransactionMessage(resp.message)
                        }
                        val errorDataHolder = errorDialog.toBundle()
                        SuccessFragment.show(
                            childFragmentManager,
                            errorDataHolder,
                            OutageFragment.NoopCallback(),
                            null
                        )
                    }
                }
            }
            // Unlike types 3 and 6, a 401 on this screen always shows the session-expired dialog
            // and never starts a token fetch.
            7 -> with(target as ServiceAccountFragment) {
                val resp = o as ApiResponse
                hideLoader()
                when (resp.statusCode) {
                    102, 103 -> {
                        activity?.let {
                            CustomSnackbar.show(
                                it,
                                resp.message,
                                -2,
                                getLabelText(R.string.ML_Retry),
                                View.OnClickListener { retryRequest(resp.tag) }
                            )
                        }
                    }
                    // The callback classes here are written with the full package path
                    // app.serviceaccount, while the fragment type comes from the app.paperless
                    // import.
                    105 -> showNoConnectionDialog(app.serviceaccount.ServiceAccountFragment.TagReloadCallback(this, resp))
                    401 -> ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    else -> {
                        val errorDialog = SuccessArgsBuilder().apply {
                            statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                            statusColor = requireContext().getColor(R.color.scm_failure_color)
                            showStatusColor = true
                            transactionStatusLabel = getLabelText(R.string.ML_FAILURE)
                            setTransactionMessage(resp.message)
                        }
                        val errorDataHolder = errorDialog.toBundle()
                        SuccessFragment.show(
                            childFragmentManager,
                            errorDataHolder,
                            app.serviceaccount.ServiceAccountFragment.EmptyCallback(),
                            null
                        )
                    }
                }
            }
            // The payload is neither stored nor passed on. The cast only checks that a
            // ConsumerInfo arrived before populateFields runs.
            8 -> with(target as WhatsAppPreferenceFragment) {
                hideLoader()
                o as ConsumerInfo
                populateFields()
                // The container id comes from another package's R class. The found view is cast to
                // ScrollView before it is shown.
                AppUtils.showView(findCachedView(com.karumi.dexter.R.id.container) as ScrollView)
            }
            // The edit-account screen follows the common status pattern, but its fallback branch
            // picks a response by request tag and message text.
            10 -> with(target as EditAccountFragment) {
                val resp = o as ApiResponse
                hideLoader()
                when (resp.statusCode) {
                    // Retry repeats the request by passing resp.action to dispatchApiAction.
                    102, 103 -> {
                        activity?.let {
                            CustomSnackbar.show(
                                it,
                                resp.message,
                                -2,
                                AppUtils.getResourceText(R.string.ML_Retry),
                                View.OnClickListener { dispatchApiAction(resp.action) }
                            )
                        }
                    }
                    // The no-connection dialog is built inline here rather than through
                    // showNoConnectionDialog. Empty arguments are set and the retry listener is
                    // attached before show, under the tag "NoConnectionDialogFragment".
                    105 -> {
                        val fragmentManager = childFragmentManager
                        val retryCallback = EditAccountFragment.ErrorDialogCallback(this, resp)
                        val noConnectionDialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(noConnectionDialog)
                        noConnectionDialog.retryListener = retryCallback
                        noConnectionDialog.show(fragmentManager, "NoConnectionDialogFragment")
                    }
                    401 -> ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    else -> {
                        // A failed city and state lookup shows no message. The location is
                        // cleared, then the pin-code field is validated again against the cleared
                        // value.
                        if (resp.requestTag == "GET_CITY_STATE_DETAIL") {
                            locationDetails = null
                            pinCodeField?.validate()
                        } else if (resp.requestTag == "UPDATE_PROFILE"
                            && (resp.message.contains("GST", true) || resp.message.contains("State", true))
                        ) {
                            ScmAlertDialog.showAlert(getLabelText(R.string.ML_GST_State_Validation), requireActivity())
                        } else if (resp.requestTag == "UPDATE_PROFILE"
                            && (resp.message.contains("GSTIN", true) || resp.message.contains("info icon", true))
                        ) {
                            ScmAlertDialog.showAlert(getLabelText(R.string.ML_GST_State_Validation), requireActivity())
                        } else {
                            // Every other failure shows the raw server message in a snackbar.
                            CustomSnackbar.show(requireActivity(), resp.message)
                        }
                    }
                }
            }
            // The payload here is a plain message string. Any other type throws at the cast before
            // the loader is hidden.
            11 -> with(target as EvAccountFragment) {
                val message = o as String
                hideLoader()
                CustomSnackbar.show(requireActivity(), message)
            }
            12 -> with(target as BookingConfirmFragment) {
                // Both wallet lists are cleared before they are refilled, so repeated updates
                // replace their contents instead of appending duplicates.
                val walletList = asArrayList<WalletData>(o)
                mapWalletSummaryToSchema.clear()
                // Only enabled wallets are kept.
                val enabledWallets = walletList.filterTo(ArrayList()) { it.enabled }
                mapWalletSummaryToSchema.addAll(enabledWallets)
                scheduledTime.clear()
                // Options are built from the filtered list, so a disabled wallet never gets an
                // option.
                scheduledTime.addAll(WalletData.FACTORY.buildWalletOptions(mapWalletSummaryToSchema, requireContext()))
                // After a wallet refresh the Paytm wallet is picked. Otherwise the default wallet
                // is picked, then the wallet named in the fallback.
                val wallet = if (refreshRequested) {
                    // The id is matched ignoring case. When no enabled wallet has that id, the
                    // result is null and no option is selected.
                    enabledWallets.firstOrNull { it.walletId.equals("Paytm", true) }
                } else {
                    enabledWallets.firstOrNull { it.isDefault }
                        ?: enabledWallets.firstOrNull { it.walletId.equals("TATAEZWALLET", true) }
                }
                // walletData becomes null when nothing matches. For example, if every wallet is
                // disabled, enabledWallets is empty and both lookups return null.
                walletData = wallet
                // The option is matched by wallet id, ignoring case.
                screenViews = if (wallet != null) {
                    scheduledTime.firstOrNull { it.walletID.equals(wallet.walletId, true) }
                } else {
                    null
                }
                // The refresh request is cleared once it has been used, so the next list update
                // goes back to the default rules.
                refreshRequested = false
                // showNoDataErrorDialog and updatePayableAmount run after walletData and
                // screenViews are settled. The loader is hidden only after them, later than in
                // most branches.
                showNoDataErrorDialog()
                updatePayableAmount()
                hideLoader()
                // With no fragment view, view?. passes null to showView.
                AppUtils.showView(view?.findViewById(R.id.container))
            }
            // The payload may be null and is stored as is. The list shown comes from the
            // fragment's own bookings, not from the payload.
            13 -> with(target as UpcomingBookingsFragment) {
                val advanceBookingInfo = o as BookingDetails?
                hideLoader()
                bookingInfo = advanceBookingInfo
                // filterTo builds a new list of bookings whose status is SCHEDULED, ignoring case,
                // and leaves the bookings list itself unchanged.
                showBookings(bookings.filterTo(ArrayList()) { it.bookingStatus.equals("SCHEDULED", true) })
            }
            // Here the target is an activity, so it passes itself where fragments pass
            // requireActivity(), and it uses supportFragmentManager and hideProgressLoader.
            14 -> with(target as EMChargingSummaryActivity) {
                val resp = o as ApiResponse
                hideProgressLoader()
                when (resp.statusCode) {
                    102, 103 -> CustomSnackbar.show(
                        this,
                        resp.message,
                        -2,
                        AppUtils.getResourceText(R.string.ML_Retry),
                        View.OnClickListener { retryRequest(resp.tag) }
                    )
                    // The dialog is built inline as in type 10, but on the activity's
                    // supportFragmentManager.
                    105 -> {
                        val fragmentManager = supportFragmentManager
                        val retryCallback = EMChargingSummaryActivity.RetryCallback(this, resp)
                        val noConnectionDialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(noConnectionDialog)
                        noConnectionDialog.retryListener = retryCallback
                        noConnectionDialog.show(fragmentManager, "NoConnectionDialogFragment")
                    }
                    401 -> ScmAlertDialog.showSessionExpiredDialog(this)
                    else -> CustomSnackbar.show(this, resp.message)
                }
            }
            // The charging-start screen builds a new StartChargingListener for the snackbar retry
            // and for the no-connection dialog alike, each with the failed response.
            15 -> with(target as InitiateChargingFragment) {
                val resp = o as ApiResponse
                hideLoader()
                when (resp.statusCode) {
                    102, 103 -> {
                        activity?.let {
                            CustomSnackbar.show(
                                it,
                                resp.message,
                                -2,
                                getLabelText(R.string.ML_Retry),
                                View.OnClickListener { InitiateChargingFragment.StartChargingListener(this, resp).onRetry() }
                            )
                        }
                    }
                    105 -> showNoConnectionDialog(InitiateChargingFragment.StartChargingListener(this, resp))
                    401 -> ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    else -> CustomSnackbar.show(requireActivity(), resp.message)
                }
            }
            // The cast does not allow null. The same BookingDetails object feeds the dialog's
            // policy text and the BookSlotCallback.
            17 -> with(target as ConnectorSelectionFragment) {
                val bookingInfo = o as BookingDetails
                hideLoader()
                val pageTitle = AppUtils.getResourceText(R.string.ML_Booking_And_Cancellation_Policy)
                val buttonTitle = AppUtils.getResourceText(R.string.ML_OK_Got_It)
                // Only accepting is handled; the dialog has no close listener. The dialog is opened
                // with the "show only" flag off.
                BookingCancellationPolicyDialogFragment.Builder()
                    .setPageTitle(pageTitle)
                    .setDialogButtonTitle(buttonTitle)
                    .setCancellationPolicy(bookingInfo)
                    .setCpOnly(false)
                    .show(childFragmentManager, null, ConnectorSelectionFragment.BookSlotCallback(this, bookingInfo))
            }
            // Each of the types from 18 to 27 has its own private handler below. The route handler
            // in the else branch also serves every unmatched type.
            18 -> loadViewModelData(o)
            21 -> applyFilterData(o)
            22 -> setMakeModelItems(o)
            24 -> finishWithStatus(o)
            26 -> handleChargingStationsResponse(o)
            27 -> onSearchResults(o)
            else -> handleRouteStationsResponse(o)
        }
    }


    /**
     * Because of erasure, only the ArrayList class is checked at runtime. A null value or a List
     * of another class throws, while the element type is checked only when an element is read as
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> asArrayList(value: Any?): ArrayList<T> = value as ArrayList<T>

    /**
     * Refills the FAQ list, wraps each item for the adapter and installs a new adapter each time
     * data arrives.
     */
    private fun loadViewModelData(o: Any?) {
        (target as GeneralFaqFragment).apply {
            hideLoader()
            faqItems.clear()
            // The list is cleared first, so a repeated update replaces the items instead of
            // appending them.
            faqItems.addAll(asArrayList(o))

            // Lists with fewer than two items are already in order.
            if (faqItems.size > 1) {
                faqItems.sortWith(FaqOrderComparator<FaqItem>())
            }

            // binding!! throws if the view binding is no longer set.
            val listBinding = binding!!
            val arrayList = arrayListOf<AdapterItem>()
            faqItems.forEach { arrayList.add(FaqAdapterDelegate.FaqModule.FaqModuleData(it)) }
            // Change animations are switched off on the next line, so notifyItemChanged redraws
            // the toggled row in place instead of cross-fading it.
            val recyclerView = listBinding.faqsList as RecyclerView
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val registry = ItemTypeRegistry<List<AdapterItem>>()
            // The FAQ delegate is registered under view type 2, and the items are wrapped in
            // FaqModuleData to match it. The arrow opens or closes the answer of its row.
            registry.register(2, FaqAdapterDelegate(object : FaqAdapterDelegate.FaqListener {
                override fun onFaqItemClicked(item: FaqItem, position: Int) {
                    // The expanded state is kept on the FaqItem itself, so a row keeps its state
                    // when it is bound again. Only the tapped position is notified.
                    item.selected = !item.selected
                    recyclerView.adapter?.notifyItemChanged(position)
                }
            }))
            // A new adapter is set on each update, so expansion depends only on each item's
            // selected flag.
            recyclerView.adapter = ItemAdapter(arrayList, registry)
        }
    }

    /**
     * Loads the filter screen with the vehicles and connector ids that arrive with the payload.
     */
    private fun applyFilterData(o: Any?) {
        with(target as EmChargingStationFilterFragment) {
            val applyFilterData = o as VehicleList
            connectorTypes.clear()
            evVehicles.clear()
            // clear() empties the previous list object. The field then refers to the payload's own
            // vehicles list.
            evVehicles = applyFilterData.vehicles
            @Suppress("UNCHECKED_CAST")
            selectedEvTypes = applyFilterData.connectorIdsByKey as LinkedHashMap<String, ArrayList<String>>
            // connectorTypes was cleared above and is rebuilt here, after selectedEvTypes has been
            // set.
            populateConnectorTypes()
            // Connector types are built again for the current type, then the predicate removes the
            // ones it matches.
            connectorTypes.removeAll(EmChargingStationFilterFragment.ConnectorMapFilterOne(this))
            // Both views are refreshed only after the connector list has been filtered.
            updateMyEvList()
            updateConnectorList()
        }
    }

    /**
     * Fills the vehicle-make dropdown from the payload list.
     */
    private fun setMakeModelItems(o: Any?) {
        with(target as AddElectricVehicleFragment) {
            hideLoader()
            vehicleMakeModels.clear()
            // Both lists are cleared before they are refilled, so each update replaces the
            // options.
            vehicleMakeModels.addAll(asArrayList(o))

            makes.clear()
            // Each make becomes one option, with its id and name, in list order.
            makes.addAll(vehicleMakeModels.map { OptionItemImpl(it.id, it.value) })

            // The adapter wraps the same makes list, so it shows the options built just above.
            val arrayAdapter = ConnectorAdapter(requireContext(), makes)

            val dropdown = binding!!
            // The view is found by id through requireView, which throws if the fragment has no
            // view.
            val makeView = requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteMake)
            makeView.setAdapter(arrayAdapter)
            // The item listener is built with the fragment, the adapter and the binding, so a
            // selection can be resolved against the same options.
            makeView.onItemClickListener = CustomDropDownItemListener(this, arrayAdapter, dropdown)
        }
    }

    /**
     * The payload is never read. Only its arrival matters, and it ends the edit screen.
     */
    private fun finishWithStatus(o: Any?) {
        with(target as EditEvFragment) {
            hideLoader()
            // The vehicle's make and model, joined by a space, are published before the activity
            // finishes; a missing vehicle gives "null null".
            analytics.Analytics.post(13, "${vehicleData?.make} ${vehicleData?.model}")
            // The activity finishes after the event is posted.
            requireActivity().finish()
        }
    }

    /**
     * Handles route-station replies, and also serves every type value that has no branch of its
     * own.
     */
    private fun handleRouteStationsResponse(o: Any?) {
        with(target as DirectionsPreviewFragment) {
            val resp = o as ApiResponse

            hideLoader()

            when (resp.statusCode) {
                102, 103 -> {
                    activity?.let {
                        CustomSnackbar.show(
                            it,
                            resp.message,
                            -2,
                            getLabelText(R.string.ML_Retry),
                            View.OnClickListener {
                                // Retry compares resp.action, while the fallback branch below
                                // compares resp.requestTag against the same string.
                                if (resp.action == "GET_STATIONS_ALONG_ROUTE") notifySelectedRoute()
                            }
                        )
                    }
                }
                105 -> {
                    // Retry only refetches when the failed call was the stations-along-route
                    // request.
                    showNoConnectionDialog(NoConnectionDialogFragment.RetryListener {
                        if (resp.action == "GET_STATIONS_ALONG_ROUTE") notifySelectedRoute()
                    })
                }
                401 -> {
                    ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                }
                else -> {
                    // A failed stations-along-route request gets a snackbar, and every other
                    // request gets the failure sheet.
                    if (resp.requestTag == "GET_STATIONS_ALONG_ROUTE") {
                        CustomSnackbar.show(requireActivity(), resp.message)
                    } else {
                        // context?.let skips the sheet when the fragment has no context, and it
                        // supplies the context used to resolve the colour.
                        context?.let {
                            val errorDialog = SuccessArgsBuilder().apply {
                                statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                                statusColor = it.getColor(R.color.scm_failure_color)
                                showStatusColor = true
                                transactionStatusLabel = getLabelText(R.string.ML_FAILURE)
                                setTransactionMessage(resp.message)
                            }
                            val errorDataHolder = errorDialog.toBundle()
                            SuccessFragment.show(
                                childFragmentManager,
                                errorDataHolder,
                                DirectionsPreviewFragment.NoOpCallback(),
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles charging-station list replies on the station screen.
     */
    private fun handleChargingStationsResponse(o: Any?) {
        with(target as ChargingStationsFragment2) {
            val resp = o as ApiResponse

            hideLoader()
            when (resp.statusCode) {
                102, 103 -> {
                    activity?.let {
                        CustomSnackbar.show(
                            it,
                            resp.message,
                            -2,
                            getLabelText(R.string.ML_Retry),
                            View.OnClickListener { handleAction(resp.action) }
                        )
                    }
                }
                105 -> {
                    showNoConnectionDialog(ChargingStationsFragment2.DialogActionListener(this, resp))
                }
                401 -> {
                    if (!SharedUser.isLoggedIn()) {
                        // This writes the same static slot as types 3 and 6.
                        BasePickerFragment.cachedTag = resp.requestTag.toString()
                        showLoader()
                        UserRepository(ChargingStationsFragment2.UserLoginCallback(this)).fetchUserId()
                    } else {
                        ScmAlertDialog.showSessionExpiredDialog(requireActivity())
                    }
                }
                else -> {
                    // Only a "Data not found." message, ignoring case, on a fetch or refresh is
                    // treated as an empty result. Any other failure message is shown as is.
                    if ((resp.requestTag == "GET_CHARGING_STATIONS" || resp.requestTag == "REFRESH_CHARGING_STATIONS")
                        && resp.message.equals("Data not found.", true)
                    ) {
                        stations.clear()
                        // The cleared list is stored as JSON ("[]"), so the stored copy matches
                        // the empty list and no longer holds the previous stations.
                        PreferenceStore.put(
                            "EM_CHARGING_STATIONS_DATA",
                            Gson().toJson(stations)
                        )
                        // The map is given the now empty list, so old markers go together with the
                        // stored data.
                        mapFragment?.updateChargingStations(stations, false)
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
        with(target as TripPlannerFragment2) {
            // The previous list is emptied, then the field is pointed at the payload list.
            searchResults.clear()
            searchResults = asArrayList(o)
            val etSource = binding!!.sourceInput
            val etDestination = binding!!.destinationInput
            // Results stay hidden in four cases: the source is focused and empty, the source is
            // focused and its text equals searchQuery ignoring case, the destination is focused
            // and empty, or neither field is focused. For example, if the focused source holds
            // "abc" and searchQuery is "ABC", the trip details are shown instead of the results.
            when {
                etSource.hasFocus() && etSource.text.toString().isEmpty() -> {
                    AppUtils.setGone(binding!!.llSearchResults)
                    AppUtils.setGone(binding!!.rcvSource)
                    AppUtils.showView(binding!!.llTripDetails)
                }
                (etSource.hasFocus() && searchQuery.equals(
                    etSource.text.toString(), true
                )) -> {
                    AppUtils.setGone(binding!!.llSearchResults)
                    AppUtils.setGone(binding!!.rcvSource)
                    AppUtils.showView(binding!!.llTripDetails)
                }
                (etDestination.hasFocus() && etDestination.text.toString().isEmpty()) -> {
                    AppUtils.setGone(binding!!.llSearchResults)
                    AppUtils.setGone(binding!!.rcvSource)
                    AppUtils.showView(binding!!.llTripDetails)
                }
                else -> {
                    if (!etDestination.hasFocus() && !etSource.hasFocus()) {
                        AppUtils.setGone(binding!!.llSearchResults)
                        AppUtils.setGone(binding!!.rcvSource)
                        AppUtils.showView(binding!!.llTripDetails)
                    } else {
                        // Results are shown only when a focused field holds text that needs them,
                        // and they are taken from the list just assigned.
                        showSearchResults(searchResults)
                    }
                }
            }
        }
    }
}
