/*
 * Renders one advance booking as a clickable card inside a delegate-based RecyclerView list.
 * isForViewType claims positions holding AdvanceBookingModule.ModuleData. onCreateViewHolder
 * inflates the cell and gives each holder the delegate's single lazily created module.
 * onBindViewHolder formats the booking's start and end times into a date line and a time range.
 * Clicks go to the listener passed in, which receives no booking data.
 */
package ev.home.adapter

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.booking3.Booking
import app.util2.DateUtils
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmAdvancedBookingsItemCellBinding
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class AdvanceBookingAdapterDelegate(private var listener: ItemClickListener) : AdapterDelegate() {
    interface ItemClickListener {
        fun onClick()
    }

    class AdvanceBookingModule : AbstractObservable() {
        data class ModuleData(
            val advanceBookingData: Booking
        ) : AdapterItem
    }
    /**
     * One module per delegate instance, created on the first onCreateViewHolder and shared by
     * every holder it builds.
     */
    private val moduleLazy = lazy { AdvanceBookingModule() }


    class AdvanceBookingViewHolder(itemView: View, val module: AdvanceBookingModule) :
        BaseViewHolder(itemView)


    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is AdvanceBookingModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // These casts rely on isForViewType having routed this position here; any other holder or
        // item type throws ClassCastException.
        val holder = viewHolder as AdvanceBookingViewHolder
        val clickListener = listener
        val item: AdvanceBookingModule.ModuleData =
            items[position] as AdvanceBookingModule.ModuleData
        val module = holder.module


        // setup view
        val view = holder.itemView
        val (tvBookingDate, tvBookingTime) = EmAdvancedBookingsItemCellBinding.bind(view)
            .let { it.tvBookingDate to it.tvBookingTime }

        (view as CardView).run {

            val bookingResponse = item.advanceBookingData
            // Start time is parsed with the same space-separated pattern as the time line below.
            tvBookingDate.text = DateUtils.instance.convertDateFormat(
                bookingResponse.startTime,
                "yyyy-MM-dd HH:mm:ss.SSS",
                "EEEE, MMMM dd, yyyy",
                false
            )

            // Both ends use the 12-hour output pattern, so a start at 14:05 and an end at 15:30
            // read as 02:05 PM - 03:30 PM.
            tvBookingTime.text = DateUtils.instance.convertDateFormat(
                bookingResponse.startTime,
                "yyyy-MM-dd HH:mm:ss.SSS",
                "hh:mm aa", false
            ) + " - " + DateUtils.instance.convertDateFormat(
                bookingResponse.endTime,
                "yyyy-MM-dd HH:mm:ss.SSS",
                "hh:mm aa", false
            )

            // Set on the whole card on every bind, replacing the listener left on a recycled view.
            setOnClickListener { clickListener.onClick() }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.em_advanced_bookings_item_cell, parent, false)
        return AdvanceBookingViewHolder(view, moduleLazy.value)
    }
}
