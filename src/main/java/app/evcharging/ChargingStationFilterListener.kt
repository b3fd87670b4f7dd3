/*
 * Relays the filter dialog's reset and apply events to the charging-station list fragment.
 */
package app.evcharging

import charging.listener.PositionCallback
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment

class ChargingStationFilterListener(private val fragment: ChargingStationListFragment) : EmChargingStationFilterFragment.FilterListener {

    override fun onReset() {
        fragment.commListener?.onEvent("EV", null)
    }

    override fun onApply(data: EmChargingStationFilterFragment.FilterData) {
        // Stores the filter in a shared ChargingStationsFragment2 field, refreshes the parent with
        // the saved coordinates only when it is a PositionCallback, then updates the count.
        ChargingStationsFragment2.filterData = data
        
        val parent = fragment.parentFragment
        if (parent is PositionCallback) {
            parent.onPositionUpdate(ChargingStationsFragment2.currentLatitude, ChargingStationsFragment2.currentLongitude)
        }
        fragment.updateFilterCount()
    }
}
