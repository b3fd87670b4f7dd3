/*
 * Hosts the signed-in dashboard: a bottom navigation bar whose tabs swap module fragments into one
 * container, with highlights driven by a per-user set of module ids kept in SharedUser. onCreate
 * picks the first module from a push-notification extra or the launch intent, shows it through
 * onEvent, then builds the bar with refreshBottomNavigation. Bus events of type 7 add a module id
 * to that saved set and rebuild the bar, while selecting a tab or opening a module removes its id
 * again. currentModuleId and pushModuleId are shared by these methods, so currentModuleId must be
 * set before the bar is rebuilt.
 */
package com.pelnelio.scm.module.dashboard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.address.ServiceAddressHelper
import analytics.Analytics
import livebus.Event
import livebus.EventCallback
import app.base2.BaseActivity
import app.billing5.BillingFragment
import app.callbacks2.EventListener
import app.config.ConfigEntry
import app.config2.PreferenceStore
import app.contactsupport.ContactSupportFragment
import outage.OutageFragment as DelhiOutageFragment
import app.features.FeatureFlags
import app.home.MenuFragment
import navigation.NavItem
import app.outage2.OutageFragment
import app.usage6.UsageTabsFragment
import app.weldalia.DashboardFragment
import app.weldalia.WeldaLiaFragment
import app.util2.CommonHelper
import app.util2.ModuleMenu
import app.util2.ModuleNavigator
import com.google.android.material.appbar.AppBarLayout
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.bottomnavigation.SCMBottomNavigationView
import com.pelnelio.tatapower.R

class DashboardActivity : BaseActivity(), EventListener {

    companion object {
        /**
         * Puts HOME as the module id before copying the extras, so a caller's extras with the same
         * key win: extras with KEY_MODULE_ID = "USAGE" make onCreate start on USAGE when no push
         * id is present.
         */
        fun createIntent(context: Context, extras: Bundle?): Intent {
            val intent = Intent(context, DashboardActivity::class.java).apply {
                putExtra("com.pelnelio.scm.KEY_MODULE_ID", "HOME")
                if (extras != null) putExtras(extras)
            }
            return intent
        }
    }

    /**
     * Module shown first, chosen once in onCreate from the push id or the intent extra.
     */
    private var initialModuleId: String = "HOME"
    /**
     * Module treated as selected when the bar is rebuilt; the tab matching it is marked selected
     * and loses its highlight.
     */
    private var currentModuleId: String = "HOME"
    /**
     * Module named by a push notification; the MENU and USAGE branches of onEvent consume it and
     * reset it to empty, so later visits get the default extras.
     */
    private var pushModuleId: String = ""

    /**
     * Handles bus events of type 7, whose data is a list with the module id at index 0 and the
     * user id at index 1.
     */
    private var moduleListener: EventCallback = object : EventCallback() {
        override fun onEvent(event: Event) {
            when (event.type) {
                7 -> {
                    val data = event.data as ArrayList<*>
                    val userId = data[1] as String
                    val prevModuleIds = SharedUser.getModuleList(userId)
                    // Copies the saved ids into a fresh set before adding to it; being a set,
                    // repeated events for the same module add nothing.
                    val moduleIds: HashSet<String> = HashSet<String>()
                    prevModuleIds.let { moduleIds.addAll(it) }
                    moduleIds?.apply {
                        // A SERVICES or CONTACT_SUPPORT id also marks MENU, so the menu tab shows
                        // a highlight for them too.
                        if (!contains("MENU")) {
                            if (data[0] as String == "SERVICES" || data[0] as String == "CONTACT_SUPPORT") {
                                add("MENU")
                            }
                        }
                        if (!contains(data[0] as String)) {
                            add(data[0] as String)
                        }

                    }
                    // Saves under the event's user id, not necessarily the logged-in user, then
                    // rebuilds the bar so the new highlight shows.
                    SharedUser.saveModuleList(moduleIds!!, data[1] as String)
                    refreshBottomNavigation()
                }
            }
        }
    }

