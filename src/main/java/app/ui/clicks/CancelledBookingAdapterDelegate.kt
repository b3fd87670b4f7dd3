/*
 * Binds one cancelled-booking card in a delegated RecyclerView adapter: isForViewType claims items
 * wrapped in CancelledBookingModule.ModuleData, onCreateViewHolder inflates the card and pairs it
 * with the single shared module, and onBindViewHolder fills the station, date, charger and fee
 * fields. A no-show booking shows an auto-cancel reason and hides the amounts. Any other status
 * shows the amounts and lets the arrow report a tap to the listener. The item's selected flag
 * decides whether the fee rows are expanded.
 */
package app.ui.clicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.booking2.CancelledBooking as CancelledBookingDetails
import app.drawable.DrawableBuilder
import app.currency.CurrencyFormatter
import app.station.details.EmCancelledBookingItemCellBinding
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.AppUtils.Companion.setGone
import app.util2.AppUtils.Companion.showView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class CancelledBookingAdapterDelegate(
    var listener: CancelledBookingListener
) :
    AdapterDelegate<List<AdapterItem?>?>() {
    /**
     * Receives the booking and the position its card had when it was last bound.
     */
    interface CancelledBookingListener {
        fun onCancelledBookingClick(
            cancelledBookingDetails: CancelledBookingDetails?,
            position: Int
        )
    }

    // One module instance is shared by all view holders of this delegate
    val moduleProvider = lazy { CancelledBookingModule() }

    /**
     * Requires a non-null list; only the item's runtime type decides whether this delegate handles
     * the row.
     */
    override fun isForViewType(items: List<AdapterItem?>?, position: Int): Boolean {
        return items!![position] is CancelledBookingModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem?>?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val bookingViewHolder = holder as CancelledBookingViewHolder
        val (cancelledBookingDetailsData) = items!![position] as CancelledBookingModule.ModuleData
        val module = bookingViewHolder.module
        val itemView = bookingViewHolder.itemView
        // Captured now, so a later click reports the position at bind time, not at tap time.
        val adapterPosition = bookingViewHolder.adapterPosition
        // Because the module is shared, this field is overwritten on every bind and afterwards
        // refers to whichever card was bound last.
        module.binding = EmCancelledBookingItemCellBinding.bind(itemView)
        val binding = module.binding

        // Clears any listener left by the item this recycled holder showed before; only the
        // non-no-show branch sets a new one.
        binding.itvDownArrow.setOnClickListener(null)
        val context = itemView.context

        binding.ivCharger.setImageDrawable(
            CommonHelper.getChargerStandardIcon(
                cancelledBookingDetailsData.connectorStandard,
                context
            )
        )
        binding.tvStationName.text = cancelledBookingDetailsData.stationName
        binding.tvStationAddress.text = cancelledBookingDetailsData.stationAddress

        val date = DateUtils.instance.convertDateFormat(
            cancelledBookingDetailsData.date,
            "yyyy-MM-dd HH:mm:ss.SSS",
            "EEEE, MMM dd, yyyy",
            false
        )

        // The timestamp with milliseconds is reformatted to weekday, month, day and year, then
        // joined with the start and end times.
        binding.tvDate.text =
            "$date |  ${cancelledBookingDetailsData.startTime} - ${cancelledBookingDetailsData.endTime}"

        binding.tvChargerName.text = cancelledBookingDetailsData.connectorType
        // Example: chargerPoint CP1 and chargingPoint 2 give "CP1 • <Slot label> 2".
        binding.tvChargerSlotDetails.text =
            "${cancelledBookingDetailsData.chargerPoint} \u2022 ${CommonHelper.getLabelText(R.string.ML_Slot)} ${cancelledBookingDetailsData.chargingPoint}"

        // The comparison ignores case, so advance_noshow takes this branch too.
        if (cancelledBookingDetailsData.bookingStatus.equals(
                "ADVANCE_NOSHOW",
                ignoreCase = true
            )
        ) {
            binding.tvCancellationReason.setText(CommonHelper.getLabelText(R.string.ML_Auto_Cancelled_NoShow))
            showView(binding.tvCancellationReason)
            binding.itvDownArrow.setOnClickListener(null)
            setGone(binding.clAmountDetails)
        } else {
            showView(binding.clAmountDetails)
            setGone(binding.tvCancellationReason)
            binding.itvDownArrow.setOnClickListener(View.OnClickListener {
                listener.onCancelledBookingClick(
                    cancelledBookingDetailsData,
                    adapterPosition
                )
            })
        }

        binding.tvAmountRefundedValue.text =
            CurrencyFormatter.formatCurrency(cancelledBookingDetailsData.totalRefundAmount)

        // The booking fee goes through the decimal formatter with 2 as its second argument, while
        // the refund and the cancellation fee use the currency formatter.
        binding.tvBookingFeeValue.text =
            NumberFormatUtil.formatDecimal(cancelledBookingDetailsData.bookingFee, 2)
        binding.tvCancellationFeeValue.text = "- " +
                CurrencyFormatter.formatCurrency(cancelledBookingDetailsData.effectiveCharges)

        // selected is the expanded state: true shows the up arrow and both fee rows, false shows
        // the down arrow and hides them, whichever status branch ran above.
        if (cancelledBookingDetailsData.selected) {
            binding.itvDownArrow.text =
                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_up)
            showView(binding.rlBookingFee)
            showView(binding.rlCancellationFee)
        } else {
            binding.itvDownArrow.text =
                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_down)
            setGone(binding.rlBookingFee)
            setGone(binding.rlCancellationFee)
        }

        // A new rounded, solid-colour background is built on every bind, with the margin_12dp
        // dimension in pixels, truncated to an int, as its corner radius.
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.properties.shape = 0
        drawableBuilder.cornerRadius(
            GlobalAccess.getGlobalAppContext().resources.getDimension(R.dimen.margin_12dp).toInt()
        )
        drawableBuilder.properties.solidColor = ContextCompat.getColor(
            GlobalAccess.getGlobalAppContext(), R.color.cancelled_booking_color
        )

        binding.layCancelled.background = drawableBuilder.build()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // First access creates the module; every later holder receives that same instance.
        val module = moduleProvider.value
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.em_cancelled_booking_item_cell, parent, false)
        return CancelledBookingViewHolder(view, module)
    }

    class CancelledBookingViewHolder(itemView: View, val module: CancelledBookingModule) :
        BaseViewHolder(
            itemView
        )

    /**
     * Holds the binding set by onBindViewHolder; it is lateinit, so reading it before any bind
     * throws.
     */
    class CancelledBookingModule :
        android.support.v4.media.AbstractObservable() {
        lateinit var binding: EmCancelledBookingItemCellBinding

        /**
         * Marks booking details as a row for this delegate; the destructuring in onBindViewHolder
         * reads its single property.
         */
        data class ModuleData(val cancelledBookingDetailsData: CancelledBookingDetails) : AdapterItem
    }
}
