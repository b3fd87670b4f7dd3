/*
 * Routes callbacks from Google Play services tasks, Google Maps, an androidx future adapter and a
 * chip group to one of several owners, casting owner and arg to the types each method expects. In
 * onMapLoaded and onComplete, kind picks the owner: 8 means a footprint detail map and any other
 * value an outage cluster map; 5 means a remote-config fetch and any other value a
 * location-settings check. The other methods ignore kind and assume one owner type each. The map
 * handlers read static state from the owning fragment's class, such as the selected location and
 * the reload or cluster flags, so that state must be set before the map finishes loading.
 */
package app.camera.capture

import android.app.Activity
import android.app.PendingIntent
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.base2.BaseActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.mlkit.vision.demo.GraphicOverlay
import com.google.mlkit.vision.demo.kotlin.VisionProcessorBase
import com.pelnelio.tatapower.R
import app.station.details.ScheduleChargerBinding
import drawables.DrawableSelector
import app.footprint2.FootprintDetailFragment
import app.location4.LocationFinder
import app.outage2.OutageClusterFragment
import app.outage2.OutageFragment
import schedule2.AddScheduleFragment
import app.util2.AppUtils
import app.util2.RemoteConfigLoader
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback; [kind] selects which screen's behaviour runs where one interface
 * is used by several owners.
 */
