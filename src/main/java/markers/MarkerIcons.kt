package markers

import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R

/**
 * The marker drawable of a charging station by its status (case ignored), as the station map,
 * its clusters and the station list draw it.
 */
object MarkerIcons {
    @JvmStatic
    fun backgroundFor(item: EMChargingStationUpdated): Int = when {
        // The match ignores case. Any other status, null included, gets the pink pin.
        item.stationStatus.equals("AVAILABLE", true) -> R.drawable.ic_charge_station_marker_new
        item.stationStatus.equals("OUTOFORDER", true) -> R.drawable.ic_charging_station_out_of_order_marker_new
        else -> R.drawable.ic_pink_pin
    }
}
