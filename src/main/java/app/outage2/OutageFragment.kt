/*
 * Runs the outage screen: a search box, a tab row for current and planned outages, and a child
 * container that switches between a map fragment and a list fragment. Requests go through
 * outageViewModel.apiService with a string tag. The results come back through the LiveData
 * observers registered in onReset, and handleTag can reissue a request from its tag after a login
 * or a retry. outageViewModel is lateinit and is only assigned in onRefresh, so onRefresh must run
 * before any load, search or observer call. onViewCreated builds the search box and tabs and ends
 * in setViewMode, which resets the search text, loads data when the cached data is empty, and then
 * adds or swaps the child fragment.
 */
package app.outage2

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.config2.PreferenceStore
import com.pelnelio.scm.application.utils.SharedUser as UserHelper
import app.address.UtilityQuery as UtilityByIdTask
import app.features.FeatureFlags
import logging.ErrorLogger
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import callback.ResultCallback
import result.ApiResult
import app.outage.data.OutageDetail
import app.outage.data.OutageSummary
import io.OutageViewModel
import app.metrics.codec.ResourceUtils
import app.config.AccountLengthTask
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ModuleMenu
import app.util2.ScmAlertDialog
import app.wallet.SearchEditorActionListener as EditorActionListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import app.base2.BasePickerFragment as BaseFragment
import app.base2.BaseMapFragment
import app.base2.ToolbarViews
import app.account.TextHolder as PreLoginTokenId
import app.account.AppConfig as UtilityInfo
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.outage.model.OutageData
import outage.map.MapListener
import outage.map.MarkerCallback
import com.pelnelio.scm.module.outage.view.interfaces.OutageDataChangeListener
import com.pelnelio.tatapower.R
import app.callbacks2.EnabledChecker
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlinx.android.synthetic.main.outage_fragment.*

open class OutageFragment : BaseFragment(), EnabledChecker, MarkerCallback {

    // The lists and constants here belong to the class, not to an instance, so every
    // OutageFragment reads and writes the same currentOutages and plannedOutages.
    companion object Tabs {
        /**
         * Exposed to Java as a plain static field; setViewMode loads country outages in list mode
         * when this list is null or empty.
         */
        @JvmField
        var currentOutages: ArrayList<OutageSummary> = ArrayList()

        @JvmField
        var plannedOutages: ArrayList<OutageSummary> = ArrayList()

        const val LARGE_SPACING = 15.0f
        const val SMALL_SPACING = 10.0f

        /**
         * The two legal values of viewMode; with any other value the when blocks in setViewMode,
         * setSelectedTab and updateViewTypeIcon match nothing.
         */
        private const val VIEW_TYPE_MAP = 1
        private const val VIEW_TYPE_LIST = 2

        /**
         * Used as the tag of each TabLayout tab and put into the list fragment's arguments with
         * putSerializable, which works because Kotlin enums are Serializable.
         */
        enum class Tab {
            CURRENT, PLANNED
        }
    }

    // Utility type six starts on PLANNED because onViewCreated never adds a CURRENT tab for it.
    @JvmField var selectedTab: Tabs.Tab = if (SharedUser.isUtilityTypeSix()) Tabs.Tab.PLANNED else Tabs.Tab.CURRENT
    // Created on the first call to showMapFragment and afterwards only hidden and shown, never
    // re-created here.
    var mapFragment: OutageMapFragment? = null
    // Typed as BaseFragment but cast to MapListener wherever it is called, so any fragment stored
    // here must implement MapListener.
    var listFragment: BaseFragment? = null
    // Its outageBundle and report are copied into the child fragments' arguments only when those
    // fragments are first created.
    var outageData: OutageDetail = OutageDetail()
    // Assigned only when a search passes the length check in searchByCustomerId; reading it
    // earlier throws UninitializedPropertyAccessException.
    lateinit var searchedCANumber: String
    // Captured in onViewCreated and later read by getHeaderConfig to decide hasLeftIcon.
    private var guestMode = false
    var initialized = true
    lateinit var outageViewModel: OutageViewModel
    @JvmField var viewMode = VIEW_TYPE_MAP
    // Lazy, so the same watcher instance is added and removed each time; removeTextChangedListener
    // only removes the exact instance that was added.
    val textWatcher: TextWatcher by lazy { OutageSearchWatcher(this) }
    private val editorActionListener = EditorActionListener(this, 4)
    var pendingLoad: Boolean = true

