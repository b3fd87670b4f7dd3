/*
 * Builds and shows a bottom-sheet menu whose entries depend on the user profile type, then routes
 * taps to the host through commListener or, for the RFID entry on a PUBLIC profile, through a
 * chain of network requests. buildMenuItems fills the shared menuItems list, bindMenuItems wraps
 * it in a fresh adapter with a footer row, and updateInboxSubtitle patches the inbox row in place
 * using the same positions. The view model is assigned in onRefresh, and LiveData observers
 * registered in onReset carry request results back into the menu. Lifecycle callbacks rebuild the
 * list and refetch notifications whenever the view resumes, the profile changes or the default
 * address changes.
 */
package actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnelio.tatapower.databinding.MenuFragmentsBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.ServiceAddressHelper
import app.base2.BaseBottomSheetFragment
import app.base2.ToolbarViews
import app.config.ConfigEntry
import app.immutable.ProfileManager
import app.list.ListItem
import app.listeners.MenuListItemDelegate
import app.listeners.MenuFooterDelegate
import app.maintenance.ui.NoConnectionDialogFragment
import app.model2.AppUtils
import app.model3.ApiResponse
import decoration.DividerDecoration
import app.response.UserRepository
import app.dispatch.ClickDispatcher
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry
import app.adapter.ItemAdapter
import app.adapter.AdapterItem
import com.pelnelio.tatapower.databinding.MenuLegalBinding
import analytics.Analytics
import livebus.EventCallback
import livebus.Event
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.notification2.NotificationViewModel
import app.util2.MenuModuleHelper
import androidx.recyclerview.widget.DefaultItemAnimator
import java.util.ArrayList
import java.util.LinkedHashMap

class MenuFragment : BaseBottomSheetFragment() {

    /**
     * Null once onDestroy has run, so every binding!! access after that point throws.
     */
    var binding: MenuFragmentsBinding? = null
    /**
     * Assigned only in onRefresh; any method touching viewModel before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NotificationViewModel
    /**
     * Read by getMenuSubtitle to build the inbox subtitle; nothing in this class writes it.
     */
    @JvmField var newMsgCount = 0
    /**
     * The same list object is cleared, refilled and returned by every buildMenuItems call, so
     * callers share it.
     */
    val menuItems = ArrayList<ListItem>(0)
    var extraModule = ""
    /**
     * Holds the order ID delivered by rfidOrderIdLiveData.
     */
    var selectedId = ""
    val cache = LinkedHashMap<Any, Any>()

    /**
     * Registered for type 4 in onResume and unregistered in onDetach.
     */
    val eventListener = object : EventCallback() {
        override fun onEvent(event: Event) {
            if (event.type == 4) {
                // The cast throws if a type-4 event carries anything other than a Boolean.
                val changed = event.data as Boolean
                if (changed) {
                    // A true flag drops the cached selected address so it is looked up again.
                    ServiceAddressHelper.selectedAddress = null
                }
                hideLoader()
                val login = SharedUser.getLoginData()
                // Without login data, no settings request is made.
                if (login != null) {
                    UserRepository(UserSettingsListener(this@MenuFragment))
                        .fetchUserSettings(login.userId, false)
                }
            }
        }
    }

    override fun onUserProfileChanged(filtered: Boolean) {
        applyHeader()
        fetchNotifications()
        bindMenuItems(buildMenuItems())
    }

    /**
     * Fetch RFID order ID.
     */
    fun fetchRfidOrderId() {
        hideLoader()
        viewModel.rfidRepository.value
            .sendRequest("https://ev-service.example/EVAPI/RFID/FetchOrderId", "FETCH_RFID_ORDER_ID", hashMapOf<String, String>().also { hash ->
                val defAddress = ServiceAddressHelper.getSelectedAddress()
                // With no selected address, this becomes an empty string.
                hash["UserID"] = defAddress?.userId ?: ""
                hash["UserName"] = SharedUser.getLoginData()?.userName ?: ""
                hash["ProfileId"] = ProfileManager.getUserProfile()?.profileId ?: ""
                hash["ProfileType"] = ProfileManager.getUserProfile()?.profileType ?: ""
            })
    }

