/*
 * Shows footprint locations as clustered map markers and opens a detail screen when a single
 * marker is tapped. onViewCreated reads the location and type lists from the fragment arguments,
 * builds the legend and bottom-sheet helpers, and wires the click handlers. setupMarkers then
 * calls reloadLocations, which sends the stored list through displayLocations to add cluster items
 * and move the camera. Search and filter results go through showSearchResults, which redraws the
 * map without changing the stored list, while appendLocations merges new data into that list. View
 * lookups go through a cache that onDestroyView clears.
 */
package app.footprint2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.attachment.ClickDispatcher
import app.attachment.MapTypeBottomSheet
import app.base2.BaseMapFragment
import app.base2.ToolbarViews
import app.callbacks2.EnabledChecker
import app.chooser2.ClickRouter
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import app.features.FeatureFlags
import app.guestuser.sheet.GuestBottomSheet
import app.listener.FootPrintActionCallback
import app.listener.FootPrintMapCallback
import app.map.cluster.ClusterIconProvider
import app.outage2.OutageFragment
import app.proto.FootprintViewHolder
import app.util2.ThemeUtils
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.module.efficiency.footprint.fragments.FootPrintDetailActivity
import com.pelnelio.tatapower.R
import map.place.MapPlace
import map.place.PlaceSummary

class FootPrintMapFragment : BaseMapFragment<MapPlace>(), ClusterManager.OnClusterItemClickListener<MapPlace>, ClusterManager.OnClusterClickListener<MapPlace>, MapTypeBottomSheet.MapTypeListener, EnabledChecker, FootPrintMapCallback {

    /**
     * Created in onViewCreated only when the map-type card exists in the layout; isEnabled
     * collapses it.
     */
    var mapTypeView: MapTypeBottomSheet? = null
    /**
     * Behavior of the legend sheet, which is found in the activity's layout rather than this
     * fragment's; stays null when the activity has no such view.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Holds the count label that displayLocations updates; null when the sheet view or context was
     * missing at creation.
     */
    private var legendController: FootprintViewHolder? = null
    /**
     * Maps view ids to views found in the current hierarchy; cleared in onDestroyView so views
     * from an old hierarchy are never returned.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Full list that reloadLocations draws; filled from the arguments and grown by
     * appendLocations.
     */
    private var footPrintLocations: ArrayList<MapPlace>? = null
    private var footPrintTypes: ArrayList<PlaceSummary>? = null
    /**
     * A single provider instance, returned every time createClusterRenderer is called.
     */
    private val iconProvider = FootPrintIconProvider()
    var bottomSheetController: GuestBottomSheet? = null



