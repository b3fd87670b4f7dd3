package app.location3;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BaseDialogFragment;
import app.booking3.PlaceResult;
import app.camera.capture.TaskRunnable;
import app.evcharging.ClickDispatcher;
import app.evcharging.FragmentObserver;
import app.location.PreferredLocation;
import app.location.SavedPlace;
import app.location.adapters.LocationSearchAdapterDelegate;
import app.location4.LocationFinder;
import app.maintenance.UserProfile;
import app.model.ActionCallback;
import app.model2.AppUtils;
import app.permission.PermissionGroups;
import app.util2.CustomSnackbar;
import bindings.ChartSummaryBinding;
import ev.charging.viewmodel.EvChargingViewModel;
import preferredlocation.PreferredLocationViewModel;

/**
 * Add/edit dialog of a preferred location (tag "AddEditPreferredLocationDialogFragment"): the user
 * searches a place or takes the current position, and saves it for the location type. Operation type
 * 1 (KEY_OPERATION_TYPE) adds a location for LOCATION_TYPE_DATA, 2 edits PREFERRED_TYPE_DATA.
 */
public final class PreferredLocationDialog extends BaseDialogFragment {
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    /**
     * Set when a save succeeds, with its confirmation message: the opener (dialogHelper) or the list
     * screen's onResume shows the message once and clears both.
     */
    public static boolean isFirstLaunch;
    public static String lastQuery = "";

    public ChartSummaryBinding binding;
    public ActionCallback dialogHelper;
    /**
     * The delayed watcher re-attach is posted here. onDestroyView clears this handler so nothing
     * runs on a released binding.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The coordinate to save: set by picking a result or the current position, cleared by typing. */
    public LatLng latLng;
    /** The device position, used to rank the place search; null until a fix arrives. */
    public LatLng currentLatLng;
    public PlaceResult selectedPlace;
    public String searchText = "";
    public boolean isAddMode = true;
    public PreferredLocation locationType;
    public SavedPlace preferredTypeData;
    public PreferredLocationViewModel viewModel;
    public EvChargingViewModel searchViewModel;
    public LocationFinder locationHelper;
    private TextWatcher textWatcher;

    public static final class Companion {
    }

    /**
     * The watcher is made once and reused. removeTextChangedListener only removes the same
     * instance that was added, so a new watcher per call would stay attached.
     */
    public final TextWatcher getTextWatcher() {
        if (textWatcher == null) {
            textWatcher = new SearchTextWatcher(this);
        }
        return textWatcher;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChartSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing KEY_OPERATION_TYPE counts as add, and any value but 1 is edit.
            isAddMode = arguments.getInt("KEY_OPERATION_TYPE", 1) == 1;
            locationType = arguments.getParcelable("LOCATION_TYPE_DATA");
            preferredTypeData = arguments.getParcelable("PREFERRED_TYPE_DATA");
        }
        // Both view models are scoped to this dialog, not the activity, so their state goes with
        // it.
        viewModel = new ViewModelProvider(this).get(PreferredLocationViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(EvChargingViewModel.class);
        // An added location closes the dialog here; after an edit the opener (the detail screen) leaves.
        viewModel.addResult.observe(getViewLifecycleOwner(), new SearchResponseObserver(this, 0));
        viewModel.updateResult.observe(getViewLifecycleOwner(), new FragmentObserver(this, 5));
        viewModel.apiError.observe(getViewLifecycleOwner(), new SearchResponseObserver(this, 1));
        searchViewModel.getPlacesSearchData().observe(getViewLifecycleOwner(), new PlacesResponseObserver(this, 0));
        searchViewModel.apiResponseData.observe(getViewLifecycleOwner(), new PlacesResponseObserver(this, 1));

        ChartSummaryBinding binding = this.binding;
        // Add mode takes its title from the location type, edit mode from the saved attrName. If
        // that object is missing, the title is empty.
        binding.tvTitle.setText(isAddMode
                ? (locationType != null ? locationType.locationTitle : "")
                : (preferredTypeData != null ? preferredTypeData.attrName : ""));
        binding.rcvSearchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itvClose.setOnClickListener(new CancelClickListener(this, 0));
        binding.txtCurrentLocation.setOnClickListener(new SaveLocationClickListener(this, 1));
        binding.btnSave.setOnClickListener(new SaveLocationClickListener(this, 0));
        binding.txtSearchDone.setOnClickListener(new ClickDispatcher(binding, this, 9));
        // Edit mode without saved data falls back to the add flow: an empty, editable search
        // field.
        if (!isAddMode && preferredTypeData != null) {
            // Editing starts from the saved place, shown as a picked result.
            PlaceResult place = new PlaceResult();
            place.name = preferredTypeData.address;
            place.address = preferredTypeData.address;
            place.placeId = preferredTypeData.placeId;
            place.latitude = preferredTypeData.latitude;
            place.longitude = preferredTypeData.longitude;
            showPicked(place);
        } else {
            binding.edtSearch.addTextChangedListener(getTextWatcher());
        }
        // The device position ranks the search results; the field stays as it is.
        fetchCurrentLocation(false);
    }

