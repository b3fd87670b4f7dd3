/*
 * Hosts a tab bar whose tabs open service modules inside this fragment's own container.
 * onViewCreated builds one tab per ConfigEntry key, attaches the listener and calls onEvent for
 * the first key; later taps reach onEvent through the listener. onEvent looks for the tab whose
 * entry key matches, selects it with selectingTab raised so the listener does not call back in,
 * and then adds the matching child fragment. A key with no tab is handed to ModuleNavigator
 * instead.
 */
package app.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BasePickerFragment
import app.base2.ToolbarViews.ToolbarConfig
import app.callbacks2.EventListener
import app.config.ConfigEntry
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ModuleMenu
import app.util2.ModuleNavigator
import com.google.android.material.tabs.TabLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import kotlinx.android.synthetic.main.fragment_service_option.*

class ServiceOptionFragment : BasePickerFragment(), EventListener {
    // A callFor of 1 gives the SERVICES title; any other value gives the CONNECT_ME title.
    override fun getHeaderConfig(): ToolbarConfig
        = buildToolbarHeader(
            ModuleMenu.getModuleTitle(if (callFor == 1) "SERVICES" else "CONNECT_ME")
        ).apply {
            this.marginBottom = 0f
        }

    var callFor: Int = 1

    // True while onEvent selects a tab itself, so the listener does not open the module again
    private var selectingTab = false

    override fun onReset() {

    }

    override fun onRefresh() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the default of 1 when there are no arguments or the key is absent.
        callFor = arguments?.getInt("com.pelnelio.scm.CALL_FOR", callFor) ?: callFor

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_service_option, container, false)
    }

    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Tabs whose tag is not a ConfigEntry are logged with a null label and fire no event.
            val entry : ConfigEntry? = tab?.tag as? ConfigEntry
            // Restyles the tab texts on every selection, including selections made by onEvent.
            AppUtils.updateTabTextStyles(tlService)
            GlobalAccess.log("Tab Selected: ${entry?.label}")
            // A tap by the user forwards the fragment's own arguments as the bundle for the
            // module.
            if (!selectingTab) entry?.run {
                onEvent(key, arguments)
            }

        }

        // Reselecting a tab only logs it; the module already shown is not added again.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            val entry : ConfigEntry? = tab?.tag as? ConfigEntry
            GlobalAccess.log("Tab ReSelected: ${entry?.label}")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list order sets the tab order, and the first entry is the module opened by default.
        val modules = arrayListOf(
            ConfigEntry("NEW_SERVICE_REQUEST"),
            ConfigEntry("TRACK_SERVICE_REQUEST")
        )

        modules.forEach { module ->
            tlService?.let {
                it.addTab(it.newTab().apply {
                    text = module.label
                    contentDescription = module.label
                    tag = module
                })
            }
        }
        tlService?.let { AppUtils.styleTabLayout(it) }
        tlService?.addOnTabSelectedListener(tabSelectionListener)
        // Opens NEW_SERVICE_REQUEST with the fragment's arguments. The listener is already
        // attached, so selecting the tab also restyles the tabs.
        if(modules.size > 0) {
            onEvent(modules.first().key, arguments)
        }
    }

    override fun onEvent(moduleId: String, bundle: Bundle?) {
        var tabToSelect: TabLayout.Tab? = null
        tlService?.let { tabLayout->
            for (i in 0 until (tabLayout.tabCount)) {
                val tab = tabLayout.getTabAt(i)
                val entry = tab?.tag
                if (entry is ConfigEntry && entry.key == moduleId) {
                    tabToSelect = tab
                    break
                }
            }
        }

        if (tabToSelect != null) {
            // select() on a tab that is not yet selected calls onTabSelected, which only restyles
            // the tabs while selectingTab is set, so the module is opened once.
            selectingTab = true
            tabToSelect?.select()
            selectingTab = false
            // The child manager places the module inside fragmentContainer in this fragment's
            // layout, not in the activity.
            val fm = childFragmentManager
            // A key that has a tab but no branch here selects the tab and adds no fragment.
            when (moduleId) {
                "NEW_SERVICE_REQUEST"-> {
                    CommonHelper.addFragment(fm, R.id.fragmentContainer,
                        ServiceOptionsFragment().apply {
                            arguments = bundle
                        }, "NewRequestFragment", false, false)

                }
                "SAVED_SERVICE_REQUEST" -> {
                    CommonHelper.addFragment(fm, R.id.fragmentContainer,
                        TrackRequestFragment().apply {
                            arguments = bundle
                        }, "ServiceOptionFragment", false, true)
                }
                "TRACK_SERVICE_REQUEST" -> {
                    CommonHelper.addFragment(fm, R.id.fragmentContainer,
                        TrackRequestFragment2().apply {
                            arguments = bundle
                        }, "TrackRequestFragment", false, true)
                }
            }
        } else {
            // Keys without a tab open as a separate module; without a context nothing happens.
            context?.let {
                ModuleNavigator.openModule(it, moduleId, bundle)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
