/*
 * Fetches the user's yearly goal and shows a target amount against a saving amount as a two-bar
 * chart. onViewCreated builds the account parameters, picks a gateway prefix from the utility type
 * and sends a "GetMyYearlyGoal" request through viewModel.api. onReset registers observers on
 * yearlyGoal and resultLiveData. buildGoalBars turns targetValue and savingValue into entries
 * whose index field holds a colour. GoalBarAccessor reads those entries back, and GoalBarFormatter
 * labels the axes. viewModel is lateinit and set only in onRefresh, which must run before
 * onViewCreated or onReset.
 */
package app.demandresponse

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.address.ServiceAddressHelper
import app.api2.ApiRequest
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing.model.ScoreValue
import app.billing5.ObserverRouter
import app.charts.scm.ScmValueFormatter
import app.currency.CurrencySymbols
import app.efficiency.EfficiencyViewModel
import app.footprint2.ResponseObserver
import app.drawable.DrawableBuilder
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.ChartEntry
import com.google.android.flexbox.FlexboxLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R

class GoalVsSavingFragment : BasePickerFragment() {


    /**
     * Both start at 0.0, and buildGoalBars reads whatever they hold at the moment it is called.
     */
    var targetValue = 0.0
    var savingValue = 0.0
    lateinit var viewModel: EfficiencyViewModel

    private val viewCache35 = mutableMapOf<Int, View?>()
    /**
     * A null result is looked up again on the next call, because getOrPut treats null as absent.
     */
    fun findCachedView(id: Int): View? = viewCache35.getOrPut(id) { view?.findViewById(id) }
    /**
     * Appends a legend cell on each call; if the layout has no legend container, the cell is
     * discarded.
     */
    fun addLegend(label: String, color: Int) {
        val inflater = context as Activity
        val legendView = inflater.layoutInflater
            .inflate(R.layout.cell_item_usage_history_legend, null)

        legendView.findViewById<TextView>(R.id.tvLegendText).text = label
        legendView.findViewById<View>(R.id.tvLegendColor).background =
            with(DrawableBuilder()) {
                config.defaultColor = color
                config.shape = 0x1
                build()
            }

        findCachedView(R.id.layLegends)?.let {
            (it as FlexboxLayout).addView(legendView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideLoader()
        val api = viewModel.api
        val params = HashMap<String, String>()
        // A logged-out user sends "0" for both ids, while a logged-in user with no selected
        // address sends empty strings.
        if (SharedUser.isLoggedIn()) {
            params["AccountNumber"] =
                ServiceAddressHelper.getSelectedAddress()?.accountNumber ?: ""
            params["UserId"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""

        } else {
            params["AccountNumber"] = "0"
            params["UserId"] = "0"
        }
        // The request goes to the API of the current utility type.
        val baseUrl = "https://gateway-prod.example/PortalAPI/Efficiency/GetMyYearlyGoal"
        // The utility checks run in order and the first match wins. Only the shared prefix is
        // swapped and the rest of the path is kept; a user matching none of the checks keeps the
        // base URL.
        val url = if (SharedUser.isUtilityTypeFour()) {
            baseUrl.replace(
                "https://gateway-prod.example/PortalAPI/",
                "https://gateway-prod.example/SolarAPI/",
                false
            )
        } else if (SharedUser.isUtilityTypeSix()) {
            baseUrl.replace(
                "https://gateway-prod.example/PortalAPI/",
                "https://gateway-prod.example/ZoneA-API/",
                false
            )
        } else if (SharedUser.isUtilityTypeFive()) {
            baseUrl.replace(
                "https://gateway-prod.example/PortalAPI/",
                "https://gateway-prod.example/ZoneB-API/",
                false
            )
        } else if (SharedUser.isUtilityTypeSeven()) {
            baseUrl.replace(
                "https://gateway-prod.example/PortalAPI/",
                "https://zone-c-svc.example/EVAPI/",
                false
            )
        }else{
            baseUrl
        }

        ApiRequest.sendRequest(api, url, "GetMyYearlyGoal", params)

    }

     val barAccessor = GoalBarAccessor()

    /**
     * Saving goes first and target second. In these entries the index field carries a colour int,
     * not a position.
     */
    fun buildGoalBars(): ArrayList<ChartEntry> {
        return ArrayList<ChartEntry>(2).apply {
            add(ScoreValue(savingValue, getLabelText(R.string.ML_BudgetBill_Saving)).apply {
                // If the theme attribute resolves to a colour literal, its data is the colour;
                // anything else, such as a colour state list, gives -1.
                index = with(TypedValue()) {
                    requireActivity().theme.resolveAttribute(R.attr.listIconColor, this, true)
                    if (type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) data else -1
                }
            })
            add(ScoreValue(targetValue, getLabelText(R.string.ML_BILLING_Label_Target)).apply {
                // The target bar always uses a fixed resource colour from the application context,
                // not from the theme.
                index = ContextCompat.getColor(GlobalAccess.getContext(), R.color.previous_usage)
            })
        }
    }




    @SuppressLint("ResourceAsColor")
    override fun onReset() {
        viewModel.yearlyGoal.observe(this, ResponseObserver(this, 7))

        viewModel.resultLiveData.observe(this, ObserverRouter(this,16))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.goal_vs_saving_fragment, container, false)
    }

    override fun onRefresh() {
        viewModel = ViewModelProvider(this).get(EfficiencyViewModel::class.java)
    }
    override fun clearViewCache() {
        viewCache35.clear()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {

        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache35.clear()
    }

    companion object

    /**
     * Casts every entry to ScoreValue, so it accepts only entries built by buildGoalBars. A null
     * label throws.
     */
    class GoalBarAccessor : BarComparator() {
        override fun getColor(entry: ChartEntry) = (entry as ScoreValue).index
        override fun getLabel(o1: ChartEntry) = (o1 as ScoreValue).label!!
        override fun getBarValue(entry: ChartEntry) = entry.value
    }

    class GoalBarFormatter(
        private val barData: BarDataBuilder,
    ) : ScmValueFormatter() {

        override fun formatLeftAxisValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
            // The configured symbol is used only if it contains the rupee sign; otherwise a bare
            // rupee sign is shown. For example, 1250.7 becomes "₹1250", because toInt truncates.
            val symbol = if (CurrencySymbols.getCurrencySymbol().contains("\u20B9", false))
                CurrencySymbols.getCurrencySymbol()!! else "\u20B9"
            return "$symbol${value.toInt()}"
        }

        override fun formatIndex(index: Int): String {
            // The axis index points straight into barData.bars, so any index outside the list
            // throws.
            return (barData.bars[index] as ScoreValue).label!!
        }
    }
}
