/*
 * Hosts the payment-location screen, switching between a map child fragment and a list child
 * fragment inside one container and driving both from a shared view model. onRefresh must assign
 * the lateinit view model before onViewCreated or onReset touch it, or Kotlin throws
 * UninitializedPropertyAccessException. onReset subscribes observers to the view model, and
 * onViewCreated starts the fetch whose results reach them. The toolbar icons depend on
 * tabPosition, and the nested callback classes route retries and login results back into
 * handleLocationUpdate.
 */
package app.payment.map

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account2.ClickDispatcher as PaymentClickDispatcher
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import billing2.PaymentLocationViewModel
import app.billing4.PaymentLocation
import app.callbacks2.EnabledChecker
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model2.AppUtils as ResourceAppUtils
import app.model3.ApiResponse
import callback.ResultCallback
import result.ApiResult
import app.evcharging.FragmentObserver
import app.evcharging.ResultObserver
import app.usage3.ClickDispatcher
import app.util2.AppUtils
import app.util2.CommonHelper
import app.wallet.SearchEditorActionListener as EditorActionListener
import com.google.android.material.tabs.TabLayout
import app.account.TextHolder as PreLoginTokenId
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.DelayAutoCompleteTextView
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R

class PaymentLocationContainerFragment : BasePickerFragment(), EnabledChecker {

    var paymentLocations: ArrayList<PaymentLocation>? = null
    /**
     * Defaults to 1, the map tab; buildActionItems reads it to choose the order of the toggle
     * icons.
     */
    var tabPosition = 1

    private var showNavigation = true
    var autoCompleteView: DelayAutoCompleteTextView? = null
    private var listFragment: PaymentLocationListFragment? = null
    private var mapFragment: PaymentLocationMapFragment? = null