    /** Shows a place as chosen: the field filled and locked, the clear icon shown. */
    private void showPicked(PlaceResult place) {
        ChartSummaryBinding binding = this.binding;
        // The watcher is removed first so that setting the text is not taken as typing. Typing
        // would start a search and clear latLng.
        binding.edtSearch.removeTextChangedListener(getTextWatcher());
        binding.edtSearch.setText(place.getDisplayName());
        binding.edtSearch.setEnabled(false);
        app.util2.AppUtils.showView(binding.txtSearchDone);
        app.util2.AppUtils.setGone(binding.txtCurrentLocation);
        selectedPlace = place;
        // sendLocation saves this coordinate, with the place's name and id sent as Address and
        // PlaceId.
        latLng = new LatLng(place.latitude, place.longitude);
        // The watcher comes back once the text is set, as after picking a result.
        handler.postDelayed(new TaskRunnable(binding, this, 17), 500L);
    }

    /** Searches places for the typed text, near the device position when it is known. */
    public final void onSearchTextChanged(String query) {
        searchText = query;
        LatLng near = currentLatLng;
        // Before the first fix, the search goes out with 0.0, 0.0 as its position.
        searchViewModel.searchPlaces(query, near != null ? near.latitude : 0.0, near != null ? near.longitude : 0.0, false);
    }

    public final void showSearchResults(ArrayList<PlaceResult> results) {
        ChartSummaryBinding binding = this.binding;
        // Results can arrive after onDestroyView has released the binding; they are dropped then.
        if (binding == null) {
            return;
        }
        ArrayList<AdapterItem> items = new ArrayList<>();
        for (PlaceResult result : results) {
            items.add(new LocationSearchAdapterDelegate.LocationSearchModule.ModuleData(result));
        }
        app.util2.AppUtils.showView(binding.tvSearchResults);
        // With no results, the not-found text shows and the list is hidden, leaving the old
        // adapter attached.
        if (items.isEmpty()) {
            binding.tvSearchResults.setText(AppUtils.getResourceText(R.string.ML_Location_Not_Found));
            app.util2.AppUtils.setGone(binding.rcvSearchResults);
            return;
        }
        binding.tvSearchResults.setText("");
        ItemTypeRegistry<AdapterItem> registry = new ItemTypeRegistry<>();
        registry.register(0, new LocationSearchAdapterDelegate(requireContext(), new PlaceSelectListener(this)));
        binding.rcvSearchResults.setAdapter(new ItemAdapter<>(items, registry));
        app.util2.AppUtils.showView(binding.rcvSearchResults);
    }

    public final void hideSearchResults() {
        if (binding != null) {
            app.util2.AppUtils.setGone(binding.rcvSearchResults);
        }
    }

