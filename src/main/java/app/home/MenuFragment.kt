/*
 * Shows the side menu as a list. buildMenuItems fills the shared menuItems list from feature flags
 * and access lists, and bindMenuList wraps those items plus a footer in a fresh adapter. A tap
 * goes through onMenuItemClicked, which drops the key from the user's stored module list and
 * routes the tap. onResume rebuilds the list, requests the mail count and subscribes to an event
 * that reloads user settings through MenuAddressCallback. myProfileViewModel is lateinit and set
 * only in onRefresh, so onRefresh must run before onReset, loadMailCount or the SERVICES route.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.clicks2.ClickDispatcher
import app.config.ConfigEntry
import analytics.Analytics
import livebus.Event
import livebus.EventCallback
import app.features.FeatureFlags
import app.footprint2.ResponseObserver
import app.list.ListItem
import app.listeners.MenuFooterDelegate
import app.listeners.MenuListItemDelegate
import app.maintenance.ui.NoConnectionDialogFragment
import app.model2.AppUtils
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.response.UserRepository
import app.util2.CommonHelper
import app.util2.MenuModuleHelper
import app.util2.ParamHelper
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity
import com.pelnelio.scm.module.services.view.ServiceActivity
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity
import com.pelnelio.tatapower.R
import decoration.DividerDecoration
import kotlinx.android.synthetic.main.menu_fragments.*
import profile.viewmodel.ProfileViewModel

class MenuFragment : BasePickerFragment() {

    /**
     * Set from the EXTRA_MODULE argument; when not empty, the menu item with that key is opened as
     * soon as the view is created.
     */
    var moduleName: String = ""
    /**
     * Reused by every buildMenuItems call (cleared, then refilled), so the adapter and
     * refreshInboxBadge see the same ListItem objects.
     */
    val menuItems = ArrayList<ListItem>()
    /**
     * Read only by getMenuSubtitle for the INBOX row; nothing in this class assigns it.
     */
    var unreadMessageCount = 0
    lateinit var myProfileViewModel: ProfileViewModel

    val eventListener = object : EventCallback() {
        override fun onEvent(event: Event) {
            when (event.type) {
                // Reloads the service addresses, then refreshes the menu
                4 -> {
                    // A true payload clears the selected address before the reload, so
                    // MenuAddressCallback either picks the default account again or leaves the
                    // selection empty.
                    if (event.data as Boolean) {
                        ServiceAddressHelper.selectedAddress = null
                    }
                    this@MenuFragment.hideLoader()
                    val userData = SharedUser.getLoginData()
                    // Without login data no request is sent, so the menu is not refreshed by this
                    // event.
                    if (userData != null) {
                        val repository = UserRepository(MenuAddressCallback(this@MenuFragment))
                        repository.fetchUserSettings(userData.userId, false)
                    }
                }
            }
        }
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildAccountHeaderDefaults(false)
    }

    override fun onRefresh() {
        // Replaces the lateinit view model; until this runs, any access to myProfileViewModel
        // throws UninitializedPropertyAccessException.
        myProfileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun onReset() {
        // Registers one observer on each view model LiveData, except logoutResult, which gets two
        // observers that both receive every value.
        myProfileViewModel.mailCount.observe(this, HomeLiveDataObserver(this, 0))
        myProfileViewModel.guid.observe(this, HomeMailObserver(this, 0))
        myProfileViewModel.logoutResult.observe(this, ResponseObserver(this, 16))
        myProfileViewModel.logoutResult.observe(this, HomeLiveDataObserver(this, 1))
        myProfileViewModel.dataResult.observe(this, HomeMailObserver(this, 1))
    }

    /**
     * Runs the same four refresh steps as MenuAddressCallback does after a settings reply.
     */
    override fun onDefaultAddressChanged() {
        applyHeader()
        loadMailCount()
        bindMenuList(buildMenuItems())
        refreshInboxBadge()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        moduleName = arguments?.getString(EXTRA_MODULE) ?: ""
        rcvMenuList.setHasFixedSize(true)
        rcvMenuList.layoutManager = LinearLayoutManager(getContext())
        rcvMenuList.itemAnimator = DefaultItemAnimator()
        rcvMenuList?.addItemDecoration(
            DividerDecoration(
                rcvMenuList!!.context,
                0,
                true,
                false,
                0f,
                0f,
                102
            )
        )
        txtLegal.setOnClickListener(ClickDispatcher(this, 29))
        // The first bind happens before any deep-link handling, so the list is visible even when a
        // module is opened right away.
        bindMenuList(buildMenuItems())

        if (moduleName != "") {
            val list = buildMenuItems()
            // buildMenuItems returns menuItems itself, so this loop walks the same objects that
            // were just bound; an unknown moduleName matches nothing and opens nothing.
            list.forEach { item ->
                if (item.itemId == moduleName) {
                    onMenuItemClicked(item)
                }
            }
        }
    }

    /**
     * Each module key is added only when its feature flag is on and, for all but MyAccount, its
     * access key is in the current list; APP_SETTING is added unconditionally.
     */
    fun buildMenuItems(): ArrayList<ListItem> {
        val keys = ArrayList<ConfigEntry>()
        if (FeatureFlags.isEnabled("MyAccount")) {
            MenuModuleHelper.addModule(
                "MENU_MY_ACCOUNT",
                keys
            )
        }
        if (FeatureFlags.isEnabled("Notification")
            && CommonHelper.isInCurrentList("Notification.Access")
        ) {
            MenuModuleHelper.addModule("INBOX", keys)
        }
        if (FeatureFlags.isEnabled(
                "Services"
            ) && CommonHelper.isInCurrentList(
                "Service.Access"
            )
        ) {
            MenuModuleHelper.addModule("SERVICES", keys)
        }
        if (FeatureFlags.isEnabled("WaysToSave")
            && CommonHelper.isInCurrentList(
                "WaysToSave.Access"
            )
        ) {
            // With utility type four, the EFFICIENCY row is left out even when its flag and access
            // are on.
            if (!SharedUser.isUtilityTypeFour()) {
                MenuModuleHelper.addModule("EFFICIENCY", keys)
            }
        }
        if (FeatureFlags.isEnabled("SmartHome")
            && CommonHelper.isInCurrentList(
                "SmartHome.Access"
            )
        ) {
            MenuModuleHelper.addModule("SMART_HOME", keys)
        }
        if (FeatureFlags.isEnabled("EV")
            && CommonHelper.isInCurrentList("EV.Access")
        ) {
            MenuModuleHelper.addModule("ELECTRIC_VEHICLE", keys)
        }
        MenuModuleHelper.addModule("APP_SETTING", keys)
        menuItems.clear()
        val userData = SharedUser.getLoginData()
        // The fifth ListItem argument is true only while the key is still in this stored list;
        // onMenuItemClicked removes a key once it is tapped, so the next rebuild passes false for
        // it.
        val moduleList = SharedUser.getModuleList(userData?.userId)
        for (key in keys) {
            menuItems.add(
                ListItem(
                    key.key,
                    key.label,
                    getMenuSubtitle(key.key),
                    key.index,
                    moduleList.contains(key.key)
                )
            )
        }
        return menuItems
    }

    fun getMenuSubtitle(key: String): String {
        // Unknown keys get an empty subtitle. For example, INBOX with unreadMessageCount 3 gives
        // "3 " followed by the new-message text, and with 0 gives the no-new-message text.
        return when (key) {
            "MENU_MY_ACCOUNT" -> AppUtils.getResourceText(R.string.ML_My_Account_Subtitle)
            "SMART_HOME" -> AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_SMART_HOME)
            "ELECTRIC_VEHICLE" -> AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_EV)
            "INBOX" -> if (unreadMessageCount == 0) AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_NO_NEW_MEG) else "$unreadMessageCount ${
                AppUtils.getResourceText(R.string.ML_NEW_MSG)
            }"

            "SERVICES" -> AppUtils.getResourceText(R.string.Move_RelocationService)
            "CONNECT_ME" -> AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_SERVICE)
            "EFFICIENCY" -> AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_EFFICIENCY)
            "NOTIFICATION_PREFF" -> AppUtils.getResourceText(R.string.ML_OutageAlertBill_Reminder)
            "CONTACT_SUPPORT" -> AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_CONTACT_SuPPORT)
            "GUEST_USER" -> AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_GUEST)
            "PAYMENT_METHODS" -> AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_PATMENT_METHODS)
            "ACCOUNT_INFO" -> AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_ACCOUNT_INFO)
            "APP_SETTING" -> AppUtils.getResourceText(R.string.ML_AppSettings)
            "ABOUT_MY_HOME" -> AppUtils.getResourceText(R.string.ML_AboutMyHomeDesc)
            "ABOUT_MY_BUSINESS" -> getMlString(R.string.ML_AboutMyBusinessDesc)
            "MY_PROFILE" -> AppUtils.getResourceText(R.string.ML_MENU_PHONE_EMAIL_MORE)
            else -> ""
        }
    }

    fun bindMenuList(list: ArrayList<ListItem>) {
        // An empty list leaves the current adapter in place instead of showing an empty one.
        if (list.size > 0) {
            val dataList = ArrayList<AdapterItem>()
            list.forEach {
                dataList.add(MenuListItemDelegate.MenuItemViews.ModuleData(it))
            }
            // The footer is always last, so for each menu row the adapter position equals its
            // menuItems index; refreshInboxBadge depends on this.
            dataList.add(MenuFooterDelegate.FooterViews.MenuFooterItem())
            // A new adapter is created on every call, with view type 1 for menu rows and 2 for the
            // footer.
            rcvMenuList.adapter = ItemAdapter(
                dataList, ItemTypeRegistry<List<AdapterItem>>().apply {
                    register(
                        1, MenuListItemDelegate(
                            requireContext(),
                            ItemSelectListener(this@MenuFragment)
                        )
                    )
                    register(
                        2,
                        MenuFooterDelegate(SideMenuListener(this@MenuFragment))
                    )
                }
            )
        }
    }

    fun onMenuItemClicked(listItem: ListItem) {
        val userData = SharedUser.getLoginData()
        val modules = SharedUser.getModuleList(userData?.userId)
        // Removing the key and saving the list before routing means the row's flag is off on the
        // next buildMenuItems, even if the route below does nothing.
        if (modules.contains(listItem.itemId)) {
            modules.remove(listItem.itemId)
        }
        val userData2 = SharedUser.getLoginData()
        SharedUser.saveModuleList(modules, userData2?.userId)
        // Only the about-home, about-business and CONNECT_ME keys carry arguments; every other key
        // is routed with a null bundle.
        val bundle: Bundle? = when (listItem.itemId) {
            "ABOUT_MY_BUSINESS", "ABOUT_MY_HOME" -> {
                val userData3 = SharedUser.getLoginData()
                GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
                    userData3?.templateTypeIdHomeBusiness ?: "",
                    listItem.title, false, null, 0, null, 0, null, false, null, 1532
                )
            }

            "CONNECT_ME" -> ServiceActivity.ARGUMENTS.createArguments()
            else -> null
        }
        // Routing example: EFFICIENCY goes out as WAYS_TO_SAVE under utility type four, and also
        // when neither type five nor six applies. With type five or six it goes out as EFFICIENCY.
        // If getCommListener() returns null, the tap has no effect beyond the module-list update.
        if (SharedUser.isUtilityTypeFour()) {
            if (listItem.itemId == "EFFICIENCY") {
                getCommListener()?.onEvent("WAYS_TO_SAVE", bundle)
            } else {
                getCommListener()?.onEvent(listItem.itemId, bundle)
            }
        } else if (listItem.itemId == "SERVICES") {
            // SERVICES opens an in-app browser unless utility type five or six applies; in that
            // case the view model is asked for a guid instead, and its LiveData is observed in
            // onReset.
            if (!SharedUser.isUtilityTypeFive() && !SharedUser.isUtilityTypeSix()) {
                SCMBrowserActivity.SCMBrowserLauncher.launch(
                    requireActivity(),
                    "https://portal.example/",
                    getMlString(R.string.ML_Notification_Cell_Label_Service),
                    false, false, false, null, null, null, 1016
                )
            } else {
                hideLoader()
                myProfileViewModel.fetchSolarGuid()
                trackEvent("Service", "New Request")
            }
        } else {
            if (listItem.itemId != "EFFICIENCY"
                || SharedUser.isUtilityTypeFive()
                || SharedUser.isUtilityTypeSix()
            ) {
                getCommListener()?.onEvent(listItem.itemId, bundle)
            } else {
                getCommListener()?.onEvent("WAYS_TO_SAVE", bundle)
            }
        }
    }

    fun loadMailCount() {
        val currentUserData = CommonHelper.getCurrentUserData()
        // No current user means no request and an unchanged count. The request is sent with the
        // GET_MAIL_COUNT_TAG tag so its reply can be recognised.
        if (currentUserData != null) {
            val viewModel = myProfileViewModel
            val userId = currentUserData.getUserId()
            val accountNumber = currentUserData.getAccountNumber()
            val apiClient = viewModel.apiClient
            val params = HashMap<String, String>()
            params["UserID"] = userId
            params["AccountNumber"] = accountNumber
            ParamHelper.putLanguageAndMode(CommonHelper, params, "LanguageCode", "Mode", "1")
            params["IsDashboard"] = "1"
            apiClient.sendRequest(
                CommonHelper.getPortalApiUrl("https://api.example/NotificationAPI/Notification/GetNotificationCount"),
                "GET_MAIL_COUNT_TAG", params
            )
        }
    }


    fun refreshInboxBadge() {
        // Patches the subtitle in place rather than rebinding, and notifies only that row. If no
        // INBOX row exists, the index is -1 and nothing is notified.
        menuItems.firstOrNull { it.itemId == "INBOX" }?.subTitle = getMenuSubtitle(
            "INBOX"
        )
        val findPosition =
            menuItems.indexOfFirst { it.itemId == "INBOX" }
        if (findPosition >= 0) {
            rcvMenuList?.adapter?.notifyItemChanged(findPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        // The mail count request is sent before the list is rebuilt, so the rows first show the
        // count currently held in unreadMessageCount.
        loadMailCount()
        bindMenuList(buildMenuItems())
        refreshInboxBadge()
        // Subscribing here pairs with the unsubscribe in onDetach, using the same event type and
        // listener instance.
        Analytics.subscribe(
            4,
            this,
            eventListener
        )
    }

    override fun onDetach() {
        super.onDetach()
        Analytics.unsubscribe(
            4,
            eventListener
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.menu_fragments, container, false)
    }

    /**
     * A retry from the no-connection dialog repeats only the mail count request, not the menu
     * rebuild.
     */
    class MenuFragmentCallback(val fragment: MenuFragment) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.loadMailCount()
        }
    }

    companion object {
        /**
         * Argument key holding a module key to open on creation, read in onViewCreated.
         */
        const val EXTRA_MODULE: String = "EXTRA_MODULE"
    }
}
