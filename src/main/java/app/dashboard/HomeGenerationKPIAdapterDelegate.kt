/*
 * Renders one home-dashboard KPI row. isForViewType claims list items of the nested ModuleData
 * type, onCreateViewHolder inflates the KPI cell and pairs it with a module, and onBindViewHolder
 * looks up the cell's views into that module and fills them from the wrapped HomeUsageKPIData. The
 * module comes from a single lazy instance, so every view holder this delegate creates shares it.
 * Each bind overwrites the module's view fields with the views of the row being bound.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.karumi.dexter.R
import com.pelnelio.scm.application.widget.IconTextView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.currency.CurrencySymbols
import app.model4.HomeUsageKPIData
import app.util2.NumberFormatUtil
import app.util2.setGone as hideView
import app.util2.showView

class HomeGenerationKPIAdapterDelegate : AdapterDelegate() {

    /**
     * Initialised on first access from onCreateViewHolder and then handed unchanged to every
     * holder this delegate creates.
     */
    private val moduleLazy: Lazy<MyAdapterDelegateModule> = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        // The adapter passes its item list as Any, so anything other than a list throws
        // ClassCastException here, and position must lie within the list.
        items as List<*>
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(com.pelnelio.tatapower.R.layout.home_kpi_layout_cell, parent, false)
        return KpiViewHolder(itemView, moduleLazy.value)
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        items as List<*>
        holder as KpiViewHolder
        val viewModel = items[position] as MyAdapterDelegateModule.ModuleData
        val module = holder.module
        holder.run {
            with(module) {
                rootView = itemView
                titleView = itemView.findViewById(R.id.title)
                subtitleView = rootView?.findViewById(com.pelnelio.tatapower.R.id.subTitle)
                subtitle2View = rootView?.findViewById(com.pelnelio.tatapower.R.id.subTitle2)
                kpiImageView = rootView?.findViewById(com.pelnelio.tatapower.R.id.imgKPI)
                infoButton = rootView?.findViewById(com.pelnelio.tatapower.R.id.btnInfo)
                val data = viewModel.usageDataKPI

                // The button is shown or hidden on every bind, so a recycled cell does not keep
                // the previous row's info-button state.
                if (data.isShowInfo) {
                    infoButton?.showView()
                    infoButton?.setOnClickListener { }
                } else infoButton?.hideView()

                titleView?.text = data.title
                // The configured symbol is used only when it is the rupee sign, else the rupee sign itself
                val currencySymbol = if (CurrencySymbols.getCurrencySymbol().equals("\u20b9")) CurrencySymbols.getCurrencySymbol()!! else "\u20b9"
                // If the unit contains the symbol, the value is money and the symbol goes in front
                // of the number, for example the sign followed by formatDecimal("250.0", places).
                // Otherwise the unit follows the number after a space, for example "<formatted>
                // kWh".
                if (data.usageUnit.contains(currencySymbol)) {
                    // NaN charges have no value to show, so both branches display N/A instead of
                    // formatting.
                    if (data.usageCharges.isNaN()) {
                        subtitleView?.text = "N/A"
                    } else {
                        // This uses the same rule as currencySymbol above, so the prefix always
                        // equals that symbol.
                        subtitleView?.text = (if (CurrencySymbols.getCurrencySymbol().equals("\u20b9")) CurrencySymbols.getCurrencySymbol()!! else "\u20b9") +
                            NumberFormatUtil.formatDecimal(data.usageCharges.toString(), data.uptoDecimalPlace)
                    }
                } else {
                    if (data.usageCharges.isNaN()) {
                        subtitleView?.text = "N/A"
                    } else {
                        subtitleView?.text = "${NumberFormatUtil.formatDecimal(data.usageCharges.toString(), data.uptoDecimalPlace)} ${viewModel.usageDataKPI.usageUnit}"
                    }
                }
                // INVISIBLE rather than GONE, so the second subtitle still takes up its space in
                // the layout.
                subtitle2View?.setVisibility(View.INVISIBLE)
                // The image is left untouched when the drawable is null, so a recycled cell keeps
                // the image it last showed.
                if (null != data.drawable) {
                    kpiImageView?.setImageDrawable(data.drawable)
                }
            }
        }
    }

    /**
     * The holder only carries the delegate's shared module alongside the inflated view.
     */
    class KpiViewHolder(itemView: View,
                        val module: MyAdapterDelegateModule) : BaseViewHolder(itemView)

    class MyAdapterDelegateModule : AbstractObservable() {

        var rootView: View? = null
        var titleView: TextView? = null
        var subtitleView: TextView? = null
        var subtitle2View: TextView? = null
        var kpiImageView: ImageView? = null
        var infoButton: IconTextView? = null

        /**
         * This is the list item type that isForViewType matches; it wraps the KPI values this cell
         * displays.
         */
        data class ModuleData(val usageDataKPI: HomeUsageKPIData) : AdapterItem
    }
}
