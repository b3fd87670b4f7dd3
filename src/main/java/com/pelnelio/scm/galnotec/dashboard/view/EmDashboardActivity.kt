/*
 * Hosts a bottom-navigation dashboard that shows one fragment per module id in a single container
 * and marks modules with badges. onCreate picks the first module from saved state, a push
 * notification extra or a launch extra. It may hold that module behind a terms dialog, then opens
 * it through onEvent and builds the menu with updateBottomMenu. A per-user set of push module ids
 * kept by SharedUser is shared state: push handling adds ids to it, updateBottomMenu badges its
 * entries, and onEvent and item selection remove the id that was opened. Bus events, view-model
 * observers and wallet callbacks refresh the menu, toggle the navigation bar and show or hide the
 * charging banners.
 */
package com.pelnelio.scm.galnotec.dashboard.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.booking3.ActiveBooking
import app.booking3.Booking
import navigation.NavItem
import app.model.ActionCallback
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.bottomnavigation.SCMBottomNavigationView
import com.pelnelio.tatapower.R
import app.config.ConfigEntry
import app.station.details.AppBarBinding
import com.pelnelio.tatapower.databinding.EmActivityDashboardBinding
import dialog.ErrorDialogHelper
import livebus.Event
import livebus.Analytics
import livebus.EventCallback
import app.evcharging.ElectricVehicleFragment
import app.evcharging.ChargingStationsFragment2 as EmEVChargingStationsFragment
import app.evcharging.ChargingStationsFragment as EmHomeExploreFragment
import app.evcharging.MapFragment as HousingSocietyFragment
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ModuleMenu
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.util2.setGone as makeGone
import app.util2.showView as makeVisible
import app.wallet4.EvHomeFragment
import app.wallet4.WalletEventListener
import app.callbacks2.EventListener
import app.address.LoadDataListCallable
import app.model2.LocalizedStrings
import app.profile.ProfileUtils
import logging.ErrorLogger
import actions.MenuFragment
import app.notification.Notification
import app.config2.PreferenceStore
import app.account.UserProfile as ProfileConfig
import app.usage3.UsageTabsFragment
import galnotec.notification.NotificationViewModel
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlin.math.ceil

/**
 * onEvent(String, Bundle?) from EventListener is the single router for every module switch, and
 * the WalletEventListener callbacks drive the two charging banners.
 */
class EmDashboardActivity : BaseActivity(), EventListener, WalletEventListener {
    lateinit var binding: EmActivityDashboardBinding
    lateinit var toolaBarLayoutBinding: AppBarBinding
    /**
     * Id of the module whose fragment is shown and whose nav item is selected. It is saved under
     * "SELECTED_MODULE" and read back with "EXPLORE" as the default.
     */
    var selectedModule: String = "EV_HOME"
    var initialModule: String = "EV_HOME"
    /**
     * Module id taken from the "PUSH_NOTIFICATION" extra. The MENU and EV_USAGE branches of
     * onEvent reset it to "", and it is cleared when the push was meant for another user.
     */
    var pushModuleId: String = ""
    lateinit var dashboardViewModel: NotificationViewModel
    /**
     * Booking shown by the remaining-time banner llInitiateCharging; showChargingProgress does
     * nothing while it is null.
     */
    var chargingInfo: Booking? = null
    /**
     * Active session behind the ongoing-charging banner; its sessionIdentifier is the OTP text.
     */
    var chargingSession: ActiveBooking? = null
    /**
     * Notifications from the view model; the only reader is the unread check that highlights the
     * MENU item in updateBottomMenu.
     */
    val menuEntries = ArrayList<Notification>()