    /**
     * Fetch all notifications.
     */
    fun fetchNotifications() {
        viewModel.inboxRepository.value
            .fetchNotifications()
    }


    // --- Menu items builder ---
    fun buildMenuItems(): ArrayList<ListItem> {
        val configs = ArrayList<ConfigEntry>()

        // Add entries
        MenuModuleHelper.addModule("EV_MY_ACCOUNT", configs)
        // profileType is nullable, and the nullable equals returns false for null, so a missing
        // profile takes the non-HOME branches here and below.
        if (!ProfileManager.getUserProfile()?.profileType.equals("HOME", ignoreCase = true)) {
            MenuModuleHelper.addModule("EV_PAYMENT_METHODS", configs)
        }
        // Entries added directly with ConfigEntry always appear, while addModule entries depend on
        // MenuModuleHelper. A HOME profile can get at most account, RFID, inbox, scheduled
        // sessions, contact support and app settings (six entries); other profiles can get up to
        // eight.
        configs.add(ConfigEntry("EV_RFID"))
        configs.add(ConfigEntry("EV_NOTIFICATION_INBOX"))
        if (ProfileManager.getUserProfile()?.profileType.equals("HOME", ignoreCase = true)) {
            MenuModuleHelper.addModule("VIEW_SCHEDULED_SESSIONS", configs)
        } else {
            MenuModuleHelper.addModule("MY_BOOKINGS", configs)
        }
        if (!ProfileManager.getUserProfile()?.profileType.equals("HOME", ignoreCase = true)) {
            MenuModuleHelper.addModule("PREFERRED_LOCATION", configs)
        }
        configs.add(ConfigEntry("EV_CONTACT_SUPPORT"))
        configs.add(ConfigEntry("APP_SETTING"))
        menuItems.clear()


        // Build list items
        val recentModules = SharedUser.getModuleList(SharedUser.getLoginData()?.userId)
        for (entry in configs) {
            val subtitle: String = getMenuSubtitle(entry.key)
            menuItems.add(
                ListItem(
                    entry.key, entry.label, subtitle,
                    entry.index, recentModules.contains(entry.key)
                )
            )
        }
        return menuItems
    }

    /**
     * Fetch RFID list.
     */
    fun fetchRfidList() {
        hideLoader()
        viewModel.rfidRepository.value
            .fetchRfidList()
    }

