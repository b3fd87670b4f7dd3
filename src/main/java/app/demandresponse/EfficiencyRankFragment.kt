/*
 * Fetches the user's efficiency rank through EfficiencyViewModel and turns response rows into
 * chart entries. buildGoalBars makes a three-bar comparison against neighbouring homes, and
 * buildUserRankBars makes one bar per row of monthly rank. The nested formatters and comparators
 * read label, color and value back from ScoreValue or YearlyValue entries by casting, so each must
 * be paired with entries from the matching builder. onRefresh creates the view model and onReset
 * attaches observers to it; loadEfficiencyRank, run from onViewCreated, needs viewModel already
 * set. RankRefreshListener re-sends the request on retry.
 */
package app.demandresponse

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing.model.ComparisonRow
import app.billing.model.EnergyRankRow
import app.billing.model.ScoreValue
import app.billing.model.YearlyValue
import app.billing5.ObserverRouter
import app.changepassword.ResultObserver
import app.charts.scm.ScmValueFormatter
import app.drawable.DrawableBuilder
import app.efficiency.EfficiencyViewModel
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.ChartEntry
import app.usage2.ListAppendCallback
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ModuleMenu
import com.github.mikephil.charting.components.AxisBase
import com.google.android.flexbox.FlexboxLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class EfficiencyRankFragment : BasePickerFragment() {
    private lateinit var viewModel: EfficiencyViewModel
    private val mCostTotal: HashMap<String, Long>
    /**
     * Only its size is read in this class, as the capacity hint in buildGoalBars.
     */
    val rankItems: ArrayList<GoalHeader>
    /**
     * Each comparator handles entries of one type only: goalBarComparator casts to ScoreValue and
     * userRankComparator casts to YearlyValue, so mixing them with the wrong builder's output
     * throws ClassCastException.
     */
    val goalBarComparator = GoalBarComparator()
    val userRankComparator = UserRankComparator()

    init {
        mCostTotal = HashMap()
        this.rankItems = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.efficiency_rank_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts as soon as the view exists; its results arrive through the observers
        // that onReset attaches.
        loadEfficiencyRank()
    }


    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig =
        buildToolbarHeader(ModuleMenu.getModuleTitle("EFFICIENCY_RANK"))

    override fun onReset() {
        // Both observers use the fragment as lifecycle owner, and each call to onReset registers
        // new observer instances.
        viewModel.efficiencyRank.observe(this, ObserverRouter(this, 11))
        viewModel.dataResult.observe(this, ResultObserver(this, 9))
    }

    override fun onRefresh() {
        viewModel = ViewModelProvider(this)[EfficiencyViewModel::class.java]
    }

    /**
     * Sends the account number, language code and user id; when currentUserData is null, account
     * and user id go out as empty strings. The request name "GetEfficiencyRank" is the value
     * RankRefreshListener matches to retry.
     */
    fun loadEfficiencyRank() {
        showLoader()
        val repository = viewModel.api
        val params: HashMap<String, String> = HashMap()
        params["AccountNumber"] = CommonHelper.helper.currentUserData?.accountNumber ?: ""
        params["LanguageCode"] = CommonHelper.helper.languageCode
        params["UserID"] = CommonHelper.helper.currentUserData?.userId ?: ""
        repository.makeRequest(
            CommonHelper.helper.resolvePortalUrl("https://api.example/PortalAPI/Efficiency/GetEfficiencyRank"),
            "GetEfficiencyRank",
            params
        )
    }

    // Builds three bars from the first row: homes above me, me, homes below me.
    fun buildGoalBars(data: ArrayList<ComparisonRow>): ArrayList<ChartEntry> {
        // Only data[0] is used, and an empty list yields no bars.
        val retVal = ArrayList<ChartEntry>()
        if (data.isEmpty()) {
            return retVal
        }
        val comparison_row = data[0]

        retVal.ensureCapacity(rankItems.size)

        // For aboveMe, negative and zero values both give a 0.0 bar colored efficiency_low, and a
        // positive value gives a green bar of that height. The label is always aboveMeHomes
        // followed by the neighbour-rank text.
        if (0.0 > (comparison_row.aboveMe?.toFloat() as Float)) {
            val aboveMeBar = ScoreValue(
                0.0,
                comparison_row?.aboveMeHomes.toString() + " " + getMlString(R.string.ML_neighbour_rank)
            )
            aboveMeBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.efficiency_low)
            retVal.add(aboveMeBar)

        } else if (0.0 < (comparison_row.aboveMe?.toFloat() as Float)) {
            val aboveMePositiveBar = ScoreValue(
                comparison_row.aboveMe?.toDouble()?:0.0,
                comparison_row?.aboveMeHomes.toString() + " " + getMlString(R.string.ML_neighbour_rank)
            )
            aboveMePositiveBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.icon_color_green)
            retVal.add(aboveMePositiveBar)
        } else {
            val aboveMeZeroBar = ScoreValue(
                0.0,
                comparison_row?.aboveMeHomes.toString() + " " + getMlString(R.string.ML_neighbour_rank)
            )
            aboveMeZeroBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.efficiency_low)
            retVal.add(aboveMeZeroBar)
        }
        ////myDifference ->you lbl
        if (0.0 > (comparison_row.myDifference?.toFloat() as Float)) {
            // A negative difference is flipped, so -3.5 becomes a 3.5 bar colored efficiency_low,
            // while +2 gives a green 2.0 bar and zero a green 0.0 bar. The color carries the sign,
            // not the bar height.
            val myBar = ScoreValue(
                comparison_row.myDifference?.toDouble()?.times(-1)
                    ?: 0.0, getMlString(R.string.ML_Budget_My_Lbl_You)
            )
            myBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.efficiency_low)
            retVal.add(myBar)
        } else if (0.0 < (comparison_row.myDifference?.toFloat() as Float)) {
            val myPositiveBar = ScoreValue(
                comparison_row.myDifference?.toDouble() ?: 0.0,
                getMlString(R.string.ML_Budget_My_Lbl_You)
            )
            myPositiveBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.icon_color_green)
            retVal.add(myPositiveBar)
        } else {
            val myZeroBar =
                ScoreValue(
                    0.0,
                    getMlString(R.string.ML_Budget_My_Lbl_You)
                )
            myZeroBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.icon_color_green)
            retVal.add(myZeroBar)
        }

        // A negative belowMe is flipped to its absolute value, as for myDifference, but all three
        // belowMe cases use efficiency_low.
        if (0.0 > (comparison_row.belowMe?.toFloat() as Float)) {
            val belowMeBar = ScoreValue(
                comparison_row.belowMe?.toDouble()?.times(-1)
                    ?: 0.0,
                comparison_row?.belowMeHomes.toString() + " " + getMlString(R.string.ML_neighbour_rank)
            )
            belowMeBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.efficiency_low)
            retVal.add(belowMeBar)
        } else if (0.0 < (comparison_row.belowMe?.toFloat() as Float)) {
            val belowMePositiveBar = ScoreValue(
                comparison_row.belowMe?.toDouble() ?: 0.0,
                comparison_row?.belowMeHomes.toString() + " " + getMlString(R.string.ML_neighbour_rank)
            )
            belowMePositiveBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.efficiency_low)
            retVal.add(belowMePositiveBar)
        } else {
            val belowMeZeroBar = ScoreValue(
                0.0,
                comparison_row?.belowMeHomes.toString() + " " + getMlString(R.string.ML_neighbour_rank)
            )
            belowMeZeroBar?.index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.efficiency_low)
            retVal.add(belowMeZeroBar)
        }


        // When data is non-empty, the list holds exactly three entries in the order above, you,
        // below, which GoalBarValueFormatter relies on when it looks bars up by index.
        return retVal
    }

    fun buildUserRankBars(data: ArrayList<EnergyRankRow>?): ArrayList<ChartEntry> {
        val retVal = ArrayList<ChartEntry>()
        // A null or empty list returns no bars.
        if (data.isNullOrEmpty()) {
            return retVal
        }
        retVal.ensureCapacity(data.size.toInt())

        for (i in 0 until data.size){
            // The row's month is decremented before formatting, so a row month of 1 reaches
            // formatMonthName as 0; a null result becomes an empty label.
            val MonthValue =     DateUtils.instance.formatMonthName(
                data[i].year.toInt(),
                data[i].month.toInt() - 1
            ) ?: ""

                // A null rankNo becomes "0", and every bar gets the same solar_generation_color.
                val rankBar = YearlyValue(
                    data[i].rankNo?:"0",
                    data[i].year,
                    MonthValue
                )
                rankBar?.rank = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.solar_generation_color)
                retVal.add(rankBar)

        }

        return retVal
    }



    /**
     * Labels each x-axis index from the entry at that position in bars, so bars must hold
     * ScoreValue entries. Left-axis values are truncated, so 3.7 shows as "3".
     */
    class GoalBarValueFormatter(private val goalBarData: BarDataBuilder) : ScmValueFormatter() {
        override fun formatIndex(index: Int): String {
            val data = goalBarData.bars[index] as ScoreValue
            return data.label.toString()

        }

        override fun formatLeftAxisValue(value: Float, axis: AxisBase?): String {
            return value.toInt().toString()
        }

    }

    class UserRankValueFormatter(private val userRankData: ListAppendCallback) : ScmValueFormatter() {
        override fun formatIndex(index: Int): String {
            val data = userRankData.results[index] as YearlyValue
            // The month text is followed by an apostrophe and the year minus its first two
            // characters, so a four-digit year shows its last two digits; a year string shorter
            // than two characters makes substring throw.
            return data.extra + " '" + (userRankData.results[index] as YearlyValue).year.substring(2)
        }

        override fun formatLeftAxisValue(value: Float, axis: AxisBase?): String {
            return value.toInt().toString()
        }

    }

    class GoalBarComparator : BarComparator() {
        override fun getColor(p: ChartEntry): Int {
            return (p as ScoreValue).index
        }

        override fun getLabel(o1: ChartEntry): String {
            // The !! makes a ScoreValue with a null label throw NullPointerException here.
            return (o1 as ScoreValue).label!!
        }

        override fun getBarValue(p: ChartEntry): Float {
            return p.value
        }
    }

    class UserRankComparator : BarComparator() {
        override fun getColor(p: ChartEntry): Int {
            return (p as YearlyValue).rank
        }

        override fun getLabel(o1: ChartEntry): String {
            return (o1 as YearlyValue).extra
        }

        override fun getBarValue(p: ChartEntry): Float {
            return p.value
        }
    }

    /**
     * Inflates a legend cell with no parent, sets its text, gives its swatch an oval background in
     * the given color and appends it to layLegends. The context must be an Activity or the cast
     * throws, and nothing is added when the fragment has no view.
     */
    fun  addLegendItem(label: String, color: Int) {
        val mLayoutInflater = (context as Activity).layoutInflater
        val cell = mLayoutInflater.inflate(R.layout.cell_item_usage_history_legend, null)

        (cell.findViewById<View>(R.id.tvLegendText) as TextView).text = label
        val swatch: View = cell.findViewById(R.id.tvLegendColor)
        val swatchBuilder = DrawableBuilder()
        swatchBuilder.config.defaultColor = color
        swatchBuilder.config.shape = android.graphics.drawable.GradientDrawable.OVAL
        swatch.background = swatchBuilder.build()
        view?.findViewById<FlexboxLayout>(R.id.layLegends)?.addView(cell)
    }



    class EmptyCallback : ActionCallback {
        /**
         * onAction does nothing.
         */
        override fun onAction() {}
    }

    class RankRefreshListener(
        private val fragment: EfficiencyRankFragment,
        private val response: ApiResponse
    ) :
        NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            // Only the "GetEfficiencyRank" request triggers a reload; any other request name is
            // ignored.
            when (response.requestName) {
                "GetEfficiencyRank" -> {
                    fragment.loadEfficiencyRank()
                }
            }
        }
    }

    companion object {
    }
}
