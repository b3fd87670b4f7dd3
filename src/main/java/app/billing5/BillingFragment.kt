/*
 * Builds a tab strip of billing sections and shows the chosen section's screen in a child
 * container. onViewCreated collects ConfigEntry items from feature flags, access lists, the user's
 * default payment type and utility type, adds one tab per entry tagged with it, and opens the
 * first entry. onEvent is the single routing point: it looks for a tab whose tagged key equals the
 * module id, selects it with selectingTab set, and adds the matching child fragment with the
 * caller's data. A module id with no tab is passed to ModuleNavigator instead. The tab listener
 * sends user taps back through onEvent, and views come from a per-view cache that is emptied in
 * onDestroyView.
 */
package app.billing5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BasePickerFragment
import app.base2.TitledPlaceholderFragment
import app.base2.ToolbarViews
import app.callbacks2.EventListener
import app.billing7.MumNonEnergyChargesFragment
import com.google.android.material.tabs.TabLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import app.config.ConfigEntry
import app.features.FeatureFlags
import history.BillingHistoryListFragment
import app.billing3.NonEnergyFragment
import app.payment.map.PaymentLocationContainerFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ModuleNavigator

/**
 * Acts as an EventListener, so onEvent is reached from outside as well as from the tab listener
 * and from onViewCreated.
 */
class BillingFragment : BasePickerFragment(), EventListener {

    companion object

    // Views already looked up in the inflated layout, keyed by view id
    private val viewCache = LinkedHashMap<Int, View>()

    // True while onEvent selects a tab itself, so the listener does not open the screen again
    private var selectingTab = false

