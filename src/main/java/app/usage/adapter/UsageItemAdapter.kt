/*
 * Lists UsageFilterItem options in a RecyclerView with a free-text search, marking rows whose
 * optionId is in selectedItems. A query from getFilter narrows items into filteredItems,
 * publishResults swaps that list in and redraws everything, and each bind recomputes selection
 * from selectedItems. A tap toggles the row's selected look and passes the item to
 * FilterSelectionListener, leaving selectedItems for the caller to update.
 */
package app.usage.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.station.details.FilterOptionItemBinding
import filter.UsageFilterItem
import filter.FilterSelectionListener
import app.util2.AppUtils
import app.util2.ThemeUtils
import java.util.Locale

class UsageItemAdapter(
    private var items: ArrayList<UsageFilterItem>, private var selectedItems: ArrayList<UsageFilterItem>,
    private var listener: FilterSelectionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    private var filteredItems: ArrayList<UsageFilterItem> = ArrayList()

    init {
        // Shares the items list object instead of copying it, so until a search runs the adapter
        // reads items directly.
        filteredItems = items
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilterOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return UsageItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder: UsageItemViewHolder = holder as UsageItemViewHolder
        val optionItem = filteredItems[position]
        // Matching on optionId means equal ids count as selected even when the objects differ;
        // with no match the indicator is hidden.
        val isSelected = selectedItems.find {
            it.optionId == filteredItems[position].optionId
        } != null
        itemViewHolder.listener = listener
        val binding = holder.binding
        holder.itemView.isSelected = isSelected
        if (holder.itemView.isSelected)
            AppUtils.showView(binding.indicator)
        else
            AppUtils.setGone(binding.indicator)
        // The indicator color is reapplied on each bind, so a theme color change shows on rows as
        // they are rebound.
        binding.indicator.setTextColor(Color.parseColor(ThemeUtils.getButtonColor()))
        // handle view state
        holder.itemView.apply {
            AppUtils.applyPrimaryForeground(this)
        }

        binding.apply {
            filterName.text = optionItem.title
        }
        // Reset on every bind so the closure holds this row's item; the toggled look lasts only
        // until the row is rebound from selectedItems.
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = !holder.itemView.isSelected
            if (holder.itemView.isSelected)
                AppUtils.showView(binding.indicator)
            else
                AppUtils.setGone(binding.indicator)
            listener.onFilterSelected(optionItem)
        }
    }

    override fun getFilter(): Filter = filter

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val charSearch = constraint?.toString()
            // Only the title is searched, case-insensitively in the default locale: query "ev"
            // keeps a title "EV Fast". A null or blank query restores the full items list.
            val resultList = if (AppUtils.hasValue(charSearch)) {
                this@UsageItemAdapter.items.filter {
                    it.title.lowercase(Locale.getDefault())
                        .contains(charSearch!!.lowercase(Locale.getDefault()))
                } as ArrayList<UsageFilterItem>
            } else this@UsageItemAdapter.items
            val filterResults = FilterResults()
            filterResults.values = resultList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                // Runs on the UI thread; replacing the list and calling notifyDataSetChanged
                // redraws every row, so selection is recomputed for all visible rows.
                filteredItems = results.values as ArrayList<UsageFilterItem>
                notifyDataSetChanged()
            }
        }

    }

    // View holder class for the default list item
    class UsageItemViewHolder(val binding: FilterOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var listener: FilterSelectionListener? = null

        companion object {
            val viewType = 0
        }
    }
}
