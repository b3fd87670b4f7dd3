/*
 * Shows outage data in a bottom-sheet list: a summary panel gets outage points and stats for one
 * tab, and an expandable list is filled with cluster summaries for current or planned outages.
 * Fragment arguments supply the chosen tab and the outage data in onViewCreated. The parent
 * fragment can later swap that data through setCameraListener and setClusterListener and trigger a
 * reload through setMarkerListener. Bottom-sheet state changes and showAt requests go to the
 * parent fragment only when it implements OutageActionCallback. The summary panel's two buttons
 * open the outage report form and the notification preferences screen.
 */
package app.outage2

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing3.CheckedChangeRouter
import app.model2.AppUtils as TextResolver
import app.outage.data.OutageBundle
import app.outage.data.OutageReport
import app.outage.data.OutageStats
import app.outage.data.OutageSummary
import app.outage2.OutageFragment.Tabs.Tab as OutageTabs
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.ModuleNavigator
import app.util2.ThemeUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.SegmentedGroup
import com.pelnelio.scm.module.notificationpreff.view.NotificationfPreffActivity
import com.pelnelio.scm.module.outage.model.OutageData
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity
import com.pelnelio.tatapower.R
import outage.map.MapListener
import outage.map.MarkerCallback as OutageActionCallback
import outage.map.ClusterCallback as OutageListCallback
import outage.map.MapState as OutageSearchFilterListener
import outage.ui.OutageSummaryPanel
import java.util.Objects

/**
 * Outage list fragment with the bottom sheet summary panel, outage reporting,
 * notification preferences and the expandable outage list.
 */
open class OutageListFragment : BasePickerFragment(), OutageSearchFilterListener, OutageActionCallback, OutageListCallback, OutageSummaryPanel.SummaryManageListener, OutageSummaryPanel.SummaryReportListener, MapListener {

    /**
     * Routes checked changes of the segmented control, attached in onViewCreated; the 4 is passed
     * to CheckedChangeRouter as it stands.
     */
    private val checkedChangeListener = CheckedChangeRouter(this, 4)
    /**
     * Returned by isZoomEnabled; nothing in this class sets it, so it stays false unless changed
     * from outside.
     */
    var loading: Boolean = false
    /**
     * Chooses which static list feeds the adapter (true = currentList, false = plannedList).
     * isScrollEnabled also returns it, and OutageSearchWatcher reads that to pick the list when
     * the search text is cleared.
     */
    @JvmField var currentTabSelected: Boolean = true
    /**
     * Calls the parent's hide() when the sheet is fully expanded and show() when it collapses.
     * Dragging, settling and hidden states are ignored, and nothing happens if the parent does not
     * implement OutageActionCallback.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    if (getParentFragment() is OutageActionCallback) {
                        val parentFragment = getParentFragment() as OutageActionCallback
                        parentFragment.hide()
                    }
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (getParentFragment() is OutageActionCallback) {
                        val parentFragment = getParentFragment() as OutageActionCallback
                        parentFragment.show()
                    }
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Null when the activity has no llOutageListBottomSheet or no context is available; every use
     * is guarded, so the summary is then never drawn.
     */
    private var outageListController: OutageSummaryPanel? = null
    /**
     * Data for the current and planned tabs comes first from the arguments and is then replaced by
     * setCameraListener and setClusterListener; either may be null.
     */
    private var currentOutage: OutageBundle? = null
    private var plannedOutage: OutageReport? = null
    /**
     * The initializer is overwritten in onViewCreated, where a missing argument yields PLANNED,
     * not CURRENT.
     */
    private var selectedTab: OutageTabs = OutageTabs.CURRENT
    @JvmField var adapter: OutageListAdapter? = null

    /**
     * Passes the outage points and stats to the summary panel with the timestamp from
     * fiveMinutesAgoTimestamp. The loop throws NullPointerException at the first null element
     * before anything is shown, while a null list itself is passed through.
     */
    fun refreshOutages(outages: ArrayList<OutageData>?, statsList: ArrayList<OutageStats>?) {
        if (outages != null) {
            for (o in outages) {
                Objects.requireNonNull<Any?>(o)
            }
        }
        val currentTimestamp = DateUtils.instance.fiveMinutesAgoTimestamp
        if (outageListController != null) {
            outageListController!!.updateSummary(outages, statsList, currentTimestamp)
        }
    }

    override fun onRefresh() {
    }

