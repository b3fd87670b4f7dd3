/*
 * Shows payment locations on a clustered map and lets the user open a location's details.
 * Locations arrive as a parcelable list in the arguments, and onViewCreated reads them and
 * initialises the map. It then adds every location as a cluster item, frames the camera and builds
 * one chooser option per location. Marker taps reach the detail screen through the module
 * navigator, and cluster-item taps through the host's event listener. Filter callbacks only
 * reframe the camera. Views are looked up through a cache that is emptied when the view is
 * destroyed.
 */
package app.payment.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.account2.ClickDispatcher;

import app.base2.BaseMapFragment;
import app.base2.ToolbarBuilder;

import app.billing4.PaymentLocation;

import app.callbacks2.EnabledChecker;
import app.callbacks2.EventListener;

import app.billing5.ViewClickListener;

import app.map.cluster.ClusterIconProvider;
import app.map.cluster.ClusterRenderer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.attachment.MapTypeBottomSheet;


import app.util2.AppUtils;
import app.util2.ModuleNavigator;

public final class PaymentLocationMapFragment extends BaseMapFragment<PaymentLocation> implements ClusterManager.OnClusterClickListener<PaymentLocation>, ClusterManager.OnClusterItemClickListener<PaymentLocation>, MapTypeBottomSheet.MapTypeListener, EnabledChecker, GoogleMap.OnMarkerClickListener, LocationsFilterCallback {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created only when the layout contains the map-type card; otherwise it stays null and
     * isEnabled returns false.
     */
    public MapTypeBottomSheet mapViewTypeHelper;
    /**
     * Read from the "EXTRA_PAYMENT_LOCATION" argument in onViewCreated; null when there are no
     * arguments or no such entry.
     */
    public ArrayList<PaymentLocation> locations;
    /**
     * Raw map from boxed view id to View, filled by findCachedView and emptied by clearViewCache.
     */
    public LinkedHashMap viewCache;
    /**
     * One chooser option per location, appended in onViewCreated.
     */
    public ArrayList<OptionItem> optionItems = new ArrayList<>();
    /**
     * Single instance returned by every createClusterRenderer call.
     */
    public final MarkerIconProvider markerIconProvider = new MarkerIconProvider();

