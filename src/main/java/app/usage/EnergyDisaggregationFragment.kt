/*
 * Shows the energy disaggregation chart for the selected service address and its meters. When the
 * view is created it builds a default usage filter from the service type and the selected meter,
 * wires the filter button, and requests the meter list. Observers registered in onReset route
 * view-model results back to this fragment under integer codes, and retry callbacks re-run a
 * request chosen by its request type tag. bindHeader fills the header labels and then requests
 * disaggregation data. onRefresh must run before onReset or either load method, because viewModel
 * is lateinit and reading it earlier throws.
 */
package app.usage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.address.ServiceAddressHelper
import app.base2.ToolbarViews as ToolbarBuilder
import app.callbacks2.LabelProvider
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import app.charts.scm.ScmValueFormatter
import app.config2.PreferenceStore
import app.drawable.DrawableBuilder
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import app.model2.AppUtils as ModelAppUtils
import app.observers.SwitchingObserver
import payment2.EventObserver2
import app.usage2.BarDataGroups
import app.usage2.EnergyDisaggregationBarData
import app.usage2.EnergyDisaggregationDataItem
import app.usage2.EnergyDisaggregationResponse
import app.usage2.UsageFilterState
import app.usage6.DispatchObserver
import app.usage6.UsageChartFragment
import app.ui.options.ItemSelectionDialogFragment2
import com.pelnelio.scm.application.chooser.OptionItem
import app.util2.AppUtils
import app.util2.DateUtils
import com.google.android.flexbox.FlexboxLayout
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.tatapower.R
import usage.viewmodel.UsageViewModel
import java.util.Date
import java.util.Locale

class EnergyDisaggregationFragment : UsageChartFragment(), LabelProvider {

    /**
     * Holds views by id after their first lookup. The entries belong to the current view
     * hierarchy, so the cache is emptied in onDestroyView; otherwise a recreated view would be
     * served views from the destroyed layout.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    var items: ArrayList<EnergyDisaggregationDataItem> = ArrayList()
    @JvmField
    var meters: ArrayList<UsageMeterData> = ArrayList()
    @JvmField
    var selectedMeter: UsageMeterData? = null
    private var fromDate: Date = Date()
    private var toDate: Date = Date()
    @JvmField
    var filteredMeters: ArrayList<UsageMeterData> = ArrayList()

    /**
     * Created on first access, with this fragment as its label provider.
     */
    val labelFormatter by lazy { UsageChartFormatter(this) }

    lateinit var viewModel: UsageViewModel
    var disaggregationState: EnergyDisaggregationResponse? = null

