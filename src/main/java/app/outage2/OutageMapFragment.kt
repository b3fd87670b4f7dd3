package app.outage2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseMapFragment
import app.config2.PreferenceStore
import app.map.MapInitializer
import app.map.cluster.ClusterIconProvider
import app.outage.data.OutageBundle
import app.outage.data.OutageReport
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.pelnelio.scm.module.outage.model.OutageData
import com.pelnelio.scm.module.outage.view.interfaces.OutageDataChangeListener
import com.pelnelio.tatapower.R
import outage.map.OutageMapSearchFilter

/**
 * The map of the outage screen: the current or planned outages (from the arguments, or set by
 * OutageFragment when newer data arrives) as clustered markers; a tap on a marker or a cluster
 * opens the outage detail.
 */
class OutageMapFragment : BaseMapFragment<OutageData>(), OnMapReadyCallback, OutageDataChangeListener, OutageMapSearchFilter,
    ClusterManager.OnClusterClickListener<OutageData>, ClusterManager.OnClusterItemClickListener<OutageData> {

    @JvmField
    var currentOutageData: OutageBundle? = null

    @JvmField
    var plannedOutageData: OutageReport? = null

    private var selectedTab: OutageFragment.Tabs.Tab = OutageFragment.Tabs.Tab.CURRENT

    private val iconProvider = ClusterIconProvider<OutageData> { R.drawable.multiple_outage }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.outage_map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data that OutageFragment set before the view existed is kept. The arguments only fill
        // fields that are still null.
        arguments?.let {
            if (currentOutageData == null) currentOutageData = it.getParcelable("CURRENT_OUTAGE_DATA")
            if (plannedOutageData == null) plannedOutageData = it.getParcelable("PLANNED_OUTAGE_DATA")
        }
        initPermissionHelper()
        MapInitializer.initialize(requireActivity(), childFragmentManager, this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        setupClusterManager(googleMap)
        setupMapStyle(googleMap)
        updateMapType()
    }

    override fun createClusterRenderer(): ClusterIconProvider<OutageData> = iconProvider

    /** Draws the outages of the selected tab. */
    override fun setupMarkers() {
        clusteringEnabled = true
        setClusteringEnabled(true)
        // The tab picks which list is drawn. A null bundle clears the map.
        zoomToOutages(if (selectedTab == OutageFragment.Tabs.Tab.CURRENT) currentOutageData?.outages else plannedOutageData?.outages)
    }

    fun selectTab(tab: OutageFragment.Tabs.Tab) {
        selectedTab = tab
        // Before onMapReady sets map, only the tab is recorded.
        if (map != null) setupMarkers()
    }

    override fun isCurrentTab(): Boolean = selectedTab == OutageFragment.Tabs.Tab.CURRENT

    /** Shows just these outages and fits the camera to them; null or empty clears the map. */
    fun zoomToOutages(outages: ArrayList<OutageData>?) {
        // Old markers are removed first, so switching tabs never mixes current and planned
        // outages.
        clearClusterItems()
        if (outages.isNullOrEmpty()) {
            // The recluster still runs when there is nothing to add, so the removed markers also
            // leave the map.
            reclusterItems()
            return
        }
        val bounds = LatLngBounds.Builder()
        for (outage in outages) {
            bounds.include(outage.position)
            addClusterItem(outage)
        }
        // A single outage is centred at zoom 12 instead of fitting bounds that hold one point. Two
        // or more outages fit the bounds.
        if (outages.size > 1) moveCameraToBounds(bounds) else moveCamera(map, outages[0].position, 12f)
        reclusterItems()
    }

    fun onLocateClicked() {
        requestLocationPermission()
    }

    override fun onClusterClick(cluster: Cluster<OutageData>): Boolean {
        // A cluster tap passes every outage in the cluster, centred on the cluster's position.
        showDetail(ArrayList(cluster.items), true, cluster.position)
        // Returning true marks the tap as handled, so the map's default marker behaviour does not
        // run.
        return true
    }

    override fun onClusterItemClick(item: OutageData): Boolean {
        showDetail(arrayListOf(item), false, item.position)
        return true
    }

    // The detail screens read the outages from OUTAGE_DETAIL_DATA and their mode from static flags.
    private fun showDetail(outages: ArrayList<OutageData>, cluster: Boolean, center: com.google.android.gms.maps.model.LatLng) {
        // The outages must serialize with Gson. The data and the static flags must all be set
        // before the event opens the detail.
        PreferenceStore.putValue("OUTAGE_DETAIL_DATA", Gson().toJson(outages))
        OutageClusterFragment.isClusterMode = cluster
        OutageClusterFragment.selectedLocation = center
        outage.detail.OutageDetailFragment.isCluster = cluster
        outage.detail.OutageDetailFragment.clusterCenter = center
        // With no commListener nothing opens, but the stored data and the flags remain.
        commListener?.onEvent("OUTAGE_DETAIL", Bundle())
    }
}
