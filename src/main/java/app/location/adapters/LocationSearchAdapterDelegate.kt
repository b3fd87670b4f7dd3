/*
 * Renders place search results as clickable cards in a list that routes items to delegates by
 * type. The list asks isForViewType which items this delegate owns. onCreateViewHolder inflates
 * the cell, and onBindViewHolder fills it from the item's PlaceResult. The bind step also sets a
 * click that hands that PlaceResult to the LocationSearchCallback. Every view holder created here
 * shares one lazily built module.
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
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.booking3.PlaceResult

class LocationSearchAdapterDelegate(
    private val context: Context,
    private val callback: LocationSearchCallback
) : AdapterDelegate<List<AdapterItem>>() {

    class LocationSearchModule : BaseModule() {
        /**
         * List items wrap a PlaceResult in this ModuleData, and only items of this exact wrapper
         * type are drawn by this delegate.
         */
        data class ModuleData(var data: PlaceResult) : AdapterItem
    }

    /**
     * Built on first access and then reused, so all view holders from this delegate hold the same
     * module instance.
     */
    private val moduleProvider = lazy { LocationSearchModule() }

    class LocationSearchViewHolder(view: View, val module: LocationSearchModule) : BaseViewHolder(view)
    interface LocationSearchCallback {
        fun onLocationSelected(place: PlaceResult)
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is LocationSearchModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val module = moduleProvider.value
        // Inflated with the parent so it gets the parent's layout params, but not attached,
        // because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.em_location_search_item_cell,
                parent,
                false
            )
        return LocationSearchViewHolder(view, moduleProvider.value)
    }

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as LocationSearchViewHolder).apply {
            val ctx: Context = context
            val moduleData: LocationSearchModule.ModuleData =
                (items[position] as LocationSearchModule.ModuleData)
            val callback = callback
            module.run {
                itemView.run {
                    // Throws a NullPointerException naming the missing resource if the inflated
                    // cell has no view with this id.
                    val tvLocationAddress = ViewBindings.findChildViewById(itemView, R.id.tvLocationAddress) as SCMTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.tvLocationAddress)
                        )
                    // The cell's root must be a CardView; any other root type throws
                    // ClassCastException here.
                    itemView as CardView
                    tvLocationAddress.text = (moduleData.data.getDisplayName())
                    // Set again on every bind so that a recycled card reports the item it now
                    // shows, not the one it showed earlier.
                    itemView.setOnClickListener {
                        callback.onLocationSelected(moduleData.data)
                    }
                }
            }
        }
    }
}