    private lateinit var viewModel: PaymentLocationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.outage_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search field is looked up in the activity's hierarchy, not in this fragment's view,
        // so it outlives this fragment's view.
        autoCompleteView = activity?.findViewById(R.id.txtAutoComplete)
        (getCachedView(R.id.tlOutage) as TabLayout?)?.let { AppUtils.setGone(it) }
        // Unlike the tab layout, this row must exist: casting a null result to the non-null
        // LinearLayout type throws.
        AppUtils.setGone(getCachedView(R.id.llSearchAndIcon) as LinearLayout)
        val tvSearchCancelIcon: IconTextView? = activity?.findViewById(R.id.tvSearchCancelIcon)
        tvSearchCancelIcon?.setOnClickListener(ClickDispatcher(this, 24))
        autoCompleteView?.setOnEditorActionListener(editorActionListener)
        // Reading value creates the watcher; the lazy holder keeps that instance, so onDestroyView
        // removes the same one.
        autoCompleteView?.addTextChangedListener(textWatcher.value)
        hideLoader()
        // Results arrive through the observers that onReset registers, not through a return value.
        viewModel.fetchPaymentLocations()
    }

    override fun onReset() {
        viewModel.paymentLocations.observe(this, ResultObserver(this, 29))
        viewModel.liveData.observe(this, FragmentObserver(this, 26))
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig
        {
            val outMetrics = DisplayMetrics()
            // Fills outMetrics with the display size; if the activity is detached it stays at zero
            // width, which also takes the short-title branch.
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            // Shorten the title on narrow screens
            if (outMetrics.widthPixels < 500) {
                // A 20-character title becomes its first 7 characters plus "...", 10 characters in
                // all.
                val header = buildListHeader(ResourceAppUtils.getResourceText(R.string.ML_BILLING_Navigation_PaymentLocationsMap).take(7) + "...", buildActionItems())
                // showNavigation is private and never reassigned, so this is always true.
                header.hasLeftIcon = showNavigation
                return header
            }
            val header = buildListHeader(ResourceAppUtils.getResourceText(R.string.ML_BILLING_Navigation_PaymentLocationsMap), buildActionItems())
            header.hasLeftIcon = showNavigation
            return header
        }

    override fun clearViewCache() {
        // Drops views cached from a destroyed view so the next view is looked up afresh by
        // getCachedView.
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        autoCompleteView?.removeTextChangedListener(textWatcher.value)
        clearViewCache()
    }

    override fun onRefresh() {
        viewModel = ViewModelProvider(this).get(PaymentLocationViewModel::class.java)
    }

    fun buildActionItems(): ArrayList<ToolbarViews.ToolbarRightIcon> {
        val arrayList = ArrayList<ToolbarViews.ToolbarRightIcon>()
        var tabName2 = CommonHelper.getStringResource(R.string.scm_icon_bullet_list)
        var drawableName2 = CommonHelper.getStringResource(R.string.scm_icon_bullet_list)
        // Both branches overwrite the initial values: on tab 2 the main icon is the map type and
        // the follow-up is the bullet list; otherwise the order is reversed.
        if (tabPosition == 2) {
            tabName2 = CommonHelper.getStringResource(R.string.scm_map_type)
            drawableName2 = CommonHelper.getStringResource(R.string.scm_icon_bullet_list)
        } else {
            tabName2 = CommonHelper.getStringResource(R.string.scm_icon_bullet_list)
            drawableName2 = CommonHelper.getStringResource(R.string.scm_map_type)
        }
        val listLabel = CommonHelper.getStringResource(R.string.view_outage_in_list)
        val listTextSize = CommonHelper.getIntegerResource(R.integer.int_20)
        val toolbarRightIcon1 = ToolbarViews.ToolbarRightIcon(tabName2, PaymentClickDispatcher(this, 19), 1, listLabel, listTextSize, 0, 96)
        ToolbarViews.ToolbarRightIcon.withFollowUp(toolbarRightIcon1, drawableName2, CommonHelper.getStringResource(R.string.view_outage_in_map), CommonHelper.getIntegerResource(R.integer.int_20))
        arrayList.add(toolbarRightIcon1)
        // The search icon has no click dispatcher; its behaviour comes from opensSearch,
        // showsSearchPanel and hint below.
        val toolbarRightIcon = ToolbarViews.ToolbarRightIcon(CommonHelper.getStringResource(R.string.scm_search_icon), null, 1, getMlString(R.string.ML_SEARCH_CITY_ZIPCODE), CommonHelper.getIntegerResource(R.integer.int_25), 0, 96)
        val mlString = getMlString(R.string.ML_Search_By_Zip)
        toolbarRightIcon.opensSearch = true
        toolbarRightIcon.showsSearchPanel = false
        toolbarRightIcon.hint = mlString
        arrayList.add(toolbarRightIcon)
        return arrayList
    }

    override fun isEnabled(): Boolean
        {
            // Delegates to whichever child currently sits in the container; an empty container or
            // a child that doesn't implement EnabledChecker yields false.
            val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
            return if (fragment is EnabledChecker) {
                fragment.isEnabled
            } else false
        }

    private val editorActionListener = EditorActionListener(this, 2)

    fun handleLocationUpdate(tag: String?) {
        // Any other tag, including null, is ignored, so only payment-location retries trigger a
        // refetch.
        if (tag == "PAYMENT_LOCATION") {
            hideLoader()
            viewModel.fetchPaymentLocations()
        }
    }

    fun getCachedView(resId: Int): View? {
        // A miss falls through to findViewById; a missing view or absent root returns null without
        // storing anything, so only found views are cached.
        var storedView = viewCache[resId]
        if (storedView == null) {
            storedView = view?.findViewById(resId) ?: return null
            viewCache[resId] = storedView
        }
        return storedView
    }

    /**
     * Declared after the methods that use it, but property initializers run during construction,
     * before any lifecycle callback.
     */
    private val viewCache = LinkedHashMap<Int, View?>()

    // Created on first use, when the search field gets its listeners
    private val textWatcher = lazy { SearchTextWatcher(this) }

    companion object

    /**
     * Either side may be null and is then skipped; commit schedules the transaction rather than
     * running it at once.
     */
    fun swapFragments(hideFragment: Fragment?, showFragment: Fragment?) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        hideFragment?.let { fragmentTransaction.hide(it) }
        showFragment?.let { fragmentTransaction.show(it) }
        fragmentTransaction.commit()
    }

    // Tab 1 shows the map, tab 2 the list
    fun selectTab(position: Int) {
        // Stored before switching so toolbar icons built afterwards match the shown tab.
        tabPosition = position
        when (position) {
            1 -> {
                val currentMapFragment = mapFragment
                if (currentMapFragment == null) {
                    // The map path requires loaded locations; the `!!` throws if paymentLocations
                    // is still null, while the list path passes null through.
                    val locations = paymentLocations!!
                    mapFragment = PaymentLocationMapFragment().apply {
                        arguments = Bundle().apply { putParcelableArrayList("EXTRA_PAYMENT_LOCATION", locations) }
                    }
                    CommonHelper.addFragment(childFragmentManager, R.id.fragmentContainer, mapFragment!!, "PaymentLocationMapFragment", isAdd = true, addToBackStack = false)
                } else swapFragments(listFragment, currentMapFragment)
            }
            2 -> {
                val currentListFragment = listFragment
                // The list is rebuilt when it was never made or is no longer attached to the
                // fragment manager, whereas the map is rebuilt only when null.
                if (currentListFragment == null || !currentListFragment.isAdded) {
                    val locations = paymentLocations
                    listFragment = PaymentLocationListFragment().apply {
                        arguments = Bundle().apply { putParcelableArrayList("EXTRA_PAYMENT_LOCATION", locations) }
                    }
                    CommonHelper.addFragment(childFragmentManager, R.id.fragmentContainer, listFragment!!, "PaymentLocationListFragment", isAdd = true, addToBackStack = true)
                } else swapFragments(mapFragment, currentListFragment)
            }
        }
    }

    /**
     * Does nothing if the list fragment is absent or doesn't implement LocationsView.
     */
    fun updateListLocations(locations: ArrayList<PaymentLocation>?) {
        (listFragment as? LocationsView)?.showLocations(locations)
    }

    /**
     * Does nothing if the map fragment is absent or doesn't implement LocationsFilterCallback.
     */
    fun updateMapCallback(isZip: Boolean, orignalLocations: ArrayList<PaymentLocation>?, zipLocations: ArrayList<PaymentLocation>?) {
        (mapFragment as? LocationsFilterCallback)?.onLocationsFiltered(isZip, orignalLocations, zipLocations)
    }

    internal class LocationConfirmCallback internal constructor(private val outageContainerFragment: PaymentLocationContainerFragment, private val apiResponse: ApiResponse) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            // The response message is used as the tag, so the retry refetches only when it equals
            // "PAYMENT_LOCATION".
            outageContainerFragment.handleLocationUpdate(apiResponse.message)
        }
    }

    internal class EmptyDismissListener : ActionCallback {
        /**
         * Deliberately empty, for dialogs whose dismissal needs no follow-up.
         */
        override fun onAction() {}
    }

    internal class LoginResultListener internal constructor(private val outageContainerFragment: PaymentLocationContainerFragment, private val apiResponse: ApiResponse) : ResultCallback {
        override fun onResult(tag: String?, data: ApiResult<*>?) {
            // The dialog is dismissed on every result, whether or not it succeeds.
            outageContainerFragment.dismissSharedDialog()
            if (data is ApiResult.Success<*> && tag == "USERLOGIN_GETID") {
                // Assumes a successful USERLOGIN_GETID result carries a PreLoginTokenId; any other
                // payload throws ClassCastException.
                val preLoginTokenId = data.data as PreLoginTokenId
                SharedUser.savePreLoginToken(preLoginTokenId)
                // Only after the token is saved is the original request replayed through
                // handleLocationUpdate.
                outageContainerFragment.handleLocationUpdate(apiResponse.message)
            }
        }
    }
}
