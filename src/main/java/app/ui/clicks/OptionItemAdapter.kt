/*
 * Lists option items in a RecyclerView, marks those whose optionId appears in selectedItems,
 * forwards taps to an OptionSelectListener and narrows the list by title through a Filter.
 * filteredItems is what the adapter shows. It starts as items itself and is swapped only when the
 * filter publishes results. A tap flips a row's selected look locally, and the next bind
 * recomputes it from selectedItems.
 */
package app.ui.clicks

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.station.details.FilterOptionItemBinding
import app.ui.options.OptionSelectListener
import app.util2.ThemeUtils
import app.util2.applyPrimaryForeground
import app.util2.hasValue
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.application.chooser.OptionItem
import java.util.Locale

class OptionItemAdapter(
    var items: ArrayList<OptionItem>, var selectedItems: java.util.ArrayList<OptionItem>,
    var listener: OptionSelectListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    val arr: ArrayList<OptionItem> = arrayListOf()
    /**
     * This is the same list instance as items until the first filter result arrives.
     */
    var filteredItems: ArrayList<OptionItem> = items


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OptionItemViewHolder
        // Selection matches by optionId rather than object identity, scanning selectedItems on
        // each bind.
        viewHolder.bind(filteredItems[position] as OptionItem,
            selectedItems.any { it.optionId == filteredItems[position].optionId }, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder =
            OptionItemViewHolder(FilterOptionItemBinding.inflate(inflater, parent))
        return viewHolder
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    class OptionItemViewHolder(val binding: FilterOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept on the holder so the click handler calls the listener from the latest bind.
         */
        var listener: OptionSelectListener? = null
        fun bind(
            filterOptionItem: OptionItem,
            filterOptionItemSelected: Boolean,
            o: OptionSelectListener
        ) {

            itemView.isSelected = filterOptionItemSelected
            listener = o

            if (itemView.isSelected) {
                binding.indicator.showView()
            } else {
                binding.indicator.setGone()
            }
            binding.indicator.setTextColor(Color.parseColor(ThemeUtils.getButtonColor()))


            itemView.applyPrimaryForeground()
            binding.filterName.text = filterOptionItem.title
            // The listener is notified before the row flips its own selected state and indicator;
            // this adapter itself never adds to or removes from selectedItems.
            itemView.setOnClickListener(View.OnClickListener {
                listener?.onOptionSelected(filterOptionItem)
                itemView.isSelected = !itemView.isSelected
                if (itemView.isSelected) {
                    binding.indicator.showView()
                } else {
                    binding.indicator.setGone()
                }
            })
        }

    }

    override fun getFilter(): Filter {
        return itemFilter
    }

    val itemFilter: Filter = object : Filter() {


        // Runs off the main thread, and both title and query are lowercased with the default
        // locale, so query "fa" keeps both "Fast" and "Breakfast".
        override fun performFiltering(constraint_: CharSequence?): FilterResults {
            val query = constraint_?.toString()
            val resultList = if (query.hasValue()) {
                val filtered = ArrayList<OptionItem>()
                for (item in items) {
                    if (item.title.lowercase(
                            Locale.getDefault()
                        ).contains(query!!.lowercase(
                            Locale.getDefault()
                        ), false)
                    ) {
                        filtered.add(item)
                    }
                }
                filtered
            } else {
                // When hasValue is false, the full items list itself is returned rather than a
                // copy.
                items
            }
            val filterResults = FilterResults()
            // filteredItems is set only in publishResults, on the main thread.
            filterResults.values = resultList
            return filterResults
        }

        // Runs on the main thread; a null result leaves the shown list unchanged, otherwise every
        // row is redrawn.
        override fun publishResults(query: CharSequence?, results: FilterResults?) {
            if (results != null) {
                filteredItems = results.values as ArrayList<OptionItem>
                notifyDataSetChanged()
            }
        }
    }
}