    // The tag passed with the request identifies the response and can be fed back into handleTag
    // to repeat the request.
    fun loadCountryOutages() {
        hideLoader()
        outageViewModel.apiService.getRequest(
            "https://outage-svc.example/Outage/json/GetOutageSummery_C.json", "OUTAGE_COUNTRY_TAG")
    }

    // Utility type six posts a planned-outage query built from the user and utility state; every
    // other utility does a plain GET of the current-outage JSON.
    fun loadCurrentOutages() {
        hideLoader()
        if (SharedUser.isUtilityTypeSix()) {
            val repository = outageViewModel.apiService
            val params = HashMap<String, Any>()
            params["Mode"] = "1"
            params["IsPlannedOutage"] = "1"
            // The utility record is fetched on a one-thread executor, and future.get makes the
            // calling thread wait for it. shutdown right after submit does not cancel the queued
            // task; it only lets the thread end once the task is done.
            val executor = Executors.newSingleThreadExecutor()
            val future = executor.submit(UtilityByIdTask(SharedUser.getUtilityId(), 1))
            executor.shutdown()
            val utility = try {
                future.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
                null
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
                null
            } as UtilityInfo?
            params["offset"] = utility?.timeOffset ?: ""
            params["SearchString"] = ""
            params["LanguageCode"] = PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String
            params["UtilityID"] = SharedUser.getUtilityId()
            // UserID is added only for logged-in users; if getCurrentUser returns null, toString
            // on the null id produces the text "null".
            if (SharedUser.isLoggedIn()) {
                val user = UserHelper.getCurrentUser()
                params["UserID"] = user?.userId.toString()
            }
            // Always the inverse of the login state: "0" when logged in, "1" when not.
            params["IspreLogin"] = if (SharedUser.isLoggedIn()) "0" else "1"
            repository.postRequest("https://portal-api.example/GridAPI/Outage/GetOutageData",
                "OUTAGE_PLANNED_DATA_MUMBAI", params)
        } else {
            outageViewModel.apiService.getRequest(
                "https://outage-svc.example/Outage/json/CurrentOutage_EN.json", "OUTAGE_CURRENT_TAG")
        }
    }

    // Either argument may be null and is then left out of the transaction; commit schedules the
    // change instead of applying it at once.
    fun swapFragments(hide: Fragment?, show: Fragment?) {
        childFragmentManager.beginTransaction().run {
            if (hide != null) hide(hide)
            if (show != null) show(show)
            commit()
        }
    }