    /**
     * Tells the parent fragment about a collapse only when the parent implements
     * FootPrintActionCallback; every other state change is ignored.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                if (parentFragment is FootPrintActionCallback) {
                    (parentFragment as FootPrintActionCallback).onCollapsed()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.footprint_map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(R.id.iconQuestionMark) as IconTextView?)!!.contentDescription = getMlString(R.string.ML_Types_of_footprints)
        (getCachedView(R.id.crossIcon) as IconTextView?)!!.contentDescription = getMlString(R.string.ML_Close)
        val btnDrawable = context?.let { ContextCompat.getDrawable(it, R.drawable.footprint_type_icon) }
        btnDrawable?.let { DrawableCompat.setTint(it, Color.parseColor(ThemeUtils.getButtonColor())) }
        getCachedView(R.id.llQuestionMark)?.let {
            (it as LinearLayout?)!!.setBackground(btnDrawable)
        }
        val args = this.arguments
        // Both lists stay null when the fragment has no arguments or the key is absent.
        footPrintLocations = args?.getParcelableArrayList("EXTRA_FOOTPRINT_DATA")
        footPrintTypes = args?.getParcelableArrayList("EXTRA_FOOTPRINT_TYPE_DATA")
        // Looked up on the activity, so these views live outside this fragment's own layout.
        val bottomSheetView = activity?.findViewById<View>(R.id.llFootPrintLegendBottomSheet)

        val topContainerView = activity?.findViewById<LinearLayout>(R.id.llOutageCount)
        topContainerView?.setBackgroundColor(Color.parseColor(ThemeUtils.getButtonColor()))

        if (bottomSheetView != null) {
            // The legend controller is built only when both the sheet view and a context are
            // available.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
            context?.let {
                legendController = FootprintViewHolder(it, bottomSheetView, bottomSheetBehavior)
            }
        }

        val cvFootPrintBottomSheet = getCachedView(R.id.cvFootPrintBottomSheet) as CardView?
        if (cvFootPrintBottomSheet != null) {
            bottomSheetController = GuestBottomSheet(cvFootPrintBottomSheet)
        }

        val cvMapViewType = getCachedView(R.id.cvMapViewType) as CardView?
        if (cvMapViewType != null) {
            mapTypeView = MapTypeBottomSheet(cvMapViewType)
        }

        // Registered only when the legend sheet was found; otherwise collapse events are never
        // reported to the parent.
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        showMapOptions()
        initPermissionHelper()
        // The flag decides whether the current-location icon is shown; the non-null assertion
        // throws if that view is missing from the layout.
        if (FeatureFlags.isFeatureEnabled("FootPrint.CurrentLocation")) {
            (getCachedView(R.id.iconCurrentLocation) as IconTextView?)!!.visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.iconCurrentLocation) as IconTextView?)!!.visibility = View.GONE
        }

        (getCachedView(R.id.iconInformation) as IconTextView?)?.setOnClickListener(ClickRouter(this, 2))
        (getCachedView(R.id.iconCurrentLocation) as IconTextView?)?.setOnClickListener(ClickDispatcher(this, 8))
        (getCachedView(R.id.iconQuestionMark) as IconTextView?)?.setOnClickListener(app.clicks2.ClickDispatcher(this, 4))
    }

    override fun createClusterRenderer(): ClusterIconProvider<MapPlace> {
        return iconProvider
    }

    /**
     * Returning false leaves the cluster click unconsumed, so the cluster manager's default
     * handling runs.
     */
    override fun onClusterClick(cluster: Cluster<MapPlace>): Boolean {
        return false
    }

    /**
     * Wraps the tapped place in a one-element list and passes it, with its position, to the detail
     * screen; returns true even for a null item, so the click is always consumed.
     */
    override fun onClusterItemClick(item: MapPlace?): Boolean {
        val mapPlace = item
        val locationData = ArrayList<MapPlace>()
        locationData.clear()
        if (mapPlace != null) {
            locationData.add(mapPlace)
        }
        if (mapPlace != null) {
            startActivity(
                FootPrintDetailActivity.Companion.createIntent(requireActivity(),
                FootprintDetailFragment.ArgumentFactory.createArguments(mapPlace.latLng,locationData)))
        }
        return true
    }

    override fun setupMarkers() {
        reloadLocations()
        setClusteringEnabled(true)
        // Caps how far the map can zoom in, using the constant from OutageFragment.
        if (map != null) {
            map?.setMaxZoomPreference(OutageFragment.LARGE_SPACING)
        }
    }


    override fun onMapTypeSelected(type: BaseMapFragment.MapType) {
        mapType = type
    }

    /**
     * Sets the count label to the list size (the text "null" when loc is null), clears the map,
     * then adds each place as a cluster item while growing a bounds box. With 3 places the camera
     * fits the box; with 1 place the box has no extent, so the camera centres on it at zoom 15.
     */
    fun displayLocations(loc: ArrayList<MapPlace>?) {
        (legendController?.tvFootPrintCount as TextView?)?.text = loc?.size.toString()


        map?.clear()
        if (loc != null && loc.size > DEFAULT_VALUE) {
            val builder = LatLngBounds.Builder()
            val sizeOfLocations = loc.size
            for (i in 0 until sizeOfLocations) {
                builder.include(loc[i].latLng)
                val mapPlace = loc[i]
                addClusterItem(mapPlace)

            }
            if (loc.size > 1) {
                moveCameraToBounds(builder)
            } else {
                moveCamera(map, loc.first().latLng, 15f)
            }
            reclusterItems()
        }
    }

    /**
     * Nothing is drawn when clustering is off or no stored list exists; cluster items are still
     * cleared first.
     */
    fun reloadLocations() {
        clearClusterItems()
        checkClusterRenderer()
        if (clusteringEnabled) {
            if (footPrintLocations != null) {
                displayLocations(footPrintLocations)
            }
        }
    }