    /**
     * Gets the device position (location settings, then permission). With fillField the position is
     * also taken as the place to save, its address shown in the field.
     */
    public final void fetchCurrentLocation(boolean fillField) {
        FragmentActivity activity = getActivity();
        // A detached dialog has no activity to ask, so the call does nothing.
        if (activity == null) {
            return;
        }
        LocationFinder finder = new LocationFinder(activity);
        locationHelper = finder;
        finder.checkSettings(enabled -> {
            // If location services are off or permission is denied, the request ends silently and
            // currentLatLng keeps its old value.
            if (enabled) {
                PermissionGroups.requester.requestPermissions(activity, PermissionGroups.locationPermissions,
                        new PermissionGroups.PermissionRequester.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                finder.requestLocation(location -> onLocationFound(location, fillField));
                            }

                            @Override
                            public void onDenied(List<PermissionDeniedResponse> deniedResponses) {
                            }
                        });
            }
        });
    }

    private void onLocationFound(Location location, boolean fillField) {
        FragmentActivity activity = getActivity();
        // A fix that arrives after the view is gone is dropped, and currentLatLng is not updated.
        if (activity == null || binding == null) {
            return;
        }
        if (location == null) {
            // Retry repeats the same kind of request.
            View.OnClickListener retry = fillField ? new SaveLocationClickListener(this, 1) : new CancelClickListener(this, 1);
            CustomSnackbar.SnackbarUtils.show(activity, AppUtils.getResourceText(R.string.error_in_getting_current_location),
                    0, AppUtils.getResourceText(R.string.ML_Retry), retry, null, null, 2);
            return;
        }
        // Every fix updates the search position, whether or not it fills the field.
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (fillField) {
            PlaceResult place = new PlaceResult();
            // Geocoding runs on the calling thread. An empty address still lets the coordinate be
            // saved.
            place.address = addressOf(location.getLatitude(), location.getLongitude());
            place.latitude = location.getLatitude();
            place.longitude = location.getLongitude();
            hideSearchResults();
            app.util2.AppUtils.setGone(binding.tvSearchResults);
            showPicked(place);
        }
    }

    /** The first address line of a coordinate, or "" when the geocoder finds none. */
    private String addressOf(double latitude, double longitude) {
        try {
            // Locale.ENGLISH keeps the address text in English whatever the device language. Only
            // the first match is asked for.
            List<Address> addresses = new Geocoder(requireContext(), Locale.ENGLISH).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void addPreferredLocation() {
        // The type sent is the location type code, or "" when there is no LOCATION_TYPE_DATA.
        sendLocation("https://ev-service.example/EVAPI/Location/AddPreferredLocation", "ADD_PREFERRED_LOCATION",
                locationType != null ? locationType.locationType : "");
    }

    public final void updatePreferredLocation() {
        // An edit sends the saved entry's attrName as the type.
        sendLocation("https://ev-service.example/EVAPI/Location/UpdatePreferredLocation", "UPDATE_PREFERRED_LOCATION",
                preferredTypeData != null ? preferredTypeData.attrName : "");
    }

    private void sendLocation(String apiName, String tag, String type) {
        LatLng position = latLng;
        // If nothing has been picked yet, the save does nothing: no progress is shown and no
        // message appears.
        if (position == null) {
            return;
        }
        showProgressDialog();
        HashMap<String, Object> params = new HashMap<>();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String userId = selectedAddress != null ? selectedAddress.getUserId() : null;
        params.put("UserID", userId != null ? userId : "");
        params.put("IsPreLogin", !SharedUser.isLoggedIn());
        params.put("PreferredLocationType", type);
        PlaceResult place = selectedPlace;
        // Without a picked place, the field's text is sent as the address, with an empty PlaceId.
        params.put("Address", place != null ? place.getDisplayName() : String.valueOf(binding.edtSearch.getText()));
        params.put("PlaceId", place != null ? place.placeId : "");
        params.put("Latitude", position.latitude);
        params.put("Longitude", position.longitude);
        UserProfile loginData = SharedUser.getLoginData();
        String userName = loginData != null ? loginData.userName : null;
        params.put("UserName", userName != null ? userName : "");
        params.put("ProfileId", "PUBLIC");
        params.put("ProfileType", "PUBLIC");
        // dispatchApiAction matches on the tag given here to repeat the request.
        ApiRequest.sendRequest(viewModel.getRepository(), apiName, tag, params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /** Repeats a failed request by its tag. */
    public final void dispatchApiAction(String tag) {
        // A search retry reuses the last query. Unknown tags are ignored.
        if ("GET_PLACES_SEARCH".equals(tag)) {
            onSearchTextChanged(searchText);
        } else if ("ADD_PREFERRED_LOCATION".equals(tag)) {
            addPreferredLocation();
        } else if ("UPDATE_PREFERRED_LOCATION".equals(tag)) {
            updatePreferredLocation();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pending posts are removed before the binding is released, so the delayed re-attach can't
        // reach a destroyed view.
        handler.removeCallbacksAndMessages(null);
        // The result and location callbacks check for this null to skip late work.
        binding = null;
    }
}
