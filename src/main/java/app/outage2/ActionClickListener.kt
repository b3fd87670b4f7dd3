/*
 * Routes clicks from many screens through one View.OnClickListener that chooses a behaviour by the
 * integer actionType and casts target and payload to the types that branch expects. The three
 * values are fixed at construction and only read in onClick, so one instance serves one view for
 * its lifetime. Whoever builds the listener must pair each actionType with matching target and
 * payload types, because a mismatch only shows up as a ClassCastException when the view is
 * clicked. Many branches take an ApiResponse and pass only its requestTag to a fragment. Any
 * actionType without its own branch falls into the final else.
 */
package app.outage2

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import account.model.InputField
import app.account.model.InputItem
import accountinfo.ServiceAddress
import address.adapter.AddressDetailItemAdapterDelegate
import app.attachments.SFPhotoCaptureAdapterDelegate
import app.billing.ui.PayBillStepOneFragment
import app.billing.payment.BillPaymentStepOneFragment
import app.callback3.ResultHandler
import app.emailsettings.SmsAlertFragment
import app.serviceaccount.MailingAddressFragment
import app.serviceaccount.ServiceAccountAdapter
import app.serviceaccount.ServiceAccountFragment
import app.mailbox.MailAttachment
import app.model2.AppUtils
import app.model3.ApiResponse
import app.observers.TrackRequestFragment
import app.outage.data.OutageSummary
import app.outage2.OutageListFragment
import app.payments.ui.PaymentMethodViewHolder
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.actions.SmartHomeFragment
import support.SavedRequest
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import app.usage6.UsageChartFragment2
import app.filter.UsageFilterSheet
import app.station.details.StationDetailsBinding
import app.config2.AppConfig2
import app.config2.PreferenceStore
import settings.AppSettingsFragment
import com.google.android.gms.maps.model.LatLng
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.dashboard.view.DashboardActivity
import com.pelnelio.tatapower.R
import model.MediaItem
import app.features.FeatureFlags
import paymentmethods.PaymentMethodListAdapter.PaymentMethodListener
import payment.PaymentMethodData
import payment.StringPair
import payment2.BankDetailFragment
import payment2.CardDetailFragment
import payment2.PaymentMethodFragment
import registration.RegistrationField

/**
 * target and payload are untyped; the casts at the top of each branch define the required pairing,
 * for example actionType 0 needs an OutageListAdapter and an OutageSummary.
 */
