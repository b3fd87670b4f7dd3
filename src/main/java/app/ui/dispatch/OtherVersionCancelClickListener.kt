package app.ui.dispatch

import android.app.Activity
import android.view.View
import app.booking.EvConnectorFilterDelegate
import app.booking.StationDirectionsAdapterDelegate
import app.booking3.AttachmentGroup
import app.booking3.EMFilterConnector
import app.evcharging.ChargingStationPanel
import app.evcharging.ChargingStationsFragment2
import app.evcharging.EvConnectorFragment
import app.model3.ApiResponse
import app.permission.PermissionGroups
import com.pelnelio.scm.application.widget.SCMEditText
import v6.BindingHolder
import media.MediaFolder

/**
 * Branches of another version's click listener, moved out of CancelClickListener unchanged: nothing
 * calls these types, and the classes they cast to (MediaFolder, EMFilterConnector,
 * StationDirectionsModule, ChargingStationPanel's binding holder, EvConnectorFragment) exist nowhere
 * in this app or only in files left out.
 */
class OtherVersionCancelClickListener(val _data_: Any?, val data: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // A type with no branch ignores the click.
        when (type) {
            0 -> {
                // Each `as` throws ClassCastException for a wrong pair, and the values are
                // smart-cast after it.
                _data_ as FolderAdapter
                data as MediaFolder
                // The listener is read without a null check, so it must be set.
                _data_.listener.onFolderClick(data)
            }
            16 -> {
                // With the nullable cast, a null listener skips the call, but an object of another
                // type still throws.
                _data_ as EvConnectorFilterDelegate.EvConnectorSelectListener?
                data as AttachmentGroup
                // The connector is read from the clicked view's tag, so that view must carry an
                // EMFilterConnector tag.
                _data_?.onConnectorSelected(view.tag as EMFilterConnector, data)
            }
            19 -> {
                _data_ as StationDirectionsAdapterDelegate.StationDirectionsListener?
                data as StationDirectionsAdapterDelegate.StationDirectionsModule.StationDirectionsModuleData
                // Only the station details of the module data reach the listener.
                _data_?.onDirectionsClick(data.stationDetails)
            }
            20 -> {
                // Both casts run before the command is compared, so a wrong pair throws even for a
                // command neither branch handles.
                _data_ as String
                data as ChargingStationPanel
                // Here `_data_` is a command string, and any value other than the two checked does
                // nothing.
                if (_data_ == "GET_PLACES_SEARCH") {
                    // The search uses the typed text and the last known coordinates. The
                    // permission flag requires the panel's context to be an Activity.
                    data.stationViewModel?.fetchNearbyStations(
                            ((data.binding.holder as BindingHolder).searchInput as SCMEditText).text.toString(),
                            ChargingStationsFragment2.lastLatitude,
                            ChargingStationsFragment2.lastLongitude,
                            PermissionGroups.hasPermissions(data.context as Activity, PermissionGroups.locationPermissions)
                    )
                } else if (_data_ == "GET_CHARGING_STATION_USAGE") {
                    data.loadUsage()
                }
            }
            23 -> {
                _data_ as EvConnectorFragment
                data as ApiResponse
                // The response's action is passed through unchanged.
                _data_.handleAction(data.action)
            }
        }
    }

}
