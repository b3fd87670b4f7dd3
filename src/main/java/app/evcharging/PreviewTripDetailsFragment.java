package app.evcharging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.clustering.ClusterManager;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.tatapower.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.base2.BaseMapFragment;
import app.booking3.DirectionRoute;
import app.booking3.DirectionStep;
import app.booking3.RouteLeg;
import app.collections.ListUtils;
import app.dispatch.ClickDispatcher;
import app.map.cluster.ClusterIconProvider;
import app.model3.ApiResponse;
import app.station.details.LocationCardBinding;
import app.util2.ModuleNavigator;
import ev.charging.viewmodel.EvChargingViewModel;

/**
 * The trip preview (PreviewTripDetailsActivity, module EV_PREVIEW_TRIP): the chosen route on the
 * map with the charging stations along it. Tapping a station shows it in the bottom card, where it
 * can be added to or removed from the trip's stops or opened in detail; the route card confirms
 * the stops and opens the directions through them.
 */
public final class PreviewTripDetailsFragment extends BaseMapFragment<EMChargingStationUpdated>
        implements StationDetailsCard.StationActionListener, ClusterManager.OnClusterItemClickListener<EMChargingStationUpdated> {
    public static final Companion COMPANION = new Companion();
    /** The companion under the name ResultObserver reads it. */
    public static final Companion Companion = COMPANION;

    public EvChargingViewModel viewModel;
    public LocationCardBinding binding;
    public StationDetailsCard stationCard;
    public LatLng sourceLatLng;
    public LatLng destinationLatLng;
    public String sourceName = "";
    public String destinationName = "";
    public DirectionRoute routeDetails;
    /** The stations along the route as the service sent them (a JSON array). */
    public String stationJson = "";
    /**
     * stations is read from stationJson. stops holds the stations added to the trip, in the order
     * added and without repeats.
     */
    public final ArrayList<EMChargingStationUpdated> stations = new ArrayList<>();
    public final ArrayList<EMChargingStationUpdated> stops = new ArrayList<>();
    public EMChargingStationUpdated selectedStation;
    /** A station is selected and shown in the card; back then returns to the route card. */
    public boolean isReady;
    public final DirectionsPreviewFragment.MarkerIconProvider markerIconProvider = new DirectionsPreviewFragment.MarkerIconProvider();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em_preview_trip_details_fragment, container, false);
        binding = LocationCardBinding.bind(view.findViewById(R.id.llLocationCard));
        view.findViewById(R.id.ivBack).setOnClickListener(new ClickDispatcher(this, 10));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        sourceLatLng = args.getParcelable("com.pelnelio.scm.SOURCE_DATA");
        destinationLatLng = args.getParcelable("com.pelnelio.scm.DEST_DATA");
        sourceName = args.getString("com.pelnelio.scm.SOURCE_NAME", "");
        destinationName = args.getString("com.pelnelio.scm.DESTINATION_NAME", "");
        routeDetails = args.getParcelable("com.pelnelio.scm.DIRECTIONS_DATA");

        // The card must exist before showRouteCard, which binds into it.
        stationCard = new StationDetailsCard(requireContext(), binding);
        viewModel = new ViewModelProvider(this).get(EvChargingViewModel.class);
        viewModel.getStationsAlongRouteData().observe(getViewLifecycleOwner(), new ResultObserver(this, 0));
        viewModel.apiResponseData.observe(getViewLifecycleOwner(), this::handleApiResponse);

        showRouteCard();
        initializeMap();
        // With no route there is nothing to search along, so the loader is never shown.
        if (routeDetails != null) {
            showLoader();
            viewModel.fetchStationsAlongRoute(routeDetails.buildPointsString());
        }
    }

    public final void handleApiResponse(ApiResponse response) {
        // The loader is hidden for every response, whether it carries an error or not.
        hideLoader();
        // After the view is gone, getView is null and the message is dropped.
        if (getView() != null && response.errorMessage != null) {
            app.util2.CustomSnackbar.Companion.showMessage(getView(), response.errorMessage);
        }
    }

    @Override
    public ClusterIconProvider<EMChargingStationUpdated> createClusterRenderer() {
        return (ClusterIconProvider) markerIconProvider;
    }

    @Override
    public void setupMarkers() {
        drawRoute();
        renderStations();
    }

    /** The route's steps as one line, with pins at its two ends; the camera fits the route. */
    public final void drawRoute() {
        // Called before the map or the route exists, this draws nothing.
        if (map == null || routeDetails == null) {
            return;
        }
        PolylineOptions options = new PolylineOptions().width(10.0f).color(ContextCompat.getColor(requireContext(), R.color.switch_thumb_color));
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (RouteLeg leg : routeDetails.getLegs()) {
            for (DirectionStep step : leg.getSteps()) {
                for (LatLng point : ListUtils.decodePolyline(step.getPolyline())) {
                    options.add(point);
                    bounds.include(point);
                }
            }
        }
        map.addPolyline(options);
        if (sourceLatLng != null) {
            map.addMarker(new MarkerOptions().position(sourceLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_indicator)));
        }
        if (destinationLatLng != null) {
            map.addMarker(new MarkerOptions().position(destinationLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.destination_pin)));
        }
        moveCameraToBounds(bounds);
    }

    /** Reads the stations out of stationJson and puts them on the map. */
    public final void renderStations() {
        // The JSON is read only while stations is empty, so later redraws reuse the list instead
        // of parsing again. An empty stationJson adds nothing.
        if (stationJson.length() != 0 && stations.isEmpty()) {
            try {
                JSONArray array = new JSONArray(stationJson);
                for (int i = 0; i < array.length(); i++) {
                    EMChargingStationUpdated station = new Gson().fromJson(array.optJSONObject(i).toString(), EMChargingStationUpdated.class);
                    // A station already on the trip keeps its stop mark.
                    station.setAddedAsStop(stops.contains(station));
                    stations.add(station);
                }
            } catch (JSONException e) {
                return;
            }
        }
        // Parsing happens even without a map, so the stations are ready once it exists.
        if (map == null) {
            return;
        }
        // Clearing first keeps repeated calls from adding each station twice.
        clearClusterItems();
        for (EMChargingStationUpdated station : stations) {
            addClusterItem(station);
        }
        reclusterItems();
    }

    /** Leaves the selected station: the card shows the route with its stops again. */
    public final void refreshMarker() {
        isReady = false;
        selectedStation = null;
        showRouteCard();
    }

    public final void showRouteCard() {
        if (routeDetails != null) {
            stationCard.bindStationDetails(stops, sourceLatLng, destinationLatLng, null, "SHOW_DIRECTION_DETAIL_BOTTOMSHEET",
                    sourceName, destinationName, this, routeDetails);
        }
    }

    @Override
    public boolean onClusterItemClick(EMChargingStationUpdated station) {
        selectedStation = station;
        isReady = true;
        stationCard.bindStationDetails(stops, sourceLatLng, destinationLatLng, station, "SHOW_STATION_DETAIL_BOTTOMSHEET",
                sourceName, destinationName, this, routeDetails);
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true;
    }

    @Override
    public void onStationViewClicked(EMChargingStationUpdated station) {
        onStationDetailsRequested(station);
    }

    @Override
    public void onStationDetailsRequested(EMChargingStationUpdated station) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(StationDetailFragment.EXTRA_STATION_DATA, station);
        ModuleNavigator.INSTANCE.openModule(requireContext(), "STATION_DETAIL", bundle);
    }

    @Override
    public void onStationAddClicked(EMChargingStationUpdated station) {
        // The flag changes before updateMarkerIcon, which picks the icon from the station.
        station.setAddedAsStop(true);
        // A station that is already a stop is not added again.
        if (!stops.contains(station)) {
            stops.add(station);
        }
        updateMarkerIcon(station);
        refreshMarker();
    }

    @Override
    public void onStationRemoveClicked(EMChargingStationUpdated station) {
        station.setAddedAsStop(false);
        // Removing a station that is not a stop leaves the list unchanged.
        stops.remove(station);
        updateMarkerIcon(station);
        refreshMarker();
    }

    /** The confirmed stops, nearest first, become waypoints of the directions to the destination. */
    @Override
    public void onStopsUpdated(ArrayList<EMChargingStationUpdated> stops) {
        // Without a destination, no directions are asked for.
        if (destinationLatLng == null) {
            return;
        }
        StringBuilder route = new StringBuilder();
        // For example, two stops and a destination give "12.9,77.5+to:13.0,77.6+to:13.1,77.7".
        // With no stops, only the destination pair is sent.
        for (EMChargingStationUpdated stop : stops) {
            route.append(stop.getLatitude()).append(',').append(stop.getLongitude()).append("+to:");
        }
        route.append(destinationLatLng.latitude).append(',').append(destinationLatLng.longitude);
        showGoogleMapsPermissionDialog(route.toString());
    }

    public final void updateMarkerIcon(EMChargingStationUpdated station) {
        // Without a renderer, or when getMarker gives null, the icon is left as it is.
        Marker marker = clusterRenderer != null ? clusterRenderer.getMarker(station) : null;
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(markerIconProvider.getBucket(station)));
        }
    }

    public static final class Companion {
    }
}
