/*
 * Shows charging stations as rows titled by station name, and reports a tap on a row's cross icon
 * through StopsListener. onBindViewHolder stores a fresh view binding on the shared
 * MyAdapterDelegateModule, sets the station name, and attaches a click listener that passes that
 * row's EMChargingStationUpdated back. Every holder from this delegate holds the same module, so
 * its binding refers to the row bound last.
 */
package app.booking

import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import app.adapter.AdapterDelegate
import com.pelnelio.tatapower.databinding.EmLayoutStopItemCellBinding as StopItemBinding

class StopsAdapterDelegate(
    val listener: StopsListener
) : AdapterDelegate<List<*>>() {

    interface StopsListener {
        fun onChargingStationClick(chargingStation: EMChargingStationUpdated)
    }

    class MyAdapterDelegateModule :
        AbstractObservable() {
        data class ModuleData(
            val chargingStation: EMChargingStationUpdated
        ) : AdapterItem

        /**
         * Each bind overwrites this; reading it before any bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding: StopItemBinding
    }

    class StopsViewHolder(
        itemView: View,
        val module: MyAdapterDelegateModule
    ) :
        BaseViewHolder(itemView) {

    }

    /**
     * Built on first access and then shared by every holder this delegate inflates.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }


    override fun isForViewType(items: List<*>, position: Int): Boolean {
        items.size
        // Claims only ModuleData elements; an out-of-range position throws.
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StopsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.em_layout_stop_item_cell, parent, false),
            module = moduleProvider.value
        )
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having chosen this delegate for the position.
        val item: MyAdapterDelegateModule.ModuleData =
            items[position] as MyAdapterDelegateModule.ModuleData
        val module = (holder as StopsViewHolder).module
        // Must come before the next two lines, which read binding back from the shared module.
        module.binding = StopItemBinding.bind(holder.itemView)
        module.binding.tvStationName.text = item.chargingStation.stationName
        // Each bind replaces the previous listener, so a recycled row reports only the station it
        // currently shows.
        module.binding.itvCross.setOnClickListener {
            listener.onChargingStationClick(item.chargingStation)
        }
    }
}