class DispatchingCallback(val owner: Any?, val arg: Any?, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any>,
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        when (kind) {
            // Footprint map: centre on the selected location, then add a pin whose icon depends on
            // the first footprint's location type.
            8 -> {
                val self = owner as FootprintDetailFragment
                val map = arg as GoogleMap
                val selectedLocation = FootprintDetailFragment.selectedLocation
                if (selectedLocation != null) {
                    // While a reload is pending, moveCamera gets 10.0f instead of 15.0f.
                    if (FootprintDetailFragment.reloadPending) {
                        self.moveCamera(map, selectedLocation, 10.0f)
                    } else {
                        self.moveCamera(map, selectedLocation, 15.0f)
                    }
                }
                // The shared static field is read again here, and the pin is added only when it is
                // set.
                val selectedLocation2 = FootprintDetailFragment.selectedLocation
                if (selectedLocation2 != null && map != null) {
                    val options = MarkerOptions()
                    // drawable resource ids of the map pins
                    val icon = if (FootprintDetailFragment.reloadPending) {
                        R.drawable.ic_footprint_pin_default
                    } else {
                        // Only footprints[0] decides the icon, so the list must be non-empty when
                        // no reload is pending. For example, locationTypeId 3 gives the type-3
                        // pin, while 0 or 8 falls through to the default pin.
                        when (FootprintDetailFragment.footprints[0].locationTypeId) {
                            1 -> R.drawable.ic_footprint_pin_type_1
                            2 -> R.drawable.ic_footprint_pin_type_2
                            3 -> R.drawable.ic_footprint_pin_type_3
                            4 -> R.drawable.ic_footprint_pin_type_4
                            5 -> R.drawable.ic_footprint_pin_type_5
                            6 -> R.drawable.ic_footprint_pin_type_6
                            7 -> R.drawable.ic_footprint_pin_type_7
                            else -> R.drawable.ic_footprint_pin_default
                        }
                    }
                    options.icon(BitmapDescriptorFactory.fromResource(icon))
                    options.position(selectedLocation2)
                    map.addMarker(options)
                }
            }
            else -> {
                // Any kind other than 8 ends up here, so owner must be an OutageClusterFragment.
                val self = owner as OutageClusterFragment
                val map = arg as GoogleMap
                val selectedLocation = OutageClusterFragment.selectedLocation
                if (selectedLocation != null) {
                    // Cluster mode passes LARGE_SPACING to moveCamera, and single-outage mode
                    // passes SMALL_SPACING.
                    if (OutageClusterFragment.isClusterMode) {
                        self.moveCamera(map, selectedLocation, OutageFragment.LARGE_SPACING)
                    } else {
                        self.moveCamera(map, selectedLocation, OutageFragment.SMALL_SPACING)
                    }
                }
                val selectedLocation2 = OutageClusterFragment.selectedLocation
                if (selectedLocation2 != null && map != null) {
                    val options = MarkerOptions()
                    // An empty outage list also gets the multiple-outage icon, so outageList[0] is
                    // read only when the list has an entry.
                    val icon = if (OutageClusterFragment.isClusterMode || self.outageList.size <= 0) {
                        R.drawable.multiple_outage
                    } else {
                        // The icon comes only from the affected-customer count of the first
                        // outage.
                        DrawableSelector.selector.pickDrawable(self.outageList[0].numberOfCustomerAffected)
                    }
                    options.icon(BitmapDescriptorFactory.fromResource(icon))
                    options.position(selectedLocation2)
                    map.addMarker(options)
                }
            }
        }
    }

    /**
     * Stores the completer in the AtomicReference passed as owner, so code holding that reference
     * can complete the future later. The returned string is the future's debug label; for example,
     * arg "Preview" gives "Preview-Surface".
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        (owner as AtomicReference<Any?>).set(completer)
        return "${arg}-Surface"
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> {
                // Remote-config fetch: activation runs only after a successful fetch, and the
                // action receives the success flag in both cases.
                val self = owner as RemoteConfigLoader
                val action = arg as Function1<Boolean, *>
                if (task.isSuccessful) {
                    self.remoteConfig.activate()
                }
                action.invoke(task.isSuccessful)
            }
            else -> {
                // Location-settings check: getResult rethrows the task's ApiException, so success
                // reports true and failure reports false before any resolution is tried.
                val self = owner as LocationFinder.SettingsCallback
                val locationFinder = arg as LocationFinder
                try {
                    task.getResult(ApiException::class.java)
                    self.onResult(true)
                } catch (apiException: ApiException) {
                    self.onResult(false)
                    // status code 6: resolution required
                    if (apiException.statusCode == 6) {
                        try {
                            val result = apiException as ResolvableApiException
                            // The callback is stored on the activity only when the context is a
                            // BaseActivity, but the cast below needs the context to be an Activity
                            // in every case.
                            if (locationFinder.context is BaseActivity) {
                                (locationFinder.context as BaseActivity).resultCallback = self
                            }
                            val activity = locationFinder.context as Activity
                            result.resolution?.let { pendingIntent: PendingIntent ->
                                Preconditions.checkNotNull(pendingIntent)
                                // Launches the resolution with request code 1. Any failure while
                                // casting or launching is caught and printed, not rethrown.
                                activity.startIntentSenderForResult(
                                    pendingIntent.intentSender, 1, null, 0, 0, 0)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Records how a remote-config fetch ended in the metadata preferences, holding frcInfoLock.
     * Success writes status -1 and the fetch time taken from arg, throttling writes 2, and any
     * other error writes 1.
     */
    override fun then(task: Task<Any?>): Any {
        val self = owner as com.google.firebase.remoteconfig.internal.ConfigFetchHandler
        val date = arg as Date
        if (task.isSuccessful) {
            val metadataClient = self.frcMetadata
            synchronized(metadataClient.frcInfoLock) {
                metadataClient.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.time).apply()
            }
        } else {
            val exception = task.exception
            // A failed task with no exception leaves the stored status unchanged.
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadataClient = self.frcMetadata
                    synchronized(metadataClient.frcInfoLock) {
                        metadataClient.frcMetadata.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadataClient = self.frcMetadata
                    synchronized(metadataClient.frcInfoLock) {
                        metadataClient.frcMetadata.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        // Returns the same task, so the next step in the chain sees the original result.
        return task
    }

    /**
     * Hands the detection result and the overlay taken from arg to the vision processor.
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (owner as VisionProcessorBase<Any?>).deliverResult(arg as GraphicOverlay, result)
    }

    /**
     * Handles a chip-group selection; selectedIds is not read. It hides the keyboard and moves
     * focus to the time chips so the hour and minute pickers lose focus.
     */
    fun c(group: ChipGroup, selectedIds: List<Int>) {
        val self = owner as AddScheduleFragment
        val binding = arg as ScheduleChargerBinding
        // requireContext throws if the fragment is not attached, so none of the focus changes
        // below run in that case.
        self.requireContext()
        AppUtils.hideKeyboard(group)
        binding.cgTime.requestFocus()
        self.hoursPicker?.inputLayout?.clearFocus()
        self.minutesPicker?.inputLayout?.clearFocus()
    }
}
