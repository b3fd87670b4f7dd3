/*
 * Supplies a RecyclerView with option rows and section-header rows, and filters them by a typed
 * query. The adapter works on three lists: allItems as given, filteredItems, which is what is
 * shown and is either allItems itself or a filtered copy, and selectedItems, which it only reads
 * to decide each row's checked state. The owner changes selectedItems in place and then calls
 * notifyDataSetChanged. Taps are passed on to selectionListener rather than handled here.
 * ItemFilter produces a new list that replaces filteredItems and triggers a full rebind.
 */
package app.chooser2

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.hasValue
import app.ui.options.OptionSelectListener
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.tatapower.R
import java.util.Locale

class OptionItemAdapter(
    private var context: Context?,
    private var allItems: ArrayList<OptionItem>,
    private var selectedItems: ArrayList<OptionItem>,
    private var selectionListener: OptionSelectListener?
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Holder for section-header rows, which show a title only and are never selectable.
     */
    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView? = view.findViewById(R.id.tvOptionTitle)
    }

    private val sectionViewType = 1
    /**
     * Starts as the same list object as allItems, so the full list is shown until a filter result
     * is published.
     */
    private var filteredItems = allItems
    private val itemFilter = ItemFilter()

    override fun getItemViewType(position: Int): Int {
        // A row is a header only when it is an OptionItemImpl reporting isSection; any other
        // OptionItem subtype is bound as a normal option row.
        return if (filteredItems[position] is OptionItemImpl
            && (filteredItems[position] as OptionItemImpl).isSection()
        )
            sectionViewType
        else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                holder as OptionViewHolder
                val item = filteredItems[holder.adapterPosition]
                // The selection is matched by id, not by object identity, so a selected item built
                // separately from its list entry still shows as checked.
                val isSelected =
                    selectedItems.firstOrNull { it.id == filteredItems[holder.adapterPosition].id } != null
                val listener = selectionListener
                holder.apply {
                    itemView.background = iconDrawable.value
                    itemView.isSelected = isSelected
                    checkBox?.isChecked = itemView.isSelected
                    titleView?.text = item.title
                    this.listener = listener
                    // Checked rows get white titles and unchecked rows get the theme's secondary
                    // color, so a recycled holder always has its color reset.
                    if (checkBox != null && checkBox.isChecked) {
                        titleView?.setTextColor(
                            ContextCompat.getColor(
                                GlobalAccess.getGlobalAppContext(),
                                R.color.white
                            )
                        )
                    } else {
                        // Secondary text color from the theme, -1 when the attribute is not a color
                        val value = TypedValue()
                        this.context.theme.resolveAttribute(R.attr.scmTextColorSecondary, value, true)
                        titleView?.setTextColor(
                            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                                value.data
                            else
                                -1
                        )
                    }
                }
                // Holders are reused, so both listeners are set again on every bind to capture the
                // item now at this position.
                holder.itemView.setOnClickListener { listener?.onOptionSelected(item) }
                holder.checkBox?.setOnClickListener { listener?.onOptionSelected(item) }
            }
            sectionViewType -> {
                holder as SectionViewHolder
                val item = filteredItems[position]
                holder.apply {
                    titleView?.text = item.title
                }
            }
        }
    }

    /**
     * The else branch falls back to the option-row layout, so any unknown view type still produces
     * a usable holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.option_item_check_view, parent, false)
                OptionViewHolder(context, view)
            }
            sectionViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.option_item_section_view, parent, false)
                SectionViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.option_item_check_view, parent, false)
                OptionViewHolder(context, view)
            }
        }
    }

    override fun getFilter(): Filter {
        return itemFilter
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    inner class ItemFilter : Filter() {
        /**
         * Matching is a case-insensitive substring test on the title or, if present, the
         * description. For example, the query "pow" keeps an item titled "Power Line". Section
         * headers pass through the same test, so a header stays only if its own title matches.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val q = constraint?.toString()
            // The filtered list is built here on the worker thread and assigned to filteredItems
            // in publishResults on the main thread.
            val newItems = if (q.hasValue()) {
                val q = q!!
                val filteredList = ArrayList<OptionItem>()
                for (item in allItems) {
                    if (item.title.lowercase(Locale.getDefault())
                            .contains(q.lowercase(Locale.getDefault())) || item.description
                            ?.lowercase(Locale.getDefault())?.contains(q.lowercase(Locale.getDefault())) == true
                    ) filteredList.add(item)
                }
                filteredList
            } else
                allItems
            val results = FilterResults()
            results.values = newItems
            return results
        }

        /**
         * filteredItems is only reassigned here, on the main thread, before the full rebind.
         */
        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            if (filterResults != null) {
                filteredItems = filterResults.values as ArrayList<OptionItem>
                notifyDataSetChanged()
            }
        }
    }
}
