/*
 * Shows the dashboard usage chart for the current service type. onViewCreated turns the phrase
 * Usage FAQ in the no-usage message into a theme-coloured link. Then loadUsageData resets the
 * filter state to its default, blanks the chart's no-data text and hides the loader. The view
 * model is created in onRefresh and observed in onReset, so onRefresh must run before onReset.
 * Usage results pass through handleUsageData, which builds chart items from the first summary
 * entry with a lazily created formatter and renders them as bar charts.
 */
package app.usage6

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base2.ToolbarViews
import app.charts.scm.ScmValueFormatter
import app.usage2.BarDataGroups
import app.usage2.BitmapHolder
import app.usage2.UsageBarData
import app.usage2.UsageFilterState
import app.usage2.UsageSummary
import app.util2.ThemeUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMProgressBar
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.tatapower.R
import java.util.Calendar
import java.util.Date
import usage.viewmodel.UsageViewModel

class UsageChartFragment3 : UsageChartFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private lateinit var viewModel: UsageViewModel
    private var usageData: UsageSummary? = null

    /**
     * Created on first access. The same instance both loads chart items and formats values in
     * renderBarCharts.
     */
    private val usageAdapter: ScmValueFormatter by lazy(UsageStateFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<IconTextView>(R.id.btnFilterOption)
            .setContentDescription(this.getMlString(R.string.ML_History_Lbl_Filter))
        // The resource marks line breaks with the literal text "/n ", which becomes a real
        // newline. For example, "No data/n See Usage FAQ" becomes "No data" and "See Usage FAQ" on
        // two lines.
        val dueNotAvailable = this.getMlString(R.string.No_Usage).replace("/n ", "\n", false)
        if (dueNotAvailable.contains("Usage FAQ", false)) {
            val spans = SpannableString(dueNotAvailable)
            val indexOfAnotherPoll = dueNotAvailable.indexOf("Usage FAQ")
            // 9 is the length of "Usage FAQ". With the phrase at index 4, the spans cover 4 up to
            // 13, exclusive at both ends.
            val indexOfAnotherPollLength = indexOfAnotherPoll + 9
            val myClickableSpan = FaqClickableSpan(this)
            // The colour span and the click span cover the same range, so the link text is both
            // tinted and tappable.
            spans.setSpan(ForegroundColorSpan(Color.parseColor(ThemeUtils.instance.getThemeColor())), indexOfAnotherPoll, indexOfAnotherPollLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spans.setSpan(myClickableSpan, indexOfAnotherPoll, indexOfAnotherPollLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is required for the clickable span to receive taps.
            requireView().findViewById<SCMTextView>(R.id.tvNoUsageData)
                ?.setMovementMethod(LinkMovementMethod.getInstance())
            // Uses the theme colour as the highlight shown while the link is pressed.
            requireView().findViewById<SCMTextView>(R.id.tvNoUsageData)
                ?.setHighlightColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
            requireView().findViewById<SCMTextView>(R.id.tvNoUsageData)?.text = spans
        }
        loadUsageData()
    }

    fun loadUsageData(){
        ServiceAddressHelper.getSelectedAddress()
        // Replaces any earlier filter state with the default for serviceType on every load,
        // including after an address change.
        usageFilterData = UsageFilterState.Factory.createDefault(serviceType, false)
        // An empty no-data text keeps the chart blank instead of showing the chart library's
        // placeholder message.
        view?.findViewById<CombinedChart>(R.id.usageChart)?.setNoDataText("")
        hideLoader()

        // One day before now
        val date = Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)

        val cal = Calendar.getInstance()
        cal.time = date
    }

    override fun getUnitLabel(): String {
        return ""
    }

    /**
     * Creates the view model that onReset observes; calling onReset before this throws, because
     * viewModel is lateinit.
     */
    override fun onRefresh() {
        viewModel = ViewModelProvider(this)[UsageViewModel::class.java]
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dashboard_usage_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onReset() {
        // Usage results are unwrapped to their data for handleUsageData, and loading states drive
        // the progress bar.
        viewModel.usageData.observe(this, EventObserver2 { result -> handleUsageData(result.data) })
        viewModel.loadingState.observe(this, SwitchingObserver { state -> handleLoadingState(state) })
    }

    /**
     * Errors flagged isTimeout go to the internet-timeout handler, and other errors go to
     * handleSocketTimeOutException. Both success and error hide the progress bar through
     * dismissSharedDialog.
     */
    private fun handleLoadingState(state: LoadingState) {
        when (state) {
            is LoadingState.Loading -> {showProgressDialog()}
            is LoadingState.Success -> { dismissSharedDialog() }
            is LoadingState.Error -> {
                dismissSharedDialog()
                if (state.isTimeout){
                    this.handleInternetTimeout()
                } else {
                    requireContext().handleSocketTimeOutException(true, activity)
                }
            }
        }
    }

    /**
     * Expects the summary to hold at least one entry, since index 0 is read without a check. A
     * null result only hides the loaders.
     */
    private fun handleUsageData(result: UsageSummary?) {
        hideLoader()
        result?.let { data ->
            val historyUsage: List<DateUsage?>?
            usageData = data
            var flowPath: String? = null
            var usageRequestObj: UsageMeterData? = null
            // With no date ranges, a null history is passed on, and the meter and flow path stay
            // null.
            if (data.data[DEFAULT_INDEX].dateRangeData.isNotEmpty()) {
                historyUsage = data.getHistoryUsage(DEFAULT_INDEX)
                // The meter object is the one whose number equals the default meter number, or
                // null if none matches.
                usageRequestObj =
                    data.data[DEFAULT_INDEX].meterList.find { it.meterNumber == data.data[DEFAULT_INDEX].defaultMeterNumber }
                flowPath = data.data[DEFAULT_INDEX].flowPath
            } else {
                historyUsage = null
            }
            // Rendering happens only when loadItems yields chart items. The label formatter wraps
            // those same items, so its indexes line up with the bar groups.
            val chartItems = usageAdapter.loadItems(historyUsage, usageRequestObj, "USAGE", flowPath)

            if (chartItems != null) {
                renderBarCharts(
                    UsageBarLabelFormatter(chartItems),
                    usageAdapter,
                    chartItems
                )
            }
        }

        // Runs for null results too, so the progress bar is hidden after every result.
        dismissSharedDialog()
    }

    override fun onDefaultAddressChanged() {
        loadUsageData()
    }

    /**
     * This and hideLoader hide the same pbLoader view, and both do nothing once the view is gone.
     */
    override fun dismissSharedDialog() {
        view?.findViewById<SCMProgressBar>(R.id.pbLoader)?.setGone()
    }

    override fun hideLoader() {
        view?.findViewById<SCMProgressBar>(R.id.pbLoader)?.setGone()
    }

    /**
     * Supplies axis labels from the first entry of each bar group. formatIndex gives the primary
     * label and getSecondaryFormattedValue the secondary one. Both are blank when there is no data
     * or the entry is not UsageBarData, while bar and stacked value labels are always blank. index
     * must lie within barGroups, and each group needs at least one entry.
     */
    private class UsageBarLabelFormatter(chartData: BarDataGroups?) : ScmValueFormatter() {
        private var list: List<BitmapHolder>? = null
        private val chartData: BarDataGroups? = chartData

        override fun getSecondaryFormattedValue(index: Int, axis: com.github.mikephil.charting.components.AxisBase?): String {
            return if (chartData != null && chartData.barGroups[index].entries[0] is UsageBarData) {
                (chartData.barGroups[index].entries[0] as UsageBarData).secondaryLabel
            } else ""
        }

        override fun formatIndex(index: Int): String {
            return if (chartData != null &&
                chartData.barGroups[index].entries[0] is UsageBarData) {
                (chartData.barGroups[index].entries[0] as UsageBarData).primaryLabel
            } else ""
        }

        override fun getBarStackedLabel(value: Float, entry: com.github.mikephil.charting.data.BarEntry?): String  = ""

        override fun getBarLabel(entry: com.github.mikephil.charting.data.BarEntry?): String = ""
    }
}
