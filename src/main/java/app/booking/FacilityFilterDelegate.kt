/*
 * Shows one facility filter row in a RecyclerView list as a switch labelled with the facility key,
 * next to an icon text picked from that key. isForViewType claims FacilityModuleData items, and
 * onCreateViewHolder inflates the row layout and passes each holder the single lazily built
 * module. On each bind, onBindViewHolder sets the label and icon, sets the toggle callback, then
 * restores the checked state from the item's list of checked keys. Each toggle goes to the
 * listener together with the row's FilterFacilityType.
 */
package app.booking

import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.booking3.FilterFacilityType
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMSwitchButtonEM
import com.pelnelio.tatapower.R
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

/**
 * context may be null; in that case the icon text of every bound row is set to null.
 */
class FacilityFilterDelegate(private val context: Context?, private val listener: FacilitySelectListener) : AdapterDelegate() {

    /**
     * Created on first use and then shared by every FacilityViewHolder this delegate builds.
     */
    private val moduleLazy = lazy { FacilityModule() }

    class FacilityViewHolder(itemView: View, val module: FacilityModule) : BaseViewHolder(itemView) {

    }

    class FacilityModule : AbstractObservable() {

    }

    /**
     * checkedFacilities holds the keys of facilities that are switched on; a row starts checked
     * when its key is in this list.
     */
    data class FacilityModuleData(val filterFacilityType: FilterFacilityType, val checkedFacilities: ArrayList<String>) : AdapterItem {
        override fun toString(): String =
            "ModuleData(filterFacilityType=$filterFacilityType, checkedFacilities=$checkedFacilities)"
    }

    fun interface FacilitySelectListener {
        fun onFacilityToggled(checked: Boolean, filterType: FilterFacilityType)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        val currentItem = items[position]
        return currentItem is FacilityModuleData
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val filterFacilityInfoData = items[position] as FacilityModuleData
        val vhItem = (holder as FacilityViewHolder).itemView
        val btnSwitch: SCMSwitchButtonEM = vhItem.findRequiredView(R.id.btnSwitch)
        val itvFacility: IconTextView = vhItem.findRequiredView(R.id.itvFacility)
        val relativeLayout: RelativeLayout = vhItem as RelativeLayout
        // The key serves three roles at once: it is the switch label, the lookup for the icon
        // string and the entry searched in checkedFacilities.
        val title = filterFacilityInfoData.filterFacilityType.key
        btnSwitch.text = title
        // The match is exact and case-sensitive; a key not listed yields "", and some keys share
        // one string, e.g. "Restroom" and "Public Restrooms/Washrooms" both give scm_restroom.
        itvFacility.text = if (context != null) {
            when (title) {
                "Food court" -> context.getString(R.string.scm_food_court)
                "Market" -> context.getString(R.string.scm_retail_store)
                "Restroom" -> context.getString(R.string.scm_restroom)
                "Auto Service Center" -> context.getString(R.string.scm_auto_car_service)
                "Chemist shop" -> context.getString(R.string.scm_pharmacy)
                "Hospital" -> context.getString(R.string.scm_pharmacy)
                "Spa" -> context.getString(R.string.scm_spa)
                "Public Restrooms/Washrooms" -> context.getString(R.string.scm_restroom)
                "AmusementPark" -> context.getString(R.string.scm_amusement_park)
                "Mall" -> context.getString(R.string.scm_mall)
                "Park/Garden" -> context.getString(R.string.scm_park_garden)
                "Theatre/Cinema Hall" -> context.getString(R.string.scm_theatre)
                "Pilgrimage Site" -> context.getString(R.string.scm_piligrimage)
                "Retail Store" -> context.getString(R.string.scm_retail_store)
                "Salon" -> context.getString(R.string.scm_salon)
                "Hotel" -> context.getString(R.string.scm_hotel)
                "Tourist Attraction Point" -> context.getString(R.string.scm_tourist_spot)
                "Restaurant/Cafeteria" -> context.getString(R.string.scm_restaurant)
                "Kids Activity Zone" -> context.getString(R.string.scm_activity_zone)
                "Parking" -> context.getString(R.string.scm_ev)
                else -> ""
            }
        } else {
            // Without a context no string resource can be read, so the icon text is cleared.
            null
        }

        // Each bind replaces the listener left by the row's previous bind, so a toggle on a
        // recycled row reports this row's facility type.
        btnSwitch.setOnCheckedChangeListener { checked ->
            listener.onFacilityToggled(checked, filterFacilityInfoData.filterFacilityType)
        }

        // Recycled rows keep their last switch state, so it is restored from the data on every
        // bind; e.g. "Spa" in checkedFacilities turns the Spa row on.
        btnSwitch.setChecked(filterFacilityInfoData.checkedFacilities.contains(title))
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view: View = inflater.inflate(R.layout.em_filter_facility_item_cell, parent, false)
        val module = moduleLazy.value
        return FacilityViewHolder(view, module)
    }

    // Looks up a view of the item layout, failing with the missing id's resource name.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
