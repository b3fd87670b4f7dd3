/*
 * Draws a driving route from a source point to a charging station on a map, with start and end
 * markers and distance, duration and address text. onViewCreated reads the source, destination,
 * route and station from the fragment arguments into fields, and setupMarkers depends on those
 * fields being set before it runs. The route line is built from each step's encoded polyline, and
 * the camera is fitted to every step's endpoints. The view binding is created in onCreateView,
 * cleared in onDestroy, and dereferenced with !! in between.
 */
package app.evcharging

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import app.booking3.DirectionRoute
import app.base2.BaseMapFragment
import app.base2.ToolbarViews
import app.callbacks2.EnabledChecker
import app.map.cluster.ClusterIconProvider
import app.station.details.EmPreviewDirectionsBinding
import app.ui.ClickDispatcher
import app.model2.LocalizedStrings
import app.collections.ListUtils

internal class EvDirectionsFragment : BaseMapFragment<EMChargingStationUpdated>(), EnabledChecker {

    /**
     * These starting values only last until onViewCreated, which replaces them with the argument
     * coordinates, or with 0.0 when an argument is missing.
     */
    private var sourceLat = 36.7783
    private var sourceLng = -119.4179
    var destLat = 36.78
    var destLng = -119.6908
    private var station: EMChargingStationUpdated? = null

    private var directions: DirectionRoute? = null

    private var sourceLatLng: LatLng? = null
    private var destLatLng: LatLng? = null
    private var binding: EmPreviewDirectionsBinding? = null

    /**
     * One provider instance is created per fragment and handed out by createClusterRenderer.
     */
    private val markerIconProvider = EvMarkerIconProvider()

    override fun onReset() {

    }

    override fun setupMarkers() {
        // The camera first centres on the source at zoom 15. If no route is drawn, because
        // directions is null or has no overview polyline or legs, this is the only camera move.
        moveCamera(map, LatLng(sourceLat, sourceLng), 15f)
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()


        directions?.let {
            val points = mutableListOf<LatLng>()
            // The non-empty overview polyline is only used as a gate here; the line that gets
            // drawn comes from the per-step polylines.
            if (!it.overviewPolyline.isNullOrEmpty() && !directions?.legs.isNullOrEmpty()) {

                val rectOptions = PolylineOptions().width(10f)
                // Uses the theme colour only when the resolved TypedValue type falls in Android's
                // colour-int range, 28 to 31. For any other type it uses -1, which is opaque
                // white.
                rectOptions.color(TypedValue().also { requireContext().theme.resolveAttribute(R.attr.scmTextColorSecondary, it, true) }.let { if (it.type in 28..31) it.data else -1 })

                for (leg in directions?.legs!!) {

                    for (step in leg.steps) {
                        val startLatLng = LatLng(step.startLocation.lat, step.startLocation.lng)

                        val endLatLng = LatLng(step.endLocation.lat, step.endLocation.lng)

                        // The decoded vertices are appended in leg order, then step order, so
                        // every step joins into one continuous polyline.
                        val polyVert: MutableList<LatLng> = ListUtils.decodePolyline(step.polyline)
                        for (latLng in polyVert) {
                            rectOptions.add(latLng)
                        }
                        builder.include(startLatLng)
                        builder.include(endLatLng)

                        // Each step adds its start and its end point. For example, 2 legs of 3
                        // steps give 12 points: the start marker sits at leg 0 step 0's start, and
                        // the end marker at leg 1 step 2's end.
                        points.add(startLatLng)
                        points.add(endLatLng)

                    }

                }
                map!!.addPolyline(rectOptions)

                if (points.size > 1) {

                    map!!.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point_indicator))
                            .position(points.first())
                    )
                    map!!.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point_indicator))
                            .position(points.last())
                    )

                    // The text fields show only the first leg's distance and duration, even when
                    // the route has several legs.
                    if (directions?.legs?.size!! > 0) {
                        binding!!.apply {
                            tvMiles.text = directions?.legs!![0].distance.text
                            tvMinutes.text = "(" + directions?.legs!![0].duration.text + ")"
                            // This needs the source argument, because the !! throws when
                            // sourceLatLng is null, even though sourceLat fell back to 0.0.
                            tvStartPoint.text =
                                getAddressFromLocation(sourceLatLng?.latitude!!, sourceLatLng?.longitude!!)
                            tvEndPoint.text = station?.stationName
                        }
                    }


                }

                moveCameraToBounds(builder)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EmPreviewDirectionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        applyHeader()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sourceLatLng = arguments?.getParcelable("com.pelnelio.scm.SOURCE_DATA")
        destLatLng = arguments?.getParcelable("com.pelnelio.scm.DEST_DATA")
        directions = arguments?.getParcelable("com.pelnelio.scm.DIRECTIONS_DATA")
        // The cast is non-nullable, so a missing station argument throws here.
        station = arguments?.getSerializable("com.pelnelio.scm.DEST_STATION") as EMChargingStationUpdated

        sourceLat = sourceLatLng?.latitude ?: 0.0
        destLat = destLatLng?.latitude ?: 0.0

        sourceLng = sourceLatLng?.longitude ?: 0.0
        destLng = destLatLng?.longitude ?: 0.0


        showMapOptions()
        initPermissionHelper()


        binding!!.apply {
            ivBack.setOnClickListener(ClickDispatcher(this@EvDirectionsFragment, 13))
            btnGo.setOnClickListener(app.brameza.ClickDispatcher(this@EvDirectionsFragment, 11))
        }

    }

    override fun isEnabled(): Boolean {
        // The enabled state comes from the child fragment in fragmentContainer. It is false when
        // there is no such child or when the child is not an EnabledChecker.
        return (childFragmentManager.findFragmentById(R.id.fragmentContainer) as? EnabledChecker)?.isEnabled()
            ?: false
    }

    override fun onRefresh() {

    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        // When the fragment is nested inside a parent fragment, no toolbar header is supplied.
        if (parentFragment != null) {
            return null
        }
        // The argument key is the localized string itself, so the lookup depends on the current
        // locale. A missing title becomes an empty string.
        val title: String? = arguments?.getString(
            LocalizedStrings.getLocalizedString(R.string.ML_ChargingStations),
            "",
        )
        return buildToolbarHeader(title ?: "", "")
    }

    /**
     * Picks the marker icon of a station from its stop state and its status.
     */
    private class EvMarkerIconProvider : ClusterIconProvider<EMChargingStationUpdated> {
        /**
         * The branch order matters: a station added as a stop gets the stop icon whatever its
         * status. Status matching ignores case, so "available" also picks the available icon.
         */
        override fun getBucket(item: EMChargingStationUpdated): Int = when {
            item.isAddedAsStop -> R.drawable.ic_charging_station_added_marker_new
            item.stationStatus.equals("AVAILABLE", true) -> R.drawable.ic_charge_station_marker_new
            item.stationStatus.equals("OUTOFORDER", true) -> R.drawable.ic_charging_station_out_of_order_marker_new
            else -> R.drawable.ic_pink_pin // Unknown / other status
        }
    }

    /**
     * Every call returns the same provider instance.
     */
    override fun createClusterRenderer(): ClusterIconProvider<EMChargingStationUpdated> {
        return markerIconProvider
    }

    companion object
}
