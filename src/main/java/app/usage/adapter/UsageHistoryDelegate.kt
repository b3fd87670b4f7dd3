/*
 * Binds one charging-session row in a delegate-based usage-history list: the delegate claims
 * positions holding DelegateModule.ModuleData, inflates em_usage_history_item_cell, and on each
 * bind fills the station or home label, connector, units, date, an optional card badge and an
 * optional pending-payment block. Row taps and the pay-now button report back through
 * UsageListener. One lazily created DelegateModule is shared by every holder this delegate makes,
 * and its binding is reassigned at the start of each bind, so it only refers to the row currently
 * being bound.
 */
package app.usage.adapter

import android.support.v4.media.AbstractObservable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.charging.ChargingSession
import app.drawable.DrawableBuilder
import app.model2.LabelUtils
import com.pelnelio.tatapower.databinding.EmUsageHistoryItemCellBinding
import app.text.TextLinkUtils
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class UsageHistoryDelegate(private var callback: UsageListener) : AdapterDelegate() {
    private val module by lazy { DelegateModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        // items must be a List; only the element type at this position is checked, so positions
        // holding anything else return false.
        return (items as List<*>)[position] is DelegateModule.ModuleData
    }

    override fun bindViewHolder(
        items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        val viewHolder = holder as UsageHistoryViewHolder
        val moduleData = (items as List<*>)[position] as DelegateModule.ModuleData
        val listener = this.callback
        val viewBindingModule = viewHolder.module


        // add view binding
        viewBindingModule.binding = EmUsageHistoryItemCellBinding.bind(viewHolder.itemView)

        val itemChargingSession = moduleData.usageHistoryData

        // Home sessions show a fixed label in place of the station name and hide the cost block;
        // other rows show stationName and totalCost.
        if (moduleData.isHome) {
            viewBindingModule.binding.tvStationName.text =
                LabelUtils.getLabel(R.string.ML_Home_Charging_Session)
            AppUtils.setGone(viewBindingModule.binding.rlTotalCostDetails)
        } else {
            viewBindingModule.binding.tvStationName.text = itemChargingSession.stationName
            AppUtils.showView(viewBindingModule.binding.rlTotalCostDetails)
            viewBindingModule.binding.tvCost.text = moduleData.usageHistoryData.totalCost
        }
        viewBindingModule.binding.tvConnectorName.text = moduleData.usageHistoryData.connectorType
        // unitConsumed is a string; it goes through parseDoubleOrZero, then formatDouble with 3,
        // and the kWh label is appended after a space.
        viewBindingModule.binding.tvUnitsChargedValue.text =
            "${AppUtils.formatDouble(AppUtils.parseDoubleOrZero(moduleData.usageHistoryData.unitConsumed), 3)} ${
                LabelUtils.getLabel(R.string.ML_kWH)
            }"
        // createdOn is read with the first pattern and shown with the second, which uses a 12-hour
        // clock with an AM/PM marker.
        viewBindingModule.binding.tvDate.text = DateUtils.instance.convertDateFormat(
            itemChargingSession.createdOn,
            "yyyy-MM-dd HH:mm:ss.SSS",
            "MMM dd, yyyy hh:mm aa",
            false
        )

        // EZCard Info //

        val sessionIdentifierType = itemChargingSession.sessionIdentifierType

        // Compared ignoring case, so "rfid" also shows the badge; its background is built fresh on
        // each bind with shape 0 and a corner radius from margin_8dp.
        if (sessionIdentifierType.equals("RFID", true)) {
            val cardDrawable = DrawableBuilder()
            cardDrawable.config.setShape(0)
            cardDrawable.setCornerRadius(GlobalAccess.getResource().getDimension(R.dimen.margin_8dp).toInt())
            val context = holder.itemView.context
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
            // The theme attribute is used only when it resolved to a color int type; any other
            // type falls back to -1.
            cardDrawable.config.setDefaultColor(
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            )
            viewBindingModule.binding.tvEZChargeCard.setBackground(cardDrawable.build())
            AppUtils.showView(viewBindingModule.binding.tvEZChargeCard)
        } else {
            AppUtils.setGone(viewBindingModule.binding.tvEZChargeCard)
        }


        // Pending Balance Info //

        val chargingSessionNegativeBalance = itemChargingSession.negativeBalance
        if (chargingSessionNegativeBalance != null) {
            // A minus sign is added only when missing: amount "-40" is formatted as it stands,
            // while "40" becomes "- " followed by the formatted value.
            val amount = if (AppUtils.trimToEmpty(itemChargingSession.negativeBalance?.amount).contains("-")) {
                NumberFormatUtil.formatAmount(
                    AppUtils.trimToEmpty(itemChargingSession.negativeBalance?.amount),
                    2
                )
            } else {
                "- ${
                    NumberFormatUtil.formatAmount(
                        AppUtils.trimToEmpty(itemChargingSession.negativeBalance?.amount),
                        2
                    )
                }"
            }
            viewBindingModule.binding.tvPendingBalance.text =
                "${LabelUtils.getLabel(R.string.ML_Payment_Pending)}: $amount"
            // Passes the full label text, the amount substring and solar_utility_color, so the
            // amount can be styled apart from the label; the amount always occurs in that text
            // because the text was built from it.
            TextLinkUtils.applyFontSpan(
                viewBindingModule.binding.tvPendingBalance,
                viewBindingModule.binding.tvPendingBalance.text.toString(),
                amount,
                ContextCompat.getColor(
                    GlobalAccess.getAppContext(),
                    R.color.solar_utility_color
                )
            )
            // Pay-now sends the row's negative balance as a booking payment for its session.
            viewBindingModule.binding.btnPayNow.setOnClickListener {
                // The closure captures this bind's balance and session, so a recycled view pays
                // for the row it currently shows.
                listener.onPendingPaymentClick(
                    chargingSessionNegativeBalance.toBookingRequest(
                        moduleData.usageHistoryData.paymentMethod, moduleData.usageHistoryData.bookingId
                    )
                )
            }
            // Visibility is set on both branches because a recycled row may still show the block
            // from an earlier session.
            AppUtils.showView(viewBindingModule.binding.rlPendingPayments)
        } else AppUtils.setGone(viewBindingModule.binding.rlPendingPayments)


        // Extras //

        holder.itemView.apply {
            AppUtils.applyPrimaryForeground(this)

            setOnClickListener {
                // The row reports the ChargingSession alone, so the listener does not receive the
                // isHome flag.
                listener.onItemClick(
                    itemChargingSession
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val usageHistoryViewItem =
            inflater.inflate(R.layout.em_usage_history_item_cell, parent, false)
        // Every holder receives the same module instance.
        return UsageHistoryViewHolder(usageHistoryViewItem, module)
    }

    class UsageHistoryViewHolder(view: View, val module: DelegateModule) :
        BaseViewHolder(view)

    class DelegateModule : AbstractObservable() {
        /**
         * isHome switches the row between the home layout and the station layout with cost.
         */
        data class ModuleData(
            var usageHistoryData: ChargingSession, var isHome: Boolean
        ) : AdapterItem

        lateinit var binding: EmUsageHistoryItemCellBinding
    }
}