    // Empty input shows an invalid-number alert. Otherwise the input length is checked against a
    // maximum read from AccountLengthTask. When that maximum parses to 0, 12 is used instead. For
    // example, with a maximum of 12, a 12-character entry passes because the test is length >=
    // maxLen, while an 11-character entry shows the valid-account alert.
    fun searchByCustomerId() {
        if (edtSearch?.text.toString().isEmpty()) {
            ScmAlertDialog.showAlert(getMlString(R.string.ML_Invalid_ConsumerNumber), requireActivity())
            val activity = activity
            if (activity != null) {
                AppUtils.hideKeyboardFromActivity(activity)
            }
        } else {
            val length = edtSearch?.text?.length!!
            val executor = Executors.newSingleThreadExecutor()
            val future = executor.submit(AccountLengthTask("Account", "Max_Length"))
            executor.shutdown()
            // If the task fails, it is logged and an empty string is handed to parseIntOrDefault
            // together with 12 as the default.
            val result = try {
                future.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
                ""
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
                ""
            }
            val maxLen = AppUtils.parseIntOrDefault(result as String, 12)
                .let { if (it == 0) 12 else it }
            if (length >= maxLen) {
                searchedCANumber = edtSearch?.text.toString()
                val activity2 = activity
                if (activity2 != null) {
                    AppUtils.hideKeyboardFromActivity(activity2)
                }
                hideLoader()
                val viewModel = outageViewModel
                val customerId = searchedCANumber
                val repository = viewModel.apiService
                val params = HashMap<String, Any>()
                params["customerID "] = customerId
                params["main_token "] = "TOKEN_PLACEHOLDER"
                params["user_token  "] = "TOKEN_PLACEHOLDER"
                var url = "https://portal-api.example/PortalAPI/Outage/Outage_OutageDetailsUsingCustomerID"
                // The portal endpoint is moved to the API base of the user's utility
                if (SharedUser.isSolarUser()) {
                    url = url.replace("https://portal-api.example/PortalAPI/",
                        "https://portal-api.example/SolarAPI/", false)
                } else if (SharedUser.isUtilityTypeSix()) {
                    url = url.replace("https://portal-api.example/PortalAPI/",
                        "https://portal-api.example/GridAPI/", false)
                } else if (SharedUser.isDistrictUser()) {
                    url = url.replace("https://portal-api.example/PortalAPI/",
                        "https://portal-api.example/DistrictAPI/", false)
                } else if (SharedUser.isEvUser()) {
                    url = url.replace("https://portal-api.example/PortalAPI/",
                        "https://outage-svc.example/EVAPI/", false)
                }
                // The response is identified by the GET_OUTAGE_BY_CUSTOMER_ID tag and reaches this
                // fragment through the observers registered in onReset.
                repository.postRequest(url, "GET_OUTAGE_BY_CUSTOMER_ID", params)
            } else {
                ScmAlertDialog.showAlert(getMlString(R.string.ML_Registration_Msg_ValidAccount), requireActivity())
                val activity3 = activity
                if (activity3 != null) {
                    AppUtils.hideKeyboardFromActivity(activity3)
                }
            }
        }
    }

