package app.evcharging

import android.app.Activity
import android.view.View
import app.brameza.EmUsageFilterDialogFragment
import app.model2.AppUtils
import app.util2.CustomSnackbar
import com.pelnelio.tatapower.R

// Click listener for ChargingStationPanel. Index 0 opens the usage filter dialog;
// any other index handles a click on the panel's charging station.
internal class ClickHandler(private val owner: ChargingStationPanel, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {  // Logic for opening the filter dialog.
                // Check if the dialog fragment is already added before building and showing it.
                val fragment = owner.fragmentManager?.findFragmentByTag("EmUsageFilterDialogFragment")
                // The dialog is built only when none with this tag is attached, which prevents
                // stacking duplicates on repeated taps.
                if (fragment == null || !fragment.isAdded()) {
                    val builder = EmUsageFilterDialogFragment.Builder()  // Create the builder for the filter dialog.
                    val regions = owner.regions
                    builder.setOptions(
                        regions, owner.selectedRegion, owner.optionItems, 
                        owner.selectedOption, owner.optionSelectListener
                    )
                    builder.show(owner.fragmentManager!!)  // Display the filter dialog.
                }
                return
            }

            else -> {
                // Retrieve and verify station data.
                val station = owner.chargingStation  // Fetch the current charging station.
                if (station != null) {
                    // Check if the station is available.
                    var available = station.status.equals("AVAILABLE", ignoreCase = true)  // Check station status.
                    if (available) {
                        // Check if at least one connector is available.
                        var connectorAvailable: Boolean = false
                        for (connector in station.connectors) {
                            if (connector.status.equals("AVAILABLE", ignoreCase = true)) {  // Check connector status.
                                connectorAvailable = true  // Mark as available if any connector is.
                                break
                            }
                        }

                        if (connectorAvailable) {
                            // Hand the station to the action listener if it is set.
                            val listener3 = owner.actionListener  // Get the action listener.
                            if (listener3 != null) {
                                listener3.onStationShare(station)
                            }
                            // This return skips the snackbar. It runs even when no listener is
                            // set.
                            return
                        }
                    }

                    // Show snackbar if no connectors are available.
                    val activity = owner.context as Activity
                    CustomSnackbar.SnackbarUtils.show(
                        activity,
                        AppUtils.getResourceText(R.string.ML_No_Connectors_Available)  // Retrieve the localized message.
                    )
                }
                return
            }
        }
    }
}