class ActionClickListener(val target: Any?, val payload: Any?, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Values 17 and 20 have no branch, so they, like any other unlisted number, reach the else
        // branch and must carry a BillPaymentStepOneFragment and an ApiResponse.
        when (actionType) {
            0 -> run {
                val adapter = target as OutageListAdapter
                val data = payload as OutageSummary
                // mapListener is optional: when it is null the click does nothing, otherwise it
                // receives the summary's coordinates as a LatLng.
                adapter.mapListener?.showAt(LatLng(data.latitude, data.longitude))
            }
            1 -> run {
                val fragment = target as OutageFragment
                val tag = payload as String
                fragment.handleTag(tag)
            }
            2 -> run {
                val data = target as PaymentMethodData
                val listener = payload as PaymentMethodListener
                val context = v.context
                val anchorView = v
                val popup = HelpMenuPopup(context, anchorView)
                val items = ArrayList<MenuItem2>()
                // Set as default is offered only when matchesIdentifier() is false, the method is
                // not expired and the flag is on. An expired method gets neither this entry nor
                // Edit, but Remove still depends only on its own flag.
                if (!data.matchesIdentifier() && !data.isExpired() && FeatureFlags.isEnabled("MyAccount.DefaultPayment")) {
                    items.add(
                        MenuItem2(
                            "PAYMENT_DEFAULT",
                            AppUtils.getResourceText(R.string.ML_SetAsDefaultAccount)
                        )
                    )
                }
                val helper = CommonHelper.Companion
                if (helper.isFeatureEnabled("MyAccount.PaymentInformation.EditIcon.EditOnly") && !data.isExpired()) {
                    items.add(MenuItem2("PAYMENT_EDIT", helper.getString2(R.string.ML_Edit)))
                }
                if (helper.isFeatureEnabled("MyAccount.PaymentInformation.DeleteIcon.EditOnly")) {
                    items.add(
                        MenuItem2(
                            "PAYMENT_DELETE",
                            helper.getString2(R.string.ML_Billing_lbl_Remove)
                        )
                    )
                }
                popup.setItems(items)
                // ItemSelectListener is built from the caller's listener and this data, which ties
                // the popup's choice to this one payment method.
                popup.listener = PaymentMethodViewHolder.ItemSelectListener(listener, data)
                popup.show(Gravity.END)
            }
            3 -> run {
                val fragment = target as BankDetailFragment
                val account = payload as StringPair
                // Bundle.getInt returns 0 for a missing key, and the safe call yields null when
                // there are no arguments. So only an explicit MODULE_FROM of 1 stores the account
                // value as linkedToken; every other case sets message to an empty string.
                if (fragment.arguments?.getInt("com.pelnelio.scm.MODULE_FROM") == 1) {
                    fragment.paymentMethodData.message = "1"
                    fragment.paymentMethodData.linkedToken = account.value
                } else {
                    fragment.paymentMethodData.message = ""
                }
                // creditCardType separates the two detail screens: "2" is set here for bank
                // details and "1" in branch 4 for cards.
                fragment.paymentMethodData.creditCardType = "2"
                // For bankAccountNumber 123456789 the stored text becomes ********6789. A number
                // shorter than four characters, such as 123, is appended whole, giving
                // ********123.
                val pm = fragment.paymentMethodData
                // Mask the account number, keeping only its last four digits
                pm.setBankBranchNumber(
                    "********${
                    if (pm.bankAccountNumber.length >= 4) {
                        pm.bankAccountNumber.substring(pm.bankAccountNumber.length - 4)
                    } else {
                        pm.bankAccountNumber
                    }
                    }"
                )
                // The callback is notified with the updated data before returnResult runs. A null
                // callback skips the notification, but returnResult still runs.
                fragment.callback?.onDetailReceived(fragment.paymentMethodData)
                fragment.returnResult()
            }
            4 -> run {
                val fragment = target as CardDetailFragment
                val account = payload as StringPair
                // Same MODULE_FROM rule as branch 3, except the account value goes into otherId
                // instead of linkedToken.
                if (fragment.arguments?.getInt("com.pelnelio.scm.MODULE_FROM") == 1) {
                    fragment.paymentMethodData.message = "1"
                    fragment.paymentMethodData.otherId = account.value
                } else {
                    fragment.paymentMethodData.message = ""
                }
                fragment.paymentMethodData.creditCardType = "1"
                // For cardNumber 4111111111111111 the masked text is **** **** **** 1111. It is
                // stored through setBankBranchNumber, as in the bank branch.
                val pm = fragment.paymentMethodData
                // Mask the card number, keeping only its last four digits
                pm.setBankBranchNumber(
                    "**** **** **** ${
                    if (pm.cardNumber.length >= 4) {
                        pm.cardNumber.substring(pm.cardNumber.length - 4)
                    } else {
                        pm.cardNumber
                    }
                    }"
                )
                // Only the listener is notified here; unlike branch 3, returnResult is not called.
                fragment.listener?.onDetailReceived(fragment.paymentMethodData)
            }
            5 -> run {
                val fragment = target as PaymentMethodFragment
                val response = payload as ApiResponse
                val tag = response.requestTag
                // Only the exact tag GET_PAYMENT_METHOD_TAG triggers a reload; any other
                // requestTag makes the click a no-op.
                if (tag == "GET_PAYMENT_METHOD_TAG") {
                    fragment.loadPaymentMethods()
                }
            }
            6 -> run {
                val holder = target as InputItem
                val field = payload as RegistrationField
                // The holder's context must be an Activity, or this cast throws before the help
                // dialog is shown.
                val context = holder.context as Activity
                val title = AppUtils.getResourceText(R.string.Common_Message)
                ScmAlertDialog.show3(
                    field.helpText,
                    context,
                    title
                )
            }
            7 -> run {
                val fragment = target as TrackRequestFragment
                val request = payload as SavedRequest
                fragment.showLoader()
                // The request is stored in selectedItem before the delete starts, and its saved id
                // is sent as a string.
                fragment.selectedItem = request
                fragment.serviceViewModel.deleteSavedForm(request.getSavedId().toString())
            }
            8 -> run {
                val item = target as OptionItem
                val fragment = payload as AppSettingsFragment
                val language = item.getOptionId()
                // The saved language defaults to EN. The option id is compared with the literal
                // text "null", so an option with that id leaves the saved language and the maps
                // untouched.
                val selected = PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String
                if (language != "null" && selected != language) {
                    PreferenceStore.putValue("com.pelnelio.scm.language_code", language)
                    // labelMap, moduleMap and settingMap are emptied only on an actual change;
                    // re-selecting the current language keeps them.
                    AppConfig2.labelMap.clear()
                    AppConfig2.moduleMap.clear()
                    AppConfig2.settingMap.clear()
                }
                // This is written on every click, even when the language is unchanged or the id is
                // "null".
                PreferenceStore.putValue("CONFIG_FIRST_TIME_LANGUAGE", item.getOptionId())
                // An event is tracked only when isUtilityTypeFive() is true and the id is EN or
                // HI, under Login before sign-in and Common after. Both outer branches then
                // restart the dashboard in the same way.
                if (SharedUser.isUtilityTypeFive()) {
                    if (item.getOptionId() == "EN" && SharedUser.isUtilityTypeFive()) {
                        fragment.trackEvent(
                            if (!SharedUser.isLoggedIn()) "Login" else "Common",
                            "Language.English"
                        )
                    } else {
                        if (item.getOptionId() == "HI" && SharedUser.isUtilityTypeFive()) {
                            fragment.trackEvent(
                                if (!SharedUser.isLoggedIn()) "Login" else "Common",
                                "Language.Hindi"
                            )
                        }
                    }
                    // Restart the dashboard so the new language takes effect
                    if (fragment.getActivity() != null) {
                        val activity = fragment.getActivity() as androidx.appcompat.app.AppCompatActivity
                        val restartIntent = DashboardActivity.createIntent(activity, null)
                        // NEW_TASK with CLEAR_TASK starts DashboardActivity as the root of a fresh
                        // task, and finishAffinity closes the remaining activities, so every
                        // screen is rebuilt. A fragment with no activity skips the restart.
                        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(restartIntent)
                        activity.finishAffinity()
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        val activity = fragment.getActivity() as androidx.appcompat.app.AppCompatActivity
                        val restartIntent = DashboardActivity.createIntent(activity, null)
                        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(restartIntent)
                        activity.finishAffinity()
                    }
                }
                Log.d("Lanugaye", "here")
            }
            9 -> run {
                val delegate = target as SFPhotoCaptureAdapterDelegate.OpenMediaPickerListener
                val mediaItems = payload as ArrayList<MediaItem>
                // Only the first selected media item is attached. The list must hold at least one
                // entry, or indexing throws.
                val first = mediaItems[0]
                delegate.onFileSelected(MailAttachment.CREATOR.fromMediaItem(first))
            }
            10 -> run {
                val fragment = target as SmartHomeFragment
                val response = payload as ApiResponse
                // Branches 10, 12, 14 and 18 and the else branch all forward just the requestTag,
                // and the fragment decides what it means.
                val tag = response.requestTag
                fragment.handleAction(tag)
            }
            11 -> run {
                val delegate = target as AddressDetailItemAdapterDelegate.ItemClickListener
                val item = payload as InputField
                delegate.onItemClick(item)
            }
            12 -> run {
                val fragment = target as MailingAddressFragment
                val response = payload as ApiResponse
                val tag = response.requestTag
                fragment.handleApiResult(tag)
            }
            13 -> run {
                val adapter = target as ServiceAccountAdapter
                val account = payload as ServiceAddress
                adapter.moreListener?.onAccountClick(account)
            }
            14 -> run {
                val fragment = target as ServiceAccountFragment
                val response = payload as ApiResponse
                val tag = response.requestTag
                fragment.retryRequest(tag)
            }
            15 -> run {
                val fragment = target as ServiceAccountFragment
                val account = payload as ServiceAddress
                val profile = SharedUser.getLoginData()
                // Without stored login data nothing happens. Otherwise the loader is shown before
                // the delete is requested with the user id and account number.
                if (profile != null) {
                    fragment.showLoader()
                    fragment.viewModel.deleteAccount(profile.userId, account.accountNumber)
                }
            }
            16 -> run {
                val fragment = target as UsageChartFragment2
                val dataSet = payload as StationDetailsBinding
                // The filter state is refreshed from the fragment's current list and selection
                // before the sheet reads it through filterState, so the sheet opens on the meters
                // already chosen.
                fragment.getUsageFilter().meterDataList = fragment.filterList
                fragment.getUsageFilter().meterData = fragment.selectedFilter
                dataSet.usageChart.highlightValue(null, false)
                val dialog = UsageFilterSheet().apply {
                    unitLabel = fragment.getUnitLabel()
                    filterState = fragment.getUsageFilter()
                    singleMeter = fragment.selectedFilter
                    selectedMeters = fragment.selectedMeters
                    // The overview charts one meter (the fragment's selectedMeter), so one is chosen.
                    multiSelect = false
                    listener = app.usage6.UsageResultListener(fragment)
                }
                // The sheet is shown through the child fragment manager, and its result comes back
                // through UsageResultListener.
                dialog.show(fragment.childFragmentManager, "UsageDialogFragment")
            }
            18 -> run {
                val fragment = target as PayBillStepOneFragment
                val response = payload as ApiResponse
                val tag = response.requestTag
                fragment.handlePaymentTag(tag)
            }
            19 -> run {
                // Here the roles are reversed: target is the ApiResponse and payload is the
                // SmsAlertFragment. Contacts are refetched only for GET_ESERVICES_TAG.
                val response = target as ApiResponse
                val fragment = payload as SmsAlertFragment
                if (response.requestTag == "GET_ESERVICES_TAG") {
                    fragment.showLoader()
                    fragment.profileViewModel.fetchEserviceContacts()
                }
            }
            21 -> run {
                // A null callback makes the click a no-op, but the payload cast on the next line
                // still runs and must succeed.
                val callback = target as ResultHandler?
                val account = payload as ServiceAddress
                callback?.onStarted(account)
            }
            else -> run {
                val fragment = target as BillPaymentStepOneFragment
                val response = payload as ApiResponse
                val tag = response.requestTag
                fragment.handleActionTag(tag)
            }
        }
    }
}
