/*
 * Renders an efficiency-rank card with a rank, neighbour counts and amounts, a two-bar comparison
 * chart and its legend. onBindViewHolder first looks up every child view into the module shared by
 * all holders and writes the texts. It then builds bar data through BarDataBuilder and
 * BarChartDataBuilder, wraps it in CombinedData and hands it to ChartConfigurator, and finally
 * rebuilds the legend rows. The bar heights come from the module's RankValueAccessor. The chart
 * data must be complete before ChartConfigurator.build() runs, because the configurator receives
 * the finished CombinedData.
 */
package app.clicks2

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.charts.scm.BarChartDataBuilder
import app.currency.CurrencySymbols
import app.drawable.DrawableBuilder
import app.model2.AppUtils
import app.crypto.CryptoHelper
import app.usage2.BarDataBuilder
import app.usage2.ChartEntry
import app.usage2.ValueEntry
import app.util2.ChartConfigurator
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.utils.ColorTemplate
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class EfficiencyRankItemAdapterDelegate : AdapterDelegate() {

    class RankViewHolder(view: View, val module: MyAdapterDelegateModule) : BaseViewHolder(view)

    override fun isForViewType(items: MutableList<out Any?>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }


    /**
     * One module per delegate, created on the first onCreateViewHolder call. Every RankViewHolder
     * receives this same instance, so its view fields always describe the holder bound last.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.efficiency_rank_cell, parent, false)
        return RankViewHolder(itemView, moduleProvider.value)
    }

    override fun onBindViewHolder(items: MutableList<out Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder as RankViewHolder
        with(items[position] as MyAdapterDelegateModule.ModuleData) {
            holder.module.apply {
                descriptionView = holder.itemView.findViewById(R.id.tvDescription)
                rankView = holder.itemView.findViewById(R.id.tvEfficiencyRank)
                belowUsersView = holder.itemView.findViewById(R.id.tvBelowUsers)
                belowAmountView = holder.itemView.findViewById(R.id.tvBelowAmount)
                aboveUsersView = holder.itemView.findViewById(R.id.tvAboveUsers)
                aboveAmountView = holder.itemView.findViewById(R.id.tvAboveAmount)
                headerIconView = holder.itemView.findViewById(R.id.tvHeaderRightIcon)
                chartView = holder.itemView.findViewById(R.id.chartCompare)
                legendsLayout = holder.itemView.findViewById(R.id.layLegends)
                rankView?.text = "#14"
                belowUsersView?.text = "12 Users"
                aboveUsersView?.text = "25 Users"
                belowAmountView?.text = "Below ${if (CurrencySymbols.getSymbol().contains("\u20b9")) CurrencySymbols.getSymbol()!! else "\u20b9"}${50.0}"
                aboveAmountView?.text = "Above ${if (CurrencySymbols.getSymbol().contains("\u20b9")) CurrencySymbols.getSymbol()!! else "\u20b9"}${50.0}"
                // The integer 37 fills the format argument of rank_desc_template.
                descriptionView?.text = holder.itemView.context.getString(R.string.rank_desc_template, 37)
                // Two ValueEntry bars, 10.0 and 13.0, go into the builder, so the list is sized
                // for two entries. valueAccessor later reads each bar entry's value as a Float
                // height.
                val entries = ArrayList<ChartEntry>(2)
                val barDataBuilder = BarDataBuilder(entries, null).apply {
                    addBar(ValueEntry(10.0, null, null))
                    addBar(ValueEntry(13.0, null, null))

                }

                // build chart
                val barData = BarData()
                // buildBarData fills the empty barData in place, and combinedData wraps it on the
                // following lines.
                BarChartDataBuilder(barDataBuilder, valueAccessor).apply {
                    barSpacing = 1f
                    highlightEnabled = false
                    // createColors turns the two resource colours into a list, green first and
                    // light green second, which matches the legend order below. The cast requires
                    // that list to be an ArrayList.
                    colors = ColorTemplate.createColors(
                        intArrayOf(
                            ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.green),
                            ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.light_green)
                        )
                    ) as ArrayList<Int>
                    showShadow = false
                    buildBarData(barData)
                }
                val combinedData = CombinedData()
                combinedData.setData(barData)
                chartView?.setExtraOffsets(0f, 0f, 0f, 0f)
                // The !! throws NullPointerException if the layout has no chartCompare view. data
                // is assigned before build() so that the configurator renders the bars built
                // above.
                ChartConfigurator(chartView!!).apply {

                    setLeftAxisOptions(false, false)
                    setAxisVisibility(false, false, false)
                    data = combinedData
                    lineSpacing = 1f
                    yMinimum = 2f
                    yMaximum = 2f
                    animationDuration = 1500
                    animationEasing = Easing.EaseInQuad
                    build()
                }
                // Each bind replaces the layout's legend rows with two new ones. Even indices get
                // green and odd indices light green, matching the bar colours.
                legendsLayout?.let { ll->
                    ll.removeAllViews()
                    arrayOf(
                        AppUtils.getResourceText(R.string.ML_EfficientNeighbour),AppUtils.getResourceText(R.string.ML_LessEfficientNeighbour)
                    ).forEachIndexed { index, s ->
                        val days = if(index%2==0){
                            R.color.green
                        }else{
                            R.color.light_green
                        }
                        // The row is inflated with a null parent, so it is attached only by the
                        // addView call at the end of this block.
                        LayoutInflater.from(ll.context).inflate(R.layout.cell_item_usage_history_legend, null).apply {
                            findViewById<TextView>(R.id.tvLegendText).also{
                                it.text = s
                            }
                            findViewById<View>(R.id.tvLegendColor).also{
                                // Each swatch gets a new solid-colour drawable in the colour
                                // chosen for its index.
                                it.background = DrawableBuilder().apply {
                                    solidColor(ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), days))
                                    shape(1)
                                }.build()
                            }
                            legendsLayout?.addView(this)
                        }
                    }
                }
                headerIconView?.setOnClickListener { }


            }

        }
    }

    class MyAdapterDelegateModule : AbstractObservable() {
        var descriptionView: TextView? = null
        var rankView: TextView? = null
        var belowUsersView: TextView? = null
        var belowAmountView: TextView? = null
        var aboveUsersView: TextView? = null
        var aboveAmountView: TextView? = null
        var headerIconView: View? = null
        var chartView: CombinedChart? = null
        var legendsLayout: LinearLayout? = null
        /**
         * Shared by every bind because the module itself is shared. It supplies the bar heights to
         * BarChartDataBuilder.
         */
        val valueAccessor = RankValueAccessor()

        /**
         * isForViewType tests for this nested class, so this delegate draws only items wrapped in
         * it.
         */
        data class ModuleData(var data: CryptoHelper) : AdapterItem
    }
}