    /**
     * An empty result clears the cluster items but skips displayLocations, so the count label
     * keeps its previous value.
     */
    fun showSearchResults(searchedfootPrintLocationsList: ArrayList<MapPlace>) {
        clearClusterItems()
        checkClusterRenderer()
        if (clusteringEnabled) {
            if (searchedfootPrintLocationsList.isNotEmpty()) {
                displayLocations(
                    searchedfootPrintLocationsList
                )
            }
        }
    }

    /**
     * Delegates to showSearchResults, so the stored list is left unchanged.
     */
    override fun showLocationList(locationList: ArrayList<MapPlace>) {
        showSearchResults(locationList)
    }

    /**
     * Same path as showLocationList.
     */
    fun showFilteredLocations(locationList: ArrayList<MapPlace>) {
        showSearchResults(locationList)
    }

    /**
     * An absent or empty stored list is replaced by the incoming one; otherwise the new places are
     * appended. Duplicates are then removed by equality, keeping first occurrences, e.g. [A,B]
     * plus [B,C] gives [A,B,C]. The map is not redrawn here; reloadLocations must be called for
     * that.
     */
    fun appendLocations(mapPlaceList: ArrayList<MapPlace>?) {
        if ((footPrintLocations?.size ?: 0) <= 0) {
            footPrintLocations = mapPlaceList
        } else {
            if (mapPlaceList != null) {
                footPrintLocations?.addAll(mapPlaceList)
            }
        }
        // distinct builds a separate copy first, because clearing the list before copying would
        // empty the source.
        val tempList = footPrintLocations?.distinct() ?: ArrayList()
        // Remove duplicate items
        footPrintLocations?.clear()
        footPrintLocations?.addAll(tempList)
    }

    /**
     * Same merge rule as appendLocations but without removing duplicates, so repeated types
     * accumulate.
     */
    fun appendLocationTypes(mapPlaceTypeList: ArrayList<PlaceSummary>?) {
        if ((footPrintTypes?.size ?: 0) <= 0) {
            footPrintTypes = mapPlaceTypeList
        } else {
            if (mapPlaceTypeList != null) {
                footPrintTypes?.addAll(mapPlaceTypeList)
            }
        }
    }

    /**
     * The map type sheet and the footprint sheet are each collapsed when expanded; the event
     * counts as consumed if either sheet was expanded.
     */
    override fun isEnabled(): Boolean {
        var isEventConsumed = false
        if (mapTypeView?.collapseIfExpanded() == true) {
            isEventConsumed = true
        }
        bottomSheetController?.let {
            // Collapse the expanded footprint sheet and consume the event
            if (it.behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                it.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                isEventConsumed = true
            }
        }
        return isEventConsumed
    }

    override fun onRefresh() {
    }


    /**
     * Chooses a marker drawable from locationTypeId: ids 1 to 7 each have their own icon, and any
     * other id, including 0, falls through to the else drawable.
     */
    class FootPrintIconProvider : ClusterIconProvider<MapPlace> {
        override fun getBucket(item: MapPlace): Int {
            return when(item.locationTypeId){
                1 -> R.drawable.dynamic_toilet_map_marker
                2 -> R.drawable.dynamic_playground_map_marker
                3 -> R.drawable.dynamic_airport_map_marker
                4 -> R.drawable.hotel_map_marker
                5 -> R.drawable.ic_restaurent_map_marker
                6 -> R.drawable.dynamic_pharmacy_map_marker
                7 -> R.drawable.dynamic_others_map_marker
                else ->  R.drawable.dynamic_atm_map_marker
            }
        }
    }

    override fun onReset() {
    }
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? = null

    /**
     * Returns null before the view exists or after it is destroyed; misses are not cached, so a
     * later call tries the lookup again.
     */
    private fun getCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val root = view ?: return null
        val v = root.findViewById<View?>(id)
        if (v != null) viewCache[id] = v
        return v
    }


    override fun clearViewCache() {
        viewCache.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * displayLocations draws a list only when its size is above this value, i.e. when it has
         * at least one place.
         */
        const val DEFAULT_VALUE = 0
    }

}
