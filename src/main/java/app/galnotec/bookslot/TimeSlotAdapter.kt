/*
 * Feeds a RecyclerView with time-slot rows built from TimeOptionItem items, with text filtering
 * that matches on label. performFiltering and publishResults replace filteredItems, which the item
 * count and binding read. Binding styles each row by isAvailable. Available slots get the selector
 * background, selection state and a click listener. Unavailable slots are disabled, drawn with the
 * unavailable background, and get no listener.
 */
package app.galnotec.bookslot

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.k_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.holders.LayoutViewHolder
import app.model.records.TimeOptionItem
import app.ui.clicks.ActionClickListener as SlotClickListener
import app.util2.AppUtils
import app.util2.CommonHelper
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import listeners.ItemListener

class TimeSlotAdapter(
    private var context: Context?,
    private var items: ArrayList<TimeOptionItem>,
    private var selectedItems: ArrayList<TimeOptionItem>,
    private var listener: ItemListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    /**
     * Shares the items list object until a filter result is published.
     */
    private var filteredItems: ArrayList<TimeOptionItem> = items

    private var filter = object : Filter() {
        override fun performFiltering(filterKey: CharSequence?): FilterResults {
            val resultList = if (AppUtils.hasValue(filterKey?.toString())) {
                val results = ArrayList<TimeOptionItem>()
                items.forEach {
                    // Case-insensitive substring test on label, using lowercase() with no locale
                    // argument. A null or valueless key skips this loop and returns the full items
                    // list.
                    if (it.label.lowercase().contains(filterKey.toString().lowercase(), false)) {
                        results.add(it)
                    }
                }
                results
            } else {
                items
            }
            return FilterResults().apply { values = resultList }
        }

        // A null result keeps the current rows; otherwise every row is rebound with the new list.
        override fun publishResults(filterKey: CharSequence?, drivers: FilterResults?) {
            if (drivers != null) {
                filteredItems = drivers.values as ArrayList<TimeOptionItem>
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int = filteredItems.size

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getFilter(): Filter = filter

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.em_book_slot_select_time, parent, false)
        // tvTime is the only required child. Without it the row cannot be built, and creation
        // fails with the resource name of the missing id.
        val tvTime: SCMTextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTime)
        if (tvTime == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTime)
            )
        }
        return LayoutViewHolder(context, k_2(view as LinearLayout, tvTime, 29))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The row counts as selected when any entry in selectedItems has the same id as this row's
        // item.
        val isSelected = selectedItems.any { it.id == filteredItems[position].id }

        val holder = viewHolder as LayoutViewHolder
        val optionItem = filteredItems[position]

        // Cleared first because holders are reused. Without this, an unavailable row would keep
        // the listener left by an available item bound there before.
        holder.itemView.setOnClickListener(null)
        holder.binding = listener
        // Start and end are joined with <br> tags into three lines; for startTime "10:00" and
        // endTime "10:30", the text shows 10:00, a dash and 10:30 on separate lines.
        val rowBinding = holder.rowBinding
        (rowBinding.s as SCMTextView).text = CommonHelper.helper.fromHtmlCompat(
            "<html>" + optionItem.startTime +
                    "<br>" + "-" + "<br>" +
                    optionItem.endTime + "<html>"
        )
        if (optionItem.isAvailable) {
            holder.itemView.background = AppCompatResources.getDrawable(
                holder.itemView.context,
                R.drawable.em_option_item_datetime_selector
            )
            (rowBinding.s as SCMTextView).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.em_time_item_textcolor
                )
            )
            // Selection is set on both the row and its text view. The row is re-enabled because a
            // recycled holder may have been disabled by an unavailable item.
            holder.itemView.isSelected = isSelected
            (rowBinding.s as SCMTextView).isSelected = isSelected
            holder.itemView.isEnabled = true
            holder.itemView.setOnClickListener(
                SlotClickListener(
                    holder,
                    rowBinding,
                    listener,
                    optionItem,
                    1
                )
            )
        } else {
            // Disabled rows ignore taps, and this branch attaches no listener.
            holder.itemView.isEnabled = false
            holder.itemView.background = AppCompatResources.getDrawable(
                holder.itemView.context,
                R.drawable.em_unavailable_time_slot
            )
            (rowBinding.s as SCMTextView).apply {
                val itemContext = holder.itemView.context
                // Text color comes from the theme's scmBorderColor attribute. If that attribute
                // does not resolve to one of the color integer types, ARGB8 through RGB4, white is
                // used instead.
                TypedValue().also {
                    itemContext.theme.resolveAttribute(R.attr.scmBorderColor, it, true)
                    setTextColor(if (it.type in TypedValue.TYPE_INT_COLOR_ARGB8..TypedValue.TYPE_INT_COLOR_RGB4) it.data else Color.WHITE)
                }
            }
        }
    }

}