    // The first call builds the map fragment with the current outageData as arguments and adds it
    // to the container. Later calls only hide the list fragment, if there is one, and show the
    // existing map.
    fun showMapFragment() {
        val fm = mapFragment
        if (fm == null) {
            mapFragment = OutageMapFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CURRENT_OUTAGE_DATA", outageData.outageBundle)
                    putParcelable("PLANNED_OUTAGE_DATA", outageData.report)
                }
            }
            CommonHelper.addFragment(childFragmentManager,
                R.id.fragmentContainer, mapFragment!!, "OutageMapFragment", true, false)
        } else {
            swapFragments(listFragment, fm)
        }
    }

    // Only the child that matches viewMode is told about the new tab. The other child receives
    // selectedTab when setViewMode switches to it.
    fun setSelectedTab(tab: Tabs.Tab) {
        selectedTab = tab
        when (viewMode) {
            VIEW_TYPE_MAP -> mapFragment?.selectTab(tab)
            VIEW_TYPE_LIST -> listFragment?.let { (it as MapListener).setMarkerListener(tab) }
        }
    }

    // Maps a request tag back to the call that issues it, so a retry or a successful login can
    // reissue it. Null or unknown tags do nothing.
    fun handleTag(tag: String?) {
        when (tag) {
            "OUTAGE_CURRENT_TAG" -> loadCurrentOutages()
            "OUTAGE_PLANNED_TAG" -> { hideLoader(); outageViewModel.requestPlannedOutage() }
            "OUTAGE_COUNTRY_TAG" -> loadCountryOutages()
            "OUTAGE_ZIPCODE_TAG" -> { hideLoader(); outageViewModel.requestZipcodeOutage() }
        }
    }

    fun setViewMode(mode: Int) {
        viewMode = mode
        // The watcher is detached while the text is cleared, so the clear does not trigger a
        // search or filter; it is then attached again.
        edtSearch?.removeTextChangedListener(textWatcher)
        edtSearch?.text?.clear()
        edtSearch?.addTextChangedListener(textWatcher)
        when (mode) {
            VIEW_TYPE_MAP -> {
                // Current outages are requested when the map has no data, yet the map is still
                // shown at once with whatever arguments it already has.
                if (outageData.outageBundle?.outages.isNullOrEmpty()) loadCurrentOutages()
                showMapFragment()
                mapFragment?.selectTab(selectedTab)
            }
            VIEW_TYPE_LIST -> {
                // Type-six utilities never load country outages here; others load them only while
                // the shared currentOutages list is null or empty.
                if (!SharedUser.isUtilityTypeSix() && currentOutages.isNullOrEmpty()) loadCountryOutages()
                listFragment?.let { (it as MapListener).setMarkerListener(selectedTab) }
                val current = listFragment
                // The list fragment is created and added on the first switch to list mode; after
                // that it is only swapped in place of the map.
                if (current == null) {
                    // Every utility uses the list fragment of this package (the tree holds no
                    // other); it gets the same argument keys, and the planned bundle only when
                    // present.
                    listFragment = if (SharedUser.isUtilityTypeSix()) {
                        OutageListFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("SELECTED_TAB", selectedTab)
                                putParcelable("CURRENT_OUTAGE_DATA", outageData.outageBundle)
                                outageData.report?.let { putParcelable("PLANNED_OUTAGE_DATA", it) }
                            }
                        }
                    } else {
                        OutageListFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("SELECTED_TAB", selectedTab)
                                putParcelable("CURRENT_OUTAGE_DATA", outageData.outageBundle)
                                outageData.report?.let { putParcelable("PLANNED_OUTAGE_DATA", it) }
                            }
                        }
                    }
                    CommonHelper.addFragment(childFragmentManager,
                        R.id.fragmentContainer, listFragment as BaseFragment, "OutageListFragment", true, false)
                } else {
                    swapFragments(mapFragment, current)
                    listFragment?.let { (it as MapListener).setMarkerListener(selectedTab) }
                }
            }
        }
        (fragmentContainer.layoutParams as RelativeLayout.LayoutParams).apply {
            if (viewMode != VIEW_TYPE_LIST) removeRule(RelativeLayout.BELOW)
            fragmentContainer.layoutParams = this
        }
        rlContainer?.postInvalidate()
    }

    // Filters a two-level list and returns new objects, leaving the input unchanged. A top-level
    // summary is kept only if at least one of its sub-summaries matches. Its fields are copied
    // into a new summary whose subSummaries hold only the matches. The parent's own city and zip
    // are never tested. For example, with a trimmed query "mu", a parent with children Mumbai and
    // Pune yields a copy holding only Mumbai.
    fun filterOutages(query: String, data: ArrayList<OutageSummary>?): ArrayList<OutageSummary> {
        val outputSummaries = ArrayList<OutageSummary>()
        val size = data?.size ?: 0
        for (i in 0 until size) {
            val pref = data?.get(i)
            val outputDetails = ArrayList<OutageSummary>()
            val details = pref?.subSummaries
            val sdSize = details?.size ?: 0
            for (j in 0 until sdSize) {
                val sdPref = details?.get(j)
                // City names match regardless of case, zip codes exactly
                if (sdPref?.cityName?.startsWith(AppUtils.trimToEmpty(query), true) ?: false
                    || sdPref?.zipCode?.startsWith(AppUtils.trimToEmpty(query), false) ?: false) {
                    details?.get(j)?.let(outputDetails::add)
                }
            }
            if (pref != null && !outputDetails.isEmpty()) {
                val summary = OutageSummary()
                summary.summaryId = pref.summaryId
                summary.stateName = pref.stateName
                summary.accountsAffected = pref.accountsAffected
                summary.totalCustomers = pref.totalCustomers
                summary.zipCode = pref.zipCode
                summary.isActive = pref.isActive
                summary.createDate = pref.createDate
                summary.updateDate = pref.updateDate
                summary.cityName = pref.cityName
                summary.countyChecked = pref.countyChecked
                summary.latitude = pref.latitude
                summary.longitude = pref.longitude
                summary.totalCustomersServed = pref.totalCustomersServed
                summary.totalCustomersAffected = pref.totalCustomersAffected
                summary.subSummaries = outputDetails
                outputSummaries.add(summary)
            }
        }
        return outputSummaries
    }

    // Unlike filterOutages, this needs a full match and does not trim: the zip code must equal the
    // query exactly, and the city name must equal it ignoring case. So "pune" matches Pune but
    // "pun" does not.
    fun filterOutageData(query: String, data: ArrayList<OutageData>?): ArrayList<OutageData> {
        val outputDetails = ArrayList<OutageData>()
        val sdSize = data?.size ?: 0
        for (j in 0 until sdSize) {
            val sdPref = data?.get(j)
            if (query == sdPref?.zipCode || query.equals(data?.get(j)?.cityName, true)) {
                data?.get(j)?.let(outputDetails::add)
            }
        }
        return outputDetails
    }

    // The icon always offers the other mode: in map mode it shows the list icon, and in list mode
    // it shows the map icon.
    fun updateViewTypeIcon() {
        when (viewMode) {
            VIEW_TYPE_MAP -> {
                iconViewType?.contentDescription = getMlString(R.string.ML_Show_as_List)
                iconViewType?.text = ResourceUtils.getResourceText(R.string.scm_icon_bullet_list)
            }
            VIEW_TYPE_LIST -> {
                iconViewType?.text = ResourceUtils.getResourceText(R.string.scm_map_type)
                iconViewType?.contentDescription = getMlString(R.string.ML_Show_on_Map)
            }
        }
    }

    // Called when a marker is chosen. It sets viewMode directly instead of calling setViewMode, so
    // the watcher reset, the data loads and the layout-rule step are skipped. The camera moves to
    // zoom level 12 only if the map fragment implements OutageDataChangeListener.
    override fun showAt(pos: LatLng) {
        edtSearch?.text?.clear()
        viewMode = VIEW_TYPE_MAP
        updateViewTypeIcon()
        showMapFragment()
        val fragment: BaseMapFragment<*>? = mapFragment
        if (fragment is OutageDataChangeListener) {
            fragment.moveCamera(fragment.map, pos, 12.0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guestMode = !SharedUser.isLoggedIn()
        edtSearch?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        edtSearch?.setOnEditorActionListener(editorActionListener)
        edtSearch?.addTextChangedListener(textWatcher)

        // Type-six users search by CA number, and input is capped at 12 characters. Other
        // utilities search by county or zip code with no length filter.
        if (SharedUser.isUtilityTypeSix()) {
            edtSearch?.setHint(ResourceUtils.getResourceText(R.string.Ml_Srch_CA_NUmber))
            edtSearch?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        } else {
            edtSearch?.setHint(ResourceUtils.getResourceText(R.string.ML_SearchCounty_ZipCode))
        }

        if (FeatureFlags.isFeatureEnabled("Outages.Search")) AppUtils.showView(layOutageSearch) else AppUtils.gone(layOutageSearch)

        // The current tab is added only for utilities that are not type six and only when its
        // feature flag is on. The second addTab argument selects the tab that matches selectedTab.
        if (!SharedUser.isUtilityTypeSix()) {
            if (FeatureFlags.isFeatureEnabled("Outages.Current")) {
                tlOutage!!.addTab(
                    tlOutage!!.newTab()
                        .setText(getMlString(R.string.ML_Outage_span_Current))
                        .setTag(Tabs.Tab.CURRENT)
                        .setContentDescription(getMlString(R.string.ML_Outage_span_Current)),
                    selectedTab == Tabs.Tab.CURRENT)
            }
        }
        if (FeatureFlags.isFeatureEnabled("Outages.Planed")) {
            tlOutage!!.addTab(
                tlOutage!!.newTab()
                    .setText(getMlString(R.string.ML_Outage_span_Planned))
                    .setTag(Tabs.Tab.PLANNED)
                    .setContentDescription(getMlString(R.string.ML_Outage_span_Planned)),
                selectedTab == Tabs.Tab.PLANNED)
        }

        AppUtils.styleTabLayout(tlOutage)
        tlOutage!!.addOnTabSelectedListener(OutageTabListener(this))
        iconViewType!!.contentDescription = getMlString(R.string.ML_Show_as_List)
        // Toggles between the two modes; updateViewTypeIcon then relabels the icon from the new
        // viewMode.
        iconViewType?.setOnClickListener {
            setViewMode(if (viewMode == VIEW_TYPE_MAP) VIEW_TYPE_LIST else VIEW_TYPE_MAP)
            updateViewTypeIcon()
        }
        // Only type-six users start a customer-id search from this icon; for others the tap just
        // hides the keyboard.
        iconSearch?.setOnClickListener {
            AppUtils.hideKeyboardFromActivity(requireActivity())
            if (SharedUser.isUtilityTypeSix()) {
                searchByCustomerId()
            }
        }
        // Builds the initial child fragment, using the default map mode or whatever viewMode holds
        // when the view is created.
        setViewMode(viewMode)
    }

    // Delegates to whatever fragment is currently in the container; returns false when there is
    // none or it is not an EnabledChecker.
    override fun isEnabled(): Boolean {
        val details = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        return if (details is EnabledChecker) details.isEnabled() else false
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig = buildListHeader(ModuleMenu.getModuleTitle("OUTAGE"), ArrayList()).apply {
        hasLeftIcon = guestMode
        marginBottom = 0.0f
    }

    // Connects each outageViewModel LiveData to one of three observer classes, each created with
    // this fragment and an index. The observers stop with this fragment's lifecycle.
    @SuppressLint("WrongConstant")
    override fun onReset() {
        outageViewModel.currentOutage.observe(this, OutageResultObserver(this, 0))
        outageViewModel.plannedOutage.observe(this, OutageStateObserver(this, 0))
        outageViewModel.customerOutages.observe(this, OutageListObserver(this, 0))
        outageViewModel.searchedOutages.observe(this, OutageResultObserver(this, 1))
        outageViewModel.countyOutageData.observe(this, OutageStateObserver(this, 1))
        outageViewModel.zipcodeOutageData.observe(this, OutageListObserver(this, 1))
        outageViewModel.responseLiveData.observe(this, OutageResultObserver(this, 2))
    }

    override fun onRefresh() {
        // ViewModelProvider(this) scopes the model to this fragment, so it returns the same
        // instance while this fragment's ViewModelStore lasts.
        outageViewModel = ViewModelProvider(this).get(OutageViewModel::class.java)
    }

    override fun show() {
        llSearchAndIcon?.let { AppUtils.showView(it) }
    }

    override fun hide() {
        llSearchAndIcon?.let { AppUtils.gone(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.outage_fragment, container, false)
    }

    // The shared dialog is dismissed for every result. Only a successful USERLOGIN_GETID result
    // stores the pre-login token and replays the request whose tag was cached in BaseFragment.
    class LoginCallback(private val outageFragment: OutageFragment) : ResultCallback {
        override fun onResult(response: String, output: ApiResult<*>) {
            outageFragment.dismissSharedDialog()
            if (output is ApiResult.Success<*> && response == "USERLOGIN_GETID") {
                SharedUser.savePreLoginToken(output.data as PreLoginTokenId)
                outageFragment.handleTag(BaseFragment.cachedTag)
            }
        }
    }

    class NoOpCallback : ActionCallback {
        override fun onAction() {
        }
    }

    // Retrying reissues the request named by the tag of the failed response.
    class TagCallback(private val outageFragment: OutageFragment, private val response: ApiResponse) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            outageFragment.handleTag(response.tag)
        }
    }
}
