/*
 * Routes each value emitted to an androidx Observer into the screen that asked for it. One
 * FragmentObserver is bound to one fragment and one integer id, and onChanged casts both the
 * fragment and the value by that id before it touches the screen. Branches that carry data hide
 * the loader, copy the value into the fragment's fields, then call that fragment's own render,
 * list or navigation methods. Branches that carry an ApiResponse read response.code: 102 and 103
 * give a snackbar with a retry action, 105 a no-connection dialog, 401 session handling, and other
 * codes a message or failure dialog. The id must agree with the fragment and the value type, or
 * the first cast throws ClassCastException.
 */
package app.evcharging

import android.os.Bundle
import android.view.View
import app.billing4.AccountDetailsView
import app.billing4.BillHistory
import app.billing4.BillRecord
import app.billing4.FuturePayment
import app.billing4.PaymentItemList
import app.billing5.ActionListener
import app.billing5.DirectDebitStep1Fragment2
import app.billing5.FinishListener
import app.billing5.NoOpCallback
import app.billing5.QueryCallback
import app.billing5.ScheduledPaymentsFragment
import app.billing5.ViewClickListener
import app.clicks3.DirectDebitDelegate
import app.clicks3.EBillDetailAdapterDelegate
import app.clicks3.EBillHeaderDetailAdapterDelegate
import app.login.observers.Step1ResponseCallback
import app.payment.map.PaymentLocationContainerFragment
import app.payment2.PaymentMethodList
import app.usage3.ChargingHistoryRefreshListener
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base2.BasePickerFragment
import app.base2.OptionDismissClickListener
import app.billing4.AccountDetails
import app.billing4.PaymentPlanResponse
import app.billing5.BillingHistoryFragment
import app.billing5.BillingQueriesFragment
import app.billing5.BudgetMyBillFragment
import app.billing5.DirectDebitStep1Fragment
import app.billing5.EBillingFragment
import app.billing5.PaymentMethodStepFragment
import app.billing5.PaymentPlanFragment
import app.billing5.PaymentPlanStepOneFragment
import app.billing5.PreLoginPayBillFragment
import app.billing5.PreLoginPaymentStepOneFragment
import app.model2.LocalizedStrings
import app.config2.PreferenceStore
import app.core.GeneralUtils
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
import app.model3.ApiResponse
import app.payment2.WalletData
import payment.PaymentMethodData
import app.adapter.ItemAdapter as ItemAdapterCompat
import app.adapter.ItemTypeRegistry as ItemTypeRegistryCompat
import app.adapter.AdapterItem as RecyclerItem
import app.response.UserRepository
import app.rfid3.RfidCardListFragment
import schedule2.AddScheduleFragment
import schedule2.ScheduleEditFragment
import schedule2.CloseListener
import app.success.SuccessArgsBuilder
import app.success.SuccessFragment as SuccessDialogFragment
import analytics.Analytics as ScreenTracker
import app.usage3.EvUsageOverviewFragment
import app.usage3.UsageHistoryFragment
import app.util2.CustomSnackbar
import app.util2.DateUtils
import app.util2.ScmAlertDialog
import app.util2.setGone
import app.util2.showView
import app.wallet.PaymentHistoryFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import org.json.JSONArray
import java.util.ArrayList
import java.util.Calendar

/**
 * Keeps a strong reference to the fragment for as long as the observer is registered. observerId
 * is fixed at construction, so one instance always runs the same branch, and a screen that needs a
 * second branch needs a second instance.
 */