    /**
     * Of the three callbacks, only selection does real work; reselecting a tab opens nothing
     * again.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Requires the application instance to be set
            GlobalAccess.instance!!
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // Restyles every tab, then for a user tap routes the tab's ConfigEntry key through onEvent
        // with no data; a tab whose tag is not a ConfigEntry is only restyled.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val configItem = tab?.tag as? ConfigEntry
            // The !! needs the tab layout to be present in the current view, so this throws if it
            // runs with no view.
            AppUtils.updateTabTextStyles(findViewCached<TabLayout>(R.id.tlBilling)!!)
            GlobalAccess.instance!!
            if (!selectingTab) configItem?.let { onEvent(it.key, null) }
        }
    }

    /**
     * Finds the target tab by a linear scan of tab tags, e.g. with tabs [BILLING_UTILITY_BILL,
     * BILLING_HISTORY] and moduleId "BILLING_HISTORY", the loop stops at index 1 and that tab is
     * selected.
     */
    override fun onEvent(moduleId: String, data: Bundle?) {
        // With no view the count is 0, the loop is skipped and the id goes to the module
        // navigator.
        val tabCount = findViewCached<TabLayout>(R.id.tlBilling)?.tabCount ?: 0
        var tab: TabLayout.Tab? = null
        for (i in 0 until tabCount) {
            val t = findViewCached<TabLayout>(R.id.tlBilling)?.getTabAt(i)
            val configEntry = t?.tag as? ConfigEntry
            if (configEntry?.key == moduleId) {
                tab = t
                break
            }
        }

        if (tab != null) {
            // Selecting the tab fires onTabSelected, which only restyles the tabs while
            // selectingTab is set, so the screen is added once, with its data.
            selectingTab = true
            tab.select()
            selectingTab = false
            // The child manager keeps each section's screen inside this fragment's container
            // rather than the activity's.
            val fragmentManager = childFragmentManager
            // A key that matches a tab but has no branch here only selects that tab and adds
            // nothing to the container.
            when (moduleId) {
                "BILLING_QUERIES" -> CommonHelper.addFragment(
                    fragmentManager,
                    R.id.fragmentContainer,
                    BillingQueriesFragment().apply {
                        // Each screen gets a new Bundle with the caller's entries copied in; a
                        // null data leaves it empty rather than null.
                        arguments = Bundle().apply {
                            data?.let { putAll(it) }
                        }
                    },
                    "BillingQueriesFragment",
                    false,
                    false
                )

                "BILLING_UTILITY_BILL" -> {
                    CommonHelper.addFragment(
                        fragmentManager,
                        R.id.fragmentContainer,
                        CurrentBillFragment().apply {
                            arguments = Bundle().apply {
                                data?.let { putAll(it) }
                            }
                        },
                        "CurrentBillFragment",
                        false,
                        false
                    )
                }

                "BILLING_AUTO_PAY" -> CommonHelper.addFragment(
                    fragmentManager,
                    R.id.fragmentContainer,
                    DirectDebitFragment().apply {
                        arguments = Bundle().apply {
                            data?.let { putAll(it) }
                        }
                    },
                    "AutoPayFragment",
                    false,
                    false
                )

                "BILLING_PAYMENT_PLAN" -> CommonHelper.addFragment(
                    fragmentManager,
                    R.id.fragmentContainer,
                    PaymentPlanFragment().apply {
                        arguments = Bundle().apply {
                            data?.let { putAll(it) }
                        }
                    },
                    "PaymentPlanFragment",
                    false,
                    false
                )

                "BILLING_BUDGET_MY_BILL" -> CommonHelper.addFragment(
                    fragmentManager,
                    R.id.fragmentContainer,
                    TitledPlaceholderFragment().apply {
                        arguments = Bundle().apply {
                            // The title is put before putAll, so a "com.pelnelio.scm.TITLE" entry
                            // inside data replaces moduleId as the title.
                            putString("com.pelnelio.scm.TITLE", moduleId)
                            data?.let { putAll(it) }
                        }
                    },
                    "PlaceholderFragment",
                    false,
                    false
                )

                "BILLING_RATE_ANALYSIS" -> CommonHelper.addFragment(
                    fragmentManager,
                    R.id.fragmentContainer,
                    TitledPlaceholderFragment().apply {
                        arguments = Bundle().apply {
                            putString("com.pelnelio.scm.TITLE", moduleId)
                            data?.let { putAll(it) }
                        }
                    },
                    "PlaceholderFragment",
                    false,
                    false
                )

                "BILLING_SET_BILL_ALERTS" -> CommonHelper.addFragment(
                    fragmentManager,
                    R.id.fragmentContainer,
                    TitledPlaceholderFragment().apply {
                        arguments = Bundle().apply {
                            putString("com.pelnelio.scm.TITLE", moduleId)
                            data?.let { putAll(it) }
                        }
                    },
                    "PlaceholderFragment",
                    false,
                    false
                )

                "BILLING_PAYMENT_LOCATION" -> {
                    CommonHelper.addFragment(
                        fragmentManager,
                        R.id.fragmentContainer,
                        PaymentLocationContainerFragment().apply {
                            arguments = Bundle().apply {
                                data?.let { putAll(it) }
                            }
                        },
                        "PlaceholderFragment",
                        false,
                        false
                    )
                }

                "BILLING_HISTORY" -> {
                    // Utility type six gets the list-style history screen; every other user gets
                    // BillingHistoryFragment under the same tag.
                    if (SharedUser.isUtilityTypeSix()) {
                        CommonHelper.addFragment(
                            fragmentManager,
                            R.id.fragmentContainer,
                            BillingHistoryListFragment().apply {
                                // Unlike most branches, the history screens receive the caller's
                                // Bundle itself, which may be null, not a new copy.
                                arguments = data
                            },
                            "BillingHistoryFragment",
                            false,
                            false
                        )
                    } else {
                        CommonHelper.addFragment(
                            fragmentManager,
                            R.id.fragmentContainer,
                            BillingHistoryFragment().apply {
                                arguments = data
                            },
                            "BillingHistoryFragment",
                            false,
                            false
                        )
                    }
                }

                "BILLING_TEXT_TO_PAY" -> CommonHelper.addFragment(
                    fragmentManager,
                    R.id.fragmentContainer,
                    TextToPayFragment().apply {
                        arguments = Bundle().apply {
                            data?.let { putAll(it) }
                        }
                    },
                    "TextToPayFragment",
                    false,
                    false
                )

                "BILLING_NON_ENERGY_CHARGES" -> {
                    // onViewCreated adds this tab only for utility types five and six, so when it
                    // comes from a tab the else branch serves type six.
                    if (SharedUser.isUtilityTypeFive()) {
                        CommonHelper.addFragment(
                            fragmentManager,
                            R.id.fragmentContainer,
                            NonEnergyFragment().apply {
                                arguments = data
                            },
                            "DelhiNonEnergyCharges",
                            false,
                            false
                        )
                    } else {
                        CommonHelper.addFragment(
                            fragmentManager,
                            R.id.fragmentContainer,
                            MumNonEnergyChargesFragment().apply {
                                arguments = data
                            },
                            "MumNonEnergyChargesFragment",
                            false,
                            false
                        )
                    }
                }

                "LEVEL_PAY" -> {
                    CommonHelper.addFragment(
                        fragmentManager,
                        R.id.fragmentContainer,
                        LevelPayFragment().apply {
                            arguments = Bundle().apply {
                                putAll(data)
                            }
                        },
                        "LevelPayFragment",
                        false,
                        false
                    )
                }
            }
        } else if (context != null) {
            // Reached only when no tab matched; the context check comes first because
            // requireContext throws once the fragment is detached.
            ModuleNavigator.openModule(requireContext(), moduleId, data)
        }
    }