    // Maps each module id to its profile type, loaded on a background thread.
    val moduleLookup: Map<String, String> by lazy {
        // Starts as an empty list, so an interrupted or failed load yields an empty map instead of
        // throwing.
        var profiles: Any = ArrayList<ProfileConfig>()
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(LoadDataListCallable.USER_PROFILE_LOADER)
        // shutdown only refuses new tasks; the loader already submitted still runs to completion.
        executor.shutdown()
        try {
            // get() blocks the calling thread until the loader finishes, so the first read of
            // moduleLookup waits for the whole load.
            profiles = future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
        }
        (profiles as ArrayList<ProfileConfig>).associate { it.getProfileId() to it.getProfileType() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshChargingStatus()
        binding = EmActivityDashboardBinding.inflate(layoutInflater)
        toolaBarLayoutBinding = AppBarBinding.bind(binding.root)
        setContentView(binding.root)
        // The container stays hidden until onEvent opens a handled module and makes it visible at
        // its end.
        binding.container.makeGone()
        if (savedInstanceState != null) {
            selectedModule = savedInstanceState.getString("SELECTED_MODULE", "EXPLORE")
                ?: "EXPLORE"
            val termsFragment = supportFragmentManager
                .findFragmentByTag("EmUpdatedTermsDialogFragment")
            // A terms dialog restored by the fragment manager is only re-shown when the saved
            // status is "N". In every other case the saved module opens directly.
            if (termsFragment != null && termsFragment.isAdded
                && SharedUser.getUpdatedTermsInfo().status.equals("N", ignoreCase = true)
            ) {
                // The restored dialog is dismissed and replaced through showTermsDialog so the new
                // one gets a dialogHelper callback set by this activity.
                val fragment = supportFragmentManager
                    .findFragmentByTag("EmUpdatedTermsDialogFragment") as dashboard.ChargingFragment
                fragment.dismiss()
                showTermsDialog(selectedModule)
            } else {
                onEvent(selectedModule, intent?.extras)
                updateBottomMenu()
            }
        } else {
            // Launches without saved state read the push module id and compare the user it was
            // saved for with the logged-in user.
            pushModuleId = intent.extras?.getString("PUSH_NOTIFICATION") ?: ""
            val activeUserId = SharedUser.getUser()?.userId ?: ""
            val savedUserId =
                PreferenceStore.get("USERID_FROM_PUSH_NOTIFICATION", "") as String?
            // The push notification was meant for a different user than the one logged in.
            val userChanged = !savedUserId.isNullOrEmpty() && activeUserId != savedUserId
            // For another user, the push id is stored under that user's key, not the active one.
            // Example: saved "u2", active "u1", push "SERVICES", stored set {} gives
            // {"MENU","SERVICES"} saved for "u2".
            if (userChanged) {
                val existing = SharedUser.getPushModules(savedUserId)
                val allowed = HashSet<String>()
                allowed.addAll(existing)
                if (!allowed.contains("MENU")) {
                    if (pushModuleId == "SERVICES" || pushModuleId == "CONTACT_SUPPORT") {
                        allowed.add("MENU")
                    }
                }
                if (!allowed.contains(pushModuleId)) {
                    allowed.add(pushModuleId)
                }
                SharedUser.savePushModules(allowed, savedUserId)
            }

            // "SERVICES" opens MENU, the other listed ids open themselves, and any other push id
            // opens EV_HOME. Without a push id the launch extra set by createIntent is used,
            // defaulting to EV_HOME.
            initialModule = if (pushModuleId.isNotEmpty()) {
                when (pushModuleId) {
                    "SERVICES" -> "MENU"
                    "OUTAGE" -> "OUTAGE"
                    "CONTACT_SUPPORT" -> "CONTACT_SUPPORT"
                    "BILLING" -> "BILLING"
                    "EV_USAGE" -> "EV_USAGE"
                    else -> "EV_HOME"
                }
            } else {
                intent?.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID") ?: "EV_HOME"
            }
            // A push for another user never decides the start screen. Clearing pushModuleId also
            // keeps the MENU branch from passing "SERVICES" as EXTRA_MODULE.
            if (userChanged) {
                initialModule = "EV_HOME"
                pushModuleId = ""
            }
            selectedModule = initialModule

            val savedTermsFlag = SharedUser.getUpdatedTermsInfo().status
            // With status "N" (any case) the module is not opened yet; the terms dialog's onAction
            // opens it and builds the menu.
            if (savedTermsFlag.equals("N", ignoreCase = true)) {
                showTermsDialog(initialModule)
            } else {
                onEvent(initialModule, intent?.extras)
                updateBottomMenu()
            }
        }

        // Stores the login flag each time the activity is created.
        PreferenceStore.put("com.pelnelio.scm.isLogin", java.lang.Boolean.TRUE)
        // Subscribes eventListener to bus ids 20, 21, 7 and 10, all handled in eventListener
        // below.
        Analytics.instance.observe(
            20,
            this,
            eventListener
        )
        Analytics.instance.observe(
            21,
            this,
            eventListener
        )
        Analytics.instance.observe(
            7,
            this,
            eventListener
        )
        Analytics.instance.observe(
            10,
            this,
            eventListener
        )

    }

    /**
     * Each result stream dismisses the progress dialog. userDetails and notifications also rebuild
     * the menu, because badges and the MENU highlight depend on them.
     */
    override fun observeViewModel() {
        dashboardViewModel.userDetails.observe(this) {
            dismissProgressDialog()
            updateBottomMenu()
        }
        dashboardViewModel.connectorDetails.observe(this) {
            dismissProgressDialog()
        }
        dashboardViewModel.notifications.observe(this) { notifications ->
            menuEntries.clear()
            menuEntries.addAll(notifications)
            updateBottomMenu()
        }
        dashboardViewModel.chargerStatus.observe(this) {
            dismissProgressDialog()
        }
        dashboardViewModel.errorData.observe(this) { error ->
            dismissProgressDialog()
            // Retry re-fetches only when the failed request tag is "GET_USER_DETAILS"; for any
            // other tag it does nothing.
            ErrorDialogHelper.showError(this, error, object : ErrorDialogHelper.RetryListener {
                override fun onRetry() {
                    if (error.requestTag == "GET_USER_DETAILS") {
                        refreshUserData()
                    }
                }
            })
        }
    }

    /**
     * The progress dialog shown here is dismissed by the userDetails or errorData observer.
     */
    fun refreshUserData() {
        showProgress()
        dashboardViewModel.userRepository.fetchUserDetails()
    }

    /**
     * Fills the remaining-time banner from chargingInfo and returns without change when it is
     * null.
     */
    fun showChargingProgress() {
        val sessionId = chargingInfo ?: return
        // Rounds the session length up to whole minutes.
        val totalMinutes = ceil(
            DateUtils.instance.getMinutesBetween(
                sessionId.startTime,
                sessionId.endTime,
                "yyyy-MM-dd HH:mm:ss.SSS"
            ).toDouble()
        ).toInt()
        val estimated = sessionId.estimatedPriceInfo
        // Example: 10:00 to 11:30 gives 90; autoStopTime 15 gives max 75; differenceCalculated 20
        // gives progress 55 and the text "20 mins". A null estimatedPriceInfo subtracts nothing.
        val adjusted = totalMinutes - (if (estimated != null) estimated.autoStopTime else 0)
        binding.percentageProgressBar.max = adjusted
        binding.percentageProgressBar.progress = adjusted - sessionId.differenceCalculated
        binding.tvRemainingTime.text = (sessionId.differenceCalculated.toString() + " "
                + LocalizedStrings.getText(R.string.ML_mins_ev))
        // The banner button always opens EXPLORE with empty arguments.
        binding.btnWelteRen.setOnClickListener {
            onEvent("EXPLORE", Bundle())
        }
        binding.llInitiateCharging.makeVisible()
    }

    /**
     * The dialog is shown under the tag "EmUpdatedTermsDialogFragment", the same tag onCreate
     * looks up after a restore. Its callback opens the deferred module.
     */
    @SuppressLint("SetTextI18n")
    fun showTermsDialog(moduleId: String) {
        val listener = object : ActionCallback {
            override fun onAction() {
                onEvent(moduleId, intent?.extras)
                updateBottomMenu()
            }
        }
        val termsDialog = dashboard.ChargingFragment()
        termsDialog.dialogHelper = listener
        termsDialog.show(supportFragmentManager, "EmUpdatedTermsDialogFragment")
    }


    /**
     * The banner shows only when flag is true and a booking is given. Otherwise it is hidden,
     * though chargingInfo still takes the given value.
     */
    override fun onOptionUpdated(flag: Boolean, option: Booking?) {
        chargingInfo = option
        if (flag && option != null) {
            showChargingProgress()
        } else {
            binding.llInitiateCharging.makeGone()
        }
    }

    /**
     * Shows the ongoing-charging banner only when flag is true and a session is given. The session
     * is stored either way.
     */
    override fun onCardUpdated(flag: Boolean, booking: ActiveBooking?) {
        chargingSession = booking
        if (flag && booking != null) {
            // Only the OTP branch shows tvOTP, with the OTP text built here.
            val b = binding
            if (booking.sessionIdentifierType.equals("OTP", ignoreCase = true)) {
                b.tvOTP.makeVisible()
                val builder = StringBuilder()
                builder.append(LocalizedStrings.getText(R.string.ML_OTP)).append(": ")
                // The text reads "<OTP label>: <sessionIdentifier>".
                b.tvOTP.text = builder.append(chargingSession?.sessionIdentifier)
            } else {
                b.tvOTP.makeGone()
            }
            val tv = b.tvChargingStatusLink
            val spannable = SpannableString(tv.text.toString())
            spannable.setSpan(UnderlineSpan(), 0, 0, 0)
            tv.text = spannable
            // Tapping the banner opens EV_HOME.
            b.clOnGoingCharging.setOnClickListener {
                onEvent("EV_HOME", Bundle())
            }
            b.clOnGoingCharging.makeVisible()
            // Returning here skips the hide at the end, which runs only when there is no session
            // to show.
            return
        }
        binding.clOnGoingCharging.makeGone()
    }

    /**
     * With a null booking, showChargingProgress returns early and leaves the banner's visibility
     * as it was.
     */
    override fun onOptionRemoved(booking: Booking?) {
        chargingInfo = booking
        showChargingProgress()
    }

    /**
     * On EV_HOME, back asks before finishAffinity closes the task. On any other item it calls
     * selectFirstItem; updateBottomMenu always puts EV_HOME first.
     */
    override fun onBackPressed() {
        val selected = binding.bottomNavigationView.selectedItem
        if ("EV_HOME" == (selected?.id)) {
            ScmAlertDialog.showAlert(
                getLocalizedString(R.string.ML_Are_YouSure_Exit),
                this,
                LocalizedStrings.getText(R.string.Common_Message),
                LocalizedStrings.getText(R.string.ML_EFFICIENCY_Yes),
                View.OnClickListener { finishAffinity() },
                null,
                null,
                LocalizedStrings.getText(R.string.ML_CustomerRegistration_rdb_Poolno),
                null
            )
        } else {
            binding.bottomNavigationView.selectFirstItem()
        }
    }

    /**
     * dashboardViewModel is lateinit, so every method that reads it needs this assignment to have
     * happened first.
     */
    override fun onRefresh() {
        dashboardViewModel = ViewModelProvider(this).get(
            NotificationViewModel::class.java
        )
    }

    /**
     * Requests notifications; the result arrives through the notifications observer, which
     * rewrites menuEntries and rebuilds the menu.
     */
    fun refreshChargingStatus() {
        dashboardViewModel.notificationRepository.fetchNotifications()
    }

    /**
     * Drops the cached station and connector details and unsubscribes from bus ids 7, 10 and 21.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearDetailCaches()
        Analytics.instance.unobserve(7, eventListener)
        Analytics.instance.unobserve(10, eventListener)
        Analytics.instance.unobserve(21, eventListener)
    }

    /**
     * Subscribes to bus id 7 again each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        Analytics.instance.observe(
            7,
            this,
            eventListener
        )
    }

    /**
     * Handles the bus ids this activity subscribes to; any other id is ignored.
     */
    val eventListener = object : EventCallback() {
        override fun onEvent(event: Event) {
            val id = event.id
            if (id == 20) {
                refreshChargingStatus()
            } else if (id == 10) {
                // Data "Clicked" hides the navigation bar; any other data shows it.
                val isStart = "Clicked" == event.data
                if (isStart) {
                    binding.bottomNavigationView.makeGone()
                } else {
                    binding.bottomNavigationView.makeVisible()
                }
            } else if (id == 7) {
                // Data is a list of [module id, user id]. It gets the same add rule as onCreate:
                // the module id, plus "MENU" for "SERVICES" or "CONTACT_SUPPORT", saved under that
                // user's key.
                val e = event.data as java.util.ArrayList<*>
                val obj = (e[1] as String)
                val allowed = SharedUser.getPushModules(obj)
                val pushAllowed = HashSet<String>()
                pushAllowed.addAll(allowed)
                if (!pushAllowed.contains("MENU")) {
                    if ((e[0] as String) == "SERVICES"
                        || (e[0] as String) == "CONTACT_SUPPORT"
                    ) {
                        pushAllowed.add("MENU")
                    }
                }
                if (!pushAllowed.contains(e[0] as String)) {
                    pushAllowed.add(e[0] as String)
                }
                SharedUser.savePushModules(pushAllowed, e[1] as String)
                // Rebuilds badges from the new set and fetches notifications again.
                updateBottomMenu()
                refreshChargingStatus()
            } else if (id == 21) {
                // Clearing menuEntries removes the unread highlight on MENU until the next fetch
                // fills it.
                menuEntries.clear()
                updateBottomMenu()
            }
        }
    }

    /**
     * Rebuilds the whole menu: EV_HOME first, the three fixed modules, then MENU. It also prunes
     * the push set and saves it back for the active user.
     */
    fun updateBottomMenu() {
        val menuCallback = ModuleMenu.INSTANCE
        val moduleItems = ArrayList<ConfigEntry>()
        moduleItems.add(ConfigEntry("EXPLORE"))
        moduleItems.add(ConfigEntry("EV"))
        moduleItems.add(ConfigEntry("EV_USAGE"))
        val menuNavItems = ArrayList<NavItem>()
        val allowedKey = SharedUser.getUser()?.userId ?: ""
        // This set is changed in place below and saved back once the menu is built.
        val allowedModules = SharedUser.getPushModules(allowedKey)
        val isHomeSelected =
            selectedModule.equals("EV_HOME", ignoreCase = true)
        val homeItem = NavItem(
            "EV_HOME",
            ModuleMenu.getModuleTitle("EV_HOME"),
            ModuleMenu.getModuleIcon("EV_HOME"),
            false,
            false
        )
        // EV_HOME never shows a badge or highlight; only its selection reflects selectedModule.
        homeItem.isSelected = isHomeSelected
        homeItem.isHighlighted = false
        menuNavItems.add(homeItem)
        // A push id on the selected module counts as seen and is removed; a push id on any other
        // module shows a badge. Example: set {"EV","EV_USAGE"} with "EV" selected badges only
        // EV_USAGE and saves {"EV_USAGE"}.
        for (i in moduleItems.indices) {
            var showBadge = false
            if (allowedModules.contains(moduleItems[i].key)) {
                if (selectedModule == moduleItems[i].key) {
                    showBadge = false
                    allowedModules.remove(moduleItems[i].key)
                } else if (selectedModule != moduleItems[i].key
                    && allowedModules.contains(moduleItems[i].key)
                ) {
                    showBadge = true
                }
            }
            menuNavItems.add(
                NavItem(
                    moduleItems[i].key,
                    moduleItems[i].label,
                    moduleItems[i].info,
                    selectedModule.equals(
                        moduleItems[i].key,
                        ignoreCase = true
                    ),
                    showBadge
                )
            )
        }
        // When MENU is in the set, it is badged unless selected. If selected, its id is removed
        // and onEvent opens the menu fragment again.
        if (allowedModules.contains("MENU")) {
            val hasUnread = selectedModule != "MENU"
            val menuItem = NavItem(
                "MENU",
                ModuleMenu.getModuleTitle("MENU"),
                ModuleMenu.getModuleIcon("MENU"),
                selectedModule.equals(
                    "MENU",
                    ignoreCase = true
                ),
                hasUnread
            )
            menuNavItems.add(menuItem)
            if (selectedModule == "MENU") {
                allowedModules.remove("MENU")
                onEvent(menuItem.id, Bundle())
            }
        } else {
            // Without a MENU push entry, the item is highlighted when any notification in
            // menuEntries is unread.
            val isMenuSelected = selectedModule.equals(
                "MENU",
                ignoreCase = true
            )
            var hasUnread = false
            for (entry in menuEntries) {
                if (!entry.readReceipt) {
                    hasUnread = true
                    break
                }
            }
            val menuItem = NavItem(
                "MENU",
                ModuleMenu.getModuleTitle("MENU"),
                ModuleMenu.getModuleIcon("MENU"),
                hasUnread,
                false
            )
            // isSelected and isHighlighted are set after construction, so these values are the
            // ones the item keeps.
            menuItem.isSelected = isMenuSelected
            menuItem.isHighlighted = hasUnread
            menuNavItems.add(menuItem)
        }
        val pushKey = SharedUser.getUser()?.userId
        // Saves the set after the removals above for the logged-in user.
        SharedUser.savePushModules(allowedModules, pushKey)
        binding.bottomNavigationView.setMenuItems(menuNavItems)
        // The listener is replaced on every rebuild.
        binding.bottomNavigationView
            .setItemSelectionListener(object : SCMBottomNavigationView.ItemSelectionListener {
                override fun onItemClick(item: NavItem) {}
                // Removes the selected id from the push set and rebuilds the menu before opening
                // the module, so the badge is already gone when the fragment appears.
                override fun onItemSelected(item: NavItem) {
                    toolaBarLayoutBinding.appBarLayout.accessibilityFocus()
                    val keyForSelection = SharedUser.getUser()?.userId
                    val allowedSelection = SharedUser.getPushModules(keyForSelection)
                    if (!allowedSelection.isNullOrEmpty()) {
                        if (allowedSelection.contains(item.id)) {
                            allowedSelection.remove(item.id)
                        }
                    }
                    val finalKey = SharedUser.getUser()?.userId
                    SharedUser.savePushModules(allowedSelection, finalKey)
                    selectedModule = item.id
                    updateBottomMenu()
                    onEvent(item.id, Bundle())
                }
            })
    }

    /**
     * Moves accessibility focus to the view and announces it, so screen readers start from the app
     * bar after a module switch.
     */
    fun View.accessibilityFocus() {
        performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    /**
     * Removes both cached detail entries; this runs before each fragment switch in onEvent and in
     * onDestroy.
     */
    fun clearDetailCaches() {
        PreferenceStore.remove("EM_STATION_DETAILS")
        PreferenceStore.remove("EV_CONNECTOR_DETAILS")
    }


    /**
     * Opens a module: clears its push badge, hides both banners, adds the module's fragment to
     * fragmentContainer, then selects the nav item. Unknown ids go to ModuleNavigator instead.
     */
    override fun onEvent(moduleId: String, params: Bundle?) {
        val allowedKey = SharedUser.getUser()?.userId
        val allowedModules = SharedUser.getPushModules(allowedKey)
        // Opening a module clears its push entry, so it shows no badge on the next menu build.
        if (!allowedModules.isNullOrEmpty() && allowedModules.contains(moduleId)) {
            allowedModules.remove(moduleId)
            val finalKey = SharedUser.getUser()?.userId
            SharedUser.savePushModules(allowedModules, finalKey)
        }
        // Both banners are hidden on every switch; the wallet callbacks show them again when they
        // apply.
        binding.clOnGoingCharging.makeGone()
        binding.llInitiateCharging.makeGone()
        when (moduleId) {
            "MENU" -> {
                clearDetailCaches()
                // EXTRA_MODULE is "SERVICES" only when the pending push was SERVICES, otherwise
                // "". A null params adds nothing, and the fragment gets null arguments.
                if ("SERVICES" == pushModuleId) {
                    params?.putString("EXTRA_MODULE", pushModuleId)
                } else {
                    params?.putString("EXTRA_MODULE", "")
                }
                // Consumes the push, so later menu opens do not pass "SERVICES" again.
                pushModuleId = ""
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    MenuFragment().apply {
                        arguments = params
                    },
                    "EmMenuFragment", false, false
                )
            }

            "EXPLORE" -> {
                // Picks the explore fragment by profile type: "HOME" gives EmHomeExploreFragment,
                // "HOUSING_SOCIETY" gives HousingSocietyFragment, and any other type or a null
                // config gives EmEVChargingStationsFragment.
                val setup = CommonHelper.getPaymentConfig()
                if (setup?.getProfileType().equals(
                        "HOME", ignoreCase = true
                    )
                ) {
                    clearDetailCaches()
                    CommonHelper.addFragment(
                        supportFragmentManager,
                        R.id.fragmentContainer,
                        EmHomeExploreFragment().apply {
                            // Copies params into a new Bundle, so a null params still yields
                            // empty, non-null arguments.
                            arguments = Bundle().apply {
                                params?.let { putAll(it) }
                            }
                        },
                        "EMHomeExploreFragment", false, false
                    )
                } else {
                    val setup1 = CommonHelper.getPaymentConfig()
                    if (setup1?.getProfileType().equals(
                            "HOUSING_SOCIETY", ignoreCase = true
                        )
                    ) {
                        clearDetailCaches()
                        CommonHelper.addFragment(
                            supportFragmentManager,
                            R.id.fragmentContainer,
                            HousingSocietyFragment().apply {
                                arguments = Bundle().apply {
                                    params?.let { putAll(it) }
                                }
                            },
                            "HousingSocietyFragment", false, false
                        )
                    } else {
                        clearDetailCaches()
                        CommonHelper.addFragment(
                            supportFragmentManager,
                            R.id.fragmentContainer,
                            EmEVChargingStationsFragment.newInstance(params),
                            "EmEVChargingStationsFragment", false, false
                        )
                    }
                }
            }
            "EV_HOME" -> {
                clearDetailCaches()
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    EvHomeFragment().apply {
                        arguments = Bundle().apply {
                            params?.let { putAll(it) }
                        }
                    },
                    "EmHomeFragment", false, false
                )
            }
            "EV_USAGE" -> {
                clearDetailCaches()
                if (params != null) {
                    // The usage key is put into params before the copy below, so the fragment
                    // receives it; with null params it is skipped.
                    params.putString("com.pelnelio.scm.MODULE.PUSH", "EV_USAGE_OVERVIEW")
                }
                pushModuleId = ""
                selectedModule = "EV_USAGE"
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    UsageTabsFragment().apply {
                        arguments = Bundle().apply {
                            params?.let { putAll(it) }
                        }
                    },
                    "EMUsageFragment", false, false
                )
            }

            "EV" -> {
                clearDetailCaches()
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    ElectricVehicleFragment().apply {
                        arguments = Bundle().apply {
                            params?.let { putAll(it) }
                        }
                    },
                    "EmElectricVehicleFragment",
                    false,
                    false
                )
            }
            else -> {
                // Returns before the nav item is selected and the container is shown, so the
                // current screen stays as it is.
                ModuleNavigator.INSTANCE.openModule(this, moduleId, params)
                return
            }
        }
        // Only the modules handled above reach this point.
        binding.bottomNavigationView.setSelected(moduleId)
        binding.container.makeVisible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate reads this key back when the activity is recreated.
        outState.putString("SELECTED_MODULE", selectedModule)
        super.onSaveInstanceState(outState)
    }

    override fun onConnectivityChanged() {
        // User details are fetched again whenever connectivity changes.
        refreshUserData()
    }

    companion object {
        /**
         * The module id goes under the key onCreate reads when no push id is present. args are
         * merged into the extras, and onCreate passes those extras to onEvent as params.
         */
        fun createIntent(context: Context, moduleId: String, args: Bundle?): Intent {
            val intent = ProfileUtils.createExtraIntent(
                context,
                EmDashboardActivity::class.java,
                "com.pelnelio.scm.KEY_MODULE_ID", moduleId
            )
            args?.let { intent.putExtras(it) }
            return intent
        }
    }
}
