/*
 * Draws a row that only shows a string, in a list that routes items to delegates by type.
 * isForViewType claims items wrapped in PreferredLocationNotAddedModule.ModuleData.
 * onCreateViewHolder inflates the row, and onBindViewHolder copies the wrapped string into its
 * title view. No callback is taken, so these rows have no click handling.
 */
package app.location.adapters

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.content.Context
import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class PreferredLocationNotAddedAdapterDelegate(
    private val context: Context
) : AdapterDelegate<List<AdapterItem>>() {

    class PreferredLocationNotAddedModule : BaseModule() {
        /**
         * The wrapped string is the exact text shown; nothing is looked up or formatted.
         */
        data class ModuleData(var data: String) : AdapterItem
    }

    /**
     * One module is built when the first view holder is created and is then shared by every later
     * holder.
     */
    private val moduleProvider = lazy { PreferredLocationNotAddedModule() }

    class PreferredLocationNotAddedViewHolder(view: View, val module: PreferredLocationNotAddedModule) : BaseViewHolder(view)

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is PreferredLocationNotAddedModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val module = moduleProvider.value
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.em_cell_preferred_location_not_added,
                parent,
                false
            )
        // The holder keeps the shared module from moduleProvider together with the inflated row.
        return PreferredLocationNotAddedViewHolder(view, moduleProvider.value)
    }

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PreferredLocationNotAddedViewHolder).apply {
            val ctx: Context = context
            val moduleData: PreferredLocationNotAddedModule.ModuleData =
                (items[position] as PreferredLocationNotAddedModule.ModuleData)
            module.run {
                itemView.run {
                    // Throws a NullPointerException naming tvNotAddedTitle if the inflated row has
                    // no view with that id.
                    val tvNotAdded = ViewBindings.findChildViewById(itemView, R.id.tvNotAddedTitle) as SCMTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.tvNotAddedTitle)
                        )
                    // The row's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    itemView as LinearLayout
                    tvNotAdded.text = moduleData.data
                }
            }
        }
    }
}