    /**
     * Rebuilds the bar: gathers candidate entries from feature flags and access checks, keeps only
     * BILLING, OUTAGE and USAGE from them in that order, then frames them with HOME first and
     * CONTACT_SUPPORT and MENU last. Highlights come from the saved module set, which is updated
     * and written back here.
     */
    private fun refreshBottomNavigation() {
        val menuItems: ArrayList<ConfigEntry> = ArrayList<ConfigEntry>()

        val items: ArrayList<ConfigEntry> = ArrayList<ConfigEntry>()

        // Each entry needs its feature flag and, where listed, an access key in CommonHelper's
        // current list; only the three picked below can reach the bar.
        if (FeatureFlags.isEnabled("MyAccount")) {
            menuItems?.add(ConfigEntry("MY_ACCOUNT"))
        }

        if (FeatureFlags.isEnabled("Billing") &&
            CommonHelper.isInCurrentList("Billing.UtilityBill.Access")
        ) {
            menuItems?.add(ConfigEntry("BILLING"))
        }

        if (FeatureFlags.isEnabled("Usage")) {
            menuItems?.add(ConfigEntry("USAGE"))
        }

        if (FeatureFlags.isEnabled("ConnectMe") &&
            CommonHelper.isInCurrentList("ConnectMe.Access")
        ) {
            menuItems?.add(ConfigEntry("CONNECT_ME"))
        }

        if (FeatureFlags.isEnabled("Outages") &&
            CommonHelper.isInCurrentList("Outage.Access")
        ) {
            menuItems?.add(ConfigEntry("OUTAGE"))
        }

        if (FeatureFlags.isEnabled("Notification")) {
            menuItems?.add(ConfigEntry("NOTIFICATION"))
        }

        if (FeatureFlags.isEnabled("Services")) {
            menuItems?.add(ConfigEntry("SERVICES"))
        }

        if (FeatureFlags.isEnabled("Compare") &&
            CommonHelper.isInCurrentList("Compare.Access")
        ) {
            menuItems?.add(ConfigEntry("COMPARE"))
        }

        if (FeatureFlags.isEnabled("SmartHome") &&
            CommonHelper.isInCurrentList("SmartHome.Access")
        ) {
            menuItems?.add(ConfigEntry("SMART_HOME"))
        }

        if (FeatureFlags.isEnabled("EV")) {
            menuItems?.add(ConfigEntry("ELECTRIC_VEHICLE"))
        }

        if (FeatureFlags.isEnabled("WaysToSave")) {
            menuItems?.add(ConfigEntry("EFFICIENCY"))
        }

        if (FeatureFlags.isEnabled("FootPrint")) {
            menuItems?.add(ConfigEntry("FOOTPRINT"))
        }

        if (FeatureFlags.isEnabled("Billing.PayBill") &&
            CommonHelper.isInCurrentList("Billing.UtilityBill.PayNowButton.EditOnly")
        ) {
            menuItems?.add(ConfigEntry("Pay_Bill"))
        }

        //BILLING
        menuItems?.let {
            // A key missing from menuItems yields no entry, so a disabled or inaccessible module
            // simply adds no tab.
            ModuleMenu.findMenuItem("BILLING", menuItems)?.apply {
                items.add(this)
            }
        }

        //OUTAGE
        if (SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeSix()) {
            menuItems?.let {
                ModuleMenu.findMenuItem("OUTAGE", menuItems)?.apply {
                    items.add(this)
                }
            }
        }

        //USAGE
        menuItems?.let {
            ModuleMenu.findMenuItem("USAGE", menuItems)?.apply {
                items.add(this)
            }
        }

        // Contact support is always a tab, regardless of flags.
        items.add(ConfigEntry("CONTACT_SUPPORT"))
        val selectedAccount = ServiceAddressHelper.getSelectedAddress()
        // EPC accounts get no billing tab
        if (selectedAccount?.isEpc == true) {
            // Filters into a new list and refills items in place, keeping the order of the
            // remaining tabs.
            val data = items?.filter { config ->
                config?.key != "BILLING"
            }
            items.clear()
            items.addAll(data!!)
        }

        val navItems: ArrayList<NavItem> = ArrayList<NavItem>()
        // Saved ids for the logged-in user; an id in this set marks its tab as highlighted.
        val moduleIds = SharedUser.getModuleList(SharedUser.getLoginData()?.userId ?: "")
        val isHomeSelected = currentModuleId.equals("HOME", ignoreCase = true)
        // HOME is always the first tab and is never highlighted; onBackPressed relies on it being
        // first.
        navItems.add(NavItem(
            "HOME",
            ModuleMenu.getModuleTitle("HOME"),
            ModuleMenu.getModuleIcon("HOME"),
            isSelected = false,
            isHighlighted = false
        ).apply {
            isSelected = isHomeSelected
            isHighlighted = false
        })
        // Example: saved {USAGE, BILLING} with currentModuleId USAGE gives BILLING a highlight,
        // selects USAGE without one, and drops USAGE from the set so its highlight stays cleared
        // once saved.
        items.forEachIndexed { index, _ ->
            val isHighlighted =
                moduleIds!!.contains(items!!.get(index).key) && (currentModuleId != items.get(
                    index
                ).key && moduleIds.contains(items.get(index).key))
            if (moduleIds.contains(items[index].key)) {
                if (currentModuleId == items[index].key) {
                    moduleIds.remove(items[index].key)
                }
            }
            navItems.add(
                NavItem(
                    items!![index].key,
                    items[index]!!.label,
                    items[index]!!.info,
                    isSelected = currentModuleId.equals(
                        items[index].key,
                        ignoreCase = true
                    ), isHighlighted = isHighlighted
                )
            )
        }
        // MENU is always the last tab; it is highlighted only while its id is saved and it is not
        // the current module.
        if (moduleIds.contains("MENU")) {
            val isHighlighted = currentModuleId != "MENU"
            val navItem = NavItem(
                "MENU",
                ModuleMenu.getModuleTitle("MENU"),
                ModuleMenu.getModuleIcon("MENU"),
                isSelected = currentModuleId.equals(
                    "MENU",
                    ignoreCase = true
                ), isHighlighted = isHighlighted
            )
            navItems.add(navItem)
            // When MENU is current and was highlighted, its id is cleared and the menu fragment is
            // reopened through onEvent.
            if (currentModuleId == "MENU") {
                moduleIds.remove("MENU")
                onEvent(navItem.id, Bundle())
            }
        } else {

            val isMenuSelected = currentModuleId.equals(
                "MENU",
                ignoreCase = true
            )
            navItems.add(NavItem(
                "MENU",
                ModuleMenu.getModuleTitle("MENU"),
                ModuleMenu.getModuleIcon("MENU"),
                isSelected = false,
                isHighlighted = false
            ).apply {
                isSelected = isMenuSelected
                isHighlighted = false
            })
        }
        // Writes the set back after the removals above, so viewing a tab clears its stored
        // highlight.
        SharedUser.saveModuleList(moduleIds!!, SharedUser.getLoginData()?.userId)
        val bottomNavigationView =
            findViewById<SCMBottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView?.setMenuItems(navItems)


        val bnv = findViewById<SCMBottomNavigationView>(R.id.bottomNavigationView)
        // The selection listener is set again on every rebuild.
        bnv?.setItemSelectionListener(object : SCMBottomNavigationView.ItemSelectionListener {
            override fun onItemSelected(item: NavItem) {
                // Moves accessibility focus to the app bar so screen readers start at the top of
                // the newly shown module.
                findViewById<AppBarLayout>(R.id.appBarLayout).accessibilityFocus()
                val previousModuleIds = SharedUser.getModuleList(SharedUser.getLoginData()?.userId)
                if (previousModuleIds != null && !previousModuleIds.isEmpty() && previousModuleIds.contains(
                        item.id
                    )
                ) {
                    // Clears the chosen tab's stored highlight before switching; onEvent repeats
                    // this removal for modules reached in other ways.
                    previousModuleIds.remove(item.id)
                }
                SharedUser.saveModuleList(previousModuleIds!!, SharedUser.getLoginData()?.userId)

                // Updated before onEvent so any rebuild triggered afterwards marks this tab
                // selected.
                currentModuleId = item.id
                // A fresh empty Bundle means no push extras reach the module from a tap.
                onEvent(item.id, Bundle())
            }

            override fun onItemClick(item: NavItem) {
            }
        })
    }


