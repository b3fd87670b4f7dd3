/*
 * Renders one charger connector row in a RecyclerView list. The delegate claims list positions
 * holding its own nested ModuleData and inflates the cell layout into a ViewHolder. On every bind
 * it rebuilds the status icon, label and badge from the connector's status string, styles the
 * outlined button and the charge-type chip with freshly built drawables, and fills the ID, power
 * type, capacity, model and standard icon. Both buttons forward the bound EvseStation to the
 * ChargerActionListener given at construction.
 */
package app.booking

import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.metrics.codec.ResourceUtils
import app.drawable.DrawableBuilder
import labels.getResourceText
import app.booking3.EvseStation
import app.util2.CommonHelper
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmHomeChargerItemCellBinding

/**
 * The listener field is copied into a local on each bind, so each click lambda keeps the listener
 * that was current when its row was bound.
 */
class HomeChargerAdapterDelegate(
    private var listener: ChargerActionListener
) : AdapterDelegate() {

    /**
     * Callbacks for the cell's two buttons; each receives the EvseStation of the row whose button
     * was clicked.
     */
    interface ChargerActionListener {
        fun onWelteRen(data: EvseStation)
        fun onManageSchedule(data: EvseStation)
    }

    /**
     * Created on the first onCreateViewHolder call; after that, the same Module instance is handed
     * to every ViewHolder this delegate creates.
     */
    private val lazyModule: Lazy<Module> = lazy { Module() }

    /**
     * Matches by runtime type only, so the position must be within items. The housing delegate's
     * ModuleData is a different nested class and is not claimed here.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is Module.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.em_home_charger_item_cell,
                parent,
                false
            ),
            lazyModule.value
        )
    }

    override fun bindViewHolder(
        items: List<*>, position: Int, viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // This unchecked cast relies on isForViewType having routed only ModuleData positions
        // here. Payloads are ignored, so every bind is a full rebind.
        val data = items[position] as Module.ModuleData
        val actionListener = listener
        // The cast fails if the holder was created by another delegate's onCreateViewHolder.
        val itemView = (viewHolder as ViewHolder).itemView
        // Throws when a required view is missing from the layout
        val binding = EmHomeChargerItemCellBinding.bind(itemView)
        binding.run {
            val connector = data.connectorDetails

            // Status is matched ignoring case. Any value other than AVAILABLE, OUTOFORDER or
            // CHARGING clears the icon, label and badge background of this recycled view.
            if (connector.status.equals("AVAILABLE", true)) {
                itvStatus.text = GlobalAccess.getGlobalApp().resources.getString(R.string.scm_electric_generation)
                itvStatus.setTextColor(GlobalAccess.getGlobalApp().let { ContextCompat.getColor(it, R.color.reward_point_positive) })
                tvConnectorStatus.text = getResourceText(R.string.ML_Available)
                // All three status branches use shape 0 and corner radius 100 and differ only in
                // fill color, so a status change here only needs a new color.
                val actionDrawable = DrawableBuilder()

                actionDrawable.run {
                    properties.shape = 0
                    setCornerRadius(100)
                    properties.solidColor = GlobalAccess.getGlobalApp().let { ContextCompat.getColor(it, R.color.charging_history_background) }
                    layConnectorStatus.background = build()
                }

            } else if (connector.status.equals("OUTOFORDER", true)) {

                itvStatus.text = GlobalAccess.getGlobalApp().resources.getString(R.string.scm_cross_circle)
                itvStatus.setTextColor(GlobalAccess.getGlobalApp()
                    .let { ContextCompat.getColor(it, R.color.textColorBlack3) })
                tvConnectorStatus.text = getResourceText(R.string.ML_Unavailable)
                val actionDrawable = DrawableBuilder()

                actionDrawable.run {
                    properties.shape = 0
                    setCornerRadius(100)
                    properties.solidColor = GlobalAccess.getGlobalApp().let { ContextCompat.getColor(it, R.color.md_grey_1700) }
                    layConnectorStatus.background = build()
                }

            } else if (connector.status.equals("CHARGING", true)) {

                itvStatus.text = GlobalAccess.getGlobalApp().resources.getString(R.string.scm_remove_circle)
                tvConnectorStatus.text = getResourceText(R.string.ML_Busy)
                itvStatus.setTextColor(GlobalAccess.getGlobalApp()
                    .let { ContextCompat.getColor(it, R.color.solar_utility_color) })

                val actionDrawable = DrawableBuilder()

                actionDrawable.run {
                    properties.shape = 0
                    setCornerRadius(100)
                    properties.solidColor = GlobalAccess.getGlobalApp().let { ContextCompat.getColor(it, R.color.cancelled_booking_color) }
                    layConnectorStatus.background = build()
                }

            } else {
                itvStatus.text = ""
                tvConnectorStatus.text = ""
                layConnectorStatus.background = null
            }
            // The new lambdas capture this bind's connector and listener, so a recycled view
            // reports the row it now shows rather than an earlier one.
            btnWelteRen.setOnClickListener(null)
            btnManageSchedule.setOnClickListener(null)
            btnWelteRen.setOnClickListener {
                actionListener.onWelteRen(connector)
            }
            btnManageSchedule.setOnClickListener {
                actionListener.onManageSchedule(connector)
            }

            // This gives the outlined button a fill from the card background attribute and a
            // stroke of width 4 in the theme button color. Color.parseColor throws
            // IllegalArgumentException if buttonColor is not a parsable color string; the text
            // color below reuses the same value.
            val actionDrawable2 = DrawableBuilder()
            actionDrawable2.run {
                properties.shape = 0
                setCornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.margin_4dp))
                properties.solidColor = ResourceUtils.resolveColorAttr(itemView.context, R.attr.scmCardBackgroundColor)
                properties.strokeColor = Color.parseColor(ThemeUtils.instance.buttonColor)
                properties.strokeWidth = 4
                btnWelteRen.background = build()
            }

            btnWelteRen.setTextColor(Color.parseColor(ThemeUtils.instance.buttonColor))
            // For example, if the ID label reads "ID" and evseCode is "E12", the text is "ID:
            // E12".
            tvConnectorID.text =
                CommonHelper.helper.getLabelText(R.string.ML_ID) + ": " + connector.evseCode
            tvConnectorChargeType.text = connector.powerType
            // The power-type chip takes the tertiary text color as its fill and the UI background
            // color as its text color, inverting the usual contrast.
            val actionDrawable3 = DrawableBuilder()
            actionDrawable3.run {
                properties.shape = 0
                setCornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.margin_12dp))

                properties.solidColor = ResourceUtils.resolveColorAttr(itemView.context, R.attr.scmTextColorTertiary)
                tvConnectorChargeType.background = build()
            }

            tvConnectorChargeType.setTextColor(ResourceUtils.resolveColorAttr(itemView.context, R.attr.uiBackgroundColor))

            // chargerCapacity is joined as a plain string with no number formatting, so "7.4"
            // becomes "7.4 " followed by the kW label.
            tvMaxRatedCapacityValue.text = connector.chargerCapacity + " " + CommonHelper.helper.getLabelText(R.string.ML_KW)
            tvChargerName.text = connector.model
            // The icon is chosen by CommonHelper from the connector's standard, using the cell's
            // context to load resources.
            ivCharger.setImageDrawable(CommonHelper.helper.getChargerStandardIcon(connector.standard, itemView.context))
        }
    }

    /**
     * Module has no members of its own and only scopes ModuleData, the single item type this
     * delegate renders.
     */
    class Module : AbstractObservable() {
        data class ModuleData(
            /**
             * connector
             */
            val connectorDetails: EvseStation
        ) : AdapterItem
    }

    /**
     * Keeps the shared Module; the view binding is rebuilt from itemView on every bind rather than
     * stored here.
     */
    class ViewHolder(itemView: View, val module: Module) :
        BaseViewHolder(itemView)
}