    /**
     * Builds a fresh adapter on every call and replaces the field. The language flag follows
     * currentTabSelected at the time of the call.
     */
    override fun onClustersLoaded(dataList: ArrayList<OutageSummary>) {
        val listAdapter = OutageListAdapter(requireContext(), dataList)
        this.adapter = listAdapter
        this.adapter!!.setUseEnglish(this.currentTabSelected)
        listAdapter.mapListener = this
        val listView = requireView().findViewById<ExpandableListView>(R.id.expListView)
        listView.setAdapter(listAdapter)
    }

    /**
     * Forwards the location only if the parent implements OutageActionCallback; otherwise the
     * request is dropped.
     */
    override fun showAt(lng: LatLng?) {
        if (getParentFragment() is OutageActionCallback) {
            val parentFragment = getParentFragment() as OutageActionCallback
            parentFragment.showAt(lng)
        }
    }

    override fun onManageClick() {
        // Opens the dynamic form for reporting an outage; the positional arguments must match
        // GarvaVioActivity's signature order.
        val bundle: Bundle? = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
            "",
            "",
            false,
            null,
            0,
            "2",
            0,
            getMlString(R.string.ML_Outage_span_Report_Outage),
            false,
            null,
            // bit 8: the saved form id takes its default ""
            8
        )

