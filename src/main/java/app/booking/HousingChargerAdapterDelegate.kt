/*
 * Renders one housing-society charger connector row. The delegate claims its own ModuleData items
 * and inflates the cell into a ViewHolder that snapshots the two buttons' inflated layout params.
 * On each bind it fills the name, code, rate, capacity, power type and standard icon. Which
 * buttons show depends on two inputs: whether the status equals "Available" ignoring case, and
 * scheduleBookingFlag, giving four layouts. The repeat link and the two buttons call onTertiary,
 * onPrimary and onSecondary of the ItemActionCallback with the bound EvseStation.
 */
package app.booking

import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.drawable.DrawableBuilder
import app.evcharging.ItemActionCallback
import app.booking3.EvseStation
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmHousingSocietyChargerItemCellBinding

class HousingChargerAdapterDelegate(
    private var listener: ItemActionCallback
) : AdapterDelegate() {


    /**
     * Created on first use and shared by every ViewHolder this delegate creates.
     */
    private val lazyModule: Lazy<Module> = lazy { Module() }

    /**
     * Matches by runtime type only; the Home delegate's ModuleData is a distinct class and is not
     * claimed here.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is Module.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.em_housing_society_charger_item_cell,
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
        // This unchecked cast relies on isForViewType routing only ModuleData positions here.
        // Payloads are ignored, so each bind redoes the whole row.
        val data = items[position] as Module.ModuleData
        val actionListener = listener
        val itemView = (viewHolder as ViewHolder).itemView
        // Throws when a required view is missing from the layout
        val binding = EmHousingSocietyChargerItemCellBinding.bind(itemView)
        binding.run {
            val connector = data.connectorDetails
            tvChargerName.text = connector.connectorName
            // For example, evseName "Tower A", a charging-point label of "Charging Point" and
            // connectorCode "2" give "Tower A | Charging Point 2".
            tvConnectorDetails.text = connector.evseName + " | " +
                    CommonHelper.helper.getLabelText(R.string.ML_Charging_Point) + " " +
                    connector.connectorCode
            // The rate is passed to AppUtils.formatDecimalString with 2 as the second argument,
            // then "/" and the fifteen-minute label are appended.
            tvRate.text = AppUtils.formatDecimalString(connector.rate, 2) +
                    "/" + CommonHelper.helper.getLabelText(R.string.ML_Fifteen_Mins)
            tvMaxRatedCapacityValue.text = connector.chargerCapacity + " " +
                    CommonHelper.helper.getLabelText(R.string.ML_KW)
            tvConnectorChargeType.text = connector.powerType
            val actionDrawable3: DrawableBuilder = DrawableBuilder()
            actionDrawable3.run {
                properties.shape = 0
                setCornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.margin_12dp))
                // The attribute is resolved through the theme with references followed. The type
                // range check decides whether data holds a color int.
                val value = TypedValue()
                itemView.context.theme.resolveAttribute(R.attr.scmTextColorTertiary, value, true)
                // Falls back to -1 when the attribute is not a color
                properties.solidColor =
                    if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
                tvConnectorChargeType.background = build()
            }

            // This is the same lookup for the chip's text color, so the chip shows the UI
            // background color as text on a tertiary-colored fill.
            val textColorValue = TypedValue()
            itemView.context.theme.resolveAttribute(R.attr.uiBackgroundColor, textColorValue, true)
            tvConnectorChargeType.setTextColor(
                if (textColorValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) textColorValue.data else -1
            )
            ivCharger.setImageDrawable(
                CommonHelper.helper.getChargerStandardIcon(
                    connector.standard,
                    itemView.context
                )
            )
            // Color.parseColor throws IllegalArgumentException if buttonColor is not a parsable
            // color string.
            tvRepeatLastSession.setTextColor(Color.parseColor(ThemeUtils.instance.buttonColor))
            CommonHelper.helper.underlineText(tvRepeatLastSession)
            AppUtils.showView(llButtons)
            AppUtils.showView(ldButtonDivider.root)
            btnWelteRen.layoutParams = viewHolder.defaultWelteRenParams
            btnBookSlot.layoutParams = viewHolder.defaultBookSlotParams
            if (connector.status.equals(
                    "Available",
                    true
                ) && connector.scheduleBookingFlag
            ) {
                // The button row, the divider and the default layout params are restored above,
                // before the branches, so a recycled view does not keep an earlier branch's state.
                AppUtils.showView(btnWelteRen)
                AppUtils.showView(btnBookSlot)
                AppUtils.showView(tvRepeatLastSession)
            } else if (connector.status.equals("Available", true)
                && !connector.scheduleBookingFlag
            ) {
                // In the LinearLayout button row, a width of 0 plus weight 2 sizes the lone
                // visible button from the row's free space instead of from its content.
                val params =
                    LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.weight = 2f
                AppUtils.showView(btnWelteRen)
                btnWelteRen.layoutParams = params
                // Using gone rather than invisible means the hidden button takes no space, so the
                // primary button fills the row.
                AppUtils.setGone(btnBookSlot)
                AppUtils.showView(tvRepeatLastSession)
            } else if (!connector.status.equals(
                    "Available",
                    true
                ) && connector.scheduleBookingFlag
            ) {
                // This mirrors the previous branch: the book-slot button takes the weighted width
                // while the primary button and the repeat link are removed.
                val params =
                    LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.weight = 2f
                AppUtils.showView(btnBookSlot)
                btnBookSlot.layoutParams = params
                AppUtils.setGone(btnWelteRen)
                AppUtils.setGone(tvRepeatLastSession)
            } else {
                // When the status is not available and the flag is false, the row, its divider and
                // the repeat link are all hidden. The click listeners below are still attached.
                AppUtils.setGone(llButtons)
                AppUtils.setGone(ldButtonDivider.root)
                AppUtils.setGone(tvRepeatLastSession)
            }
            // Listeners are reassigned on every bind, replacing those of the row this view showed
            // before. Each lambda captures this bind's connector.
            tvRepeatLastSession.setOnClickListener {
                actionListener.onTertiary(connector)
            }
            btnWelteRen.setOnClickListener {
                actionListener.onPrimary(connector)
            }

            btnBookSlot.setOnClickListener {
                actionListener.onSecondary(connector)
            }
        }
    }

    class Module : AbstractObservable() {
        data class ModuleData(
            /**
             * connector
             */
            val connectorDetails: EvseStation
        ) : AdapterItem
    }

    /**
     * Binds once at creation to snapshot both buttons' layout params as inflated from XML.
     * bindViewHolder assigns these objects back before choosing a layout.
     */
    class ViewHolder(itemView: View, val module: Module) :
        BaseViewHolder(itemView) {
        private val cell = EmHousingSocietyChargerItemCellBinding.bind(itemView)
        internal val defaultWelteRenParams: ViewGroup.LayoutParams = cell.btnWelteRen.layoutParams
        internal val defaultBookSlotParams: ViewGroup.LayoutParams = cell.btnBookSlot.layoutParams
    }
}