    /**
     * Get subtitle string for a menu item.
     */
    fun getMenuSubtitle(key: String): String {
        // Unknown keys yield an empty subtitle.
        when (key) {
            "EV_NOTIFICATION_INBOX", "INBOX" -> return if (newMsgCount == 0) {
                // With newMsgCount 0 the inbox shows the no-new-message text; with newMsgCount 3
                // it shows "3 " followed by the new-message resource text.
                AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_NO_NEW_MEG)
            } else {
                "$newMsgCount ${AppUtils.getResourceText(R.string.ML_NEW_MSG)}"
            }

            "EV_PAYMENT_METHODS" -> return getMlString(R.string.ML_Manage_Your_Payment_Methods)
            "EV_RFID" -> return getMlString(R.string.ML_Manage_EZ_Card)
            "EV_MY_ACCOUNT" -> return getMlString(R.string.ML_Manage_Your_Account)
            "VIEW_SCHEDULED_SESSIONS" -> return getMlString(R.string.ML_Manage_your_home_sessions)
            "MY_BOOKINGS" -> return getMlString(R.string.ML_Manage_your_bookings)
            "PREFERRED_LOCATION" -> return getMlString(R.string.ML_Manage_Preferred_Location)
            "EV_CONTACT_SUPPORT" -> return getMlString(R.string.ML_Contact_Faqs_more)
            "APP_SETTING" -> return if (SharedUser.isUtilityTypeSeven()) AppUtils.getResourceText(
                R.string.ML_AppSettings_Desc
            ) else AppUtils.getResourceText(R.string.ML_AppSettings)

            "MY_PROFILE" -> return AppUtils.getResourceText(R.string.ML_MENU_PHONE_EMAIL_MORE)
            "ACCOUNT_INFO" -> return AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_ACCOUNT_INFO)
            "PAYMENT_METHODS" -> return AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_PATMENT_METHODS)
            "CONTACT_SUPPORT" -> return AppUtils.getResourceText(R.string.ML_MENU_SUBTITLE_CONTACT_SuPPORT)
            "MENU_MY_ACCOUNT" -> return if (SharedUser.isUtilityTypeSeven()) AppUtils.getResourceText(
                R.string.ML_Account_Desc
            ) else AppUtils.getResourceText(R.string.ML_My_Account_Subtitle)

            else -> return ""
        }
    }

    /**
     * Handle menu item click.
     */
    fun onMenuItemClick(item: ListItem) {
        // Tapping an entry removes its key from the stored module list, so the next build passes
        // false for that entry.
        val moduleList = SharedUser.getModuleList(SharedUser.getLoginData()?.userId)
        if (moduleList.contains(item.itemId)) moduleList.remove(item.itemId)
        SharedUser.saveModuleList(moduleList, SharedUser.getLoginData()?.userId)
        if (item.itemId == "EV_RFID") {
            // For a PUBLIC profile the order ID is fetched first. The rfidOrderIdLiveData observer
            // then fetches the RFID list, and the rfidListLiveData observer finally sends EV_RFID
            // to commListener.
            if (ProfileManager.getUserProfile()?.profileType.equals("PUBLIC", ignoreCase = true)) {
                fetchRfidOrderId()
            } else {
                commListener?.onEvent(item.itemId, null)
            }
        } else {
            commListener?.onEvent(item.itemId, null)
        }
    }

    /**
     * Maps a response tag back to the request that produced it, so TagCallback can repeat it.
     */
    fun handleEventTag(tag: String?) {
        when (tag) {
            "LOGOUT_TAG" -> {
                hideLoader()
                viewModel.notificationRepository.value
                    .logout()
            }

            "FETCH_ALL_NOTIFICATIONS" -> fetchNotifications()
            "FETCH_RFID_ORDER_ID" -> fetchRfidOrderId()
            "GET_RFID_LIST" -> fetchRfidList()
        }
    }


    // --- RecyclerView binding ---
    fun bindMenuItems(data: ArrayList<ListItem>) {
        // An empty list leaves the current adapter in place.
        if (data.size > 0) {
            val items = ArrayList<AdapterItem>()
            for (obj in data) {
                items.add(MenuListItemDelegate.MenuItemViews.ModuleData(obj))
            }
            // The footer is always last, so the row for menu entry i sits at adapter position i.
            items.add(MenuFooterDelegate.FooterViews.MenuFooterItem())
            val adapter = ItemTypeRegistry()
            // View type 1 renders menu entries and view type 2 renders the footer.
            adapter.register(
                1, MenuListItemDelegate(
                    requireContext(),
                    ItemSelectListener(this)
                )
            )
            adapter.register(
                2, MenuFooterDelegate(
                    LogoutDialogListener(this)
                )
            )
            binding!!.rcvMenuList.adapter = ItemAdapter(items, adapter)
        }
    }

    /**
     * Refreshes the subtitle of the inbox item.
     */
    fun updateInboxSubtitle() {
        // Recomputes the inbox subtitle from the current newMsgCount and stores it on the matching
        // ListItem.
        var foundItem: ListItem? = null
        for (item in menuItems) {
            if (item.itemId == "EV_NOTIFICATION_INBOX") {
                foundItem = item
                break
            }
        }
        if (foundItem != null) {
            foundItem.subTitle = getMenuSubtitle("EV_NOTIFICATION_INBOX")
        }

        var inboxIndex = -1
        for (i in menuItems.indices) {
            if (menuItems[i].itemId == "EV_NOTIFICATION_INBOX") {
                inboxIndex = i
                break
            }
        }
        if (inboxIndex >= 0) {
            // Uses the index in menuItems as the adapter position, which holds because
            // bindMenuItems adds one row per entry in the same order before the footer.
            binding!!.rcvMenuList.adapter?.notifyItemChanged(inboxIndex)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.menu_fragments, container, false)
        // id always holds the last ID looked up, so a failed lookup reports that view's resource
        // name. For example, if txtSignOut is missing, id is txtSignOut when the inner throw runs.
        var id = R.id.include_legal
        val includeLegal = ViewBindings.findChildViewById<View>(view, id)
        if (includeLegal != null) {
            id = R.id.txtLegal
            val txtLegal = ViewBindings.findChildViewById(includeLegal, id) as SCMTextView?
            if (txtLegal != null) {
                id = R.id.txtSignOut
                val txtSignOut = ViewBindings.findChildViewById(includeLegal, id) as SCMTextView?
                if (txtSignOut != null) {
                    id = R.id.txtVersion
                    val txtVersion = ViewBindings.findChildViewById(includeLegal, id) as SCMTextView?
                    if (txtVersion != null) {
                        val legalBinding = MenuLegalBinding(
                            includeLegal as ConstraintLayout,
                            txtLegal,
                            txtSignOut,
                            txtVersion,
                            13
                        )
                        id = R.id.rcvMenuList
                        val rcvMenuList = ViewBindings.findChildViewById(view, id) as RecyclerView?
                        if (rcvMenuList != null) {
                            binding = MenuFragmentsBinding(view as RelativeLayout, legalBinding, rcvMenuList, 26)
                            return binding!!.root
                        }
                    }
                }
            }
            val resourceName = includeLegal.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // Reached only when include_legal itself is absent, so id is still include_legal.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration made in onResume.
        Analytics.unregister(4, eventListener)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the menu and refreshes the inbox subtitle each time the sheet becomes visible.
        fetchNotifications()
        bindMenuItems(buildMenuItems())
        updateInboxSubtitle()
        Analytics.register(4, this, eventListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get extras
        extraModule = arguments?.getString("EXTRA_MODULE") ?: ""

        // Setup RecyclerView
        var b = binding!!
        b.rcvMenuList.setHasFixedSize(true)
        b.rcvMenuList.layoutManager = LinearLayoutManager(context)
        b.rcvMenuList.itemAnimator = DefaultItemAnimator()
        b.rcvMenuList.addItemDecoration(
            DividerDecoration(
                b.rcvMenuList.context, 0, true, false, 0f, 0f, 100
            )
        )
        // The legal text is wired to ClickDispatcher; the sign-out view is not wired here.
        b = binding!!
        b.include.txtLegal.setOnClickListener(ClickDispatcher(this, 13))
        val configs = buildMenuItems()
        bindMenuItems(configs)

        // Handle extra module click
        if (extraModule != "") {
            // This calls buildMenuItems again, which clears and refills menuItems, then opens
            // every entry whose ID matches the extra.
            for (entry in buildMenuItems()) {
                if (entry.itemId == extraModule) {
                    onMenuItemClick(entry)
                }
            }
        }
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildAddressHeader(false, false, ProfileManager.getUserProfile(), ActionClickListener(this, 0))
    }

    override fun onReset() {
        // Observers use this fragment as the lifecycle owner, so viewModel must already be
        // assigned by onRefresh.
        viewModel.notificationsLiveData.observe(this, SwitchingObserver(this, 0))
        viewModel.viewState.observe(this, ObserverAdapter(this, 0))
        viewModel.rfidListLiveData.observe(
            this
        ) { data: Any? ->
            dismissSharedDialog()
            commListener?.onEvent("EV_RFID", null)
        }
        viewModel.rfidOrderIdLiveData.observe(
            this
        ) { selectedId: String? ->
            dismissSharedDialog()
            fetchRfidList()
            // A null order ID throws here, after the RFID list request has already been sent.
            this.selectedId = selectedId!!
        }
        viewModel.logoutLiveData.observe(this, ObserverAdapter(this, 1))
    }

    /**
     * Retry listener that repeats the request belonging to a response tag.
     */
    inner class TagCallback(private val response: ApiResponse) :
        NoConnectionDialogFragment.RetryListener {
        /**
         * Repeats the failed request by reusing the tag stored on the response.
         */
        override fun onRetry() {
            handleEventTag(response.tag)
        }
    }

    override fun onDefaultAddressChanged() {
        applyHeader()
        fetchNotifications()
        bindMenuItems(buildMenuItems())
        updateInboxSubtitle()
    }

    override fun onRefresh() {
        // The provider returns the same NotificationViewModel instance for this fragment on
        // repeated calls.
        viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
    }

    override fun clearViewCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache when the view is torn down.
        clearViewCache()
    }

    companion object {
    }
}
