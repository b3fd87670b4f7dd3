/*
 * Shows upcoming bookings as cells in a RecyclerView list through an adapter delegate.
 * isForViewType claims only ModuleData items, onCreateViewHolder inflates the cell layout and
 * gives each holder the same lazily created BookingModule, and onBindViewHolder casts the holder
 * and calls onBind. onBind fills the cell from the wrapped BookingDetails3, styles the card and
 * the button, and sends cancel taps to the listener given to the delegate at construction.
 */
package app.ui.clicks

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.booking2.BookingDetails3
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmUpcomingBookingItemCellBinding
import app.drawable.DrawableBuilder

class UpcomingBookingAdapterDelegate(var listener: UpcomingBookingListener) : AdapterDelegate() {

    /**
     * Created on the first onCreateViewHolder call, and that one instance is then handed to every
     * holder this delegate makes.
     */
    private val moduleProvider = lazy { BookingModule() }

    override fun isForViewType(items: MutableList<AdapterItem>?, position: Int): Boolean {
        // Assumes a non-null list and a position in range, because the !! throws
        // NullPointerException on a null list.
        return items!![position] is BookingModule.ModuleData
    }

    override fun onBindViewHolder(items: MutableList<AdapterItem>?, position: Int, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        (holder as UpcomingBookingViewHolder).run {
            // The cast holds only because isForViewType matched this position; payloads are
            // ignored, so every bind redraws the whole cell.
            val item = items!![position] as BookingModule.ModuleData
            onBind(item, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.em_upcoming_booking_item_cell, parent, false)
        return UpcomingBookingViewHolder(view, moduleProvider.value)
    }

    class BookingModule : android.support.v4.media.AbstractObservable() {
        /**
         * Wraps the booking details so they can sit in the shared AdapterItem list that the
         * delegate filters on.
         */
        data class ModuleData(val upcomingBookingDetailsData: BookingDetails3) : AdapterItem
    }

    class UpcomingBookingViewHolder(itemView: View, val module: BookingModule) :
        BaseViewHolder(itemView) {

        fun onBind(item: BookingModule.ModuleData, listener: UpcomingBookingListener) {
            // The binding is rebuilt from itemView on each bind rather than kept in the holder.
            val binding = EmUpcomingBookingItemCellBinding.bind(itemView)
            val layoutUpcoming = binding.layUpcoming
            val ivCharger = binding.ivCharger
            val tvChargerName = binding.tvChargerName
            val tvChargerSlotDetails = binding.tvChargerSlotDetails
            val tvDate = binding.tvDate
            val tvPaymentAmount = binding.tvPaymentAmount
            val btnCancelBooking = binding.btnCancelBooking
            val tvStationName = binding.tvStationName
            val tvStationAddress = binding.tvStationAddress

            item.upcomingBookingDetailsData.let { upcomingBookingDetailsData ->
                val drawable = CommonHelper.helper.getChargerStandardIcon(
                    upcomingBookingDetailsData.connectorStandard,
                    itemView.context
                )
                ivCharger.setImageDrawable(drawable)
                tvChargerName.text = upcomingBookingDetailsData.connectorType
                tvStationName.text = upcomingBookingDetailsData.stationName
                tvStationAddress.text = upcomingBookingDetailsData.stationAddress
                // For example, chargerPoint "A" and chargingPoint "3" give "A • " followed by the
                // localised ML_Slot text, a space and "3".
                tvChargerSlotDetails.text =
                    "${upcomingBookingDetailsData.chargerPoint} • ${CommonHelper.helper.getString(
                        R.string.ML_Slot
                    )} ${upcomingBookingDetailsData.chargingPoint}"

                // Reformats the date from the full month-name pattern to the three-letter month
                // pattern, then appends " | start - end" from the preformatted times.
                tvDate.text =
                    DateUtils.instance.convertDateFormat(
                        upcomingBookingDetailsData.date,
                        "MMMM dd, yyyy",
                        "MMM dd, yyyy",
                        false
                    ) + " | " +
                            upcomingBookingDetailsData.startTimeFormatted + " - " +
                            upcomingBookingDetailsData.endTimeFormatted
                // Shows the net charges formatted to two decimal places.
                tvPaymentAmount.text =
                    NumberFormatUtil.formatAmount(upcomingBookingDetailsData.netCharges, 2)


                // The listener is set again on every bind, so a recycled cell reports the booking
                // that is bound now, not an earlier one.
                btnCancelBooking.setOnClickListener {
                    listener.onCancelBooking(upcomingBookingDetailsData)

                }

            }
            // Card background is a rectangle with 12dp corners filled with station_type_color; the
            // variable is reused below for the button.
            var conerDrawable = DrawableBuilder()
                .rectangle()
                .cornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.margin_12dp))
                .solidColor(
                    ContextCompat.getColor(
                        GlobalAccess.context,
                        R.color.station_type_color
                    )
                ).build()


            layoutUpcoming.background = conerDrawable
            // Button shape uses smaller 4dp corners; the fill and stroke are added once the theme
            // colour is known.
            val buttonBuilder = DrawableBuilder()
                .rectangle()
                .cornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.margin_4dp))
            // Theme background colour for the button fill; -1 when the attribute is not a colour
            val typedValue = TypedValue()
            itemView.context.theme.resolveAttribute(R.attr.uiBackgroundColor, typedValue, true)
            // -1 is 0xFFFFFFFF as an ARGB int, so the fallback fill is opaque white.
            val backgroundColor =
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            // Color.parseColor throws IllegalArgumentException if getButtonColor returns a string
            // it cannot parse.
            conerDrawable = buttonBuilder
                .solidColor(backgroundColor)
                .strokeColor(Color.parseColor(ThemeUtils.instance.getButtonColor()))
                .strokeWidth(ThemeUtils.instance.getDimenPx(R.dimen.margin_1dp)).build()
            btnCancelBooking.background = conerDrawable
            // The text uses the same button colour as the 1dp stroke, so the outline and the label
            // match.
            btnCancelBooking.setTextColor(Color.parseColor(ThemeUtils.instance.getButtonColor()))
        }
    }

    /**
     * Implemented by the screen hosting the list, which receives the full booking whose cancel
     * button was tapped.
     */
    interface UpcomingBookingListener {
        fun onCancelBooking(bookingDetailsData: BookingDetails3)
    }
}
