/*
 * Renders facility entries as rows in a delegate-based RecyclerView adapter. isForViewType claims
 * items that are FacilityTypeModule.ModuleData, and onCreateViewHolder inflates the facility cell
 * and pairs it with a module. onBindViewHolder then fills the cell from the item's Selection2. One
 * FacilityTypeModule, built lazily, is shared by every holder this delegate creates, and each bind
 * overwrites its binding. The first text view gets a string resource picked by matching the
 * facility title against a fixed table, and the second shows the facility id.
 */
package app.booking

import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking3.Selection2
import com.pelnelio.tatapower.databinding.EmCellFacilityItemBinding as FilterOptionItemBinding
import com.pelnelio.tatapower.R

/**
 * The context parameter is not stored; binding reads the context from each row's itemView instead.
 */
class FacilityTypeAdapterDelegate(context: Context) : AdapterDelegate() {
    /**
     * Built on first access, then the same instance goes to every view holder, so its binding
     * always refers to whichever row was bound last.
     */
    private val moduleLazy = lazy { FacilityTypeModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        items.size
        // Only the item's runtime type decides; position must be a valid index into items, or the
        // lookup throws.
        return (items[position] is FacilityTypeModule.ModuleData)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        index: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // Both casts rely on isForViewType having matched this position and on this delegate
        // having created the holder; otherwise a ClassCastException is thrown.
        val viewholder = holder as FacilityViewHolder
        val itemData = items[index] as FacilityTypeModule.ModuleData
        with(viewholder.module) {
            // The binding is rebuilt from the row's own itemView on every bind, because the shared
            // module cannot keep one binding per holder.
            binding = FilterOptionItemBinding.bind(viewholder.itemView)
            with(binding) {
                // Title matching is exact and case-sensitive, so "Mall" gives scm_mall while
                // "mall" or any unlisted title falls to scm_info. Several titles share one
                // resource: "Restroom" and "Public Restrooms/Washrooms" both give scm_restroom.
                binding.ivFacility.text = when (itemData.facilities.title) {
                    "Hospital" -> viewholder.itemView.context.getString(R.string.scm_pharmacy)
                    "Chemist shop" -> viewholder.itemView.context.getString(R.string.scm_pharmacy)
                    "Restaurant/Cafeteria" -> viewholder.itemView.context.getString(R.string.scm_restaurant)
                    "Food court" -> viewholder.itemView.context.getString(R.string.scm_food_court)
                    "Kids Activity Zone" -> viewholder.itemView.context.getString(R.string.scm_activity_zone)
                    "Park/Garden" -> viewholder.itemView.context.getString(R.string.scm_park_garden)
                    "Hotel" -> viewholder.itemView.context.getString(R.string.scm_hotel)
                    "Mall" -> viewholder.itemView.context.getString(R.string.scm_mall)
                    "Retail Store" -> viewholder.itemView.context.getString(R.string.scm_retail_store)
                    "Spa" -> viewholder.itemView.context.getString(R.string.scm_spa)
                    "Salon" -> viewholder.itemView.context.getString(R.string.scm_salon)
                    "Restroom" -> viewholder.itemView.context.getString(R.string.scm_restroom)
                    "Pilgrimage Site" -> viewholder.itemView.context.getString(R.string.scm_piligrimage)
                    "Theatre/Cinema Hall" -> viewholder.itemView.context.getString(R.string.scm_theatre)
                    "AmusementPark" -> viewholder.itemView.context.getString(R.string.scm_amusement_park)
                    "Public Restrooms/Washrooms" -> viewholder.itemView.context.getString(R.string.scm_restroom)
                    "Tourist Attraction Point" -> viewholder.itemView.context.getString(R.string.scm_tourist_spot)
                    "Market" -> viewholder.itemView.context.getString(R.string.scm_retail_store)
                    "Auto Service Center" -> viewholder.itemView.context.getString(R.string.scm_auto_car_service)
                    "Parking" -> viewholder.itemView.context.getString(R.string.scm_ev)
                    else -> viewholder.itemView.context.getString(R.string.scm_info)
                }
                binding.filterName.text = itemData.facilities.id
            }
        }
    }

    /**
     * Called once per new holder; the view is inflated without attaching it to parent, leaving
     * that to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.em_cell_facility_item, parent, false)
        return FacilityViewHolder(view, moduleLazy.value)
    }

    class FacilityViewHolder(itemView: View, val module: FacilityTypeModule) : BaseViewHolder(itemView)
    /**
     * Holds the item type and the shared binding; binding is lateinit, so reading it before the
     * first onBindViewHolder throws.
     */
    class FacilityTypeModule : AbstractObservable() {
        lateinit var binding: FilterOptionItemBinding
        data class ModuleData(
            val facilities: Selection2
        ) : AdapterItem
    }
}
