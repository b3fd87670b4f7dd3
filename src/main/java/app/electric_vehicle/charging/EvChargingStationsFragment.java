/*
 * Runs the charging-station screen. It finds the user's position, asks the repository for stations
 * around it, and shows them in either a list or a map child fragment that share one container.
 * Location flows from requestLocation through a settings check and a permission request to
 * LocationPermissionListener and LocationResultListener. Those listeners write the static latitude
 * and longitude and call fetchChargingStations. viewModel is assigned only in onRefresh and read
 * by onReset, the fetch, search and retry paths, so onRefresh must run first or the
 * uninitialized-property check throws. Controls are wired in onViewCreated, and views are found
 * through a cache cleared in onDestroyView.
 */
package app.electric_vehicle.charging;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import viewmodel.BaseViewModel;
import app.charging.callbacks.LocationCallback;
import app.charging.callbacks.StationsCallback;
import checks.NullChecks;
import app.attachment.ClickDispatcher;
import com.pelnelio.scm.application.widget.DelayAutoCompleteTextView;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;
import com.pelnelio.tatapower.R;
import app.core2.Preconditions;
import app.support.types.Lazy2;
import enums.UnboxedEnums;
import app.callbacks2.EnabledChecker;
import app.electric.ElectricVehicleProvider;
import app.features.FeatureFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.footprint2.ResponseObserver;
import app.footprint2.SearchEditorActionListener;
import app.util2.AppUtils;
import app.location4.LocationFinder;
import app.billing5.ObserverRouter;
import app.permission.PermissionGroups;
import app.api2.ApiRequest;
import app.changepassword.ResultObserver;
import app.util2.CommonHelper;
import app.electricvehicle.ElectricVehicleViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class EvChargingStationsFragment extends BasePickerFragment implements EnabledChecker, LocationCallback {

    /**
     * These are static, so the last position is shared by every instance and outlives any one
     * fragment. onLocationChanged, LocationResultListener and LocationPermissionListener write
     * them, and fetchChargingStations reads them. Both hold 0.0 until the first write.
     */
    public static double userLatitude;
    public static double userLongitude;
    public static final EvChargingCompanion companion = new EvChargingCompanion();
    /**
     * Assigned only in onRefresh. Every use checks for null and throws through
     * throwUninitializedProperty if it is still unset.
     */
    public ElectricVehicleViewModel viewModel;
    /**
     * Created in requestLocation only while an activity is attached. LocationPermissionListener
     * reads it after permission is granted.
     */
    public LocationFinder locationHelper;
    public LinkedHashMap viewCache;
    /**
     * Read only through UnboxedEnums.ordinal. showSelectedView shows the map for ordinal 0 and the
     * list for ordinal 1, and ViewTypeToggleListener rewrites the value.
     */
    public int viewMode = 1;
    public ArrayList<ChargingStationUpdated> allStations;
    /**
     * The stations handed to whichever child is shown. A new child gets them as an argument, and
     * an existing child gets them through onStationsReceived.
     */
    public ArrayList<ChargingStationUpdated> chargingStations;
    public ArrayList<ChargingStationUpdated> nearbyStations;
    /**
     * Starts as "All", the same string ChargerFilterClickListener produces when no specific
     * charger type is chosen.
     */
    public String filterType;
    /**
     * Built through Preconditions.lazy from the factory below. It is first requested with getValue
     * in onViewCreated, where it becomes the search field's text watcher.
     */
    public final Lazy2 searchTextWatcher;
    public final SearchEditorActionListener editorActionListener;

    public EvChargingStationsFragment() {
        this.viewCache = new LinkedHashMap();
        new ArrayList();
        this.allStations = new ArrayList();
        this.chargingStations = new ArrayList();
        this.nearbyStations = new ArrayList();
        this.filterType = "All";
        final class WatcherFactory extends Lambda implements Function0 {
            WatcherFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new SearchTextWatcher(EvChargingStationsFragment.this);
            }
        }
        this.searchTextWatcher = Preconditions.lazy(new WatcherFactory());
        this.editorActionListener = new SearchEditorActionListener(this, 1);
    }

    /**
     * RetryListener calls this with the failed response's tag. Only GET_ELECTRIC_VEHICLE is
     * retried, by hiding the loader and asking the view model for GPS-based stations. Every other
     * tag is ignored.
     */
    public final void handleApiError(String value) {
        if (NullChecks.areEqual(value, "GET_ELECTRIC_VEHICLE")) {
            this.hideLoader();
            ElectricVehicleViewModel electricVehicleViewModel = this.viewModel;
            if (electricVehicleViewModel == null) {
                NullChecks.throwUninitializedProperty("viewModel");
                throw null;
            }
            electricVehicleViewModel.fetchGpsChargingStations();
        }
    }

    public final void requestLocation() {
        // Builds a new LocationFinder on each call while attached. When detached, any finder from
        // an earlier call is reused, and if there is none nothing is requested.
        if (this.getActivity() != null) {
            FragmentActivity requireActivity = this.requireActivity();
            NullChecks.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            this.locationHelper = new LocationFinder(requireActivity);
        }
        // Any exception from starting the settings check is printed and swallowed, so the screen
        // then waits without a location.
        try {
            LocationFinder locationFinder = this.locationHelper;
            if (locationFinder != null) {
                locationFinder.checkSettings(new LocationFinder.SettingsCallback() {
                    @Override
                    public final void onResult(boolean enabled) {
                        // Permission is requested only after the settings check reports enabled. A
                        // false result ends the chain here.
                        if (enabled) {
                            PermissionGroups.PermissionRequester permissionRequester = PermissionGroups.requester;
                            FragmentActivity activity = EvChargingStationsFragment.this.requireActivity();
                            NullChecks.checkExpressionValueIsNotNull(activity, "requireActivity()");
                            permissionRequester.requestPermissions(activity, PermissionGroups.locationPermissions, new LocationPermissionListener(EvChargingStationsFragment.this));
                        }
                    }
                });
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the child for the current mode, creating it and adding it under its tag the first
     * time. An existing child is shown again and receives the current stations through
     * onStationsReceived, while a new one receives them as the STATIONS_DATA argument. Both
     * children stay in fragmentContainer and are hidden or shown rather than replaced.
     */
    public final void showSelectedView() {
        switch (UnboxedEnums.ordinal(this.viewMode)) {
            case 0: {
                Fragment chargingStationListFragment = this.getChildFragmentManager().findFragmentByTag("ChargingStationListFragment");
                Fragment chargingStationMapFragment = this.getChildFragmentManager().findFragmentByTag("ChargingStationMapFragment");
                if (chargingStationMapFragment == null) {
                    Fragment fragment3 = new ChargingStationMapFragment();
                    Bundle bundle = new Bundle();
                    ArrayList<ChargingStationUpdated> arrayList = this.chargingStations;
                    bundle.putSerializable("com.pelnelio.scm.STATIONS_DATA", arrayList);
                    fragment3.setArguments(bundle);
                    CommonHelper.Utils utils = CommonHelper.helper;
                    FragmentManager childFragmentManager = this.getChildFragmentManager();
                    NullChecks.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                    utils.addFragment(childFragmentManager, R.id.fragmentContainer, fragment3, "ChargingStationMapFragment", true, true);
                    // The list child may be null if it was never added, and then switchFragments
                    // only shows the map.
                    this.switchFragments(chargingStationListFragment, fragment3);
                } else {
                    this.switchFragments(chargingStationListFragment, chargingStationMapFragment);
                    // The map child gets the new stations only if it implements StationsCallback.
                    if (chargingStationMapFragment instanceof StationsCallback) {
                        ((StationsCallback) chargingStationMapFragment).onStationsReceived(this.chargingStations);
                    }
                }
                break;
            }
            case 1: {
                Fragment chargingStationListFragment = this.getChildFragmentManager().findFragmentByTag("ChargingStationListFragment");
                Fragment chargingStationMapFragment = this.getChildFragmentManager().findFragmentByTag("ChargingStationMapFragment");
                // This mirrors the map case with the roles of the two children swapped.
                if (chargingStationListFragment != null) {
                    this.switchFragments(chargingStationMapFragment, chargingStationListFragment);
                    if (chargingStationListFragment instanceof StationsCallback) {
                        ((StationsCallback) chargingStationListFragment).onStationsReceived(this.chargingStations);
                    }
                } else {
                    Fragment fragment8 = new ChargingStationListFragment();
                    Bundle bundle = new Bundle();
                    ArrayList<ChargingStationUpdated> arrayList = this.chargingStations;
                    bundle.putSerializable("com.pelnelio.scm.STATIONS_DATA", arrayList);
                    fragment8.setArguments(bundle);
                    CommonHelper.Utils utils = CommonHelper.helper;
                    FragmentManager childFragmentManager = this.getChildFragmentManager();
                    NullChecks.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                    utils.addFragment(childFragmentManager, R.id.fragmentContainer, fragment8, "ChargingStationListFragment", true, true);
                    this.switchFragments(chargingStationMapFragment, fragment8);
                }
                break;
            }
        }
    }

    /**
     * Hides the old child, if there is one, and shows the new one in a single transaction. commit
     * schedules the change rather than running it at once.
     */
    public final void switchFragments(Fragment oldFrag, Fragment newFrag) {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (oldFrag != null) {
            transaction.hide(oldFrag);
        }
        transaction.show(newFrag);
        transaction.commit();
    }

    public final void updateSearchVisibility() {
        if (!FeatureFlags.isFeatureEnabled("EV.ChargingStations.Search")) {
            // If the layout lacks this view, findCachedView returns
            // null and this line throws.
            this.findCachedView(R.id.layOutageSearch).setVisibility(View.GONE);
        }
    }

    /**
     * Sends the GET_CHARGING_STATIONS request built from the static coordinates. It must not run
     * before viewModel is assigned, and the view model must supply a repository or requireNonNull
     * throws.
     */
    public final void fetchChargingStations() {
        this.hideLoader();
        ElectricVehicleViewModel electricVehicleViewModel = this.viewModel;
        if (electricVehicleViewModel == null) {
            NullChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        // Read from the static fields, so a call before any location update uses 0.0, 0.0, or the
        // fixed coordinates set when permission is denied.
        double latitude = userLatitude;
        double longitude = userLongitude;
        ElectricVehicleProvider provider = electricVehicleViewModel.getRepository();
        Objects.requireNonNull(provider);
        HashMap params = new HashMap();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // The fixed parameters are account numbers and record count of 0, a radius of 1000 and an
        // empty state. Only latitude and longitude change between calls.
        params.put("accountNumber", 0);
        params.put("utilityAccountNumber", "0");
        params.put("noofRecords", 0);
        params.put("radius", 1000);
        params.put("state", "");
        // The tag string passed here names the request. handleApiError compares such tags and
        // retries only its own.
        ApiRequest.sendRequest(provider, "https://evservice.example/SCM_10.0_S-ChargingStationsAPI/EV/GetChargingStations", "GET_CHARGING_STATIONS", params, null, null, false, false, 0, null, false, null, false, 504, null);
    }

    @Override
    public final void onLocationChanged(double latitude, double longitude) {
        // Stores the new position in the shared static fields before fetching, because
        // fetchChargingStations reads those fields instead of taking parameters.
        userLatitude = latitude;
        userLongitude = longitude;
        this.fetchChargingStations();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume as well as in onViewCreated, so the search row's visibility follows
        // the feature flag each time the screen returns.
        this.updateSearchVisibility();
        this.applyHeader();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.updateSearchVisibility();
        // Starts the settings, permission and location chain. Stations are fetched only after a
        // location arrives.
        this.requestLocation();
        Activity activity = this.getActivity();
        if (activity != null) {
            // Looked up in the activity, not in this fragment's view. The not-null check throws if
            // the activity layout has no txtAutoComplete.
            View autoCompleteView = activity.findViewById(R.id.txtAutoComplete);
            NullChecks.checkExpressionValueIsNotNull(autoCompleteView, "activity.findViewById(R.id.txtAutoComplete)");
            DelayAutoCompleteTextView autoCompleteTextView = (DelayAutoCompleteTextView) autoCompleteView;
        }
        ((SCMEditText) this.findCachedView(R.id.edtSearch)).setHint(AppUtils.getResourceText(R.string.ML_SEARCH_CITY_ZIPCODE));
        // Sets edtSearch to show a search key, handle that key through editorActionListener and
        // report edits to the lazily built SearchTextWatcher. Each step is skipped if the view is
        // missing.
        TextView searchField = (SCMEditText) this.findCachedView(R.id.edtSearch);
        if (searchField != null) {
            searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
        TextView actionField = (SCMEditText) this.findCachedView(R.id.edtSearch);
        if (actionField != null) {
            actionField.setOnEditorActionListener(this.editorActionListener);
        }
        TextView watchedField = (SCMEditText) this.findCachedView(R.id.edtSearch);
        if (watchedField != null) {
            watchedField.addTextChangedListener((TextWatcher) this.searchTextWatcher.getValue());
        }
        ((IconTextView) this.findCachedView(R.id.iconViewType)).setOnClickListener(new ViewTypeToggleListener(this, 0));
        // The filter icon goes through ClickDispatcher with code 18. The search icon uses
        // SearchClickListener index 0, which searches by the typed text.
        IconTextView filterIcon = (IconTextView) this.findCachedView(R.id.iconFilterType);
        if (filterIcon != null) {
            filterIcon.setOnClickListener(new ClickDispatcher(this, 18));
        }
        IconTextView searchIcon = (IconTextView) this.findCachedView(R.id.iconSearch);
        if (searchIcon != null) {
            searchIcon.setOnClickListener(new SearchClickListener(this, 0));
        }
    }

    @Override
    public void onReset() {
        // Attaches three observers with this fragment as lifecycle owner: station results,
        // searched stations and errors, each routed through its own dispatcher class and code. It
        // needs viewModel from onRefresh.
        ElectricVehicleViewModel electricVehicleViewModel = this.viewModel;
        if (electricVehicleViewModel == null) {
            NullChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        electricVehicleViewModel.getChargingStations().observe(this, new ObserverRouter(this, 17));
        ElectricVehicleViewModel searchViewModel = this.viewModel;
        if (searchViewModel == null) {
            NullChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        searchViewModel.getSearchedStations().observe(this, new ResultObserver(this, 13));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            NullChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        baseViewModel.errorData.observe(this, new ResponseObserver(this, 8));
    }

    /**
     * Works the same way as the list fragment's cache. Only non-null views are cached, so ids
     * missing from the layout return null on every call.
     */
    public final View findCachedView(int id) {
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View view = this.getView();
            cached = view != null ? view.findViewById(id) : null;
            if (cached == null) {
                return null;
            }
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.ev_charging_stations_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed so the next view hierarchy is looked up fresh.
        this.clearViewCache();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Asks the child that findFragmentById returns for fragmentContainer. If there is no
        // child, or it does not implement EnabledChecker, the result is false.
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof EnabledChecker) {
            return ((EnabledChecker) fragment).isEnabled();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // The only place viewModel is assigned. A ViewModelProvider scoped to this fragment
        // returns the same view model instance for as long as the fragment's ViewModelStore lives.
        this.viewModel = new ViewModelProvider(this).get(ElectricVehicleViewModel.class);
    }

    /**
     * An empty holder class for the static companion field.
     */
    public static final class EvChargingCompanion {
    }
}
