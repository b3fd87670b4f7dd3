/*
 * Draws a card for each PreferredLocation with an icon text, a title and a subtitle, and reports
 * taps through a PreferredLocationTypeCallback. isForViewType picks items wrapped in
 * PreferredLocationTypeModule.ModuleData, and onCreateViewHolder inflates the card layout.
 * onBindViewHolder looks up the three views and copies the PreferredLocation's fields into them.
 * One lazily created module is shared by every holder.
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
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.location.PreferredLocation

class PreferredLocationTypeAdapterDelegate(
    private val context: Context,
    private val callback: PreferredLocationTypeCallback
) : AdapterDelegate<List<AdapterItem>>() {

    class PreferredLocationTypeModule : BaseModule() {
        /**
         * Holds the PreferredLocation whose locationIconText, locationTitle and locationSubtitle
         * fill the card.
         */
        data class ModuleData(var data: PreferredLocation) : AdapterItem
    }

    private val moduleProvider = lazy { PreferredLocationTypeModule() }

    class PreferredLocationTypeViewHolder(view: View, val module: PreferredLocationTypeModule) : BaseViewHolder(view)
    interface PreferredLocationTypeCallback {
        fun onTypeSelected(preferredLocation: PreferredLocation)
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Only the wrapper type decides the match, and position must be a valid index into items.
        return items[position] is PreferredLocationTypeModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val module = moduleProvider.value
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.em_cell_layout_preferredlocation_type,
                parent,
                false
            )
        // The new holder gets the shared module instance from moduleProvider rather than a fresh
        // one.
        return PreferredLocationTypeViewHolder(view, moduleProvider.value)
    }

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PreferredLocationTypeViewHolder).apply {
            val ctx: Context = context
            val moduleData: PreferredLocationTypeModule.ModuleData =
                (items[position] as PreferredLocationTypeModule.ModuleData)
            val callback = callback
            module.run {
                itemView.run {
                    // Any of these three lookups throws a NullPointerException naming the missing
                    // id, so the layout must define itvLocationType, tvSubtitle and tvTitle.
                    val itvLocType = ViewBindings.findChildViewById(itemView, R.id.itvLocationType) as IconTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.itvLocationType)
                        )
                    val tvSubTitle = ViewBindings.findChildViewById(itemView, R.id.tvSubtitle) as SCMTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.tvSubtitle)
                        )
                    val tvTitle = ViewBindings.findChildViewById(itemView, R.id.tvTitle) as SCMTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.tvTitle)
                        )
                    // The card layout needs a CardView root; any other root type fails here with
                    // ClassCastException.
                    itemView as CardView
                    // The icon text comes straight from the data, unlike the saved place cards,
                    // which choose a label from the place's name.
                    itvLocType.text = moduleData.data.locationIconText
                    tvTitle.text = moduleData.data.locationTitle
                    tvSubTitle.text = moduleData.data.locationSubtitle
                    // Reassigned on each bind, so after a card is recycled a tap reports the
                    // PreferredLocation captured from the current moduleData.
                    itemView.setOnClickListener {
                        callback.onTypeSelected(moduleData.data)
                    }
                }
            }
        }
    }
}
