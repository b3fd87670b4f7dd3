/*
 * Shows option items in a RecyclerView and lets the user narrow them by title. Every row reads
 * from filteredItems, which starts as the items list itself. The inner filter builds a matching
 * list on a worker thread and swaps it in on the main thread, then redraws all rows. Each row is
 * bound with the selection listener and a flag saying whether it is selected.
 */
package app.chooser

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.station.details.PolicyTextBinding
import app.ui.options.OptionSelectListener
import app.util2.AppUtils
import com.pelnelio.scm.application.chooser.OptionItem
import java.util.Locale

class OptionItemAdapter(
    var context: Context?,
    var items: ArrayList<OptionItem>,
    var selectedItems: ArrayList<OptionItem>,
    var selectionListener: OptionSelectListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * This holds the same list object as items, not a copy, until a filter result replaces it.
     */
    var filteredItems: ArrayList<OptionItem> = items
    private val filter: ItemFilter = ItemFilter()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var isSelected = false

        // Rows are matched by optionId, not by object identity. A selected entry with optionId 7
        // marks any row whose item has optionId 7. Each bind scans all of selectedItems.
        if (selectedItems.isNotEmpty()) {
            for (selectedItem in selectedItems) {
                if (selectedItem.optionId == filteredItems[position].optionId)
                    isSelected = true
            }
        }
        (holder as OptionViewHolder).bind(
            filteredItems[position], selectionListener,isSelected
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view is inflated with the parent's context, so the holder's context can still be
        // null.
        val ctx = context
        val binding =
            PolicyTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(ctx, binding)
    }

    override fun getFilter(): Filter {
        return filter
    }

    inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The result is built in a local list; filteredItems changes only in publishResults,
            // on the main thread, right before the adapter is notified.
            val resultList =
                if (AppUtils.hasValue(constraint?.toString())) {
                    // Keep the items whose title matches the constraint, ignoring case
                    val filteredList = ArrayList<OptionItem>()
                    for (tmpItem in items) {
                        // Both sides are lowercased with Locale.ROOT, so the constraint "Gas"
                        // keeps the title "Biogas plant".
                        if (tmpItem.title.lowercase(Locale.ROOT).contains(
                                constraint!!.toString().lowercase(Locale.ROOT),
                                false
                            )
                        ) {
                            filteredList.add(tmpItem)
                        }
                    }
                    filteredList
                } else {
                    // When AppUtils.hasValue rejects the constraint, the whole items list is
                    // returned by reference and every option shows again.
                    items
                }

            val filterResults = FilterResults()
            filterResults.values = resultList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                // getItemCount and onBindViewHolder both read this field, so the count and the
                // rows change together. A null result keeps the previous list.
                filteredItems = results.values as ArrayList<OptionItem>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = filteredItems.size

}