class FragmentObserver(
    val fragment: Fragment,
    val observerId: Int
) : Observer<Any?> {

    /**
     * Casts such as value as ArrayList<WalletData> check only the list class at run time, not its
     * elements. A list of the wrong element type therefore fails later, at the first element read,
     * not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Ids 1 to 26 each name one fragment type; 25 serves ScheduledPaymentsFragment and, for
        // its failed requests, PreLoginPayBillFragment. Any other id falls to the last branch,
        // which expects an MfaStep1Fragment.
        when (observerId) {
            // Id 1 receives the stations along a route as JSON array text.
            1 -> {
                fragment as DirectionsPreviewFragment
                val stationsJson = value as String
                fragment.hideLoader()
                // JSONArray throws JSONException if the text is not a JSON array. This first parse
                // only decides between the found and empty cases.
                val jSONArray = JSONArray(stationsJson)
                // Cleared before the branch, so an empty result leaves the fragment with no
                // stations instead of those from an earlier route.
                fragment.chargingStations.clear()
                if (jSONArray.length() != 0) {
                    // chargingStationsCacheKey holds the raw stations JSON and is persisted under
                    // TRIP_CHARGING_STATIONS, so the list can be rebuilt from the stored string
                    // later.
                    fragment.chargingStationsCacheKey = stationsJson
                    PreferenceStore.putString("TRIP_CHARGING_STATIONS", stationsJson)
                    // Parses the text that was just stored, so the result holds the same elements
                    // as jSONArray.
                    val stations = JSONArray(fragment.chargingStationsCacheKey)
                    fragment.chargingStations.clear()
                    val length = stations.length()
                    for (i in 0 until length) {
                        // Each element is turned back into JSON text and mapped by Gson onto
                        // EMChargingStationUpdated. chargingStations keeps the array's order.
                        val station = Gson().fromJson(
                            stations.optJSONObject(i).toString(),
                            EMChargingStationUpdated::class.java
                        )
                        fragment.chargingStations.add(station)
                    }
                    // The stations are in place before showChargingStations runs. The bottom
                    // sheet's flag is true here and false in the empty branch.
                    fragment.showChargingStations()
                    fragment.showBottomSheet("UPDATE_CONTINUE_BUTTON", true)
                } else {
                    // With no stations, the stored TRIP_CHARGING_STATIONS value and
                    // chargingStationsCacheKey keep whatever they held before. Only the in-memory
                    // list is emptied.
                    CustomSnackbar.show(
                        fragment.requireActivity(),
                        fragment.getMlString(R.string.ML_No_Charging_Station_On_Route)
                    )
                    fragment.showBottomSheet("UPDATE_CONTINUE_BUTTON", false)
                }
            }

            4 -> {
                fragment as PaymentHistoryFragment
                // Id 4 receives every wallet of the user, whether enabled or not.
                val wallets = value as ArrayList<WalletData>
                fragment.walletDetailsList.clear()
                val enabledWallets = ArrayList<WalletData>()
                // Only enabled wallets are kept; each carries its own balance (walletBalance).
                for (wallet in wallets) {
                    if (wallet.enabled) {
                        enabledWallets.add(wallet)
                    }
                }
                // walletDetailsList ends up with only the enabled wallets, in the order received.
                // wallets is then rebuilt from it by the factory, so both lists are replaced,
                // never merged.
                fragment.walletDetailsList.addAll(enabledWallets)
                fragment.wallets.clear()
                fragment.wallets.addAll(WalletData.FACTORY.buildWalletOptions(fragment.walletDetailsList, fragment.requireContext()))
                // The first enabled wallet flagged isDefault decides the selection. The match
                // against wallets ignores case on both title and id, so a default titled "Main"
                // with id "w1" matches an option "MAIN" with id "W1". With no default, or no
                // matching option, the selection becomes null.
                val defaultWallet = fragment.walletDetailsList.firstOrNull { it.isDefault }
                fragment.selectedWallet = if (defaultWallet != null) {
                    fragment.wallets.firstOrNull {
                        it.getTitle().equals(defaultWallet.getTitle(), true) &&
                            it.getWalletID().equals(defaultWallet.walletId, true)
                    }
                } else {
                    null
                }
                // bindSelectedWallet needs a selected wallet; with none, the wallet row keeps its
                // text and loadTransactionHistory does nothing.
                if (fragment.selectedWallet != null) {
                    fragment.bindSelectedWallet()
                }
                // binding is asserted non-null, so this branch needs the fragment's view binding
                // to still exist when the value arrives.
                fragment.binding!!.container.showView()
                fragment.loadTransactionHistory()
            }

            5 -> {
                fragment as PreferredLocationDialog
                // Id 5 receives a text message. The progress dialog is closed before the static
                // fields change.
                val message = value as String
                fragment.dismissProgressDialog()
                // The save result is kept in static fields so the outcome outlives this dialog; the
                // listener is told after they are set.
                PreferredLocationDialog.isFirstLaunch = true
                PreferredLocationDialog.lastQuery = message
                // dialogHelper is optional. When it is null the static fields are still set, but
                // no listener is told.
                fragment.dialogHelper?.onAction()
            }

            6 -> {
                fragment as PreferredLocationFragment
                // Id 6 receives the user's saved places and rebuilds the whole preferred-location
                // list from them.
                val savedPlaces = value as ArrayList<SavedPlace>
                fragment.hideLoader()
                fragment.preferredTypes.clear()
                fragment.preferredTypes.addAll(savedPlaces)
                // The three standard types are recreated on every call, so the removal below
                // always starts from Home, Work and Public.
                fragment.locationTypes.clear()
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
                // Rows go in this order: one detail row per saved place, then one type row per
                // type not yet saved. The hint row may be inserted among them.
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
                // The hint row appears only when one or two types remain, and its position counts
                // rows from the top of items. Saving only Home leaves Work and Public: items are
                // [Home, Work, Public], the hint goes to index 1, giving [Home, hint, Work,
                // Public]. Saving Home and Work leaves Public: a size of 1 gives index 2, giving
                // [Home, Work, hint, Public]. With none saved, or all three saved, there is no
                // hint.
                val size = fragment.locationTypes.size
                if (size in 1..2) {
                    val position = if (fragment.locationTypes.size >= 2) 1 else 2
                    val hint = fragment.getMlString(R.string.ML_Add_More_Locations_For_Hassle)
                    items.add(position, PreferredLocationNotAddedAdapterDelegate.PreferredLocationNotAddedModule.ModuleData(hint))
                }
                // When the view is not found, the fragment's lists are still updated but no
                // adapter is set.
                val recyclerView = fragment.findCachedView(R.id.rcvPreferredLocation) as RecyclerView?
                if (recyclerView != null) {
                    // A new registry and adapter are built on each call. The view-type keys 1, 2
                    // and 3 pair with the type, detail and hint delegates, and each row's
                    // ModuleData must match one of them.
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
                // Id 7 receives a text message, which is shown before the screen is told to move
                // on.
                val message = value as String
                fragment.hideLoader()
                CustomSnackbar.show(fragment.requireActivity(), message)
                // Without a communication listener, only the snackbar appears. The username sent
                // under GET_USERNAME is the phoneNumberFormatter's filtered text, or an empty
                // string when that formatter is absent.
                val eventListener = fragment.getCommListener()
                if (eventListener != null) {
                    val usernameInput = fragment.phoneNumberFormatter
                    val username = if (usernameInput != null) usernameInput.getFilteredText() else ""
                    val bundle = Bundle()
                    bundle.putString("GET_USERNAME", username)
                    eventListener.onEvent("EV_REGISTER_ACCOUNT", bundle)
                }
            }

            8 -> {
                fragment as RfidCardListFragment
                // Id 8 receives the payment method list. It is kept whole in walletProfile, and
                // its methods are copied into walletNames.
                val methodList = value as PaymentMethodList
                fragment.hideLoader()
                fragment.walletProfile = methodList
                fragment.walletNames.clear()
                fragment.walletNames.addAll(methodList.methods)
                // The card list is populated from the fresh wallet names before the RFID list is
                // requested.
                fragment.populateCardList()
                fragment.fetchRfidList()
            }

            9 -> {
                // Id 9 ignores the value itself: any emission opens the success dialog for the
                // schedule.
                fragment as AddScheduleFragment
                fragment.hideLoader()
                ScreenTracker.track(19)
                // The builder's fields become the dialog's arguments through toBundle, so each
                // field must be set before that call.
                val builder = SuccessArgsBuilder()
                builder.statusIconCode = fragment.getMlString(R.string.scm_registration_success_arrow)
                builder.statusColor = fragment.requireContext().getColor(R.color.icon_color_green)
                builder.showStatusColor = true
                builder.transactionMessage = fragment.getMlString(R.string.ML_schedule_session_success_info)
                builder.transactionStatusLabel = fragment.getMlString(R.string.ML_Success_Message)
                val bundle = builder.toBundle()
                val childFragmentManager = fragment.childFragmentManager
                val closeListener = CloseListener(fragment)
                if (childFragmentManager != null) {
                    val dialog = SuccessDialogFragment()
                    dialog.arguments = bundle
                    // The dialog is shown in the fragment's child fragment manager under the tag
                    // ScheduleUpdatedSuccessfully. Its callback is a CloseListener bound to this
                    // fragment.
                    dialog.callback = closeListener
                    dialog.show(childFragmentManager, "ScheduleUpdatedSuccessfully")
                }
            }

            10 -> {
                fragment as ScheduleEditFragment
                // Id 10 receives the failed response of a schedule request.
                val response = value as ApiResponse
                fragment.hideLoader()
                when (response.code) {
                    // Codes 102 and 103 share one handling: the server message with a retry action
                    // built from the fragment, the response and code 17. When the fragment is
                    // detached (activity is null), nothing is shown.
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
                        // Retry repeats the schedule update, as the snackbar's retry does.
                        val retryListener = NoConnectionDialogFragment.RetryListener {
                            if (response.apiName == "UPDATE_SCHEDULE") {
                                fragment.updateSchedule()
                            }
                        }
                        val dialog = NoConnectionDialogFragment()
                        // The dialog gets its arguments from setEmptyArguments and its retry
                        // listener before show is called.
                        GeneralUtils.setEmptyArguments(dialog)
                        dialog.retryListener = retryListener
                        dialog.show(childFragmentManager, "NoConnectionDialogFragment")
                    }

                    // A 401 leads only to the session-expired alert; no retry is offered.
                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // The overlap case is recognised only by the API name plus this exact
                        // server text, compared without case. Any other wording falls to the plain
                        // snackbar.
                        if (response.apiName == "UPDATE_SCHEDULE" &&
                            response.message.equals("Bookings already exist for given timeslot", true)
                        ) {
                            // Inflated with no parent; the bottom sheet set up below hosts the
                            // view.
                            val sheetView = fragment.layoutInflater.inflate(R.layout.em_schedules_overlap_bottomsheet, null)
                            val bottomSheetDialog = BottomSheetDialog(fragment.requireActivity())
                            val window = bottomSheetDialog.window
                            if (window != null) {
                                // The dialog window gets a transparent background, leaving only
                                // the inflated layout visible.
                                window.setBackgroundDrawableResource(android.R.color.transparent)
                            }
                            // setupBottomSheet hands back the view with id cvScheduleOverlap, or
                            // null, in which case the card styling is skipped.
                            val overlapCard = GeneralUtils.setupBottomSheet(
                                bottomSheetDialog,
                                sheetView,
                                false,
                                true,
                                R.id.cvScheduleOverlap
                            ) as CardView?
                            if (overlapCard != null) {
                                fragment.styleCardView(overlapCard)
                            }
                            // Either button may be missing from the layout, and each listener is
                            // attached only when its button is found. Cancel gets an
                            // OptionDismissClickListener for this dialog with code 13. The
                            // view-session button gets a SwitchingClickListener with the dialog,
                            // the fragment and code 19.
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
                            // With no fragment view, for example after the view was destroyed, the
                            // failure is not shown at all.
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
                // Id 11 receives the failed response of a usage-history request. Its codes are
                // handled as in id 10, with a SwitchingClickListener and code 21 for the snackbar
                // retry.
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
                        // The no-connection retry goes to a ChargingHistoryRefreshListener holding
                        // the fragment and the failed response.
                        val refreshListener = ChargingHistoryRefreshListener(fragment, response)
                        val dialog = NoConnectionDialogFragment()
                        GeneralUtils.setEmptyArguments(dialog)
                        dialog.retryListener = refreshListener
                        dialog.show(childFragmentManager, "NoConnectionDialogFragment")
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // A failed charging-history load clears usageItems and redraws with
                        // populateList(true), so rows from an earlier load do not stay on screen.
                        // The message is then shown for every failure, this one included.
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
                // Id 12 receives the failed response of a usage-overview request. The snackbar
                // retry uses code 23, and the no-connection dialog uses a UsageRetryListener.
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
                        // "No data Found" is not reported as an error. The matching data field is
                        // set to null and the chart for that API is redrawn empty, with no
                        // message. Any other message, or the same text from another API, goes to
                        // the snackbar.
                        if (response.apiName == "GET_USAGE" && response.message.equals("No data Found", true)) {
                            fragment.usageDataSet = null
                            fragment.renderUsageHistory()
                        } else if (response.apiName == "GET_USAGE_ALL_PROFILES" &&
                            response.message.equals("No data Found", true)
                        ) {
                            fragment.usageSummary = null
                            fragment.renderAllProfileChart()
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
                // Id 13 receives the billing history summary.
                val summary = value as BillHistory
                fragment.hideLoader()
                // Before the tab check, the card is shown and the no-data text is hidden. tvNoData
                // is cast without a null check, so that view must exist.
                val historyCard = fragment.findViewCached(R.id.cvBillingHistory) as CardView?
                if (historyCard != null) {
                    historyCard.showView()
                }
                val tvNoData = fragment.findViewCached(R.id.tvNoData) as SCMTextView
                tvNoData.setGone()
                fragment.billingData = summary
                // Entries are narrowed to the chosen range only for utility type four with both
                // dates entered. Otherwise the summary is shown as received.
                if (SharedUser.isUtilityTypeFour() && fragment.startDate.length > 0 && fragment.endDate.length > 0) {
                    val startDate = DateUtils.parseDate(fragment.startDate, "yyyy-MM-dd")
                    val endDate = DateUtils.parseDate(fragment.endDate, "yyyy-MM-dd")
                    // Widen the range by a millisecond before the start and a day after the end so
                    // the boundary dates are included
                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = startDate
                    // after and before both exclude their bound, which is why the range is
                    // widened. With the start date parsed at midnight, an entry at exactly that
                    // midnight is after start minus 1 ms and passes. Adding one day to the end
                    // lets any entry during the end date pass, while one at the following midnight
                    // fails.
                    startCalendar.add(Calendar.MILLISECOND, -1)
                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = endDate
                    endCalendar.add(Calendar.DATE, 1)
                    val currentSummary = fragment.billingData
                    if (currentSummary != null) {
                        // Entry dates are parsed with the full date-time pattern, unlike the range
                        // ends. The filtered lists replace both the bill and payment entries on
                        // the stored summary object itself.
                        currentSummary.billEntries = currentSummary.billEntries?.filter {
                            DateUtils.parseDate(it.date, "yyyy-MM-dd'T'HH:mm:ss").after(startCalendar.time) &&
                                DateUtils.parseDate(it.date, "yyyy-MM-dd'T'HH:mm:ss").before(endCalendar.time)
                        } as ArrayList<BillRecord>
                        fragment.billingData!!.paymentEntries =
                            fragment.billingData!!.paymentEntries?.filter {
                                DateUtils.parseDate(it.date, "yyyy-MM-dd'T'HH:mm:ss").after(startCalendar.time) &&
                                    DateUtils.parseDate(it.date, "yyyy-MM-dd'T'HH:mm:ss").before(endCalendar.time)
                            } as ArrayList<BillRecord>
                    }
                }
                // Tab 1 shows bill history; any other tab shows payment history, with its
                // own empty-state text. A null list is not treated as empty and goes to
                // showBillingList.
                if (fragment.tabType == 1) {
                    val paymentHistory = fragment.billingData?.billEntries
                    if (paymentHistory != null && paymentHistory.size == 0) {
                        val recyclerView = fragment.findViewCached(R.id.rcvBillingHistory) as RecyclerView?
                        if (recyclerView != null) {
                            recyclerView.setGone()
                        }
                        val noDataView = fragment.findViewCached(R.id.tvNoData) as SCMTextView
                        // The same tvNoData view is made visible and given the no-data text.
                        noDataView.showView()
                        (fragment.findViewCached(R.id.tvNoData) as SCMTextView).setText(
                            LocalizedStrings.get(R.string.ML_NoDataFound)
                        )
                    } else {
                        val recyclerView = fragment.findViewCached(R.id.rcvBillingHistory) as RecyclerView?
                        if (recyclerView != null) {
                            recyclerView.showView()
                        }
                        // showBillingList gets the whole summary and the tab, and picks the list
                        // to show from them.
                        fragment.showBillingList(fragment.billingData, fragment.tabType)
                    }
                } else {
                    // The assertion holds here because billingData was set from summary, which the
                    // cast above already required to be non-null.
                    val directDebitHistory = fragment.billingData!!.paymentEntries
                    if (directDebitHistory != null && directDebitHistory.size == 0) {
                        val recyclerView = fragment.findViewCached(R.id.rcvBillingHistory) as RecyclerView?
                        if (recyclerView != null) {
                            recyclerView.setGone()
                        }
                        val noDataView = fragment.findViewCached(R.id.tvNoData) as SCMTextView
                        noDataView.showView()
                        (fragment.findViewCached(R.id.tvNoData) as SCMTextView).setText(
                            LocalizedStrings.get(R.string.ML_NoPaymentMade)
                        )
                    } else {
                        val recyclerView = fragment.findViewCached(R.id.rcvBillingHistory) as RecyclerView?
                        if (recyclerView != null) {
                            recyclerView.showView()
                        }
                        fragment.showBillingList(fragment.billingData, fragment.tabType)
                    }
                }
            }

            14 -> {
                fragment as BillingQueriesFragment
                // Id 14 receives a failed billing-query response. The snackbar retry uses a
                // ClickDispatcher with code 21, and the no-connection dialog uses a QueryCallback.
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
                        fragment.showNoConnectionDialog(QueryCallback(fragment, response))
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // Any other code opens the failure dialog with the server message, and
                        // closing it goes to NoOpCallback.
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
                            NoOpCallback(),
                            null
                        )
                    }
                }
            }

            15 -> {
                fragment as BudgetMyBillFragment
                // Id 15 receives a failed budget-bill response. The message is read once and
                // reused by both failure paths below.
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
                                View.OnClickListener { ActionListener(fragment, response).onRetry() }
                            )
                        }
                    }

                    105 -> {
                        fragment.showNoConnectionDialog(ActionListener(fragment, response))
                    }

                    401 -> {
                        ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                    }

                    else -> {
                        // A failed budget-data load shows an alert whose positive action is
                        // ViewClickListener code 2; other failures show the failure dialog, which
                        // ends through FinishListener.
                        if (response.apiName == "GET_BUDGET_MY_BILL_DATA") {
                            ScmAlertDialog.show(
                                message,
                                fragment.requireActivity(),
                                onPositiveClick = ViewClickListener(fragment, 2)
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
                                FinishListener(fragment),
                                null
                            )
                        }
                    }
                }
            }

            16 -> {
                fragment as DirectDebitStep1Fragment
                // Id 16 receives the accounts found for the entered customer details and passes
                // those details on to step 2.
                val accounts = value as ArrayList<AccountDetails>
                fragment.hideLoader()
                fragment.accountList.clear()
                fragment.accountList.addAll(accounts)
                val dobInput = fragment.dateOfBirthHelper
                // The typed date is converted from the fragment's own date format to MM/dd/yyyy.
                // Without a date helper, an empty string is converted instead.
                val dob = DateUtils.instance.convertDateFormat(
                    if (dobInput != null) dobInput.getFilteredText() else "",
                    fragment.dateFormat,
                    "MM/dd/yyyy",
                    false
                )
                // A checked ABN radio button makes customer type 2; otherwise the type is 1. The
                // view is cast without a null check.
                val customerType = if ((fragment.getCachedView(R.id.rbABN) as SCMRadioButton).isChecked) 2 else 1
                // The ABN, customer number and postcode helpers are asserted non-null, so all
                // three must exist when the accounts arrive.
                var abnNumber = fragment.abnHelper?.getFilteredText()!!
                val customerNumber = fragment.customerNumberHelper?.getFilteredText()!!
                val postCode = fragment.postCodeHelper?.getFilteredText()!!
                // Customer type 1 sends no ABN, type 2 sends no date of birth
                var dobValue = dob
                when (customerType) {
                    1 -> abnNumber = ""
                    2 -> dobValue = ""
                }
                // An empty account list stops here, after the list was cleared, with no event and
                // no message.
                if (fragment.accountList.size > 0) {
                    val eventListener = fragment.getCommListener()
                    if (eventListener != null) {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_CUSTOMER_NUMBER", customerNumber)
                        bundle.putString("EXTRA_POST_CODE", postCode)
                        // The customer type travels as text, "1" or "2". Type 1 sends the
                        // converted date and an empty ABN; type 2 sends the ABN and an empty date.
                        bundle.putString("EXTRA_CUSTOMER_TYPE", customerType.toString())
                        bundle.putString("EXTRA_DOB", dobValue)
                        bundle.putString("EXTRA_ABN_NUMBER", abnNumber)
                        eventListener.onEvent("DIRECT_DEBIT_STEP_2", bundle)
                    }
                }
            }

            17 -> {
                fragment as DirectDebitStep1Fragment2
                // Id 17 follows id 16 step for step, but for DirectDebitStep1Fragment2, with that
                // fragment's validators and the event E_BILL_STEP_2. The customer number is read
                // from nameValidator.
                val accounts = value as ArrayList<AccountDetailsView>
                fragment.hideLoader()
                fragment.items.clear()
                fragment.items.addAll(accounts)
                val dobInput = fragment.dateOfBirthValidator
                val dob = DateUtils.instance.convertDateFormat(
                    if (dobInput != null) dobInput.getFilteredText() else "",
                    fragment.dateFormat,
                    "MM/dd/yyyy",
                    false
                )
                val customerType = if ((fragment.findCachedView(R.id.rbABN) as SCMRadioButton).isChecked) 2 else 1
                var abnNumber = fragment.abnValidator?.getFilteredText()!!
                val customerNumber = fragment.nameValidator?.getFilteredText()!!
                val postCode = fragment.postCodeValidator?.getFilteredText()!!
                // Customer type 1 sends no ABN, type 2 sends no date of birth
                var dobValue = dob
                when (customerType) {
                    1 -> abnNumber = ""
                    2 -> dobValue = ""
                }
                if (fragment.items.size > 0) {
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
                fragment as EBillingFragment
                // Id 18 receives account details and rebuilds the e-bill list from them.
                val details = value as ArrayList<AccountDetailsView>
                fragment.hideLoader()
                fragment.eBillList.clear()
                fragment.eBillList.addAll(details)
                val items = ArrayList<RecyclerItem>()
                // Rows are one header, one detail row per account, and then a direct-debit row
                // only when the stored isLogin flag is false. Two accounts while logged out give
                // four rows.
                items.add(EBillHeaderDetailAdapterDelegate.MyAdapterDelegateModule.ModuleData())
                for (detail in fragment.eBillList) {
                    items.add(EBillDetailAdapterDelegate.MyAdapterDelegateModule.ModuleData(detail, fragment.childFragmentManager))
                }
                if (!PreferenceStore.getBoolean("com.pelnelio.scm.isLogin")) {
                    items.add(DirectDebitDelegate.DirectDebitModule.ModuleData())
                }
                val recyclerView = fragment.findCachedView(R.id.rcvDirectDebitDetails) as RecyclerView?
                if (recyclerView != null) {
                    val registry = ItemTypeRegistryCompat<RecyclerItem>()
                    // View-type keys 13, 14 and 16 pair with the header, detail and direct-debit
                    // delegates. The direct-debit delegate is registered under the same isLogin
                    // check as its row.
                    registry.addDelegate(14, EBillDetailAdapterDelegate(fragment.eBillSelectListener))
                    registry.addDelegate(13, EBillHeaderDetailAdapterDelegate())
                    if (!PreferenceStore.getBoolean("com.pelnelio.scm.isLogin")) {
                        registry.addDelegate(16, DirectDebitDelegate(false, fragment.directDebitListener))
                    }
                    recyclerView.adapter = ItemAdapterCompat(items, registry)
                }
            }

            20 -> {
                fragment as PaymentMethodStepFragment
                // Id 20 receives the user's payment methods.
                val paymentMethods = value as List<PaymentMethodData>
                fragment.hideLoader()
                // Starts as an empty PaymentMethodData, so the fallback below sets a non-null
                // object even when no method is flagged default.
                var defaultMethod = PaymentMethodData()
                fragment.paymentMethods.clear()
                fragment.paymentMethods.addAll(paymentMethods)
                // An empty list leaves the current selection untouched and only refreshes the
                // labels.
                if (fragment.paymentMethods.size > 0) {
                    val size = fragment.paymentMethods.size
                    for (i in 0 until size) {
                        // With several defaults and no match, the last default seen becomes the
                        // fallback. An empty cardId never matches, so then only the default can be
                        // chosen, and only if nothing was selected before.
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
                val response = value as PaymentItemList
                // Id 21 receives the payment plan items, which are stored before the loader is
                // hidden.
                fragment.planResult = response
                fragment.hideLoader()
                // The plan data is created once and reused, so values set on an earlier pass
                // survive.
                if (fragment.planData == null) {
                    fragment.planData = PaymentPlanResponse()
                }
                val request = fragment.planData
                if (request != null) {
                    fragment.frequencyField?.getFilteredText()
                }
                if (fragment.planData != null) {
                    fragment.durationField?.getFilteredText()
                }
                val currentRequest = fragment.planData
                if (currentRequest != null) {
                    // The first item becomes the plan, or null when the item list is empty or
                    // absent.
                    currentRequest.plan = fragment.planResult?.items?.firstOrNull()
                }
                // navigator is optional. Without it, the plan data is stored but no next step
                // follows.
                fragment.navigator?.onFinished()
            }

            22 -> {
                fragment as PaymentPlanFragment
                val response = value as ApiResponse
                fragment.hideLoader()
                // Id 22 shows every response message in an alert, whatever its code.
                ScmAlertDialog.show(response.message, fragment.requireActivity())
            }

            24 -> {
                fragment as PreLoginPaymentStepOneFragment
                val utilityId = value as String
                // Id 24 receives the chosen utility id as text, and toInt throws
                // NumberFormatException unless it is a decimal integer. The id is stored before
                // the auth request below.
                SharedUser.setSelectedUtilityId(utilityId.toInt())
                val accountNumberInput = fragment.accountNumberField
                val accountNumber = if (accountNumberInput != null) accountNumberInput.getFilteredText() else ""
                val zipCodeInput = fragment.phoneNumberField
                // Sends the account number, the phoneNumberField's filtered text and an empty
                // string; a missing field becomes an empty string. The loader is not hidden in
                // this branch.
                fragment.viewModel.fetchPreLoginBillingAuth(
                    accountNumber,
                    if (zipCodeInput != null) zipCodeInput.getFilteredText() else "",
                    ""
                )
            }

            25 -> {
                if (fragment is PreLoginPayBillFragment) {
                    onPreLoginPayBillError(fragment, value as ApiResponse)
                    return
                }
                fragment as ScheduledPaymentsFragment
                // For ScheduledPaymentsFragment, id 25 receives the scheduled payments. They are
                // stored before setupList is called.
                val plans = value as ArrayList<FuturePayment>
                fragment.hideLoader()
                fragment.scheduledPayments = plans
                fragment.setupList()
            }

            26 -> {
                fragment as PaymentLocationContainerFragment
                // Id 26 receives a failed payment-location response. The snackbar retry uses a
                // ClickDispatcher with code 28.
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
                        fragment.showNoConnectionDialog(PaymentLocationContainerFragment.LocationConfirmCallback(fragment, response))
                    }

                    401 -> {
                        // When logged out, the failed API name goes into the static cachedTag,
                        // progress is shown and a user id is fetched, with a LoginResultListener
                        // holding the fragment and the failed response. A logged-in user gets the
                        // session-expired alert instead.
                        if (!SharedUser.isLoggedIn()) {
                            BasePickerFragment.cachedTag = response.apiName.toString()
                            fragment.showProgress()
                            UserRepository(PaymentLocationContainerFragment.LoginResultListener(fragment, response)).fetchUserId()
                        } else {
                            ScmAlertDialog.showSessionExpired(fragment.requireActivity())
                        }
                    }

                    else -> {
                        // The failure dialog carries the server message and closes to an
                        // EmptyDismissListener.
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
                            PaymentLocationContainerFragment.EmptyDismissListener(),
                            null
                        )
                    }
                }
            }

            else -> {
                // Unlike the other ApiResponse branches, this one has no 401 case, so a 401 shows
                // its message in a plain alert. The retry label comes from app resources, not from
                // the localized-string store.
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
                                View.OnClickListener { Step1ResponseCallback(fragment, response).onRetry() }
                            )
                        }
                    }

                    105 -> {
                        // The snackbar retry and the no-connection dialog both go through a
                        // Step1ResponseCallback with this fragment and response.
                        fragment.showNoConnectionDialog(Step1ResponseCallback(fragment, response))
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

    /**
     * Failed requests of the pre-login bill payment (id 25 with a PreLoginPayBillFragment). They
     * are handled as on the other payment screens, with that fragment's own retry, login and
     * dialog callbacks.
     */
    private fun onPreLoginPayBillError(fragment: PreLoginPayBillFragment, response: ApiResponse) {
        // Hidden first, so every code below leaves the loader off.
        fragment.hideLoader()
        when (response.code) {
            102, 103 -> {
                val activity = fragment.activity
                if (activity != null) {
                    // The retry builds a new ResultTagListener on each tap and calls onRetry. This
                    // is the same listener class the no-connection dialog uses.
                    CustomSnackbar.show(
                        activity,
                        response.message,
                        -2,
                        fragment.getMlString(R.string.ML_Retry),
                        View.OnClickListener { PreLoginPayBillFragment.ResultTagListener(fragment, response).onRetry() }
                    )
                }
            }

            105 -> {
                fragment.showNoConnectionDialog(PreLoginPayBillFragment.ResultTagListener(fragment, response))
            }

            401 -> {
                // A 401 while logged out fetches a pre-login token and replays the cached tag.
                if (!SharedUser.isLoggedIn()) {
                    BasePickerFragment.cachedTag = response.apiName.toString()
                    fragment.showProgress()
                    // Unlike id 26, the listener here gets only the fragment, not the failed
                    // response.
                    UserRepository(PreLoginPayBillFragment.ApiResultListener(fragment)).fetchUserId()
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
                // The failure dialog carries the server message and closes to this fragment's
                // NoOpListener.
                SuccessDialogFragment.show(
                    fragment.childFragmentManager,
                    bundle,
                    PreLoginPayBillFragment.NoOpListener(),
                    null
                )
            }
        }
    }
}
