/*
 * Shows stored driving routes on a map, with a selectable route list in a bottom sheet, and asks
 * for charging stations along the selected route. onViewCreated parses the routes from saved JSON
 * into directionsDataList and picks index 0. From then on selectedIndex is the shared key:
 * drawRoutes uses it to highlight one polyline, the sheet's StationSelector marks it as chosen,
 * and notifySelectedRoute sends that route to the view model. Sheet selections arrive at
 * onItemSelected, which redraws and refetches. onItemClicked opens the trip preview module with
 * the chosen route. showChargingStations clusters chargingStations on the map, clearing and
 * redrawing the routes first.
 */
package app.evcharging;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MiscUtils;
import android.support.v4.media.SharedHelpers;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.tatapower.R;

import viewmodel.BaseViewModel;
import app.base2.BaseMapFragment;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.binding.DirectionsPreviewBinding;
import app.booking3.DirectionRoute;
import app.booking3.DirectionStep;
import app.booking3.DirectionsResponse;
import app.booking3.PolylineDetails;
import app.booking3.RouteLeg;
import app.booking.RouteAdapter;
import app.model.ActionCallback;
import androidx.core.content.ContextCompat;
import app.config2.PreferenceStore;
import decoration.DividerDecoration;
import decoration.SpacingDecoration;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.collections.ListUtils;
import app.model2.LocalizedStrings;
import app.map.cluster.ClusterIconProvider;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.clustering.ClusterItem;
import app.mediapicker.DispatchingObserver;
import app.model3.ApiResponse;
import app.ui.ClickDispatcher;
import app.util2.ModuleNavigator;
import ev.charging.viewmodel.EvChargingViewModel;
import app.viewbinding.BindingHolder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Map fragment whose cluster items are charging stations and which listens to the route sheet for
 * selection and click events.
 */
