/*
 * Displays a charging-station row with a directions button and reports taps through
 * StationDirectionsListener. onBindViewHolder looks up btnDirections and tvStationName by id and
 * wraps them, with the root RelativeLayout, in a d0_2 object. It then writes the current profile's
 * organization name into the text view and wires the button to pass the bound ChargingStation to
 * the listener. If either view is absent from the inflated cell, it throws NullPointerException
 * naming that view's resource. The text view is looked up only after the button is found.
 */
package app.booking

import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.d0_2
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.booking3.ChargingStation
import app.immutable.ProfileManager
import app.adapter.AdapterDelegate

class StationDirectionsAdapterDelegate(
    var listener: StationDirectionsListener
) : AdapterDelegate<List<*>>() {

    interface StationDirectionsListener {
        fun onDirectionsClick(stationDetails: ChargingStation)
    }

    class MyAdapterDelegateModule : AbstractObservable() {

        data class ModuleData(
            val chargingStationDetails: ChargingStation
        ) : AdapterItem
    }

    class StationDirectionsViewHolder(itemView: View, val module: MyAdapterDelegateModule) :
        BaseViewHolder(itemView) {

    }

    private val moduleProvider = lazy { MyAdapterDelegateModule() }


    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StationDirectionsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.em_station_directions_item_cell, parent, false),
            module = moduleProvider.value
        )
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item: MyAdapterDelegateModule.ModuleData =
            items[position] as MyAdapterDelegateModule.ModuleData
        val module = (holder as StationDirectionsViewHolder).module
        val itemView = holder.itemView

        // Looks up the cell's views; a missing one is reported by its resource name
        var missingViewId = R.id.btnDirections
        // A null result means the inflated cell has no child with this id.
        val btnDirections = ViewBindings.findChildViewById(itemView, R.id.btnDirections) as SCMButton?
        if (btnDirections != null) {
            // Moved on only after the button is found, so the thrown message names the first view
            // that is absent.
            missingViewId = R.id.tvStationName
            val tvStationName = ViewBindings.findChildViewById(itemView, R.id.tvStationName) as SCMTextView?
            if (tvStationName != null) {
                // The cast assumes the cell's root is a RelativeLayout, otherwise
                // ClassCastException is thrown before any text is set. With no current profile,
                // the text is set to null and the view shows nothing.
                val binding = d0_2(itemView as RelativeLayout, btnDirections, tvStationName, 24)
                (binding.t as SCMTextView).text = ProfileManager.currentProfile?.organizationName
                (binding.s as SCMButton).setOnClickListener {
                    // Reads listener when tapped rather than when bound, so reassigning the var
                    // property redirects taps on rows already bound.
                    listener.onDirectionsClick(item.chargingStationDetails)
                }
                // Returning here is the only way past the throw below; reaching that throw means
                // one of the two lookups returned null.
                return
            }
        }
        // getResourceName yields the id's full package:type/entry form for the message.
        val resourceName = itemView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
