/*
 * Shows one place-search result per row and reports a tapped row through PlaceSelectionCallback.
 * onBindViewHolder builds one line of the place name followed by its address. When the address
 * already contains the name, the name is stripped from it first. The text is written to the cell,
 * and a click listener passes the bound PlaceResult back. The view binding is kept on a
 * MyAdapterDelegateModule that every holder from this delegate shares, so it refers to whichever
 * row was bound most recently.
 */
package app.booking

import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.databinding.EmLayoutSearchItemCellBinding as SearchLocationItemBinding
import com.pelnelio.tatapower.R
import app.booking3.PlaceResult
import app.adapter.AdapterDelegate
import app.util2.AppUtils

class SearchLocationAdapter(
    private val listener: PlaceSelectionCallback
) : AdapterDelegate<List<*>>() {

    interface PlaceSelectionCallback {
        fun onPlaceSelected(placeResult: PlaceResult)
    }

    class MyAdapterDelegateModule : AbstractObservable() {
        /**
         * Each bind overwrites this; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        public lateinit var binding: SearchLocationItemBinding

        data class ModuleData(
            val placeData: PlaceResult
        ) : AdapterItem
    }

    class SearchLocationViewHolder(itemView: View, val module: MyAdapterDelegateModule) :
        BaseViewHolder(itemView) {

    }

    private val moduleProvider = lazy { MyAdapterDelegateModule() }


    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SearchLocationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.em_layout_search_item_cell, parent, false),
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
        val module = (holder as SearchLocationViewHolder).module
        // Must be assigned before the text is written below, since binding is lateinit and shared
        // across holders.
        module.binding = SearchLocationItemBinding.bind(holder.itemView)

        // Shows the place name followed by its address, without repeating the name
        val sbPlaceAddress = StringBuilder()
        sbPlaceAddress.append(item.placeData.name)
        // Only an exact-case match takes this branch, while the replace below removes every
        // occurrence of the name ignoring case. Example: name "Mall" and address "Main Road Mall"
        // leave "Main Road", giving "Mall,Main Road".
        if (item.placeData.address.contains(
                item.placeData.name,
                ignoreCase = false
            )
        ) {
            var updatedAddress: String =
                item.placeData.address.replace(
                    item.placeData.name, "", true
                ).trim()
            // trimEnd removes every trailing comma, not just one.
            if (updatedAddress.endsWith(",", true)) {
                updatedAddress = updatedAddress.trimEnd(',')
            }
            // When AppUtils.hasValue rejects the remainder, the row shows only the name, with no
            // trailing comma.
            if (AppUtils.hasValue(updatedAddress)) {
                sbPlaceAddress.append(",")
                sbPlaceAddress.append(updatedAddress)
            }
        } else {
            // The full address follows a comma with no space, so "Mall" and "Main Road" give
            // "Mall,Main Road".
            sbPlaceAddress.append(",")
            sbPlaceAddress.append(item.placeData.address)
        }


        module.binding.tvPlaceName.text = sbPlaceAddress.toString()

        AppUtils.applyPrimaryForeground(holder.itemView)
        // The listener captures this bind's item, so a recycled holder reports the place it was
        // last bound to.
        holder.itemView.setOnClickListener {
            listener.onPlaceSelected(item.placeData)
        }
    }
}
