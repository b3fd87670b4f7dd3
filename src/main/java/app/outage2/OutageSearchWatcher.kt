/*
 * Restores the outage view when the search text is cleared. On empty text, and unless the user's
 * utility type is six, it either reloads the list fragment's clusters or re-zooms the map to the
 * tab's outage points. OutageFragment's viewMode picks the branch, with 2 meaning the list. The
 * tab is read back from the child fragment, through isScrollEnabled for the list and isCurrentTab
 * for the map, and stored on OutageFragment as initialized or pendingLoad.
 */
package app.outage2

import android.text.Editable
import android.text.TextWatcher
import app.util2.AppUtils
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.outage.model.OutageData
import outage.map.ClusterCallback as OutageListCallback
import outage.map.OutageMapSearchFilter
import outage.map.MapState as OutageSearchFilterListener

class OutageSearchWatcher(private val outageFragment: OutageFragment) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // A null sequence becomes an empty string, so it takes the cleared-text path.
        val text = sequence?.toString() ?: ""
        if (AppUtils.isEmptyValue(text)) {
            if (!SharedUser.isUtilityTypeSix()) {
                if (outageFragment.viewMode == 2) {
                    val list = outageFragment.listFragment
                    if (list is OutageSearchFilterListener) {
                        val mapState = list as OutageSearchFilterListener
                        // For OutageListFragment, isScrollEnabled returns currentTabSelected; the
                        // isZoomEnabled result below is not used.
                        outageFragment.initialized = mapState.isScrollEnabled
                        mapState.isZoomEnabled
                        if (outageFragment.initialized) {
                            val view = outageFragment.listFragment
                            (view as OutageListCallback).onClustersLoaded(OutageFragment.currentOutages)
                        } else {
                            val view = outageFragment.listFragment
                            (view as OutageListCallback).onClustersLoaded(OutageFragment.plannedOutages)
                        }
                    }
                } else {
                    val mapFragment = outageFragment.mapFragment
                    if (mapFragment is OutageMapSearchFilter) {
                        outageFragment.pendingLoad = (mapFragment as OutageMapSearchFilter).isCurrentTab()
                        // Picks the current bundle's outages or the planned report's; either may
                        // be null.
                        val outagePoints: ArrayList<OutageData>? = if (outageFragment.pendingLoad) {
                            outageFragment.outageData.outageBundle?.outages
                        } else {
                            outageFragment.outageData.report?.outages
                        }
                        if (outageFragment.pendingLoad) {
                            outageFragment.mapFragment!!.zoomToOutages(outagePoints)
                        } else {
                            outageFragment.mapFragment!!.zoomToOutages(outagePoints)
                        }
                    }
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // No-op
    }

    override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // No-op
    }
}