    /**
     * Asks the accessibility framework to focus this view and announces the focus change with an
     * event.
     */
    fun View.accessibilityFocus() {
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }


    /**
     * Shows a module: clears its stored highlight, then swaps the matching fragment into
     * fragmentContainer, or hands other ids to ModuleNavigator. Called from onCreate, tab
     * selection and refreshBottomNavigation.
     */
    override fun onEvent(moduleId: String, bundleExtras: Bundle?) {
        val previousModuleIds = SharedUser.getModuleList(SharedUser.getLoginData()?.userId)
        if (previousModuleIds != null && !previousModuleIds.isEmpty() && previousModuleIds.contains(
                moduleId
            )
        ) {
            previousModuleIds.remove(moduleId)
            SharedUser.saveModuleList(previousModuleIds!!, SharedUser.getLoginData()?.userId)
        }
        when (moduleId) {
            "HOME" -> {
                // Utility type four gets WeldaLiaFragment under the rooftop tag, other types get
                // DashboardFragment; extras are copied into a new Bundle for the fragment's
                // arguments.
                val moduleFragment = if (SharedUser.isUtilityTypeFour())
                    WeldaLiaFragment().apply {
                        arguments = Bundle().apply { if (bundleExtras != null) putAll(bundleExtras) }
                    } else
                    DashboardFragment().apply {
                        arguments = Bundle().apply { if (bundleExtras != null) putAll(bundleExtras) }
                    }
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    moduleFragment,
                    if (SharedUser.isUtilityTypeFour()) "HomeRooftopFragment" else "HomeFragment",
                    false,
                    false
                )
            }
            "MENU" -> {
                // Only a SERVICES push passes EXTRA_MODULE through; any other visit writes an
                // empty value. With a null bundle nothing is written and the fragment gets no
                // arguments.
                if (pushModuleId == "SERVICES") {
                    bundleExtras?.putString(
                        "EXTRA_MODULE",
                        pushModuleId
                    )
                } else {
                    bundleExtras?.putString("EXTRA_MODULE", "")
                }
                // Clears the push so the next MENU visit is treated as an ordinary one.
                pushModuleId = ""
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    MenuFragment().apply { arguments = bundleExtras },
                    "MenuFragment",
                    false,
                    false
                )
            }
            "OUTAGE" -> {
                // Utility type five uses the aliased outage fragment; every other type uses the
                // common one.
                if (SharedUser.isUtilityTypeFive()) {
                    CommonHelper.addFragment(
                        supportFragmentManager,
                        R.id.fragmentContainer,
                        DelhiOutageFragment().apply { arguments = bundleExtras },
                        "DelhiOutageFragment",
                        false,
                        false
                    )
                } else {
                    CommonHelper.addFragment(
                        supportFragmentManager,
                        R.id.fragmentContainer,
                        OutageFragment().apply { arguments = bundleExtras },
                        "OutageFragment",
                        false,
                        false
                    )
                }
            }

