package app.evcharging

import charging.listener.EmOnMapCameraIdleListener
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment

class ChargingStationFilterListener(private val fragment: ChargingStationListFragment) : EmChargingStationFilterFragment.FilterResultListener {

    override fun onFilterReset() {
        fragment.commListener?.onEvent("EV", null)
    }

    override fun onFilterChanged(data: EmChargingStationFilterFragment.FilterData) {
        // Stored before the parent refresh below, so anything reading filterData during
        // onPositionUpdate sees the new filter.
        ChargingStationsFragment2.filterData = data
        
        val parent = fragment.parentFragment
        // A parent without this listener gets no refresh, but the filter count is still updated.
        if (parent is EmOnMapCameraIdleListener) {
            parent.onPositionUpdate(ChargingStationsFragment2.currentLatitude, ChargingStationsFragment2.currentLongitude)
        }
        fragment.updateFilterCount()
    }
}
