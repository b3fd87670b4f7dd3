/*
 * Rebuilds the fragment's location list whenever the options chooser delivers its items, then
 * hands the result to the map and list children. It keeps only the places whose location type id
 * matches the key of any option. It reads and writes fragment state directly: optionItems,
 * locationList, previousResponse and footPrintResponse.
 */
package app.footprint2

import app.listener.FootPrintListCallback
import app.listener.FootPrintMapCallback
import app.ui.options.OptionsCallback
import com.pelnelio.scm.application.chooser.OptionItem
import map.place.MapPlace

internal class FootPrintFilterCallback(private val fragment: FootPrintFragment) :
    OptionsCallback {

    override fun onOptionsLoaded(items: ArrayList<OptionItem>) {
        fragment.run {
            optionItems?.clear()
            optionItems = items

            showView(viewType)

            locationList.clear()
            var locations = arrayListOf<MapPlace?>()
            // previousResponse takes priority whenever it has places; otherwise footPrintResponse
            // is used, and a null list there becomes empty.
            locations =
                if (previousResponse.places.isNullOrEmpty()) footPrintResponse.places ?: ArrayList()
                else previousResponse.places!!

            optionItems?.let {
                for (position in it.indices) {
                    val code = it[position]?.key

                    for (location in locations.indices) {
                        val place = locations[location]
                        // The id is compared as a string, so a null locationTypeId becomes "null".
                        // A place is added once for every option key that matches it.
                        if (place?.locationTypeId.toString() == code) place?.let { p ->
                            locationList.add(p)
                        }
                    }
                }
            }

            // Both children are told even when nothing matches, so they show no locations.
            locationList.let {
                (mapFragment as? FootPrintMapCallback)?.showLocationList(it)
                (listFragment as? FootPrintListCallback)?.onLocationsLoaded(it)
            }
        }
    }
}