    public PaymentLocationMapFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Resolve the payment location behind the tapped marker, falling back to the renderer's marker cache
        Object item;
        item = marker.getTag();
        // A marker without a tag is looked up through the cluster renderer; with no renderer the
        // item stays null and the tap does nothing.
        if (item == null) {
            ClusterRenderer<PaymentLocation> renderer = clusterRenderer;
            if (renderer != null) {
                item = renderer.getClusterItem(marker);
            } else {
                item = null;
            }
        }
        // Anything that is not a PaymentLocation, including null, is ignored.
        if (item instanceof PaymentLocation) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // getActivity can be null once detached, so the keyboard is hidden only when an
                // activity exists.
                AppUtils.hideKeyboard(activity);
            }
            ModuleNavigator navigator = ModuleNavigator.INSTANCE;
            Context context = requireContext();
            PaymentLocation location = (PaymentLocation) item;
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_PAYMENT_LOCATION", location);
            // The detail module receives the location under "EXTRA_PAYMENT_LOCATION", the same key
            // onClusterItemClick uses.
            navigator.openModule(context, "PAYMENT_LOCATION_DETAIL", bundle);
        }
        // Returning true consumes the tap in every case, so the map's default marker behaviour
        // does not run.
        return true;
    }

    @Override
    public final boolean onClusterItemClick(PaymentLocation location) {
        if (location != null) {
            EventListener host = getCommListener();
            if (host != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_PAYMENT_LOCATION", location);
                host.onEvent("PAYMENT_LOCATION_DETAIL", bundle);
            }
        }
        return true;
    }

    @Override
    public final void setupMarkers() {
        showLocations(locations);
        GoogleMap googleMap = map;
        if (googleMap != null) {
            googleMap.setOnMarkerClickListener(this);
        }
        GoogleMap googleMap1 = map;
        if (googleMap1 != null) {
            googleMap1.setMaxZoomPreference(15.0F);
        }
        ClusterRenderer<PaymentLocation> renderer = clusterRenderer;
        if (renderer != null) {
            renderer.clustersEnabled = true;
        }
        reclusterItems();
    }

    public final void showLocations(ArrayList<PaymentLocation> list) {
        // A null or empty list does nothing, leaving the camera and clusters untouched.
        if (list != null && list.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Only the first 50 locations are used to compute the camera bounds
                if (i < 50) {
                    builder.include(list.get(i).getPosition());
                }
                // Every location becomes a cluster item: with 120 locations the bounds cover
                // indices 0 to 49 while all 120 are added.
                addClusterItem(list.get(i));
            }
            // Two or more locations fit the camera to the bounds and recluster; a single location
            // is centred at zoom 15 instead, with no recluster call.
            if (list.size() > 1) {
                moveCameraToBounds(builder);
                reclusterItems();
            } else {
                moveCamera(map, list.get(0).getPosition(), 15.0F);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedUser sharedUser = SharedUser.INSTANCE;
        // Screen names depend on login state: "Billing" and "Payment Locations" when logged in,
        // otherwise "Payment" and "Payment Location".
        logScreenView(SharedUser.isLoggedIn() ? "Billing" : "Payment", SharedUser.isLoggedIn() ? "Payment Locations" : "Payment Location");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // getArguments may be null, in which case locations is null and the later steps skip it.
        locations = arguments != null ? arguments.getParcelableArrayList("EXTRA_PAYMENT_LOCATION") : null;
        // Used without a null check, so the layout must contain this view or setBackground throws
        // NullPointerException.
        View listIcon = (IconTextView) findCachedView(R.id.paymentLocationListIcon);
        FragmentActivity activity = requireActivity();
        Object lock = androidx.core.content.ContextCompat.class;
        listIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.border_rectangle_black_white));
        CardView mapTypeCard = (CardView) findCachedView(R.id.cvMapViewType);
        if (mapTypeCard != null) {
            mapViewTypeHelper = new MapTypeBottomSheet(mapTypeCard);
        }
        // The map is initialised before showLocations, whose single-location branch passes the map
        // field to moveCamera.
        initializeMap();
        showLocations(locations);
        ArrayList<PaymentLocation> locationList = locations;
        if (locationList != null) {
            for (PaymentLocation location : locationList) {
                ArrayList<OptionItem> items = optionItems;
                if (items != null) {
                    // Each location contributes one option built from its id as a string, its name
                    // and its toString text.
                    items.add(new OptionItemImpl(String.valueOf(location.locationId), location.locationName, location.toString(), false, 24));
                }
            }
        }
        IconTextView infoIcon = (IconTextView) findCachedView(R.id.iconInformation);
        if (infoIcon != null) {
            // Each icon gets a listener built with this fragment and its own integer code; a
            // missing icon is left without one.
            infoIcon.setOnClickListener(new app.usage3.ClickDispatcher(this, 25));
        }
        IconTextView currentLocationIcon = (IconTextView) findCachedView(R.id.iconCurrentLocation);
        if (currentLocationIcon != null) {
            currentLocationIcon.setOnClickListener(new ViewClickListener(this, 16));
        }
        IconTextView locationListIcon = (IconTextView) findCachedView(R.id.paymentLocationListIcon);
        if (locationListIcon != null) {
            locationListIcon.setOnClickListener(new ClickDispatcher(this, 20));
        }
    }

    /**
     * Only the camera moves here; cluster items stay as they are. With a filter applied the camera
     * frames the filtered list, otherwise it frames every location.
     */
    @Override
    public final void onLocationsFiltered(boolean isFilterApplied, ArrayList<PaymentLocation> filtered, ArrayList<PaymentLocation> allLocations) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int i = 0;
        if (isFilterApplied) {
            // A null filtered list leaves the camera unchanged, as an empty one does.
            if (filtered != null) {
                int size = filtered.size();
                for (; i < size; i++) {
                    double latitude = filtered.get(i).latitude;
                    double longitude = filtered.get(i).longitude;
                    builder.include(new LatLng(latitude, longitude));
                }
                // An empty filtered list leaves the camera where it is.
                if (filtered.size() > 1) {
                    moveCameraToBounds(builder);
                } else if (filtered.size() == 1) {
                    moveCamera(map, filtered.get(0).getPosition(), 15.0F);
                }
            }
        } else {
            // A null allLocations gives a count of zero, and moveCameraToBounds is then called
            // with a builder that includes no point.
            int count = allLocations != null ? allLocations.size() : 0;
            for (; i < count; i++) {
                PaymentLocation location;
                Double latitude;
                if (allLocations != null && (location = allLocations.get(i)) != null) {
                    latitude = location.latitude;
                } else {
                    latitude = null;
                }
                // A null element makes latitude null, and unboxing it here throws
                // NullPointerException.
                double latitudeValue = latitude;
                double longitude = allLocations.get(i).longitude;
                builder.include(new LatLng(latitudeValue, longitude));
            }
            moveCameraToBounds(builder);
        }
    }

    /**
     * Nothing to reset; the method does nothing.
     */
    @Override
    public final void onReset() {}

    /**
     * Hands back the marker icon provider rather than building a renderer.
     */
    @Override
    public final ClusterIconProvider<PaymentLocation> createClusterRenderer() {
        return markerIconProvider;
    }

    /**
     * Consumes cluster taps without acting on them.
     */
    @Override
    public final boolean onClusterClick(Cluster<PaymentLocation> cluster) {
        return true;
    }

    @Override
    public final void onMapTypeSelected(BaseMapFragment.MapType mapType) {
        setMapType(mapType);
    }

    /**
     * Returns the cached view for an id, or finds it in the current root and caches it; a missing
     * root or id returns null and caches nothing, so a later call retries the lookup.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_location_map_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Without this, findCachedView would keep returning views from the destroyed layout.
        clearViewCache();
    }

    /**
     * Returns true only when the map-type helper exists and its collapseIfExpanded call returns
     * true.
     */
    @Override
    public final boolean isEnabled() {
        MapTypeBottomSheet helper = mapViewTypeHelper;
        if (helper != null) {
            if (helper.collapseIfExpanded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * No toolbar configuration; always returns null.
     */
    @Override
    public final ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        return null;
    }

    /**
     * Refresh does nothing here.
     */
    @Override
    public final void onRefresh() {}
}
