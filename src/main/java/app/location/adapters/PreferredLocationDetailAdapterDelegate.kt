/*
 * Shows each saved place as a card with its name, its address and a type label, and reports taps
 * to a PreferredLocationDetailCallback. The list routes items wrapped in
 * PreferredLocationDetailModule.ModuleData here through isForViewType. onCreateViewHolder inflates
 * the cell. onBindViewHolder looks up three child views, fills them from the SavedPlace and
 * installs the click listener. All holders share one module that is built lazily on first use.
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
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.location.SavedPlace

class PreferredLocationDetailAdapterDelegate(
    private val context: Context,
    private val callback: PreferredLocationDetailCallback
) : AdapterDelegate<List<AdapterItem>>() {

    class PreferredLocationDetailModule : BaseModule() {
        /**
         * Wraps a SavedPlace so it can sit in the shared AdapterItem list next to items handled by
         * other delegates.
         */
        data class ModuleData(var data: SavedPlace) : AdapterItem
    }

    /**
     * Lazy, so every view holder this delegate creates gets the same module instance.
     */
    private val moduleProvider = lazy { PreferredLocationDetailModule() }

    class PreferredLocationDetailViewHolder(view: View, val module: PreferredLocationDetailModule) : BaseViewHolder(view)
    interface PreferredLocationDetailCallback {
        fun onDetailSelected(savedPlace: SavedPlace)
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is PreferredLocationDetailModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val module = moduleProvider.value
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.em_cell_preferred_location_detail,
                parent,
                false
            )
        return PreferredLocationDetailViewHolder(view, moduleProvider.value)
    }

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PreferredLocationDetailViewHolder).apply {
            val ctx: Context = context
            val moduleData: PreferredLocationDetailModule.ModuleData =
                (items[position] as PreferredLocationDetailModule.ModuleData)
            val callback = callback
            module.run {
                itemView.run {
                    // Each of these lookups throws a NullPointerException naming the resource if
                    // the cell has no view with that id, so the layout must define all three ids.
                    val itvLocType = ViewBindings.findChildViewById(itemView, R.id.itvLocationType) as IconTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.itvLocationType)
                        )
                    val tvAddressLine = ViewBindings.findChildViewById(itemView, R.id.tvAddressLine) as SCMTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.tvAddressLine)
                        )
                    val tvTitle = ViewBindings.findChildViewById(itemView, R.id.tvTitle) as SCMTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.tvTitle)
                        )
                    itemView as CardView
                    // Inside run, this is the SavedPlace, and the block's last expression (the
                    // when) becomes its result, so savedPlace holds the label string rather than a
                    // SavedPlace.
                    val savedPlace = (moduleData.data).run {
                        tvTitle.text = attrName
                        tvAddressLine.text = address
                        // Replaced on every bind, and the lambda captures this SavedPlace, so a
                        // tap passes the currently bound place to onDetailSelected.
                        itemView.setOnClickListener {
                            callback.onDetailSelected(this)
                        }
                        // An exact, case-sensitive match on attrName: "Work" gives the scm_hotel
                        // string, "Home" gives the scm_property_type string, and any other value
                        // gives the scm_public_location string.
                        when (attrName) {
                            "Home" -> {
                                // These strings are read from the global app context's resources,
                                // not from the context passed to this delegate.
                                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_property_type)
                            }

                            "Work" -> {
                                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_hotel)
                            }

                            else -> {
                                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_public_location)
                            }
                        }
                    }
                    // The icon text view shows the label chosen by the when above, not an icon
                    // stored in the SavedPlace.
                    itvLocType.text = savedPlace
                }
            }
        }
    }
}
