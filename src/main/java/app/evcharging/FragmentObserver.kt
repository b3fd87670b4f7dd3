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
import app.callbacks2.LabelProvider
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
 * A single Observer that serves many screens; observerId picks the branch, and each branch casts
 * fragment and value to the types that branch expects. A wrong id and fragment pairing throws
 * ClassCastException on the first emission, so the id must match the fragment it was created with.
 */
class FragmentObserver(
    val fragment: Fragment,
    val observerId: Int
) : Observer<Any?> {

    /**
     * The value casts to generic lists cannot be checked at runtime because of erasure. A list of
     * the wrong element type passes here and fails later, where the elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Ids 0 to 28 each name one fragment type. Any other id falls to the last branch, which
        // expects an MfaStep1Fragment.
        when (observerId) {
            0 -> {
                fragment as ChargingStationFragment
                val response = value as ApiResponse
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
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // A route-station failure only shows a snackbar, because that request is
                        // optional to the screen; other failures open the failure dialog.
                        if (response.apiName == "GET_STATIONS_ALONG_ROUTE") {
                            CustomSnackbar.show(fragment.requireActivity(), response.message)
                        } else {
                            // The context is checked because the fragment may already be detached
                            // when the result arrives; with no context, nothing is shown.
                            val context = fragment.context
                            if (context != null) {
                                val builder = SuccessArgsBuilder()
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

            1 -> {
                fragment as DirectionsPreviewFragment
                val stationsJson = value as String
                fragment.hideLoader()
                // This parse throws JSONException if the string is not a JSON array. An empty
                // array "[]" takes the no-stations branch.
                val jSONArray = JSONArray(stationsJson)
                fragment.chargingStations.clear()
                if (jSONArray.length() != 0) {
                    // chargingStationsCacheKey holds the raw stations JSON and is persisted under
                    // TRIP_CHARGING_STATIONS, so the list can be rebuilt from the stored string
                    // later.
                    fragment.chargingStationsCacheKey = stationsJson
                    PreferenceStore.putString("TRIP_CHARGING_STATIONS", stationsJson)
                    val stations = JSONArray(fragment.chargingStationsCacheKey)
                    fragment.chargingStations.clear()
                    val length = stations.length()
                    for (i in 0 until length) {
                        // Each element is converted through its JSON text into
                        // EMChargingStationUpdated. If an element is not an object, optJSONObject
                        // returns null, its text is "null", and Gson yields null, which is added
                        // to the list.
                        val station = Gson().fromJson(
                            stations.optJSONObject(i).toString(),
                            EMChargingStationUpdated::class.java
                        )
                        fragment.chargingStations.add(station)
                    }
                    fragment.showChargingStations()
                    // The flag passed with UPDATE_CONTINUE_BUTTON tells the bottom sheet whether
                    // any stations were found, so continuing is only offered when the route has
                    // stations.
                    fragment.showBottomSheet("UPDATE_CONTINUE_BUTTON", true)
                } else {
                    CustomSnackbar.show(
                        fragment.requireActivity(),
                        fragment.getMlString(R.string.ML_No_Charging_Station_On_Route)
                    )
                    fragment.showBottomSheet("UPDATE_CONTINUE_BUTTON", false)
                }
            }

            2 -> {
                fragment as NotificationsFragment
                val message = value as String
                fragment.hideLoader()
                // The processing flag and the selection are reset before refreshState, so the
                // refreshed view shows no pending item.
                fragment.isProcessing = false
                fragment.selectedItem = null
                val view = fragment.view
                if (view != null) {
                    CustomSnackbar.showMessage(view, message)
                }
                fragment.refreshState()
            }

            3 -> {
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

            4 -> {
                fragment as PaymentHistoryFragment
                val wallets = value as ArrayList<WalletData>
                fragment.wallets.clear()
                val enabledWallets = ArrayList<WalletData>()
                // Only enabled wallets are kept, and each takes its balance from walletBalances by
                // a case-insensitive id match. A wallet with no match keeps its existing balance.
                for (wallet in wallets) {
                    if (wallet.isEnabled) {
                        enabledWallets.add(wallet)
                    }
                }
                val size = enabledWallets.size
                for (i in 0 until size) {
                    // walletBalances must already be loaded and hold WalletBalance items;
                    // otherwise balances stay unset or the cast fails.
                    val balance = (fragment.walletBalances.getItems() as ArrayList<WalletBalance>).firstOrNull {
                        it.getWalletId().equals(enabledWallets[i].walletId, true)
                    }
                    if (balance != null) {
                        enabledWallets[i].setBalance(balance.getBalance())
                    }
                }
                fragment.wallets.addAll(enabledWallets)
                fragment.walletOptions.clear()
                fragment.walletOptions.addAll(WalletData.toOptionItems(fragment.wallets, fragment.requireContext()))
                // The default wallet is preselected only if an option matches both its name and
                // its id, ignoring case. With no default wallet, or no match, nothing is
                // preselected.
                val defaultWallet = fragment.wallets.firstOrNull { it.isDefault }
                fragment.selectedOption = if (defaultWallet != null) {
                    fragment.walletOptions.firstOrNull {
                        it.getWalletName().equals(defaultWallet.walletName, true) &&
                            it.getWalletId().equals(defaultWallet.walletId, true)
                    }
                } else {
                    null
                }
                fragment.setupWalletList()
                fragment.updateSelectedWallet()
                // The binding must be non-null here, meaning the view still exists; a result that
                // arrives after onDestroyView throws.
                fragment.binding!!.container.showView()
                fragment.updateProceedButton()
            }

            5 -> {
                fragment as PreferredLocationDialog
                val message = value as String
                fragment.dismissProgressDialog()
                // The save result is kept in static fields so the outcome outlives this dialog; the
                // listener is told after they are set.
                PreferredLocationDialog.isFirstLaunch = true
                PreferredLocationDialog.lastQuery = message
                fragment.dialogHelper?.onAction()
            }

            6 -> {
                fragment as PreferredLocationFragment
                val savedPlaces = value as ArrayList<SavedPlace>
                fragment.hideLoader()
                fragment.preferredTypes.clear()
                fragment.preferredTypes.addAll(savedPlaces)
                fragment.locationTypes.clear()
                // The three types (Home, Work, Public) are offered in this fixed order, and those
                // already saved are removed below.
                fragment.locationTypes.add(
                    PreferredLocation(
                        "Home",
                        fragment.getMlString(R.string.ML_Add_Your_Home),
                        fragment.getMlString(R.string.ML_Add_Your_Home_Address),
                        fragment.getMlString(R.string.scm_property_type)
                    )
                )
                fragment.locationTypes.add(
                    PreferredLocation(
                        "Work",
                        fragment.getMlString(R.string.ML_Add_Your_Work),
                        fragment.getMlString(R.string.ML_Add_Your_Work_Address),
                        fragment.getMlString(R.string.scm_hotel)
                    )
                )
                fragment.locationTypes.add(
                    PreferredLocation(
                        "Public",
                        fragment.getMlString(R.string.ML_Add_a_Public_Location),
                        fragment.getMlString(R.string.ML_Add_A_Public_Location_Travel),
                        fragment.getMlString(R.string.scm_public_location)
                    )
                )
                val items = ArrayList<RecyclerItem>()
                for (savedPlace in fragment.preferredTypes) {
                    // Location types that are already saved are not offered again
                    val index = fragment.locationTypes.indexOfFirst { it.locationType.equals(savedPlace.attrName, true) }
                    if (index != -1) {
                        fragment.locationTypes.removeAt(index)
                    }
                    items.add(PreferredLocationDetailAdapterDelegate.PreferredLocationDetailModule.ModuleData(savedPlace))
                }
                for (locationType in fragment.locationTypes) {
                    items.add(PreferredLocationTypeAdapterDelegate.PreferredLocationTypeModule.ModuleData(locationType))
                }
                // The hint row is shown only when one or two types remain unsaved. With two
                // remaining it goes at position 1; with one remaining it goes at position 2.
                // Example: with no saved places, all three types remain, size is 3 and no hint is
                // added.
                val size = fragment.locationTypes.size
                if (size in 1..2) {
                    val position = if (fragment.locationTypes.size >= 2) 1 else 2
                    val hint = fragment.getMlString(R.string.ML_Add_More_Locations_For_Hassle)
                    items.add(position, PreferredLocationNotAddedAdapterDelegate.PreferredLocationNotAddedModule.ModuleData(hint))
                }
                val recyclerView = fragment.findCachedView(R.id.rcvPreferredLocation) as RecyclerView?
                if (recyclerView != null) {
                    // These view-type ids (1 type row, 2 saved place, 3 hint) must match the ids
                    // that the item Data classes report, or rows will not bind.
                    val registry = ItemTypeRegistryCompat<RecyclerItem>()
                    registry.addDelegate(
                        1,
                        PreferredLocationTypeAdapterDelegate(fragment.requireContext(), AddPreferredLocationLauncher(fragment))
                    )
                    registry.addDelegate(3, PreferredLocationNotAddedAdapterDelegate(fragment.requireContext()))
                    registry.addDelegate(
                        2,
                        PreferredLocationDetailAdapterDelegate(fragment.requireContext(), PreferredTypeSelectionCallback(fragment))
                    )
                    recyclerView.adapter = ItemAdapterCompat(items, registry)
                }
            }

            7 -> {
                fragment as RegisterFragment
                val message = value as String
                fragment.hideLoader()
                CustomSnackbar.show(fragment.requireActivity(), message)
                val eventListener = fragment.getCommListener()
                if (eventListener != null) {
                    val usernameInput = fragment.phoneNumberFormatter
                    // The username goes to the next step as GET_USERNAME; it is an empty string
                    // when the input view is gone.
                    val username = if (usernameInput != null) usernameInput.getFilteredText() else ""
                    val bundle = Bundle()
                    bundle.putString("GET_USERNAME", username)
                    eventListener.onEvent("EV_REGISTER_ACCOUNT", bundle)
                }
            }

            8 -> {
                fragment as RfidCardListFragment
                val cardList = value as RfidCardList
                fragment.hideLoader()
                fragment.rfidCardResponse = cardList
                fragment.rfidCards.clear()
                fragment.rfidCards.addAll(cardList.cards)
                fragment.renderCards()
            }

            9 -> {
                fragment as AddScheduleFragment
                fragment.hideLoader()
                // The track id 19 marks the schedule-created screen event.
                ScreenTracker.track(19)
                val builder = SuccessArgsBuilder()
                builder.statusIconCode = fragment.getMlString(R.string.scm_registration_success_arrow)
                builder.statusColor = fragment.requireContext().getColor(R.color.icon_color_green)
                builder.showStatusColor = true
                builder.transactionMessage = fragment.getMlString(R.string.ML_schedule_session_success_info)
                builder.transactionStatusLabel = fragment.getMlString(R.string.ML_Success_Message)
                val bundle = builder.toBundle()
                val childFragmentManager = fragment.childFragmentManager
                val closeListener = CloseListener(fragment)
                // childFragmentManager never returns null for an attached fragment and throws when
                // the fragment is detached, so this check does not guard against that.
                if (childFragmentManager != null) {
                    val dialog = SuccessDialogFragment()
                    dialog.arguments = bundle
                    dialog.callback = closeListener
                    dialog.show(childFragmentManager, "ScheduleUpdatedSuccessfully")
                }
            }

            10 -> {
                fragment as ScheduleEditFragment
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
                                ClickDispatcher(fragment, response, 17)
                            )
                        }
                    }

                    105 -> {
                        val childFragmentManager = fragment.childFragmentManager
                        val retryListener = ScheduleEditFragment.RetryListener(fragment, response)
                        val dialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(dialog)
                        dialog.retryListener = retryListener
                        dialog.show(childFragmentManager, "NoConnectionDialogFragment")
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // Only an UPDATE_SCHEDULE failure whose message is exactly "Bookings
                        // already exist for given timeslot" (any case) opens the overlap sheet.
                        // Any other wording falls back to a snackbar, so this depends on the
                        // server text.
                        if (response.apiName == "UPDATE_SCHEDULE" &&
                            response.message.equals("Bookings already exist for given timeslot", true)
                        ) {
                            val sheetView = fragment.layoutInflater.inflate(R.layout.em_schedules_overlap_bottomsheet, null)
                            val bottomSheetDialog = BottomSheetDialog(fragment.requireActivity())
                            val window = bottomSheetDialog.window
                            if (window != null) {
                                // A transparent window background lets the rounded card show its
                                // own corners instead of the default sheet background.
                                window.setBackgroundDrawableResource(android.R.color.transparent)
                            }
                            val overlapCard = GeneralUtils.setupBottomSheet(
                                bottomSheetDialog,
                                sheetView,
                                false,
                                true,
                                R.id.cvScheduleOverlap
                            ) as CardView?
                            if (overlapCard != null) {
                                fragment.styleOverlapCard(overlapCard)
                            }
                            val btnCancel = bottomSheetDialog.findViewById<SCMButton>(R.id.btnCancel)
                            val btnViewScheduleSession = bottomSheetDialog.findViewById<SCMButton>(R.id.btnViewScheduleSession)
                            if (btnCancel != null) {
                                btnCancel.setOnClickListener(OptionDismissClickListener(bottomSheetDialog, 13))
                            }
                            if (btnViewScheduleSession != null) {
                                btnViewScheduleSession.setOnClickListener(SwitchingClickListener(bottomSheetDialog, fragment, 19))
                            }
                            bottomSheetDialog.show()
                        } else {
                            val view = fragment.view
                            if (view != null) {
                                CustomSnackbar.showMessage(view, response.message)
                            }
                        }
                    }
                }
            }

            11 -> {
                fragment as UsageHistoryFragment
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
                                SwitchingClickListener(fragment, response, 21)
                            )
                        }
                    }

                    105 -> {
                        val childFragmentManager = fragment.childFragmentManager
                        val refreshListener = UsageHistoryFragment.ChargingHistoryRefreshListener(fragment, response)
                        val dialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(dialog)
                        dialog.retryListener = refreshListener
                        dialog.show(childFragmentManager, "NoConnectionDialogFragment")
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // A failed history load clears the list and shows the empty state, so
                        // stale rows are not left under the error message.
                        if (response.apiName == "GET_CHARGING_HISTORY") {
                            fragment.usageItems.clear()
                            fragment.populateList(true)
                        }
                        val view = fragment.view
                        if (view != null) {
                            CustomSnackbar.showMessage(view, response.message)
                        }
                    }
                }
            }

            12 -> {
                fragment as EvUsageOverviewFragment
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
                                SwitchingClickListener(fragment, response, 23)
                            )
                        }
                    }

                    105 -> {
                        val childFragmentManager = fragment.childFragmentManager
                        val retryListener = EvUsageOverviewFragment.UsageRetryListener(fragment, response)
                        val dialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(dialog)
                        dialog.retryListener = retryListener
                        dialog.show(childFragmentManager, "NoConnectionDialogFragment")
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // The message "No data Found" is treated as empty data rather than an
                        // error: the matching usage field is cleared and the empty view is drawn.
                        if (response.apiName == "GET_USAGE" && response.message.equals("No data Found", true)) {
                            fragment.usageData = null
                            fragment.showUsage()
                        } else if (response.apiName == "GET_USAGE_ALL_PROFILES" &&
                            response.message.equals("No data Found", true)
                        ) {
                            fragment.allProfilesUsage = null
                            fragment.showAllProfilesUsage()
                        } else {
                            val view = fragment.view
                            if (view != null) {
                                CustomSnackbar.showMessage(view, response.message)
                            }
                        }
                    }
                }
            }

            13 -> {
                fragment as BillingHistoryFragment
                val summary = value as BillingSummary
                fragment.hideLoader()
                val historyCard = fragment.findCachedViewById(R.id.cvBillingHistory) as CardView?
                if (historyCard != null) {
                    historyCard.showView()
                }
                val tvNoData = fragment.findCachedViewById(R.id.tvNoData) as SCMTextView
                tvNoData.setGone()
                fragment.billingSummary = summary
                // Date filtering applies only to utility type four and only when both range ends
                // are set. A date that cannot be parsed may throw inside DateUtils.
                if (SharedUser.isUtilityTypeFour() && fragment.fromDate.length > 0 && fragment.toDate.length > 0) {
                    val startDate = DateUtils.parseDate(fragment.fromDate, "yyyy-MM-dd")
                    val endDate = DateUtils.parseDate(fragment.toDate, "yyyy-MM-dd")
                    // Widen the range by a day on both sides so the boundary dates are included
                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = startDate
                    startCalendar.add(Calendar.DATE, -1)
                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = endDate
                    endCalendar.add(Calendar.DATE, 1)
                    val currentSummary = fragment.billingSummary
                    if (currentSummary != null) {
                        // A null list stays null through ?.filter, and the cast to ArrayList then
                        // throws; the filter also returns a new list, so the cast relies on it
                        // being an ArrayList.
                        currentSummary.paymentHistory = currentSummary.paymentHistory?.filter {
                            DateUtils.parseDate(it.transactionDate, "yyyy-MM-dd'T'HH:mm:ss").after(startCalendar.time) &&
                                DateUtils.parseDate(it.transactionDate, "yyyy-MM-dd'T'HH:mm:ss").before(endCalendar.time)
                        } as ArrayList<BillingData>
                        fragment.billingSummary!!.paymentHistoryDirectDebit =
                            fragment.billingSummary!!.paymentHistoryDirectDebit?.filter {
                                DateUtils.parseDate(it.debitDate, "yyyy-MM-dd'T'HH:mm:ss").after(startCalendar.time) &&
                                    DateUtils.parseDate(it.debitDate, "yyyy-MM-dd'T'HH:mm:ss").before(endCalendar.time)
                            } as ArrayList<BillingData>
                    }
                }
                // Tab 1 shows payment history; any other tab shows direct-debit history, with its
                // own empty-state text. A null list is not treated as empty and goes to
                // showBillingHistory.
                if (fragment.selectedTab == 1) {
                    val paymentHistory = fragment.billingSummary?.paymentHistory
                    if (paymentHistory != null && paymentHistory.size == 0) {
                        val recyclerView = fragment.findCachedViewById(R.id.rcvBillingHistory) as RecyclerView?
                        if (recyclerView != null) {
                            recyclerView.setGone()
                        }
                        val noDataView = fragment.findCachedViewById(R.id.tvNoData) as SCMTextView
                        noDataView.showView()
                        (fragment.findCachedViewById(R.id.tvNoData) as SCMTextView).setText(
                            LocalizedStrings.get(R.string.ML_NoDataFound)
                        )
                    } else {
                        val recyclerView = fragment.findCachedViewById(R.id.rcvBillingHistory) as RecyclerView?
                        if (recyclerView != null) {
                            recyclerView.showView()
                        }
                        fragment.showBillingHistory(fragment.billingSummary, fragment.selectedTab)
                    }
                } else {
                    val directDebitHistory = fragment.billingSummary!!.paymentHistoryDirectDebit
                    if (directDebitHistory != null && directDebitHistory.size == 0) {
                        val recyclerView = fragment.findCachedViewById(R.id.rcvBillingHistory) as RecyclerView?
                        if (recyclerView != null) {
                            recyclerView.setGone()
                        }
                        val noDataView = fragment.findCachedViewById(R.id.tvNoData) as SCMTextView
                        noDataView.showView()
                        (fragment.findCachedViewById(R.id.tvNoData) as SCMTextView).setText(
                            LocalizedStrings.get(R.string.ML_NoPaymentMade)
                        )
                    } else {
                        val recyclerView = fragment.findCachedViewById(R.id.rcvBillingHistory) as RecyclerView?
                        if (recyclerView != null) {
                            recyclerView.showView()
                        }
                        fragment.showBillingHistory(fragment.billingSummary, fragment.selectedTab)
                    }
                }
            }

            14 -> {
                fragment as BillingQueriesFragment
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
                                fragment.getMlString(R.string.ML_Retry),
                                ClickDispatcher(fragment, response, 21)
                            )
                        }
                    }

                    105 -> {
                        fragment.showNoConnectionDialog(BillingQueriesFragment.RetryCallback(fragment, response))
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        val builder = SuccessArgsBuilder()
                        builder.statusIconCode = LocalizedStrings.get(R.string.scm_failure)
                        builder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color)
                        builder.showStatusColor = true
                        builder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE)
                        builder.setTransactionMessage(response.message)
                        val bundle = builder.toBundle()
                        SuccessDialogFragment.show(
                            fragment.childFragmentManager,
                            bundle,
                            BillingQueriesFragment.FailureDialogListener(),
                            null
                        )
                    }
                }
            }

            15 -> {
                fragment as BudgetMyBillFragment
                val response = value as ApiResponse
                fragment.hideLoader()
                val message = response.message
                when (response.code) {
                    102, 103 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            CustomSnackbar.show(
                                activity,
                                response.message,
                                -2,
                                fragment.getMlString(R.string.ML_Retry),
                                MultiClickListener(fragment, response, 16)
                            )
                        }
                    }

                    105 -> {
                        fragment.showNoConnectionDialog(BudgetMyBillFragment.ActionListener(fragment, response))
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // A failed budget-data load shows an alert whose positive action is
                        // ActionCallback code 2; other failures show the failure dialog, which
                        // ends through FinishListener.
                        if (response.apiName == "GET_BUDGET_MY_BILL_DATA") {
                            ScmAlertDialog.show(
                                message,
                                fragment.requireActivity(),
                                onPositiveClick = ActionCallback(fragment, 2)
                            )
                        } else {
                            val builder = SuccessArgsBuilder()
                            builder.statusIconCode = LocalizedStrings.get(R.string.scm_failure)
                            builder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color)
                            builder.showStatusColor = true
                            builder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE)
                            builder.setTransactionMessage(message)
                            val bundle = builder.toBundle()
                            SuccessDialogFragment.show(
                                fragment.childFragmentManager,
                                bundle,
                                BudgetMyBillFragment.FinishListener(fragment),
                                null
                            )
                        }
                    }
                }
            }

            16 -> {
                fragment as DirectDebitStep1Fragment
                val accounts = value as ArrayList<AccountDetails>
                fragment.hideLoader()
                fragment.accountList.clear()
                fragment.accountList.addAll(accounts)
                val dobInput = fragment.dateOfBirthHelper
                val dob = DateUtils.instance.convertDateFormat(
                    if (dobInput != null) dobInput.getFilteredText() else "",
                    fragment.dateFormat,
                    "MM/dd/yyyy",
                    false
                )
                // The ABN radio selects customer type 2, otherwise type 1. The date of birth is
                // reformatted to MM/dd/yyyy from the fragment's display format.
                val customerType = if ((fragment.getCachedView(R.id.rbABN) as SCMRadioButton).isChecked) 2 else 1
                // These inputs must exist at this point; a missing one throws NullPointerException
                // through !!.
                var abnNumber = fragment.abnHelper?.getFilteredText()!!
                val customerNumber = fragment.customerNumberHelper?.getFilteredText()!!
                val postCode = fragment.postCodeHelper?.getFilteredText()!!
                // Customer type 1 sends no ABN, type 2 sends no date of birth
                var dobValue = dob
                when (customerType) {
                    1 -> abnNumber = ""
                    2 -> dobValue = ""
                }
                // The next step opens only when at least one account came back; an empty list does
                // nothing further, and the progress is already hidden.
                if (fragment.accountList.size > 0) {
                    val eventListener = fragment.getCommListener()
                    if (eventListener != null) {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_CUSTOMER_NUMBER", customerNumber)
                        bundle.putString("EXTRA_POST_CODE", postCode)
                        bundle.putString("EXTRA_CUSTOMER_TYPE", customerType.toString())
                        bundle.putString("EXTRA_DOB", dobValue)
                        bundle.putString("EXTRA_ABN_NUMBER", abnNumber)
                        eventListener.onEvent("DIRECT_DEBIT_STEP_2", bundle)
                    }
                }
            }

            17 -> {
                fragment as EBillingFragment
                val accounts = value as ArrayList<CustomerDetails>
                fragment.hideLoader()
                fragment.accounts.clear()
                fragment.accounts.addAll(accounts)
                val dobInput = fragment.dobInput
                val dob = DateUtils.instance.convertDateFormat(
                    if (dobInput != null) dobInput.getInputText() else "",
                    fragment.dobFormat,
                    "MM/dd/yyyy",
                    false
                )
                // Same rules as the direct-debit lookup: ABN selects type 2, and only the field
                // matching the type is sent.
                val customerType = if ((fragment.findCachedViewById(R.id.rbABN) as SCMRadioButton).isChecked) 2 else 1
                var abnNumber = fragment.abnInput?.getInputText()!!
                val customerNumber = fragment.customerNumberInput?.getInputText()!!
                val postCode = fragment.postCodeInput?.getInputText()!!
                // Customer type 1 sends no ABN, type 2 sends no date of birth
                var dobValue = dob
                when (customerType) {
                    1 -> abnNumber = ""
                    2 -> dobValue = ""
                }
                if (fragment.accounts.size > 0) {
                    val eventListener = fragment.getCommListener()
                    if (eventListener != null) {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_CUSTOMER_NUMBER", customerNumber)
                        bundle.putString("EXTRA_POST_CODE", postCode)
                        bundle.putString("EXTRA_CUSTOMER_TYPE", customerType.toString())
                        bundle.putString("EXTRA_DOB", dobValue)
                        bundle.putString("EXTRA_ABN_NUMBER", abnNumber)
                        eventListener.onEvent("E_BILL_STEP_2", bundle)
                    }
                }
            }

            18 -> {
                fragment as DirectDebitDetailsFragment
                val details = value as ArrayList<DirectDebitDetail>
                fragment.hideLoader()
                fragment.directDebitDetails.clear()
                fragment.directDebitDetails.addAll(details)
                val items = ArrayList<RecyclerItem>()
                items.add(DirectDebitHeaderDelegate.Item.Data())
                for (detail in fragment.directDebitDetails) {
                    items.add(DirectDebitDetailDelegate.Item.Data(detail, fragment.childFragmentManager))
                }
                // The add row and its delegate are both present only when not logged in, and the
                // registry must gate on the same condition. A row with no registered delegate, ids
                // 13 header, 14 detail and 16 add, would fail to bind.
                if (!PreferenceStore.getBoolean("com.pelnelio.scm.isLogin")) {
                    items.add(DirectDebitAddDelegate.Item.Data())
                }
                val recyclerView = fragment.findCachedViewById(R.id.rcvDirectDebitDetails) as RecyclerView?
                if (recyclerView != null) {
                    val registry = ItemTypeRegistryCompat<RecyclerItem>()
                    registry.addDelegate(14, DirectDebitDetailDelegate(fragment.detailCallback))
                    registry.addDelegate(13, DirectDebitHeaderDelegate())
                    if (!PreferenceStore.getBoolean("com.pelnelio.scm.isLogin")) {
                        registry.addDelegate(16, DirectDebitAddDelegate(false, fragment.addCallback))
                    }
                    recyclerView.adapter = ItemAdapterCompat(items, registry)
                }
            }

            19 -> {
                fragment as AutoPayEnrollFragment
                fragment.hideLoader()
                if (fragment.context != null) {
                    val builder = SuccessArgsBuilder()
                    builder.reviewItems = fragment.getReviewItems()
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

            20 -> {
                fragment as PaymentMethodStepFragment
                val paymentMethods = value as List<PaymentMethodData>
                fragment.hideLoader()
                // If no method is flagged default, the fallback is an empty PaymentMethodData, not
                // null.
                var defaultMethod = PaymentMethodData()
                fragment.paymentMethods.clear()
                fragment.paymentMethods.addAll(paymentMethods)
                if (fragment.paymentMethods.size > 0) {
                    val size = fragment.paymentMethods.size
                    for (i in 0 until size) {
                        if (fragment.paymentMethods[i].isDefault) {
                            defaultMethod = fragment.paymentMethods[i]
                        }
                        // A method matching cardId by card brand or billing label wins
                        // and stops the loop. Because the loop breaks there, a default method that
                        // comes after the match is never recorded. With no match, the selection is
                        // left as it was, and only when it is still null is the default used.
                        if (fragment.cardId.length > 0 &&
                            (fragment.paymentMethods[i].cardBrand == fragment.cardId ||
                                fragment.paymentMethods[i].billingLabel == fragment.cardId)
                        ) {
                            fragment.selectedPaymentMethod = fragment.paymentMethods[i]
                            break
                        }
                    }
                    if (fragment.selectedPaymentMethod == null) {
                        fragment.selectedPaymentMethod = defaultMethod
                    }
                }
                fragment.refreshLabels()
            }

            21 -> {
                fragment as PaymentPlanStepOneFragment
                val response = value as PaymentPlanResponse
                fragment.planResponse = response
                fragment.hideLoader()
                // The request is created once and reused, so values set on an earlier pass
                // survive. The account number falls back to "" when no account is loaded.
                if (fragment.planRequest == null) {
                    fragment.planRequest = PaymentPlanRequest()
                }
                val request = fragment.planRequest
                if (request != null) {
                    request.accountNumber = fragment.accountDetails?.accountNumber ?: ""
                }
                if (request != null) {
                    fragment.icvFrequency.getInputText()
                }
                if (fragment.planRequest != null) {
                    fragment.icvDuration.getInputText()
                }
                val currentRequest = fragment.planRequest
                if (currentRequest != null) {
                    // The first plan in the response is preselected, or null when there are no
                    // plans.
                    currentRequest.selectedPlan = fragment.planResponse?.plans?.firstOrNull()
                }
                fragment.formChangeListener?.onFormChanged()
            }

            22 -> {
                fragment as PaymentSubmitFragment
                val response = value as ApiResponse
                fragment.hideLoader()
                ScmAlertDialog.show(response.message, fragment.requireActivity())
            }

            23 -> {
                fragment as PreLoginPayBillFragment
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
                        if (fragment.paymentDetails?.paymentMethod?.paymentType == "CARD") {
                            reviewItems.add(
                                ReviewItem(
                                    fragment.getString(R.string.scm_payment_method_bank),
                                    LabelProvider.getMlString(R.string.ML_card),
                                    fragment.paymentDetails?.paymentMethod?.getCardLabel() ?: ""
                                )
                            )
                        } else if (fragment.paymentDetails?.paymentMethod?.paymentType == "BANK") {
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
                    builder.setTransactionId(
                        LabelProvider.getMlString(R.string.ML_Billing_Lbl_TransactionID) + "#: " + result.transactionId
                    )
                    builder.transactionStatusLabel = LabelProvider.getMlString(R.string.ML_Payment_Success)
                    builder.transactionMessage = successMessage
                    val bundle = builder.toBundle()
                    SuccessDialogFragment.show(
                        fragment.childFragmentManager,
                        bundle,
                        PreLoginPayBillFragment.SuccessCloseListener(fragment),
                        null
                    )
                }
            }

            24 -> {
                fragment as PreLoginPaymentStepOneFragment
                val utilityId = value as String
                // The utility id must be an integer string; otherwise toInt throws before any
                // lookup. It is stored globally before payment details are fetched.
                SharedUser.setSelectedUtilityId(utilityId.toInt())
                val accountNumberInput = fragment.accountNumberInput
                val accountNumber = if (accountNumberInput != null) accountNumberInput.getInputText() else ""
                val zipCodeInput = fragment.zipCodeInput
                fragment.viewModel.fetchPaymentDetails(
                    accountNumber,
                    if (zipCodeInput != null) zipCodeInput.getInputText() else "",
                    ""
                )
            }

            25 -> {
                fragment as PaymentPlanFragment
                val plans = value as ArrayList<PaymentPlan>
                fragment.hideLoader()
                fragment.plans = plans
                fragment.showPlans()
            }

            26 -> {
                fragment as EvAccountFragment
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
                                fragment.getMlString(R.string.ML_Retry),
                                ClickDispatcher(fragment, response, 28)
                            )
                        }
                    }

                    105 -> {
                        fragment.showNoConnectionDialog(EvAccountFragment.VerifyCallback(fragment, response))
                    }

                    401 -> {
                        // A 401 while logged out is not a session expiry: the api name is cached
                        // and a user id is fetched, so the call can be retried through
                        // LoginResultListener. A 401 while logged in shows the session-expired
                        // alert.
                        if (!SharedUser.isLoggedIn()) {
                            BasePickerFragment.cachedTag = response.apiName.toString()
                            fragment.showProgress()
                            UserRepository(EvAccountFragment.LoginResultListener(fragment, response)).fetchUserId()
                        } else {
                            ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                        }
                    }

                    else -> {
                        val builder = SuccessArgsBuilder()
                        builder.statusIconCode = LocalizedStrings.get(R.string.scm_failure)
                        builder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color)
                        builder.showStatusColor = true
                        builder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE)
                        builder.setTransactionMessage(response.message)
                        val bundle = builder.toBundle()
                        SuccessDialogFragment.show(
                            fragment.childFragmentManager,
                            bundle,
                            EvAccountFragment.FailureDialogListener(),
                            null
                        )
                    }
                }
            }

            27 -> {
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
                if (activity != null) {
                    ScmAlertDialog.show(message, activity, onPositiveClick = ConfirmationAction(fragment, 2))
                }
            }

            else -> {
                // The default branch has no 401 case, so an expired session here only shows the
                // server message.
                fragment as MfaStep1Fragment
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
                                GlobalAccess.instance.resources.getString(R.string.retry),
                                MultiClickListener(fragment, response, 27)
                            )
                        }
                    }

                    105 -> {
                        fragment.showNoConnectionDialog(MfaStep1Fragment.Step1ResponseCallback(fragment, response))
                    }

                    else -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            ScmAlertDialog.show(response.message, activity)
                        }
                    }
                }
            }
        }
    }
}