            "BILLING" -> {
                // Setting currentModuleId here keeps the bar consistent when billing is opened
                // from a push or intent rather than a tab.
                currentModuleId = "BILLING"
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    BillingFragment().apply {
                        arguments = Bundle().apply { if (bundleExtras != null) putAll(bundleExtras) }
                    },
                    "BillingFragment",
                    false,
                    false
                )

            }
            "USAGE" -> {
                // A USAGE push opens the demand response view, any other visit the snapshot. The
                // key is written into the caller's bundle before it is copied, so a null bundle
                // leaves the fragment without the key.
                if (pushModuleId == "USAGE") {
                    bundleExtras?.putString(
                        "com.pelnelio.scm.MODULE.PUSH",
                        "USAGE_DEMAND_RESPONSE"
                    )
                } else {
                    bundleExtras?.putString(
                        "com.pelnelio.scm.MODULE.PUSH",
                        "USAGE_SNAPSHOT"
                    )
                }
                pushModuleId = ""
                currentModuleId = "USAGE"
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    UsageTabsFragment().apply {
                        arguments = Bundle().apply { if (bundleExtras != null) putAll(bundleExtras) }
                    },
                    "UsageFragment",
                    false,
                    false
                )

            }
            "CONTACT_SUPPORT" -> {
                CommonHelper.addFragment(
                    supportFragmentManager,
                    R.id.fragmentContainer,
                    ContactSupportFragment().apply {
                        if (bundleExtras != null) arguments = bundleExtras
                    },
                    "ContactSupportFragment",
                    false,
                    false
                )
            }
            else -> {
                // Returning skips setSelected below, so the bar keeps its current tab while
                // ModuleNavigator opens the module.
                ModuleNavigator.openModule(this, moduleId, bundleExtras)
                return
            }
        }
        // Syncs the bar's selection with the module just shown, including when onEvent is called
        // from code rather than a tap.
        findViewById<SCMBottomNavigationView>(R.id.bottomNavigationView)?.setSelected(moduleId)
    }

    /**
     * Back on HOME closes the app's activities; anywhere else it selects the first tab, which
     * refreshBottomNavigation always makes HOME.
     */
    override fun onBackPressed() {
        val bnView = findViewById<SCMBottomNavigationView>(R.id.bottomNavigationView)
        val selectedVal = bnView?.getSelectedItem()

        if ("HOME" == selectedVal?.id) {
            // finishAffinity finishes this activity and those below it in the task with the same
            // affinity.
            finishAffinity()
        } else
            findViewById<SCMBottomNavigationView>(R.id.bottomNavigationView)?.selectFirstItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        // Push target id, or empty when the activity was not opened from a push notification.
        pushModuleId = intent.extras?.getString("PUSH_NOTIFICATION") ?:""
        val currentUserId = SharedUser.getLoginData()?.userId ?: ""
        val lastSavedUserId = PreferenceStore.get("USERID_FROM_PUSH_NOTIFICATION", "") as String
        // An empty stored id counts as the same user, so only a stored, different user id triggers
        // the branches below.
        val isSameUser = lastSavedUserId.isEmpty() || currentUserId == lastSavedUserId

        // The push was meant for another user: its module id is saved as a highlight in that
        // user's list instead of being opened now.
        if (!isSameUser) {
            val prevModuleIds = SharedUser.getModuleList(lastSavedUserId)
            val moduleIds: HashSet<String> = HashSet<String>()
            prevModuleIds.let { moduleIds.addAll(it) }

            moduleIds.apply {
                if (!contains("MENU")) {
                    if (pushModuleId == "SERVICES" ||
                        pushModuleId == "CONTACT_SUPPORT"
                    ) {
                        add("MENU")
                    }
                }
                if (!contains(pushModuleId)) {
                    add(pushModuleId)
                }

            }
            SharedUser.saveModuleList(moduleIds!!, lastSavedUserId)
        }
        // Example: a SERVICES push opens MENU and an unknown push id opens HOME; with no push the
        // intent's module id is used, HOME by default.
        if (pushModuleId.length > 0)
            initialModuleId = when (pushModuleId as String) {
                "SERVICES" -> "MENU"
                "OUTAGE" -> "OUTAGE"
                "USAGE" -> "USAGE"
                "CONTACT_SUPPORT" -> "CONTACT_SUPPORT"
                "BILLING" -> "BILLING"
                else -> "HOME"
            }
        else
            initialModuleId = (intent?.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"))
                ?: "HOME"
        // For another user's push, start on HOME and drop the push so MENU and USAGE get their
        // default extras.
        if (!isSameUser) {
            initialModuleId = "HOME"
            pushModuleId = ""
        }
        // Must be set before onEvent and refreshBottomNavigation so the first tab is marked
        // selected.
        currentModuleId = initialModuleId
        PreferenceStore.put("com.pelnelio.scm.isLogin", true)
        // Shows the first module before the bar is built; the intent extras, including the push
        // key, are passed to it.
        onEvent(initialModuleId, intent?.extras)
        refreshBottomNavigation()

        // Listens for type 7 events that add highlights while this activity exists.
        Analytics.register(7, this, moduleListener)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same listener object so the bus stops calling into a destroyed activity.
        Analytics.unregister(7, moduleListener)
    }

    override fun onResume() {
        super.onResume()
        // Registers again on each resume, with the same listener object that onDestroy removes.
        Analytics.register(7, this, moduleListener)
    }

    override fun onReset() {
    }

    override fun onRefresh() {
    }

    /**
     * A data refresh rebuilds the bar, since flags, access lists, the selected address and the
     * saved highlights all shape its tabs.
     */
    override fun onDataRefresh() {
        refreshBottomNavigation()
    }


}
