/*
 * Routes view clicks from many unrelated screens through a single View.OnClickListener, picking
 * the behaviour by an integer action code fixed at construction. Each branch casts the stored
 * target to the one screen type it expects, then reads that screen's state and calls back into it.
 * The calls open dialogs, start activities or browser screens, refresh list adapters, or send
 * module events. Case 4 is the only branch that leaves the main thread: it loads the utility
 * config on a one-thread executor, then posts the browser launch back through the activity. Apart
 * from that, each branch finishes inside onClick.
 */
package app.attachment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.account.AppConfig
import app.address.UtilityQuery
import app.billing5.ViewClickListener
import app.camera.capture.LengthKind
import app.chooser2.OptionSelectionDialog
import app.clicks2.CongratulationDialogFragment
import app.contactsupport.FaqFragment
import app.dashboard.BillingSolarAdapterDelegate
import app.demandresponse.EnergyAssistanceFormFragment
import app.demandresponse.EnergyAssistanceFormThreeFragment
import app.demandresponse.EnergyAssistanceFormTwoFragment
import app.demandresponse.PaperlessBillingFragment
import app.demandresponse.SavingsTipDetailFragment
import app.demandresponse.TipDetailFragment
import app.electric_vehicle.charging.ChargingFilterFragment
import app.electric_vehicle.charging.ChargingStationDetailFragment
import app.electric_vehicle.charging.ChargingStationFilterListener
import app.electric_vehicle.charging.ElectricVehicleDetailFragment
import app.electric_vehicle.charging.ElectricVehicleFragment
import app.electric_vehicle.charging.EvChargingStationsFragment
import app.electric_vehicle.charging.RemoveVehicleListener
import app.ui.options.ItemSelectionDialogFragment2 as OptionFilterDialog
import app.footprint2.FootPrintFilterCallback
import app.footprint2.FootPrintFragment
import app.footprint2.FootPrintMapFragment
import app.footprint2.FootprintDetailFragment
import app.guestuser.GuestUserFragment
import app.model2.LabelUtils
import app.login.observers.OtpFragment
import app.metrics.codec.UiHelpers
import app.model4.HomeUsageKPIData
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.stations.ChargingStation
import app.ui.options.ItemSelectionDialogFragment2
import app.usage.meter.GreenButtonDownloadFragment
import app.usage.meter.MeterSelectListener
import app.usage7.ProjectedUsageFragment
import app.usage7.UsageCompareFragment
import app.weldalia.BiometricAuthCallback
import app.weldalia.DashboardFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.util2.ThemeUtils
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity
import com.pelnelio.scm.module.dashboard.view.TutorialActivity
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.tatapower.R
import app.dashboard.EmptyCallback
import fingerprint.BiometricAuthHelper
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import compat.ColorResolver
import logging.ErrorLogger