public final class DirectionsPreviewFragment
        extends BaseMapFragment<EMChargingStationUpdated>
        implements StationSelector.SelectionListener {

    // ---- Companion ----

    public static final class Companion {}
    public static final Companion COMPANION = new Companion();

    // ---- Fields ----

    public DirectionsPreviewBinding binding;
    public EvChargingViewModel viewModel;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public StationSelector bottomSheet;
    public LatLng sourceLatLng;
    public LatLng destLatLng;
    /**
     * Camera target for setupMarkers; onViewCreated overwrites both values with the source
     * position, or 0.0 when no source was passed.
     */
    public double defaultLatitude = 36.7783;
    public double defaultLongitude = -119.4179;
    /**
     * Routes parsed from stored JSON; every index into this list comes from selectedIndex.
     */
    public ArrayList<DirectionRoute> directionsDataList = new ArrayList<>();
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    public LinkedHashMap stationCache = new LinkedHashMap();
    /**
     * Stations placed as cluster items by showChargingStations; clustering is skipped while this
     * list is empty.
     */
    public ArrayList<EMChargingStationUpdated> chargingStations = new ArrayList<>();
    /**
     * Filled in onViewCreated from the "TRIP_CHARGING_STATIONS" preference.
     */
    public String chargingStationsCacheKey = "";
    /**
     * Route polylines currently on the map; drawRoutes removes every one of them from the map
     * before drawing again, so lines do not stack.
     */
    public ArrayList<PolylineDetails> polylineOverlays = new ArrayList<>();
    /**
     * -1 means no route is selected; set to 0 once at least one route is parsed.
     */
    public int selectedIndex = -1;
    /**
     * Returned by createClusterRenderer, so station markers get their drawables from getBucket.
     */
    public final MarkerIconProvider markerIconProvider = new MarkerIconProvider();

    // ---- Inner provider ----

    public static final class MarkerIconProvider implements ClusterIconProvider {
        @Override
        public int getBucket(ClusterItem item) {
            // Unchecked cast: every cluster item must be an EMChargingStationUpdated.
            EMChargingStationUpdated station = (EMChargingStationUpdated) item;
            // Added-as-stop wins over status; status is then compared ignoring case. For example,
            // a station not added as a stop with status "Available" gets marker_available, while
            // one marked as a stop gets marker_added_stop whatever its status; any other status
            // falls through to marker_unavailable.
            return station.isAddedAsStop() ? R.drawable.marker_added_stop
                    : StringsKt.equals(station.getStationStatus(), "AVAILABLE", true) ? R.drawable.marker_available
                    : StringsKt.equals(station.getStationStatus(), "OUTOFORDER", true) ? R.drawable.marker_out_of_order
                    : R.drawable.marker_unavailable;
        }
    }

    // ---- No-op callback inner class ----

    public static final class NoOpCallback implements ActionCallback {
        @Override
        public void onAction() {}
    }

    // ---- StationSelector.SelectionListener impl ----

    @Override
    public void onItemSelected(DirectionRoute route, int index) {
        // The index is stored first because both drawRoutes and notifySelectedRoute read
        // selectedIndex to pick the highlighted route and the route to fetch stations for.
        selectedIndex = index;
        drawRoutes();
        notifySelectedRoute();
    }

    @Override
    public void onItemClicked(DirectionRoute route) {
        // Starts from a copy of this fragment's arguments, drops the module id entry and adds the
        // route at selectedIndex before opening the "EV_PREVIEW_TRIP" module.
        Bundle args = new Bundle();
        args.putAll(getArguments());
        args.remove("com.pelnelio.scm.KEY_MODULE_ID");
        args.putParcelable("com.pelnelio.scm.DIRECTIONS_DATA", directionsDataList.get(selectedIndex));
        ModuleNavigator.INSTANCE.openModule(requireContext(), "EV_PREVIEW_TRIP", args);
    }

    // ---- Lifecycle ----

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em_preview_trip_direction_fragment, container, false);

        // Each required view is looked up in turn. Sheet children are searched inside the sheet
        // view and the back button inside the root, and the first one missing throws
        // NullPointerException with its resource name.
        int bottomSheetId = R.id.emDirectionsSelected;
        View bottomSheetView = ViewBindings.findChildViewById(view, bottomSheetId);
        if (bottomSheetView != null) {
            int btnContinueId = R.id.btnContinue;
            SCMButton btnContinue = (SCMButton) ViewBindings.findChildViewById(bottomSheetView, btnContinueId);
            if (btnContinue != null) {
                int llChooseId = R.id.llChooseRoute;
                LinearLayout llChooseRoute = (LinearLayout) ViewBindings.findChildViewById(bottomSheetView, llChooseId);
                if (llChooseRoute != null) {
                    CardView llPreviewSheet = (CardView) bottomSheetView;
                    int rcvId = R.id.rcvRoutes;
                    RecyclerView rcvRoutes = (RecyclerView) ViewBindings.findChildViewById(bottomSheetView, rcvId);
                    if (rcvRoutes != null) {
                        // Later code reads firstView as the continue button, thirdView as the
                        // sheet card and fourthView as the route list, so this argument order must
                        // be kept.
                        BindingHolder bottomSheetBinding = new BindingHolder(llPreviewSheet, btnContinue, llChooseRoute, llPreviewSheet, rcvRoutes, 7);
                        int ivBackId = R.id.ivBack;
                        CardView ivBack = (CardView) ViewBindings.findChildViewById(view, ivBackId);
                        if (ivBack != null) {
                            int ivBackArrowId = R.id.ivBackArrow;
                            AppCompatImageView ivBackArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, ivBackArrowId);
                            if (ivBackArrow != null) {
                                CoordinatorLayout rootView = (CoordinatorLayout) view;
                                binding = new DirectionsPreviewBinding(rootView, bottomSheetBinding, ivBack, ivBackArrow, 18);
                                return binding.getRoot();
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ivBackArrowId)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ivBackId)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(rcvId)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(llChooseId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetView.getResources().getResourceName(btnContinueId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(bottomSheetId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed fragment no longer holds the view tree.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        applyHeader();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);

            Context ctx = requireContext();
            chargingStationsCacheKey = PreferenceStore.getString("TRIP_CHARGING_STATIONS", "");

            Bundle args = getArguments();
            // Both positions stay null when no arguments were passed; drawRoutes then skips the
            // matching pin.
            sourceLatLng = args != null ? args.<LatLng>getParcelable("com.pelnelio.scm.SOURCE_DATA") : null;
            args = getArguments();
            destLatLng = args != null ? args.<LatLng>getParcelable("com.pelnelio.scm.DEST_DATA") : null;

            // A parse failure here lands in the catch below and is rethrown unchanged.
            String rawJson = (String) PreferenceStore.getValue("TRIP_DIRECTIONS_DATA", "");
            JSONObject json = new JSONObject(rawJson);
            DirectionsResponse parsed = DirectionsResponse.DirectionsParser.parse(json);
            directionsDataList = parsed.routes;
            // Picks the first route by default; with no routes, -1 makes notifySelectedRoute and
            // the sheet skip selection.
            selectedIndex = directionsDataList.size() > 0 ? 0 : -1;

            defaultLatitude = sourceLatLng != null ? sourceLatLng.latitude : 0.0;
            defaultLongitude = sourceLatLng != null ? sourceLatLng.longitude : 0.0;

            args = getArguments();
            if (args != null) args.getString("com.pelnelio.scm.SOURCE_NAME");
            args = getArguments();
            if (args != null) args.getString("com.pelnelio.scm.DESTINATION_NAME");

            showMapOptions();
            initPermissionHelper();

            DirectionsPreviewBinding b = binding;
            ((CardView) b.ivBack).setOnClickListener(new ClickDispatcher(this, 14));

            DirectionsPreviewBinding b2 = binding;
            CardView sheetView = (CardView) ((BindingHolder) b2.emDirectionsSelected).thirdView;
            // The behaviour is bound to the sheet card (thirdView), which is what showBottomSheet
            // later sizes through setPeekHeight.
            bottomSheetBehavior = BottomSheetBehavior.from(sheetView);

            Context ctx2 = requireContext();
            DirectionsPreviewBinding b3 = binding;
            BindingHolder sheetBinding = (BindingHolder) b3.emDirectionsSelected;
            bottomSheet = new StationSelector(ctx2, sheetBinding);

            // Must run after bottomSheet is created, because showBottomSheet does nothing to the
            // sheet while it is null. "SHOW_BOTTOMSHEET" takes the full setup path.
            showBottomSheet("SHOW_BOTTOMSHEET", false);
            // Starts the station request for the default route straight away.
            notifySelectedRoute();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parse errors) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable, checked or not, propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    @Override
    public void onRefresh() {
        // onReset and notifySelectedRoute read viewModel without a null check, so this must have
        // run before them.
        viewModel = new ViewModelProvider(this).get(EvChargingViewModel.class);
    }

    @Override
    public void onReset() {
        EvChargingViewModel vm = viewModel;
        // Observes the stations-along-route results requested in notifySelectedRoute.
        vm.getStationsAlongRouteData().observe(this, new FragmentObserver(this, 1));

        BaseViewModel baseVm = viewModel;
        baseVm.statusData.observe(this, new DispatchingObserver(this, 29));
    }

    // ---- Map ----

    @Override
    public void setupMarkers() {
        // Zoom 15 around the default position is only a starting view; drawRoutes and
        // showChargingStations move the camera again to fit what they draw.
        moveCamera(map, new LatLng(defaultLatitude, defaultLongitude), 15.0f);
        showChargingStations();
        drawRoutes();
    }

    public void drawRoutes() {
        for (PolylineDetails detail : polylineOverlays) {
            detail.polyline.remove();
        }
        polylineOverlays.clear();

        // With no routes, only the source and destination pins below are drawn.
        if (directionsDataList.size() != 0) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            PolylineOptions selectedOptions = new PolylineOptions();

            int routeCount = directionsDataList.size();
            for (int i = 0; i < routeCount; i++) {
                // Routes without an overview polyline or legs get no overlay, so positions in
                // polylineOverlays can fall behind route indices.
                if (directionsDataList.get(i).getOverviewPolyline().length() > 0
                        && !directionsDataList.get(i).getLegs().isEmpty()) {
                    LatLngBounds.Builder legBounds = new LatLngBounds.Builder();
                    PolylineOptions options;

                    // The selected route takes a fixed colour resource; the others take the
                    // theme's secondary text colour.
                    if (i == selectedIndex) {
                        options = new PolylineOptions();
                        options.width(10.0f);
                        options.color(ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.switch_thumb_color));
                    } else {
                        options = new PolylineOptions();
                        options.width(10.0f);
                        Context ctx = requireContext();
                        TypedValue typedValue = MiscUtils.createTypedValue(ctx, "requireContext()");
                        ctx.getTheme().resolveAttribute(R.attr.scmTextColorSecondary, typedValue, true);
                        // Only color-int attribute types (28..31) carry a usable color.
                        int color = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : -1;
                        // -1 is 0xFFFFFFFF, opaque white in ARGB, used when the attribute is not a
                        // colour int.
                        options.color(color);
                    }

                    ArrayList<LatLng> allPoints = new ArrayList<>();
                    for (RouteLeg leg : directionsDataList.get(i).getLegs()) {
                        for (DirectionStep step : leg.getSteps()) {
                            LatLng startLatLng = new LatLng(step.getStartLocation().getLat(), step.getStartLocation().getLng());
                            LatLng endLatLng = new LatLng(step.getEndLocation().getLat(), step.getEndLocation().getLng());
                            // Decoded step points are appended in step order. The bounds only
                            // include step start and end points, so the camera frames those
                            // points, not every decoded point.
                            ArrayList<LatLng> decoded = ListUtils.decodePolyline(step.getPolyline());
                            for (LatLng point : decoded) {
                                options.add(point);
                            }
                            legBounds.include(startLatLng);
                            legBounds.include(endLatLng);
                            allPoints.add(startLatLng);
                            allPoints.add(endLatLng);
                        }
                    }

                    // Unselected routes go on the map at once; the selected one is held back and
                    // added after the loop.
                    if (i != selectedIndex) {
                        GoogleMap mapWrapper = map;
                        Polyline polyline = mapWrapper.addPolyline(options);
                        polyline.setClickable(true);
                        // Each overlay keeps the first leg's duration and distance text only.
                        polylineOverlays.add(new PolylineDetails(
                                polyline,
                                directionsDataList.get(i).getLegs().get(0).getDuration().getText(),
                                directionsDataList.get(i).getLegs().get(0).getDistance().getText()
                        ));
                    } else {
                        // Only the selected route's bounds are kept, so the camera fits that
                        // route.
                        boundsBuilder = legBounds;
                        selectedOptions = options;
                    }
                }
            }

            // If the selected route was skipped above, selectedOptions is still the empty
            // instance, so nothing is drawn and the camera stays put.
            if (selectedOptions.getPoints().size() != 0) {
                GoogleMap mapWrapper = map;
                Polyline polyline = mapWrapper.addPolyline(selectedOptions);
                polyline.setClickable(true);
                // Inserted at selectedIndex so its position lines up with its route, or at the
                // end if earlier routes were skipped and the list is shorter than selectedIndex.
                polylineOverlays.add(Math.min(selectedIndex, polylineOverlays.size()), new PolylineDetails(
                        polyline,
                        directionsDataList.get(selectedIndex).getLegs().get(0).getDuration().getText(),
                        directionsDataList.get(selectedIndex).getLegs().get(0).getDistance().getText()
                ));
                moveCameraToBounds(boundsBuilder);
            }
        }

        // These pins are not tracked in polylineOverlays, so the removal at the top of drawRoutes
        // leaves them; only map.clear takes them off.
        LatLng source = sourceLatLng;
        if (source != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_indicator));
            markerOptions.position(source);
            GoogleMap mapWrapper = map;
            mapWrapper.addMarker(markerOptions);
        }

        LatLng dest = destLatLng;
        if (dest != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.destination_pin));
            markerOptions.position(dest);
            GoogleMap mapWrapper = map;
            mapWrapper.addMarker(markerOptions);
        }
    }

    // ---- Charging stations ----

    public void notifySelectedRoute() {
        // Nothing is fetched when no route is selected. Otherwise the selected route's points
        // string goes to the view model, and the result arrives through the observer set in
        // onReset.
        if (selectedIndex != -1) {
            hideLoader();
            EvChargingViewModel vm = viewModel;
            vm.fetchStationsAlongRoute(directionsDataList.get(selectedIndex).buildPointsString());
        }
    }

    public void showChargingStations() {
        // Existing cluster items are dropped first, so each call shows only the current station
        // list.
        clearClusterItems();
        checkClusterRenderer();
        if (clusteringEnabled && !chargingStations.isEmpty()) {
            GoogleMap mapWrapper = map;
            if (mapWrapper != null) {
                // Clearing the map before clustering also removes the route polylines and pins,
                // so they are drawn again here.
                mapWrapper.clear();
                drawRoutes();
            }
            ArrayList<EMChargingStationUpdated> stations = chargingStations;
            if (stations != null) {
                // The camera is refitted over every station, replacing the route framing that
                // drawRoutes just applied.
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                int count = stations.size();
                for (int i = 0; i < count; i++) {
                    boundsBuilder.include(stations.get(i).getLatLng());
                    addClusterItem(stations.get(i));
                }
                moveCameraToBounds(boundsBuilder);
                // Reclustering runs once, after all items are added.
                reclusterItems();
            }
        }
    }

    // ---- Bottom sheet ----

    public void showBottomSheet(String action, boolean enabled) {
        int height;
        // Exactly three routes get a 350dp peek height and any other count gets 270dp, converted
        // to pixels with the display metrics. For example, at density 2.0, 350dp becomes 700px.
        if (directionsDataList.size() == 3) {
            if (bottomSheetBehavior != null) {
                height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350, GlobalAccess.Companion.getContext().getResources().getDisplayMetrics());
                bottomSheetBehavior.setPeekHeight(height);
            }
        } else {
            if (bottomSheetBehavior != null) {
                height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, GlobalAccess.Companion.getContext().getResources().getDisplayMetrics());
                bottomSheetBehavior.setPeekHeight(height);
            }
        }

        StationSelector sel = bottomSheet;
        if (sel != null) {
            ArrayList<DirectionRoute> list = directionsDataList;
            int selPos = selectedIndex;

            // The action is compared ignoring case. Any other text takes the lighter refresh path,
            // which only updates the selection and button state.
            if (StringsKt.equals(action, "SHOW_BOTTOMSHEET", true)) {
                // Gives the selector the route list, this fragment as listener and the selected
                // position, then rebuilds its one-item selection list.
                sel.stations = list;
                sel.listener = this;
                sel.selectedPosition = selPos;
                sel.selectedStations.clear();
                // With no routes, nothing is added, on both paths.
                if (selPos != -1) sel.selectedStations.add(list.get(selPos));

                CardView sheetView = (CardView) sel.binding.thirdView;

                ShapeAppearanceModel.Builder mb = ShapeAppearanceModel.builder();
                mb.setTopLeftCorner(0, new RectFloatProvider(0));
                mb.setTopRightCorner(0, new ConstantFloatFunction(40.0f, 0));
                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(mb.build());

                Context ctx = sel.context;
                ColorStateList cardBgColor = null;
                if (ctx != null) {
                    TypedValue tv = new TypedValue();
                    // With no context on the selector, the fill colour stays null.
                    ctx.getTheme().resolveAttribute(R.attr.scmCardBackgroundColor, tv, true);
                    int bgColor = tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT ? tv.data : -1;
                    cardBgColor = ColorStateList.valueOf(bgColor);
                }
                materialShapeDrawable.setFillColor(cardBgColor);

                sheetView.setCardElevation(30.0f);
                sheetView.setBackground(materialShapeDrawable);
                sheetView.invalidate();

                // Stored on the selector and mirrored onto the continue button at the end of this
                // branch.
                sel.isSelecting = enabled;

                BindingHolder bindingHolder = sel.binding;
                LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
                RecyclerView rcvRoutes = (RecyclerView) bindingHolder.fourthView;
                rcvRoutes.setLayoutManager(layoutManager);

                // The adapter is built from the selector's route and selection lists, with the
                // selector as its callback.
                sel.adapter = new RouteAdapter(sel.stations, sel.selectedStations, sel);

                RecyclerView rv = (RecyclerView) bindingHolder.fourthView;
                Context rvContext = rv.getContext();
                // A divider and a 12dp spacing decoration are added to the route list.
                DividerDecoration dividerDecoration = new DividerDecoration(rvContext, 0, false, false, 0.0f, 0.0f, 126);
                rv.addItemDecoration(dividerDecoration);

                RecyclerView rv2 = (RecyclerView) bindingHolder.fourthView;
                int margin = (int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_12dp);
                SpacingDecoration spacingDecoration = new SpacingDecoration(margin, 1);
                rv2.addItemDecoration(spacingDecoration);

                ((RecyclerView) bindingHolder.fourthView).setAdapter(sel.adapter);
                ((SCMButton) sel.binding.firstView).setEnabled(sel.isSelecting);
            } else {
                // Refresh path: updates the selection list, then tells the adapter, if there is
                // one, to rebind every row.
                sel.selectedPosition = selPos;
                sel.selectedStations.clear();
                if (selPos != -1) sel.selectedStations.add(list.get(selPos));

                RecyclerView.Adapter adapter = sel.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                sel.isSelecting = enabled;
                ((SCMButton) sel.binding.firstView).setEnabled(enabled);
            }
        }
    }

    // ---- Abstract overrides ----

    @Override
    public ClusterIconProvider<EMChargingStationUpdated> createClusterRenderer() {
        // The station markers take their icons from the marker icon provider's getBucket.
        return markerIconProvider;
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A toolbar header is built only when this fragment has no parent fragment; when nested,
        // null is returned.
        Fragment parent = getParentFragment();
        if (parent == null) {
            BaseBundle args = getArguments();
            String title = null;
            if (args != null) {
                // The argument key is the localized text of the charging-stations string; a
                // missing value gives "".
                title = args.getString(LocalizedStrings.getText(R.string.ML_ChargingStations), "");
            }
            if (title == null) title = "";
            return BasePickerFragment.buildToolbarHeader(this, title, "", null, false, 12, null);
        }
        return null;
    }

    @Override
    public void clearViewCache() {
        stationCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base view teardown has run.
        clearViewCache();
    }

    // ---- Callbacks ----

    public static final class RouteStationsCallback implements NoConnectionDialogFragment.RetryListener {
        /**
         * Fragment to refresh and the response whose action decides whether a retry does anything.
         */
        public final DirectionsPreviewFragment fragment;
        public final ApiResponse response;

        @Override
        public void onRetry() {
            DirectionsPreviewFragment frag = fragment;
            String action = response.action;
            // Only a failed stations-along-route request is retried, by fetching again for the
            // current selectedIndex; other actions do nothing.
            if (Objects.equals(action, "GET_STATIONS_ALONG_ROUTE")) {
                frag.notifySelectedRoute();
            }
        }

        public RouteStationsCallback(DirectionsPreviewFragment fragment, ApiResponse response) {
            this.fragment = fragment;
            this.response = response;
        }
    }
}