    /**
     * Tabs are built in a fixed order (utility bill, auto pay, history, non-energy charges), and
     * the first one that qualifies is opened at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ArrayList<ConfigEntry>()
        if (FeatureFlags.isEnabled("Billing.UtilityBill")
            && CommonHelper.isInCurrentList("Billing.UtilityBill.Access")
        ) {
            list += ConfigEntry("BILLING_UTILITY_BILL")
        }
        if (FeatureFlags.isEnabled("Billing.RecurringBill")) {
            // The nullable String equals extension returns false for a null receiver, so a missing
            // user or payment type gives false; only an exact "1" lets the auto pay tab through.
            val config =
                (CommonHelper.getCurrentUserData()?.getDefaultPaymentType()).equals(
                    "1",
                    ignoreCase = false
                )
            if (config && CommonHelper.isInCurrentList("Billing.AutoPay.Access")) {
                list += ConfigEntry("BILLING_AUTO_PAY")
            }
        }
        if (FeatureFlags.isEnabled("Billing.History")
            && CommonHelper.isInCurrentList("Billing.History.Access")
        ) {
            list += ConfigEntry("BILLING_HISTORY")
        }

        if (SharedUser.isUtilityTypeSix() || SharedUser.isUtilityTypeFive()) {
            list += ConfigEntry("BILLING_NON_ENERGY_CHARGES")
        }
        // Each tab carries its ConfigEntry as its tag, which is what onEvent and the listener
        // match against.
        list.forEach {
            val tab =
                findViewCached<TabLayout>(R.id.tlBilling)?.newTab()?.also { tab ->
                    tab.text = it.label
                    tab.contentDescription = it.label
                    tab.tag = it
                }
            tab?.let { tab ->
                findViewCached<TabLayout>(R.id.tlBilling)?.addTab(tab)
            }
        }

        findViewCached<TabLayout>(R.id.tlBilling)?.let { AppUtils.styleTabLayout(it) }
        // The listener is attached only after the tabs are added, so the automatic selection of
        // the first added tab opens no screen; the explicit call below does that once.
        findViewCached<TabLayout>(R.id.tlBilling)?.addOnTabSelectedListener(tabSelectedListener)
        // With no qualifying entries the strip stays empty and nothing is added to the container.
        if (list.size > 0) {
            onEvent(list.first().key, null)
        }
    }

    override fun onDefaultAddressChanged() {
        // Rebuilds the toolbar header so it reflects the newly chosen default address.
        applyHeader()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        return buildAccountHeaderDefaults(false)
    }

    override fun onRefresh() {

    }

    override fun onReset() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.billing_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops a recreated view from receiving stale views of the destroyed
        // layout.
        viewCache.clear()
    }

    /**
     * On a cache miss it searches the current root view and stores the hit; a missing view or id
     * returns null without caching, so a later call tries again. The cast is unchecked, so asking
     * for the wrong type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view as T
    }
}