    /**
     * Retry listener that replays the request named by the failed response's requestType through
     * handleApiResponse.
     */
    class MeterActionCallback(
        private val fragment: EnergyDisaggregationFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {

        override fun onRetry() {
            fragment.handleApiResponse(response.requestType)
        }
    }

    class NoOpActionCallback : ActionCallback {
        override fun onAction() {}
    }

    companion object {}

    override fun getLabel(): String = ModelAppUtils.getResourceText(R.string.ML_EnergyDisaggregation)

    override fun getUnitLabel(): String =
        getMlString(R.string.ML_DASHBOARD_Anchor_KWH)

    override fun onRefresh() {
        // ViewModelProvider scoped to this fragment hands back the same UsageViewModel instance
        // for the fragment's lifetime, so repeated refreshes do not reset its data.
        viewModel = ViewModelProvider(this).get(UsageViewModel::class.java)
    }

    override fun onReset() {
        // Each call registers new observer instances against this fragment's lifecycle, so calling
        // onReset twice delivers each result twice.
        viewModel.usageMeterData.observe(this, SwitchingObserver(this, 17))
        viewModel.energyDisaggregationData.observe(this, DispatchObserver(this, 12))
        viewModel.eventData.observe(this, EventObserver2(this, 25))
    }

    fun handleApiResponse(tag: String?) {
        // A null or unrecognised tag matches neither branch, so nothing is reloaded.
        when (tag) {
            "GET_USAGE_METER" -> loadMeterUsage()
            "GET_ENERGY_DISAGGREGATION" -> loadDisaggregationData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.usage_energy_disaggregation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is not a safe call, so the layout must contain meter_ll as a LinearLayout.
        val meterContainer = findCachedView(R.id.meter_ll) as LinearLayout
        AppUtils.showView(meterContainer)

        // With no meter selected, the AMI flag passed here is false.
        usageFilterData = UsageFilterState.Factory.createDefault(
            serviceType,
            selectedMeter?.isAMI == true
        )
        usageFilterData.meterData = selectedMeter
        usageFilterData.setMeterDataList(meters)

        // These values agree with the mode "M" and type "K" that loadDisaggregationData sends.
        usageFilterData.filterSelection.unit = "M"
        usageFilterData.filterSelection.rateCode = "K"

        (findCachedView(R.id.btnNext) as? SCMButton)?.setMLKey(R.string.ML_UserRegistration_Btn_Next)

        (findCachedView(R.id.btnFilterOption) as? IconTextView)?.setOnClickListener {
            showFilterDialog()
        }

        // Only the meter list is requested here; disaggregation data is requested later, from
        // bindHeader.
        loadMeterUsage()
    }

    fun loadMeterUsage() {
        hideLoader()
        // For example, service types 4 and 5 both map to "PV", and any value not listed, including
        // 1, maps to "E".
        val productType = when (serviceType) {
            2 -> "W"
            3 -> "G"
            4 -> "PV"
            5 -> "PV"
            else -> "E"
        }
        viewModel.fetchUsageMeter(productType, "")
    }

    fun loadDisaggregationData() {
        hideLoader()
        // A null meter number gives "" through orEmpty, because the nullable equals returns false
        // for null. "ALL" in any letter case also gives "". Any other value, such as "M123", is
        // sent as it is. With no selected address, the account, utility account and user id are
        // sent as empty strings.
        val meterNumber = selectedMeter?.meterNumber
        viewModel.fetchEnergyDisaggregationData(
            accountNumber = ServiceAddressHelper.getSelectedAddress()?.accountNumber ?: "",
            // "All" means no single meter is selected
            meterNumber = if (meterNumber.equals("All", ignoreCase = true)) "" else meterNumber.orEmpty(),
            utilityAccountNumber = ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: "",
            utilityId = "",
            languageCode = PreferenceStore.getString("com.pelnelio.scm.language_code", "EN"),
            date = DateUtils.instance.formatDate(Date(), "MMMM dd, yyyy"),
            type = "K",
            mode = "M",
            usageType = "e",
            userId = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        )
    }

    fun bindHeader() {
        usageFilterData.setMeterType(serviceType, usageFilterData.meterData?.isAMI == true, true)
        // The selected meter's title gets a trailing space. With no meter selected, the localized
        // select-meter prompt is shown instead.
        val meterLabel = selectedMeter?.let { "${it.title} " } ?: getMlString(R.string.ML_Common_SelectMeter)
        (findCachedView(R.id.tvMeterName) as SCMTextView).text = meterLabel

        (findCachedView(R.id.tvLabel) as? TextView)?.let {
            val powerText = getMlString(R.string.Usage_Power)
            val usageText = getMlString(R.string.ML_USAGE)
            // The usage word is lowercased with the device locale before capitalizeFirst runs, and
            // is then joined after the power word.
            it.text = "$powerText ${AppUtils.capitalizeFirst(usageText.lowercase(Locale.getDefault()))}"
        }
        (findCachedView(R.id.tvMeterLabel) as? TextView)?.text = getMlString(R.string.ML_meter_txt)

        // The header is filled before the data request starts.
        loadDisaggregationData()
    }

    /**
     * The filter of this screen is its meter: the chooser lists the loaded meters ("All" first when
     * there are several), and the pick goes to MeterSelectionListener, which shows it and loads its
     * disaggregation.
     */
    fun showFilterDialog() {
        val builder = ItemSelectionDialogFragment2.Builder()
        builder.pageTitle = getMlString(R.string.ML_Choose_Meter)
        builder.buttonTitle = getMlString(R.string.ML_Common_Done)
        // Copying meters into an ArrayList of OptionItem compiles only because UsageMeterData is
        // an OptionItem. The current selection is passed along with the items.
        builder.setItems(ArrayList<OptionItem>(meters), MeterSelectionListener(this), selectedMeter)
        builder.show(childFragmentManager)
    }

    fun addLegendItem(title: String, colorRes: Int) {
        // This requires the fragment to be attached to an Activity; a null context fails the cast.
        // Inflating with a null parent means no parent layout params are applied. If layLegends is
        // absent, the inflated view is dropped.
        val view = (context as Activity).layoutInflater.inflate(R.layout.cell_item_usage_history_legend, null)
        view.findViewById<TextView>(R.id.tvLegendText).text = title
        val drawable = DrawableBuilder()
            .solidColor(colorRes)
            .shape(1)
            .build()
        view.findViewById<View>(R.id.tvLegendColor).background = drawable
        (findCachedView(R.id.layLegends) as? FlexboxLayout)?.addView(view)
    }

    /**
     * Wraps the bar groups together with the current filter state for axis labelling.
     */
    fun createFormatter(barData: BarDataGroups): ScmValueFormatter {
        val filterState = usageFilterData
        selectedMeter?.meterNumber.equals("All", ignoreCase = true)
        return EnergyBarValueFormatter(
            barData,
            filterState
        )
    }

    class EnergyBarValueFormatter(
        barGroupData: BarDataGroups,
        state: UsageFilterState,
    ) : ScmValueFormatter() {
        private val data: BarDataGroups? = barGroupData

        /**
         * The label comes from the first bar of the group at that index, so every group needs at
         * least one bar. With 3 groups, index 3 returns "". A first bar that is not an
         * EnergyDisaggregationBarData also yields "".
         */
        override fun formatIndex(value: Int): String {
            val data = data ?: return ""
            if (value >= data.barGroups.size) return ""
            val bar = data.barGroups[value].bars[0]
            return if (bar is EnergyDisaggregationBarData) bar.primaryLabel else ""
        }

        /**
         * Follows the same index and type checks as formatIndex, but reads the secondary label.
         */
        override fun getSecondaryFormattedValue(value: Int, axis: AxisBase?): String {
            val data = data ?: return ""
            if (value >= data.barGroups.size) return ""
            val bar = data.barGroups[value].bars[0]
            return if (bar is EnergyDisaggregationBarData) bar.secondaryLabel else ""
        }

        /**
         * Stacked segments and individual bars get no value labels.
         */
        override fun getBarStackedLabel(axisValue: Float, data: BarEntry?): String {
            return ""
        }

        override fun getBarLabel(data: BarEntry?): String {
            return ""
        }
    }

    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig {
        // Starts from the base account header defaults and removes their bottom margin.
        val config = buildAccountHeaderDefaults(true, false)
        config.marginBottom = 0f
        return config
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun findCachedView(viewId: Int): View? {
        // Returns the cached view, or else looks the id up in the current root and caches it. The
        // result is null before the view exists or when the id is absent. A miss is not cached, so
        // the next call searches again.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
}
