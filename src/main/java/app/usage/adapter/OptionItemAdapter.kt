/*
 * Shows a searchable list of OptionItem rows in a RecyclerView and marks each row whose id is in
 * selectedItems with a themed indicator. The Filter runs performFiltering on a worker thread and
 * publishResults on the UI thread, where filteredItems is replaced and the whole list redrawn. A
 * tap flips only the row's selected look and hands the item to OptionSelectListener; the adapter
 * itself never changes selectedItems.
 */
package app.usage.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.station.details.FilterOptionItemBinding
import app.ui.options.OptionSelectListener
import app.util2.AppUtils
import app.util2.ThemeUtils
import com.pelnelio.scm.application.chooser.OptionItem
import java.util.Locale

class OptionItemAdapter(
    private var items: ArrayList<OptionItem>, private var selectedItems: ArrayList<OptionItem>,
    private var listener: OptionSelectListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    private var filteredItems: ArrayList<OptionItem> = ArrayList()

    init {
        // filteredItems becomes the same list object as items rather than a copy, so before any
        // search the rows come straight from items.
        filteredItems = items
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilterOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return OptionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder: OptionItemViewHolder = holder as OptionItemViewHolder
        val optionItem = filteredItems[position]
        // Selection is matched by id, not object identity, so a selected copy with the same id
        // still marks the row; this scans selectedItems on every bind.
        val isSelected = selectedItems.find {
            it.id == filteredItems[position].id
        } != null
        itemViewHolder.listener = listener
        val headerBinding = holder.binding
        holder.itemView.isSelected = isSelected
        headerBinding.indicator.setTextColor(Color.parseColor(ThemeUtils.getButtonColor()))
        // Both branches are needed because a recycled holder keeps the indicator visibility of the
        // row it showed before.
        if (holder.itemView.isSelected)
            AppUtils.showView(headerBinding.indicator)
        else
            AppUtils.setGone(headerBinding.indicator)
        // handle view state
        holder.itemView.apply {
            AppUtils.applyPrimaryForeground(this)
        }

        headerBinding.apply {
            filterName.text = optionItem.title
        }
        // Reattached on each bind so the closure holds this position's optionItem; the toggled
        // look lasts only until the row is rebound from selectedItems.
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = !holder.itemView.isSelected
            if (holder.itemView.isSelected)
                AppUtils.showView(headerBinding.indicator)
            else
                AppUtils.setGone(headerBinding.indicator)
            listener.onOptionSelected(optionItem)
        }
    }

    override fun getFilter(): Filter = filter

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val charSearch = constraint?.toString()
            // A null or blank query returns items unchanged; otherwise a row stays if its title or
            // subtitle contains the query, case-insensitively in the default locale, so "ab" keeps
            // a title "Lab". A null subtitle never matches.
            val resultList = if (AppUtils.hasValue(charSearch)) {
                this@OptionItemAdapter.items.filter {
                    it.title.lowercase(Locale.getDefault()).contains(charSearch!!.lowercase(Locale.getDefault())) || (it.subtitle
                        ?.lowercase(Locale.getDefault())
                        ?.contains(charSearch!!.lowercase(Locale.getDefault())) == true)
                } as ArrayList<OptionItem>
            } else this@OptionItemAdapter.items
            val filterResults = FilterResults()
            filterResults.values = resultList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                filteredItems = results.values as ArrayList<OptionItem>
                notifyDataSetChanged()
            }
        }

    }

    // View holder class for the default list item
    class OptionItemViewHolder(val binding: FilterOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var listener: OptionSelectListener? = null

        companion object {
            val viewType = 0
        }
    }
}
