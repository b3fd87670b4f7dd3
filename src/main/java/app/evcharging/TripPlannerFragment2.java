/*
 * Drives a trip planner screen where the user picks a start point, a destination and a connector
 * type before previewing a route. onCreateView builds the binding that the other methods and the
 * text watchers read. onViewCreated wires the listeners, fills the connector list and starts the
 * location request. Typed text reaches place search through the watchers and the shared
 * main-thread handler, and showSearchResults swaps the results panel in for the trip details.
 * getViewModel works only after onRefresh has created the view model, and binding is null again
 * after onDestroy.
 */
package app.evcharging;

import kotlin.text.StringsKt;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.booking.SearchLocationAdapter;
import app.booking.ConnectorAdapter;
import app.booking3.DirectionsResponse;
import app.booking3.PlaceResult;
import app.callbacks2.EventListener;
import app.config2.PreferenceStore;
import app.core2.Preconditions;
import app.brameza.TripPlannerFilterFragment;
import app.location4.LocationFinder;
import app.mediapicker.DispatchingObserver;
import app.station.details.DropDownBinding;
import app.ui.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import ev.charging.viewmodel.EvChargingViewModel;
import app.permission.PermissionGroups;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.support.types.Lazy2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMAutoCompleteTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripPlannerFragment2 extends BasePickerFragment {

    public static final Companion Companion = new Companion();
    public EvChargingViewModel viewModel;

    public ArrayList<PlaceResult> searchResults = new ArrayList();
    public LocationFinder locationClient;
    /**
     * Set to true by CurrentLocationCallback when the start field is filled from the device
     * location, and to false by SourceTextWatcher when that field is emptied.
     */
    public boolean locationFetched = false;
    /**
     * Cleared by DestinationTextWatcher when the destination field is emptied.
     */
    public boolean searchActive = false;
    public DirectionsResponse tripDirections;
    /**
     * Set from the device location or from a picked PlaceResult through storeLatLng, and reset to
     * null when the matching field is emptied.
     */
    public LatLng sourceLatLng;
    public LatLng destLatLng;
    /**
     * Built in onCreateView and set to null in onDestroy. Methods and watchers here read it
     * through checkNotNull, so they throw if called outside that window.
     */
    public DropDownBinding binding;
    public String searchQuery = "";
    public final ArrayList<OptionItem> connectorTypes = new ArrayList();
    public ConnectorAdapter connectorAdapter;
    /**
     * Main-looper handler that both text watchers use for debouncing. Clearing it from one watcher
     * also drops a search the other has queued.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TripPlannerFilterFragment.FilterData addressModel = new TripPlannerFilterFragment.FilterData();
    /**
     * Emptied by both clearViewCache and onDestroyView.
     */
    public LinkedHashMap viewCacheMap = new LinkedHashMap();
    /**
     * Both watchers keep this fragment. destinationWatcher is attached in onViewCreated, and
     * sourceWatcher is attached by CurrentLocationCallback after the start address has been
     * written.
     */
    public final SourceTextWatcher sourceWatcher = new SourceTextWatcher(this);
    public final DestinationTextWatcher destinationWatcher = new DestinationTextWatcher(this);
    public final Lazy2 textWatcher = Preconditions.lazy(new SubmitButtonWatcherFactory());

    public static final class Companion {
        public Companion() {
        }
    }

    // Lazily creates the watcher shared by both location inputs.
    final class SubmitButtonWatcherFactory extends Lambda implements Function0 {
        SubmitButtonWatcherFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new SubmitButtonWatcher(TripPlannerFragment2.this);
        }
    }

    /**
     * Builds "name,address" without repeating the name. Example: name "Park", address "Park, Main
     * Road": the name is removed, giving ", Main Road", then trimmed and stripped of its comma,
     * giving " Main Road", so the label is "Park, Main Road".
     */
    public static String formatLocationLabel(TripPlannerFragment2 fragment, PlaceResult result) {
        StringBuilder sb = new StringBuilder();
        sb.append(result.name);
        // The containment test is case-sensitive, but the removal below ignores case. A name that
        // differs from the address only in case therefore takes the else branch.
        if (StringsKt.contains(result.address, result.name, false)) {
            String addressPart = StringsKt.trim(
                    StringsKt.replace(result.address, result.name, "", true)).toString();
            if (StringsKt.startsWith(addressPart, ",", true)) {
                // Only commas are stripped here; a space after the comma stays, because trimming
                // happened before this step.
                addressPart = StringsKt.trimStart(addressPart, ',');
            }
            // If nothing meaningful is left (the address equals the name), the label is just the
            // name with no trailing comma.
            if (AppUtils.hasValue(addressPart)) {
                sb.append(",");
                sb.append(addressPart);
            }
        } else {
            // No space is inserted here. Name "Park" with address "Main Road" gives "Park,Main
            // Road".
            sb.append(",");
            sb.append(result.address);
        }
        String out = sb.toString();
        Intrinsics.checkNotNullExpressionValue(out, "stringBuilder.toString()");
        return out;
    }

    /**
     * isSource chooses which of the two coordinate fields is replaced; the other is left as it
     * was.
     */
    public static void storeLatLng(TripPlannerFragment2 fragment, PlaceResult result, boolean isSource) {
        if (isSource) {
            fragment.sourceLatLng = new LatLng(result.latitude, result.longitude);
        } else {
            fragment.destLatLng = new LatLng(result.latitude, result.longitude);
        }
    }

    /**
     * Gives a one-line address for a coordinate, or "" when either coordinate is null, no address
     * is found, the wait is interrupted or the geocoder throws IOException.
     */
    public String reverseGeocode(Double lat, Double lng) {
        // Locale.ENGLISH asks for address text in English whatever the device language is.
        Geocoder geocoder = new Geocoder(requireContext(), Locale.ENGLISH);
        if (lat != null && lng != null) {
            try {
                Ref.ObjectRef<List<Address>> ref = new Ref.ObjectRef();
                // The holder starts as an empty list, so a listener error, which leaves it
                // untouched, ends in the empty-result return below.
                ref.element = new ArrayList();
                // On API 33 and later the listener form is used; the call waits until the
                // listener reports a result or an error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    GeocodeCallback callback = new GeocodeCallback(ref);
                    geocoder.getFromLocation(lat.doubleValue(), lng.doubleValue(), 1, callback);
                    // The await blocks the calling thread until the listener answers. An
                    // interrupted wait returns "" with the thread's interrupt flag restored by
                    // GeocodeCallback.
                    if (!callback.await()) {
                        return "";
                    }
                } else {
                    // Before API 33 the blocking overload is used; it may return null, which the
                    // next check handles.
                    ref.element = geocoder.getFromLocation(lat.doubleValue(), lng.doubleValue(), 1);
                }
                Collection currentAddresses = (List) ref.element;
                if (currentAddresses == null || currentAddresses.isEmpty()) {
                    return "";
                }
                Object resultList = ref.element;
                Intrinsics.checkNotNull(resultList);
                List addresses = (List) resultList;
                Address fetchedAddress = (Address) addresses.get(0);
                StringBuilder strAddress = new StringBuilder();
                // getMaxAddressLineIndex is -1 when the address has no lines, which skips the loop
                // and leaves an empty string.
                int index = fetchedAddress.getMaxAddressLineIndex();
                if (index >= 0) {
                    int lineIndex = 0;
                    while (true) {
                        // Each line is followed by a space. Lines "Park, Main Road" and "Pune,
                        // India" become "Park, Main Road Pune, India ".
                        strAddress.append(fetchedAddress.getAddressLine(lineIndex));
                        strAddress.append(" ");
                        if (lineIndex == index) {
                            break;
                        } else {
                            lineIndex++;
                        }
                    }
                }
                String addr = strAddress.toString();
                Intrinsics.checkNotNullExpressionValue(addr, "strAddress.toString()");
                String feature = fetchedAddress.getFeatureName();
                // The feature name is removed only where a comma directly follows it. With feature
                // "Park", the example becomes " Main Road Pune, India ".
                String stripped = feature == null ? addr : StringsKt.replace(addr, StringsKt.trim(feature).toString() + ",", "", false);
                String country = fetchedAddress.getCountryName();
                String code = fetchedAddress.getCountryCode();
                // The country name is replaced by its code, case-sensitively and at every
                // occurrence. Country "India" with code "IN" turns the example into " Main Road
                // Pune, IN ", which trims to "Main Road Pune, IN".
                String finalStr = country == null || code == null ? stripped : StringsKt.replace(stripped, country, code, false);
                return StringsKt.trim(finalStr).toString();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public void requestLocation() {
        // A LocationFinder is created only while the fragment is attached. Otherwise an earlier
        // client, if any, is reused, and with none the flow stops silently.
        if (getActivity() != null) {
            FragmentActivity actOne = requireActivity();
            Intrinsics.checkNotNullExpressionValue(actOne, "requireActivity()");
            this.locationClient = new LocationFinder(actOne);
        }

        try {
            LocationFinder finder = this.locationClient;
            if (finder != null) {
                finder.checkSettings(new LocationFinder.SettingsCallback() {
                    @Override
                    public final void onResult(boolean granted) {
                        // When the settings check reports false, no permission request is made.
                        if (granted) {
                            PermissionGroups.PermissionRequester requester = PermissionGroups.requester;
                            FragmentActivity activity = TripPlannerFragment2.this.getActivity();
                            // The activity must still be attached when this callback fires; the
                            // check throws otherwise.
                            Intrinsics.checkNotNull(activity);
                            requester.requestPermissions(activity, PermissionGroups.locationPermissions,
                                    new TripLocationPermissionCallback(TripPlannerFragment2.this));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows place search results and swaps the trip details panel for the results panel.
     */
    public void showSearchResults(ArrayList<PlaceResult> results) {
        ArrayList<AdapterItem> items = new ArrayList();
        for (PlaceResult res : results) {
            items.add(new SearchLocationAdapter.MyAdapterDelegateModule.ModuleData(res));
        }
        DropDownBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // With zero results the list is hidden and the "not found" message is shown inside the
        // results panel. Both branches show the panel and hide trip details; only the list and the
        // message trade places.
        if (items.size() == 0) {
            RecyclerView rcvSource = binding.rcvSource;
            Intrinsics.checkNotNullExpressionValue(rcvSource, "rcvSource");
            AppUtils.setGone(rcvSource);
            SCMTextView tvLocationNotFound = binding.tvLocationNotFound;
            Intrinsics.checkNotNullExpressionValue(tvLocationNotFound, "tvLocationNotFound");
            AppUtils.showView(tvLocationNotFound);
            LinearLayout llSearchResults = binding.llSearchResults;
            Intrinsics.checkNotNullExpressionValue(llSearchResults, "llSearchResults");
            AppUtils.showView(llSearchResults);
            LinearLayout llTripDetails = binding.llTripDetails;
            Intrinsics.checkNotNullExpressionValue(llTripDetails, "llTripDetails");
            AppUtils.setGone(llTripDetails);
        } else {
            RecyclerView rcvSource = binding.rcvSource;
            Intrinsics.checkNotNullExpressionValue(rcvSource, "rcvSource");
            AppUtils.showView(rcvSource);
            SCMTextView tvLocationNotFound = binding.tvLocationNotFound;
            Intrinsics.checkNotNullExpressionValue(tvLocationNotFound, "tvLocationNotFound");
            AppUtils.setGone(tvLocationNotFound);
            LinearLayout llSearchResults = binding.llSearchResults;
            Intrinsics.checkNotNullExpressionValue(llSearchResults, "llSearchResults");
            AppUtils.showView(llSearchResults);
            LinearLayout llTripDetails = binding.llTripDetails;
            Intrinsics.checkNotNullExpressionValue(llTripDetails, "llTripDetails");
            AppUtils.setGone(llTripDetails);
        }

        RecyclerView recyclerView = binding.rcvSource;
        // A new registry and adapter are built on every call, replacing the previous adapter.
        // SearchLocationAdapter is registered under key 7, and picks go to
        // PlaceSelectionListener2.
        ItemTypeRegistry registry = new ItemTypeRegistry();
        PlaceSelectionListener2 listener = new PlaceSelectionListener2(this);
        registry.register(7, new SearchLocationAdapter(listener));
        recyclerView.setAdapter(new ItemAdapter(items, registry));
    }

    @Override
    public void onRefresh() {
        // The view model is scoped to this fragment, so it outlives configuration changes and must
        // exist before getViewModel or onReset is used.
        ViewModelProvider provider = new ViewModelProvider(this);
        this.viewModel = provider.get(EvChargingViewModel.class);
    }

    /**
     * Packs start and end coordinates and names into a Bundle and sends it as one of two events to
     * the comm listener, depending on hasData.
     */
    public void openTripPreview(LatLng source, LatLng dest, String sourceName, String destName, boolean hasData) throws JSONException {
        Bundle bundle = new Bundle();
        if (hasData) {
            bundle.putParcelable("com.pelnelio.scm.SOURCE_DATA", source);
            bundle.putParcelable("com.pelnelio.scm.DEST_DATA", dest);
            bundle.putString("com.pelnelio.scm.SOURCE_NAME", sourceName);
            bundle.putString("com.pelnelio.scm.DESTINATION_NAME", destName);

            // The directions are read from stored preferences rather than from tripDirections. An
            // empty stored value makes the JSONObject constructor throw JSONException, which
            // reaches the caller.
            String rawJson = (String) PreferenceStore.get("TRIP_DIRECTIONS_DATA", "");
            JSONObject json = new JSONObject(rawJson);
            DirectionsResponse previewModel = DirectionsResponse.DirectionsParser.parse(json);
            // Only the first route is passed on, so the stored directions need at least one route.
            bundle.putParcelable("com.pelnelio.scm.DIRECTIONS_DATA", previewModel.routes.get(0));

            EventListener listener = getCommListener();
            // Without a comm listener the bundle is built and then dropped.
            if (listener != null) {
                listener.onEvent("EV_PREVIEW_TRIP", bundle);
            }
        } else {
            // This branch sends the same four values without any directions, under a different
            // event name.
            bundle.putParcelable("com.pelnelio.scm.SOURCE_DATA", source);
            bundle.putParcelable("com.pelnelio.scm.DEST_DATA", dest);
            bundle.putString("com.pelnelio.scm.SOURCE_NAME", sourceName);
            bundle.putString("com.pelnelio.scm.DESTINATION_NAME", destName);
            EventListener listener = getCommListener();
            if (listener != null) {
                listener.onEvent("EV_TRIP_DIRECTIONS_PREVIEW", bundle);
            }
        }
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container; the fragment framework
        // adds the returned root itself.
        View view = inflater.inflate(R.layout.em_tripplanner_prelogin_fragment, container, false);
        // id always holds the last looked-up resource, so the exception at the end names the first
        // required view that was missing.
        int id = R.id.autocompleteConnectorType;
        SCMAutoCompleteTextView autocompleteConnectorType = (SCMAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (autocompleteConnectorType != null) {
            id = R.id.btnNext;
            SCMButton btnNext = (SCMButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (btnNext != null) {
                id = R.id.btnReset;
                SCMButton btnReset = (SCMButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (btnReset != null) {
                    // The inflated root is cast to RelativeLayout and handed to the binding both
                    // as its root and as its container.
                    RelativeLayout container1 = (RelativeLayout) view;
                    id = R.id.cvLoginRegister;
                    // Several views here are checked only for presence and are not kept in the
                    // binding; the layout must still contain all of them.
                    CardView cvLoginRegister = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (cvLoginRegister != null) {
                        id = R.id.edtEndPoint;
                        SCMEditText edtEndPoint = (SCMEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (edtEndPoint != null) {
                            id = R.id.edtStartPoint;
                            SCMEditText edtStartPoint = (SCMEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (edtStartPoint != null) {
                                id = R.id.eltConnectorType;
                                TextInputLayout eltConnectorType = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (eltConnectorType != null) {
                                    id = R.id.itInfoIcon;
                                    IconTextView itInfoIcon = (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (itInfoIcon != null) {
                                        id = R.id.ivSwapStations;
                                        AppCompatImageView ivSwapStations = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (ivSwapStations != null) {
                                            id = R.id.llButtons;
                                            LinearLayout llButtons = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (llButtons != null) {
                                                id = R.id.llLocationDetails;
                                                LinearLayout llLocationDetails = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (llLocationDetails != null) {
                                                    id = R.id.llSearchLocation;
                                                    LinearLayout llSearchLocation = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (llSearchLocation != null) {
                                                        id = R.id.llSearchResults;
                                                        LinearLayout llSearchResults = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (llSearchResults != null) {
                                                            id = R.id.llTripDetails;
                                                            LinearLayout llTripDetails = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (llTripDetails != null) {
                                                                id = R.id.nextScroll;
                                                                NestedScrollView nextScroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (nextScroll != null) {
                                                                    id = R.id.rcvSource;
                                                                    RecyclerView rcvSourceEl = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (rcvSourceEl != null) {
                                                                        id = R.id.tvChargingStationPref;
                                                                        SCMTextView tvChargingStationPref = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (tvChargingStationPref != null) {
                                                                            id = R.id.tvLocationNotFound;
                                                                            SCMTextView tvLocationNotFound = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (tvLocationNotFound != null) {
                                                                                id = R.id.tvLoginRegister;
                                                                                SCMTextView tvLoginRegister = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (tvLoginRegister != null) {
                                                                                    id = R.id.txtDestinationSearch;
                                                                                    IconTextView txtDestinationSearch = (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (txtDestinationSearch != null) {
                                                                                        id = R.id.txtSourceSearch;
                                                                                        IconTextView txtSourceSearch = (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (txtSourceSearch != null) {
                                                                                            id = R.id.view;
                                                                                            if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                                                                                                // Reached only when every lookup above found its
                                                                                                // view.
                                                                                                this.binding = new DropDownBinding(container1, autocompleteConnectorType, btnNext, btnReset, container1, edtEndPoint, edtStartPoint, eltConnectorType, ivSwapStations, llSearchResults, llTripDetails, rcvSourceEl, tvChargingStationPref, tvLocationNotFound, tvLoginRegister, txtDestinationSearch, txtSourceSearch);
                                                                                                RelativeLayout root = container1;
                                                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                return root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends here, for example "Missing required view with ID: " followed by
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        // The binding is dropped in onDestroy, not in onDestroyView, and every later access
        // through checkNotNull throws.
        this.binding = null;
    }

    @Override 
    public void onPause() {
        super.onPause();
        DropDownBinding b = this.binding;
        // onPause requires the binding to still be set.
        Intrinsics.checkNotNull(b);
        RelativeLayout container = b.container;
        Intrinsics.checkNotNullExpressionValue(container, "binding.container");
        getContext();
        // Closes the soft keyboard when the screen pauses, using the root container as the anchor
        // view.
        AppUtils.hideKeyboard(container);
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ArrayList arrayList = new ArrayList();
        int index = 0;
        int size = arrayList.size();
        if (size > 0) {
            do {
                ArrayList<OptionItem> list = this.connectorTypes;
                int val = ((Number) arrayList.get(index)).intValue();
                int val2 = ((Number) arrayList.get(index)).intValue();
                OptionItemImpl item = new OptionItemImpl(String.valueOf(val), String.valueOf(val2), null, false, 28);
                list.add(item);
                index++;
            } while (index < size);
        }
        // Three fixed connector options with ids "1" to "3" are appended; the dropdown adapter
        // below is built from this list.
        this.connectorTypes.add(new OptionItemImpl("1", "TypeJ1772 (Level 1)", null, false, 28));
        this.connectorTypes.add(new OptionItemImpl("2", "CHAdeMO (Level 2)", null, false, 28));
        this.connectorTypes.add(new OptionItemImpl("3", "CCS (Level 3)", null, false, 28));
        // The location settings and permission flow starts once, when the view is created.
        requestLocation();
        DropDownBinding dropdownBinding = this.binding;
        Intrinsics.checkNotNull(dropdownBinding);
        dropdownBinding.eltConnectorType.setHint(getMlString(R.string.ML_Connector_Type));
        dropdownBinding.edtStartPoint.setOnFocusChangeListener(new TextWatcherFocusListener(dropdownBinding, this, 1));
        // Only the destination watcher is attached here; the start field gets its search watcher
        // from CurrentLocationCallback.
        dropdownBinding.edtEndPoint.addTextChangedListener(this.destinationWatcher);

        // Adapter and link setup run only while the fragment has an activity.
        if (getActivity() != null) {
            Context context = getContext();
            if (context != null) {
                ArrayList<OptionItem> list = this.connectorTypes;
                this.connectorAdapter = new ConnectorAdapter(context, list);
            } else {
                // With no context the dropdown gets a null adapter and offers no connector
                // choices.
                this.connectorAdapter = null;
            }
            dropdownBinding.autocompleteConnectorType.setAdapter(this.connectorAdapter);
            dropdownBinding.autocompleteConnectorType.setDropDownBackgroundResource(R.drawable.drawable_background);
            dropdownBinding.autocompleteConnectorType.setOnTouchListener(new DropdownTouchListener3(dropdownBinding));
            dropdownBinding.autocompleteConnectorType.setOnItemClickListener(new DropDownItemClickListener2(this, dropdownBinding, 1));
            dropdownBinding.autocompleteConnectorType.setOnFocusChangeListener(new DropDownFocusListener(dropdownBinding, this, 1));
            dropdownBinding.autocompleteConnectorType.setOnDismissListener(new DismissFocusClearListener(dropdownBinding, 2));
            dropdownBinding.autocompleteConnectorType.addTextChangedListener(new SubmitEnableWatcher(dropdownBinding, this));
            // The next button starts disabled.
            dropdownBinding.btnNext.setEnabled(false);
            // Both location fields receive the value of textWatcher.
            dropdownBinding.edtStartPoint.addTextChangedListener((TextWatcher) this.textWatcher.getValue());
            dropdownBinding.edtEndPoint.addTextChangedListener((TextWatcher) this.textWatcher.getValue());

            CommonHelper.Utils helper = CommonHelper.helper;
            SCMTextView tvLoginRegister = dropdownBinding.tvLoginRegister;
            Intrinsics.checkNotNullExpressionValue(tvLoginRegister, "tvLoginRegister");
            helper.linkSpanText(tvLoginRegister, getMlString(R.string.ML_Login_Register),
                    getMlString(R.string.ML_Login_Register), LoginRegisterLinkListener.INSTANCE);

            SCMTextView tvChargingStationPref = dropdownBinding.tvChargingStationPref;
            Intrinsics.checkNotNullExpressionValue(tvChargingStationPref, "tvChargingStationPref");
            helper.linkSpanText(tvChargingStationPref,
                    getMlString(R.string.ML_ChargingStation_Preferences),
                    helper.getString2(R.string.ML_ChargingStation_Preferences),
                    new LinkClickListener2(this));
        }

        DropDownBinding b2 = this.binding;
        Intrinsics.checkNotNull(b2);
        // Results use a vertical LinearLayoutManager, and the list is marked as having a fixed
        // size.
        b2.rcvSource.setHasFixedSize(true);
        b2.rcvSource.setLayoutManager(new LinearLayoutManager(getContext()));
        android.support.v4.media.MiscUtils.useDefaultItemAnimator(b2.rcvSource);

        b2 = this.binding;
        Intrinsics.checkNotNull(b2);
        b2.btnReset.setOnClickListener(new ClickDispatcher(this, 10));
        b2.ivSwapStations.setOnClickListener(new app.brameza.ClickDispatcher(this, 7));
        b2.btnNext.setOnClickListener(new RouteClickListener(this, 0));
        b2.txtSourceSearch.setOnClickListener(new ClickDispatcher(b2, 11));
        b2.txtDestinationSearch.setOnClickListener(new app.brameza.ClickDispatcher(b2, 8));
    }

    @Override 
    public void onReset() {
        // Four LiveData streams are observed with this fragment as lifecycle owner. viewModel must
        // already be set, or getViewModel throws.
        getViewModel().getEnrouteTripData().observe(this, new RouteResponseObserver(this, 0));
        getViewModel().getPlacesSearchData().observe(this, new DispatchingObserver(this, 27));
        getViewModel().getStationsAlongRouteData().observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 28));
        getViewModel().statusData.observe(this, new RouteResponseObserver(this, 1));
    }

    public final EvChargingViewModel getViewModel() {
        EvChargingViewModel vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        // Access before onRefresh throws UninitializedPropertyAccessException naming "viewModel";
        // the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void clearViewCache() {
        this.viewCacheMap.clear();
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied whenever the view is destroyed, so cached views never outlive
        // their layout.
        this.viewCacheMap.clear();
    }

    @Override 
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Returns null, so this screen provides no toolbar configuration.
        return null;
    }
}
