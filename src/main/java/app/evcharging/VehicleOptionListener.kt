package app.evcharging

import app.booking3.Vehicle

/** Receives the option picked for one vehicle of the list, such as "EDIT_EV_INFO". */
interface VehicleOptionListener {
    /**
     * option is a string key, so implementations must match its exact spelling.
     */
    fun onOptionSelected(vehicle: Vehicle, option: String)
}
