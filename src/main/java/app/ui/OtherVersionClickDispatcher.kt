package app.ui

import android.view.View
import app.booking3.PlaceResult
import app.brameza.TripPlannerFilterFragment
import app.electric_vehicle.charging.ChargingStationListFragment
import app.evcharging.ChargingStationsFragment2
import app.evcharging.EmEVStationMapFragment
import app.permission.PermissionGroups
import app.util2.hideKeyboard
import charging.listener.StatusListener
import com.pelnelio.scm.application.widget.SCMSwitchButtonEM
import androidx.core.view.GravityCompat
import app.notifications.BulkActionHandler
import app.notifications.NotificationsFragment
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.station.details.MapLegendBinding
import app.util2.setGone
import app.util2.showView
import com.pelnelio.tatapower.R

/**
 * Branches of another version's click dispatcher, moved out of ClickDispatcher unchanged: nothing
 * calls these kinds and the classes they cast to exist nowhere in this app (kinds 3, 6, 7: the
 * filter switches and flags of TripPlannerFilterFragment, ChargingStationListFragment's status
 * listener and EmEVStationMapFragment.updateVisibility exist nowhere here).
 */
class OtherVersionClickDispatcher(val owner: Any?, val kind: Int) : View.OnClickListener {
    /**
     * Unlisted kinds do nothing. owner must be of the type its branch casts to, or the click
     * throws a ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                // binding!! throws a NullPointerException when the fragment's binding is null.
                val frag = owner as TripPlannerFilterFragment
                // The switches are reset to a fixed default pattern; the cast to SCMSwitchButtonEM
                // assumes each binding field is that widget.
                frag.binding!!.apply {
                    (switchC as SCMSwitchButtonEM).isChecked = false
                    (switchI as SCMSwitchButtonEM).isChecked = false
                    (switchH as SCMSwitchButtonEM).isChecked = true
                    (switchD as SCMSwitchButtonEM).isChecked = true
                    (switchA as SCMSwitchButtonEM).isChecked = true
                    (switchE as SCMSwitchButtonEM).isChecked = true
                    (switchG as SCMSwitchButtonEM).isChecked = true
                    (switchB as SCMSwitchButtonEM).isChecked = false
                }
                // These flags mark the filter as reset to defaults but not yet applied; isDirty
                // false and isApplied false go together.
                frag.isVisibleFilter = true
                frag.isChanged = true
                frag.isEnabled = true
                frag.isDirty = false
                frag.isApplied = false
            }
            6 -> {
                val frag = owner as ChargingStationListFragment
                // The result is discarded. The call is only there to throw an
                // IllegalStateException when the fragment has no context, before the keyboard is
                // touched.
                frag.requireContext()
                view.hideKeyboard()
                // The listener is optional; with none set, only the keyboard is hidden.
                frag.emStatusListener?.onListClosed()
            }
            7 -> {
                val frag = owner as EmEVStationMapFragment
                frag.updateVisibility()
                // parentFragment is null when an activity hosts the fragment directly. The
                // is-check then fails and no location is sent.
                val pf = frag.parentFragment
                // A location is only reported when the parent listens for status changes and
                // location permission is granted; otherwise only the visibility update happens.
                if (pf is StatusListener && PermissionGroups.hasPermissions(frag.requireActivity(), PermissionGroups.locationPermissions)) {
                    pf.onStatusChanged(
                        PlaceResult().apply {
                            // Coordinates come from static fields on ChargingStationsFragment2, so
                            // they hold whatever was last stored there.
                            latitude = ChargingStationsFragment2.latitude
                            longitude = ChargingStationsFragment2.longitude
                        })
                }
            }
            8 -> {
                // Closing the legend hides the legend and its close icon and shows the information
                // icon.
                val holder = owner as MapLegendBinding
                holder.mapLegends.setGone()
                holder.iconClose.setGone()
                holder.iconInformation.showView()
            }
        }
    }
}