/**
 * Shared click listener; [actionId] selects which screen action runs on [target].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {
    /**
     * Each click runs exactly one branch, chosen by actionId. Within a branch, target is cast
     * without a check, so a target that does not match the type that branch expects throws
     * ClassCastException before anything else happens.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val sheet = target as SortBottomSheet
                // Sort order 2 is applied only when it is not already set, so repeated clicks do
                // not redraw the sort labels.
                if (sheet.sortOrder != 2) {
                    sheet.sortOrder = 2
                    sheet.updateSortLabels()
                }
            }
            1 -> {
                val fragment = target as OtpFragment
                val companion = OtpFragment.instance
                // In the forgot-password flow the login screen is restarted rather than popped.
                // Otherwise the fragment only steps back inside its own flow.
                if (fragment.isForgotPassword) {
                    val activity = fragment.requireActivity()
                    val loginCompanion = LoginActivity.Companion
                    val i = Intent(activity, LoginActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK drops every activity in the current task,
                    // so Back from the new login screen cannot return to the OTP screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(i)
                } else {
                    fragment.goBack()
                }
            }
            2 -> {
                val fragment = target as FaqFragment
                val companion = FaqFragment.COMPANION
                // The FAQ list is redrawn from the fragment's own faqList field. Nothing is
                // fetched here.
                fragment.showFaqs(fragment.faqList)
            }
            3 -> {
                val fragment = target as TutorialActivity
                val companion = TutorialActivity.DEFAULT_INDEX
                val helper = ScmAlertDialog.helper
                // Shows a Yes/No confirmation over the tutorial activity. Only the Yes button has
                // a handler, a ViewClickListener with action 28 on the same activity. The trailing
                // integer is passed through to show3 unchanged.
                ScmAlertDialog.DialogHelper.show3(
                    helper, "Are you sure you want to skip help screens?", fragment, null,
                    "Yes", ViewClickListener(fragment, 28), null, null, "No",
                    null, 0, 0, 0, 0, 0, 261836
                )

            }
            4 -> {
                var activity: Activity?
                val fragment = target as CongratulationDialogFragment
                val companion = CongratulationDialogFragment.DEFAULT_VALUE
                // The activity is read while the dialog is still attached; the dialog is dismissed
                // before the config lookup, so it closes even if the lookup is slow.
                activity = fragment.activity
                fragment.dismiss()
                val sharedUser = SharedUser.instance
                val utilityId = SharedUser.getSelectedUtilityId()
                val query = UtilityQuery(utilityId, 1)
                // The utility config is loaded on a worker thread; the click does not wait for it.
                val singleThreadExecutor = Executors.newSingleThreadExecutor()
                // UtilityQuery is submitted first and the launch task second. The executor has a
                // single thread and runs tasks in order, so the query has already finished when
                // future.get() runs in the second task.
                val future = singleThreadExecutor.submit(query)
                singleThreadExecutor.execute {
                    var appConfig: AppConfig? = null
                    var o: Any? = null
                    try {
                        // Waits on the worker until the utility config query finishes. If it is
                        // interrupted or the query throws, the error is logged and `o` stays null, so
                        // the launch below still happens with an empty link.
                        o = future.get()
                    } catch (e: InterruptedException) {
                        ErrorLogger.log(e)
                    } catch (e: ExecutionException) {
                        ErrorLogger.log(e)
                    }
                    // When the query fails, is interrupted or returns null, appConfig is null
                    // here, and twitter falls back to an empty string.
                    appConfig = o as AppConfig?
                    var twitter = appConfig?.twitter ?: ""
                    // The browser opens on the main thread, from the activity that showed the dialog.
                    val host = activity
                    // If the dialog had no activity when it was clicked, host is null and no
                    // browser is opened at all.
                    host?.runOnUiThread {
                        SCMBrowserActivity.SCMBrowserLauncher.launch(host, twitter, LabelUtils.getResourceText(R.string.ML_ConnectMe_tw),
                            false, false, false, null, null, null, 1016)
                    }
                }
                // Shutting down after queueing still lets the queued tasks run; it only
                // stops new tasks, so the worker thread ends once they are done.
                singleThreadExecutor.shutdown()

            }
            5 -> {
                val fragment = target as OptionSelectionDialog
                val companion = OptionSelectionDialog.DEFAULT_VALUE
                // The adapter is notified only when there was something to clear. The done button
                // state is refreshed on every click, even when the selection was already empty.
                if (fragment.selectedItems.size > 0) {
                    fragment.selectedItems.clear()
                    fragment.itemAdapter.notifyDataSetChanged()
                }
                fragment.updateDoneButton()
            }
            6 -> {
                val fragment = target as FootprintDetailFragment
                val companion = FootprintDetailFragment.factory
                // Only the first entry of the companion's footprints list is opened. An empty list
                // makes this indexing throw before any intent is built.
                val uri = Uri.parse(FootprintDetailFragment.footprints[0].webSite)
                fragment.startActivity(Intent("android.intent.action.VIEW", uri))
            }
            7 -> {
                val fragment = target as FootPrintFragment
                val companion = FootPrintFragment.companion
                val dismissListener = FootPrintFilterCallback(fragment)
                val selectedItems = ArrayList<OptionItem>()
                ArrayList<OptionItem>()
                val s = UiHelpers.toUpperLocale(
                    "getDefault()",
                    fragment.getMlString(R.string.ML_LOCATION_TYPE),
                    "this as java.lang.String).toUpperCase(locale)"
                )
                val optionItems = fragment.filterOptions
                // The fragment's current optionItems are copied into a new list, so the dialog
                // gets its own selected list.
                val selectedOptionItems = fragment.optionItems
                if (selectedOptionItems != null && selectedOptionItems.isNotEmpty()) {
                    selectedItems.addAll(selectedOptionItems)
                }
                val childFragmentManager = fragment.childFragmentManager
                // The empty check runs after the title and selection are prepared but before the
                // dialog is created. An empty filterOptions list therefore throws and shows
                // nothing.
                if (optionItems.isEmpty()) {
                    throw IllegalArgumentException("Option items list can not be empty.")
                }
                val selectionDialog = OptionSelectionDialog()
                val selectionArgs = Bundle()
                selectionArgs.putString("extra_page_title", s)
                selectionArgs.putString("extra_button_title", "")
                selectionArgs.putParcelableArrayList("extra_option_items", optionItems)
                selectionArgs.putParcelableArrayList(
                    "extra_selected_items",
                    selectedItems
                )
                // Sets up a multi-choice dialog with search turned off and empty button and
                // search-hint strings. FootPrintFilterCallback receives the dialog result through
                // the paymentPresenter field.
                selectionArgs.putBoolean("extra_is_multi_choice", true)
                selectionArgs.putInt("extra_nav_button_style", 1)
                selectionArgs.putBoolean("extra_enable_search", false)
                selectionArgs.putString("extra_search_hint", "")
                selectionDialog.arguments = selectionArgs

                selectionDialog.paymentPresenter = dismissListener

                selectionDialog.dataSource = null

                selectionDialog.show(
                    childFragmentManager,
                    "ItemSelectionDialogFootPrintFragment"
                )
            }
            8 -> {
                val fragment = target as FootPrintMapFragment
                val companion = FootPrintMapFragment.DEFAULT_VALUE
                // Only starts the permission request. Whatever follows is handled by the map
                // fragment.
                fragment.requestLocationPermission()
            }
            9 -> {
                val fragment = target as EnergyAssistanceFormFragment
                val companion = EnergyAssistanceFormFragment.Companion
                fragment.addDefaultFamilyMember()
                val recycler =
                    fragment.requireView().findViewById<RecyclerView>(R.id.familyRow)
                val adapter = recycler.adapter
                if (adapter != null) {
                    // Notifies the last index of formData.groups. For example, if there are 3
                    // groups after the add, position 2 is notified. This matches the new row only
                    // when addDefaultFamilyMember appends to the end. A RecyclerView with no
                    // adapter is skipped.
                    adapter.notifyItemInserted(fragment.formData.groups.size - 1)
                }
            }
            10->{
                val fragment = target as EnergyAssistanceFormThreeFragment
                val companion = EnergyAssistanceFormThreeFragment.Companion

                fragment.addDefaultIncomeRows()
                val incomeRecyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerIncomeDetail)
                val adapter = incomeRecyclerView.adapter
                if (adapter != null) {
                    // Works like the family-member case, but on formData.items. If there are 4
                    // items after the add, position 3 is reported as inserted.
                    adapter.notifyItemInserted(fragment.formData.items.size - 1)
                }

            }
            11->{

                val fragment = target as EnergyAssistanceFormTwoFragment
                val companion = EnergyAssistanceFormTwoFragment.Companion

                // Opens a single-list picker of ownership options titled with the household-income
                // label. The current formData.ownership is preselected, and
                // OwnershipSelectListener receives the choice.
                val dialogFragment = ItemSelectionDialogFragment2.Builder()
                val mlString = fragment.getMlString(R.string.ML_lowincome_Householdinc)
                dialogFragment.pageTitle = mlString
                val ownerOptions = fragment.ownerOptions
                val ownerSelection = EnergyAssistanceFormTwoFragment.OwnershipSelectListener(fragment)
                val ownerSelected = fragment.formData.ownership
                dialogFragment.setItems(ownerOptions, ownerSelection, ownerSelected)

                val supportFragmentManager = fragment.childFragmentManager
                dialogFragment.show(supportFragmentManager)
            }
            12->{

                val fragment = target as SavingsTipDetailFragment
                val companion = SavingsTipDetailFragment.Companion


                // Toggles the like state ("1"/"0") before submitting it.
                if (fragment.tipText == "") {
                    // The toggle happens only while tipText is still empty. After the first click
                    // tipText holds "1" or "0", so later clicks skip this block and resubmit the
                    // stored value.
                    val data = fragment.tipData
                    val isLiked: String?
                    val isLike = data?.promotionLike

                    // If promotionLike is "1", the new value is "0" and the like icon turns grey.
                    // Any other value, null included, gives "1" and the theme button colour.
                    // Color.parseColor throws IllegalArgumentException if buttonColor is not a
                    // colour string it can parse.
                    if (isLike == "1") {
                        isLiked = "0"
                        val activity: Activity? = fragment.activity
                        if (activity != null) {
                            val colorResolver = ColorResolver.instance
                            val grey400 = ColorResolver.ColorLookup.resolveColor(activity, R.color.md_grey_400)
                            // The grey branch uses a nullable cast and only runs with an attached
                            // activity. The coloured branch casts without a null check and needs
                            // no activity.
                            val linkText = fragment.findCachedView(R.id.btnLike) as IconTextView?
                            linkText?.setTextColor(grey400)
                        }
                    } else {
                        isLiked = "1"
                        val colorButton = ThemeUtils.instance
                        val btnbgcolor = colorButton.buttonColor
                        val color = Color.parseColor(btnbgcolor)
                        val json = fragment.findCachedView(R.id.btnLike) as IconTextView
                        json.setTextColor(color)
                    }

                    fragment.tipText = isLiked
                }
                // The submit runs on every click, including clicks that did not change tipText.
                fragment.submitEfficiency(fragment.tipText)


            }
            13->{
                val fragment = target as PaperlessBillingFragment
                val companion = PaperlessBillingFragment.companion
                // The enrolment module is opened only while the fragment has a context. The view
                // swap below runs either way: the enrolled layout is shown and the unenrolled one
                // is set to gone.
                if (fragment.context != null) {
                    ModuleNavigator.openModule(
                        fragment.requireContext(),
                        "ENROLL_PAPERLESS_BILLING",
                        null
                    )
                }
                val scanAboutPaperlessBilling =
                    fragment.findCachedView(R.id.llEnrolled) as LinearLayout?
                scanAboutPaperlessBilling?.let {
                    AppUtils.showView(it)
                }
                val clUnEnrolledView =
                    fragment.findCachedView(R.id.clUnEnrolled) as ConstraintLayout?
                clUnEnrolledView?.let {
                    AppUtils.setGone(it)
                }
            }
            14->{
                val fragment = target as TipDetailFragment
                val COMPANION = TipDetailFragment.Companion

                val tip = fragment.efficiencyTip
                // The tip's pageNumber is passed to LengthKind.toIndex.
                LengthKind.toIndex(tip.pageNumber)
            }
            15 ->{
                val fragment = target as OptionFilterDialog
                val companion = OptionFilterDialog.DEFAULT_MODE

                fragment.dismiss()
            }
            16->{
                val fragment = target as ChargingFilterFragment
                val companion = ChargingFilterFragment.Companion

                fragment.dismiss()
            }
            17->{
                val fragment = target as ChargingStationDetailFragment
                val companion = ChargingStationDetailFragment.Companion

                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://maps.google.com/maps?daddr=" + (fragment.stations[0].latitude ?: 0.0) + "," + (fragment.stations[0].longitude ?: 0.0))
                )
                fragment.startActivity(intent)
            }
            18 ->{
                val fragment = target as EvChargingStationsFragment
                val companion = EvChargingStationsFragment.companion
                val companions1 = ChargingFilterFragment.Companion

                val service = fragment.childFragmentManager
                val type = fragment.filterType
                val filterListener = ChargingStationFilterListener(fragment)

                // The filter sheet is taken from ChargingFilterFragment.instance rather than
                // created here. Its selected level and listener are set before show, so the sheet
                // opens with the fragment's current filterType.
                val selectedItems = ChargingFilterFragment.instance
                selectedItems.selectedLevel = type
                selectedItems.listener = filterListener
                selectedItems.show(service, "CharginStationFilterFragment")
            }
            19->{
                val fragment = target as ElectricVehicleDetailFragment
                val companion = ElectricVehicleDetailFragment.companion

                val selectedItems = ArrayList<MenuItem2>()
                var name: String?
                val args = fragment.arguments
                // The vehicle name comes from the parcelable argument. No arguments, no parcelable
                // or a null name all give "", so the menu label is then the remove text followed
                // by a trailing space.
                name = if (args != null) {
                    val station = args.getParcelable<ChargingStation>("com.pelnelio.scm.ELECTRIC_VEHICLE")
                    station?.name ?: ""
                } else {
                    ""
                }
                selectedItems.add(
                    MenuItem2(
                        "REMOVE_VEHICLE",
                        "${fragment.getMlString(R.string.ML_Billing_lbl_Remove)} $name",
                        null,
                        12
                    )
                )

                // The popup is anchored to the clicked view and aligned to its end edge. Its
                // single item carries the key REMOVE_VEHICLE, and RemoveVehicleListener receives
                // the same name that was shown in the label.
                val helper = HelpMenuPopup(view.context, view)
                helper.setItems(selectedItems)

                val listener = RemoveVehicleListener(fragment, name)
                helper.listener = listener
                helper.show(Gravity.END)
            }
            20 ->{

                val fragment = target as ElectricVehicleFragment
                val companion = ElectricVehicleFragment.DEFAULT_REQUEST
                // Only asks the fragment to reload its vehicles. The result is handled there.
                fragment.refreshVehicles()
            }
            21 ->{

                val fragment = target as GreenButtonDownloadFragment
                val companion = GreenButtonDownloadFragment.Companion
                var meters = fragment.meters
                // The meter picker opens only when meters is non-null and non-empty. Otherwise the
                // click does nothing.
                if (meters != null) {
                    if (meters.isNotEmpty()) {
                        meters = fragment.meters
                        val listener = MeterSelectListener(fragment)
                        val builder = ItemSelectionDialogFragment2.Builder()
                        val mlString = LabelUtils.getResourceText(R.string.ML_Common_SelectMeter)
                        builder.pageTitle = mlString
                        val done = LabelUtils.getResourceText(R.string.ML_Common_Done)
                        builder.buttonTitle = done
                        // A meters value that is not an ArrayList is replaced with an empty list,
                        // so the picker then has no rows. The current fragment.meter is
                        // preselected.
                        val meterList = if (meters is ArrayList<UsageMeterData>) meters else ArrayList()
                        val meter = fragment.meter
                        builder.setItems(meterList as ArrayList<OptionItem>, listener, meter, EmptyCallback())

                        builder.show(fragment.childFragmentManager)
                    }
                }
            }
            22->{
                val fragment = target as GuestUserFragment
                val companion = GuestUserFragment.Companion

                // Passes null as the selection to the guest-user callback.
                fragment.notifyGuestUserSelected(null)
            }

            23 ->{
                val fragment = target as DashboardFragment
                val companion = DashboardFragment.companion
                val activity = fragment.activity
                if (activity != null) {
                    // A new BiometricAuthHelper is built on each click while the fragment has an
                    // activity, replacing any earlier one stored in the fragment.
                    fragment.biometricHelper = BiometricAuthHelper(activity, null, BiometricAuthCallback(fragment))
                    fragment.biometricHelper?.initialize()
                    fragment.biometricHelper?.updateAvailability()
                }

                // authenticate runs on whatever helper the fragment holds. Without an activity no
                // new helper is built, so an earlier helper is used if one exists, and nothing
                // happens if none does.
                fragment.biometricHelper?.authenticate()

            }

            24->{
                val module = target as BillingSolarAdapterDelegate.BillingSolarModule
                val helper = ScmAlertDialog.helper
                val helper2 = CommonHelper.helper
                val id = R.string.ML_Current_Balance_Rooftop_Deferred_Charges
                val string = helper2.getString2(id)
                val pattern = "[Month] [Today's date], [year]"
                val format = DateUtils.instance.formatNowUtc(helper2.getDateFormatPattern())
                // Replaces the literal placeholder text in the label with today's date. The date
                // is formatted in UTC using CommonHelper's date pattern. The match is
                // case-sensitive, so a label without that exact placeholder is shown unchanged.
                val replace = string.replace(pattern, format, false)
                val activity: Activity? = module.activity
                // Shows the result as a message-only dialog over the module's activity. No button
                // handlers are passed.
                val show3 = ScmAlertDialog.DialogHelper.show3(
                    helper, replace,
                    activity, null, null, null, null, null, null,
                    null, 0, 0, 0, 0, 0, 262140
                )

            }


            25 ->{
                val holder = target as HomeUsageKPIData
                val helper = ScmAlertDialog.helper
                val b2 = holder.information
                val context = view.context
                // The clicked view's context is expected to be an Activity, and the KPI's
                // information text becomes the dialog message.
                val activity: Activity? = context as Activity
                val show3 = ScmAlertDialog.DialogHelper.show3(
                    helper, b2, activity, null,
                    null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140
                )

            }

            28->{
                val fragment = target as ProjectedUsageFragment
                val companion = ProjectedUsageFragment.DEFAULT_INDEX
            }

            else ->{
                // Every actionId without its own branch ends up here, including 26, 27 and any
                // number above 28. The target must then be a UsageCompareFragment.
                val fragment = target as UsageCompareFragment
                val companion = UsageCompareFragment.DEFAULT_STATE
                val commListener = fragment.commListener
                // With a listener attached, a USAGE event is sent whose bundle names the
                // USAGE_SNAPSHOT module. Without a listener the click is ignored.
                if (commListener != null) {
                    val bundle = Bundle()
                    bundle.putString("com.pelnelio.scm.MODULE", "USAGE_SNAPSHOT")
                    commListener.onEvent("USAGE", bundle)
                }

            }


        }
        return
    }
}