        ModuleNavigator.openModule(requireContext(), "DYNAMIC_FORM_CONNECT_ME", bundle)
    }

    /**
     * Reports currentTabSelected, so callers learn whether the current-outage list is showing.
     */
    override fun isScrollEnabled(): Boolean
        {
            return this.currentTabSelected
        }

    override fun isZoomEnabled(): Boolean
        {
            return this.loading
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_outage_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = getArguments()
        // Apply theme colors
        val llServiceValues = requireView().findViewById<LinearLayout>(R.id.llServiceValues)
        if (llServiceValues != null) llServiceValues.setBackgroundColor(
            Color.parseColor(ThemeUtils.instance.themeColor)
        )
        // Set current timestamp
        val tvTime = requireView().findViewById<SCMTextView>(R.id.tv_time)
        if (tvTime != null) tvTime.setText(DateUtils.instance.fiveMinutesAgoTimestamp)
        // A missing key or null arguments gives null here, so the tab falls back to PLANNED.
        val tabObj = arguments?.getSerializable("SELECTED_TAB")
        selectedTab = (if (tabObj is OutageTabs) tabObj else OutageTabs.PLANNED)
        currentOutage = arguments?.getParcelable<OutageBundle?>("CURRENT_OUTAGE_DATA")
        plannedOutage = arguments?.getParcelable<OutageReport?>("PLANNED_OUTAGE_DATA")
        // Apply theme colors to UI elements
        val llBottomSheet = if (getActivity() != null) getActivity()
            ?.findViewById<View?>(R.id.llOutageListBottomSheet) else null

        // The count bar, the manage button and the bottom sheet are looked up in the activity's
        // view tree, not in this fragment's own layout.
        val llOutagesCount =
            if (getActivity() != null) getActivity()?.findViewById<LinearLayout?>(R.id.llOutagesCount) else null

        if (llOutagesCount != null) llOutagesCount.setBackgroundColor(
            Color.parseColor(ThemeUtils.instance.buttonColor)
        )
        val tvManage =
            if (getActivity() != null) getActivity()?.findViewById<LinearLayout?>(R.id.btnManageOutage) else null
        // The manage button's background is cast to GradientDrawable so its 1 dp stroke can be
        // redrawn in the button color.
        val drawable = tvManage?.getBackground() as GradientDrawable
        drawable.setStroke(
            ThemeUtils.instance.dpToPx(1),
            Color.parseColor(ThemeUtils.instance.buttonColor)
        )

        // Set button colors
        val manageOutage = requireView().findViewById<SCMTextView>(R.id.tvManageOutage)
        if (manageOutage != null) manageOutage.setTextColor(
            Color.parseColor(ThemeUtils.instance.buttonColor)
        )


        // Setup bottom sheet
        if (llBottomSheet != null) {
            // The panel exists only when the sheet is found, so the listeners and callback below
            // are attached only in that case.
            bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet)
            if (getContext() != null) {
                outageListController = OutageSummaryPanel(requireContext(), llBottomSheet)
            }
        }

        if (outageListController != null) {
            outageListController!!.manageListener = this
            outageListController!!.reportListener = this
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.addBottomSheetCallback(bottomSheetCallback)
        }

        // Handle outage status for logged in users
        if (SharedUser.isLoggedIn()) {
            // For a logged-in user, the service-outage text is shown when any current outage has
            // the zip code of the selected service address. For example, an address zip 400001 and
            // an outage with zipCode 400001 give ML_SERVICE_OUTAGE. Planned outages are not
            // checked.
            requireView().findViewById<SCMTextView>(R.id.tvOutageStatus)?.let { AppUtils.showView(it) }
            val utilityAccount = ServiceAddressHelper.getSelectedAddress()
            val zipCode = if (utilityAccount != null) utilityAccount.getZipCode() else null
            // firstOrNull compares with ==, so a null zip code matches an outage whose zipCode is
            // also null.
            val selectedOutage = if (currentOutage?.outages != null) currentOutage?.outages?.firstOrNull {
                it.zipCode == zipCode
            } else null
            if (selectedOutage != null) {
                val tvOutageStatus = requireView().findViewById<SCMTextView>(R.id.tvOutageStatus)
                if (tvOutageStatus != null) tvOutageStatus.setText(TextResolver.getResourceText(R.string.ML_SERVICE_OUTAGE))
            } else {
                val tvOutageStatus = requireView().findViewById<SCMTextView>(R.id.tvOutageStatus)
                if (tvOutageStatus != null) tvOutageStatus.setText(TextResolver.getResourceText(R.string.ML_SERVICE_NOT_OUTAGE))
            }
        } else {
            val tvOutageStatus = requireView().findViewById<SCMTextView>(R.id.tvOutageStatus)
            // INVISIBLE keeps the line's space in the layout, unlike GONE.
            if (tvOutageStatus != null) tvOutageStatus.visibility = View.INVISIBLE
        }

        // Setup segmented control
        val segmentedGroup = requireView().findViewById<SegmentedGroup?>(R.id.radCountryZipcode)
        if (segmentedGroup != null) {
            segmentedGroup.setOnCheckedChangeListener(checkedChangeListener)
        }
        // The list follows currentTabSelected, while setMarkerListener below picks the summary
        // data by selectedTab, so the two can come from different tabs.
        val list = if (currentTabSelected) currentList else plannedList
        this.adapter = OutageListAdapter(requireContext(), list)
        adapter!!.setUseEnglish(this.currentTabSelected)
        adapter!!.mapListener = this
        val listView = requireView().findViewById<ExpandableListView>(R.id.expListView)
        listView.setAdapter(adapter)
        // This also rebuilds the adapter through onClustersLoaded, replacing the one just set.
        setMarkerListener(selectedTab)
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? =
        null

    /**
     * Summary data follows the given tab; the list follows currentTabSelected.
     */
    override fun setMarkerListener(defaultSelectedTab: OutageTabs) {
        if (defaultSelectedTab === OutageTabs.CURRENT) {
            refreshOutages(
                currentOutage?.outages ?: null, currentOutage
                    ?.statsList ?: null
            )
        } else {
            refreshOutages(plannedOutage?.outages ?: null, plannedOutage?.statsList ?: null)
        }
        if (currentTabSelected) {
            onClustersLoaded(currentList)
        } else {
            onClustersLoaded(plannedList)
        }
    }

    /**
     * Only stores the bundle; nothing is redrawn until setMarkerListener runs again.
     */
    override fun setCameraListener(outageBundle: OutageBundle?) {
        this.currentOutage = outageBundle
    }

    /**
     * Only stores the report; it takes effect on the next setMarkerListener call with a
     * non-CURRENT tab.
     */
    override fun setClusterListener(report: OutageReport?) {
        this.plannedOutage = report
    }

    override fun onReset() {
    }

    /**
     * Opens the notification preferences screen with the key NOTIFICATION_PREFF and no extra data.
     */
    override fun onReportClick() {
        startActivity(
            NotificationfPreffActivity.Companion().createIntent(
                requireContext(), "NOTIFICATION_PREFF", null
            )
        )
    }

    /**
     * Left empty: the bottom-sheet callback calls hide() and show() on the parent fragment, not on
     * this one.
     */
    override fun hide() {
    }

    override fun show() {
    }

    companion object {

        /**
         * Read once from OutageFragment when the companion object is first used; afterwards these
         * fields change only by assignment here.
         */
        @JvmField
        var currentList: java.util.ArrayList<OutageSummary> = OutageFragment.currentOutages
        @JvmField
        var plannedList: java.util.ArrayList<OutageSummary> = OutageFragment.plannedOutages
    }
}
