/*
 * Feeds a RecyclerView with date rows built from TimedRecord items and lets a text query narrow
 * them. The Filter object does the narrowing: performFiltering builds the matching list, and
 * publishResults swaps it into filteredItems, which getItemCount and onBindViewHolder both read.
 * selectedItems is only read here, to mark rows selected by id, and taps reach the listener
 * through ActionClickListener.
 */
package app.galnotec.bookslot

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.d0_2
import androidx.recyclerview.widget.RecyclerView
import app.base2.ActionClickListener
import app.holders.FragmentViewHolder
import app.model.records.TimedRecord
import app.util2.AppUtils
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import listeners.ResultListener
import java.util.Locale

class DateSlotAdapter(
    private var context: Context?,
    private var items: ArrayList<TimedRecord>,
    private var selectedItems: ArrayList<TimedRecord>,
    private var listener: ResultListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    /**
     * Starts as the same list object as items, so every record shows until a published filter
     * result replaces it.
     */
    private var filteredItems: ArrayList<TimedRecord> = items
    private var filter = object : Filter() {
        override fun performFiltering(filterKey: CharSequence?): FilterResults {
            // Matching is a case-insensitive substring test on message only, using the default
            // locale; for example, the query "MAR" keeps a record whose message is "12 Mar". A
            // null or valueless key returns items itself, which restores the full list.
            val resultList = if (AppUtils.hasValue(filterKey?.toString())) {
                val results = ArrayList<TimedRecord>()
                items.forEach {
                    if (it.message.lowercase(Locale.getDefault()).contains(
                            filterKey.toString().lowercase(Locale.getDefault()),
                            false
                        )
                    ) {
                        results.add(it)
                    }
                }
                results
            } else {
                items
            }
            return FilterResults().apply { values = resultList }
        }

        // Runs after performFiltering. A null result leaves the current rows showing; otherwise
        // notifyDataSetChanged rebinds every row, because the whole list may differ.
        override fun publishResults(filterKey: CharSequence?, drivers: FilterResults?) {
            if (drivers != null) {
                filteredItems = drivers.values as ArrayList<TimedRecord>
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int = filteredItems.size

    override fun getFilter(): Filter = filter

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.em_book_slot_select_date, parent, false)
        // missingId tracks which lookup failed, so the exception names the first absent view,
        // checking tvDate before tvDayName.
        var missingId = R.id.tvDate
        val tvDate: SCMTextView? = ViewBindings.findChildViewById(view, R.id.tvDate)
        if (tvDate != null) {
            missingId = R.id.tvDayName
            val tvDayName: SCMTextView? = ViewBindings.findChildViewById(view, R.id.tvDayName)
            if (tvDayName != null) {
                return FragmentViewHolder(context, d0_2(view as LinearLayout, tvDate, tvDayName, 20))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val holderViewComponent = holder as FragmentViewHolder
        val timedRecord = filteredItems[pos]
        // Selection compares ids, not object identity, so a separate copy of a selected record
        // still shows as selected.
        val isSelected = selectedItems.any {
            it.id == filteredItems[pos].id
        }
        val listener = listener
        holderViewComponent.itemView.isSelected = isSelected

        val fragment = holderViewComponent.fragment
        (fragment.s as SCMTextView).text = timedRecord.message
        (fragment.t as SCMTextView).text = timedRecord.title

        // The listener and click handler are set on every bind, so a recycled holder acts on the
        // record now at this position.
        holderViewComponent.binding = listener
        holderViewComponent.itemView.setOnClickListener(
            ActionClickListener(
                holderViewComponent,
                listener, timedRecord, 3
            )
        )
    }

    override fun getItemViewType(position: Int): Int = 0

}
