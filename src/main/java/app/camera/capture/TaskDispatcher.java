/*
 * Runs one deferred UI action, chosen by the integer kind given at construction, on the target
 * object with the payload as its argument. Kinds 17, 18 and 21 start a place search from typed
 * text and 22 passes text to a dialog, 19 and 20 re-attach text watchers, 24 advances a banner
 * pager, and 25 shows saved requests. Kind 26 filters track requests by transaction ID on the
 * calling thread and then posts a new dispatcher of kind 27 to the UI thread, which displays the
 * result; any other kind falls to that display step. Any throwable raised by an action leaves run
 * unwrapped.
 */
package app.camera.capture;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnelio.scm.module.services.model.TrackRequestResponse;
import com.pelnelio.scm.module.services.model.TrackResponseList;

import app.images.ImagesDataItem;
import app.dashboard.ScrollableBannerAdapterDelegate;
import app.evcharging.ChargingStationListFragment;
import app.evcharging.ChargingStationsFragment2;
import app.evcharging.TripPlannerFragment;
import app.evcharging.TripPlannerFragment2;
import app.location3.PreferredLocationDialog;
import app.observers.TrackRequestFragment;
import app.observers.TrackRequestFragment2;
import support.SavedRequest;
import support.SavedRequestList;
import app.permission.PermissionGroups;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import app.station.details.AmountBinding;
import app.station.details.DropDownBinding;
import ev.charging.viewmodel.EvChargingViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;


public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run; values other than 17 to 22 and 24 to 27 fall to the kind 27
     * branch.
     */
    public final int kind;
    /**
     * The object acted on; each kind casts it to its own expected type, so a mismatched target
     * fails with ClassCastException only when run executes.
     */
    public final Object target;
    /**
     * The second argument, also cast per kind, for example the Editable whose text is searched.
     */
    public final Object payload;

    /**
     * Note the argument order target, payload, kind; nothing is checked here, so wrong types
     * surface only later in run.
     */
    public TaskDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            // Kind 23 has no case, so it reaches the default branch too.
            switch (kind) {
                case 17: {
                    ChargingStationListFragment fragment = (ChargingStationListFragment) target;
                    Editable editable = (Editable) payload;
                    // Throws NullPointerException with this name if the fragment is null.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String searchText = editable.toString();
                    EvChargingViewModel evChargingViewModel =
                            fragment.evViewModel;
                    double latitude;
                    double longitude;
                    // An uninitialised view model throws before any permission request or search
                    // is made.
                    if (evChargingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("evViewModel");
                        throw null;
                    }
                    ChargingStationsFragment2.Companion stationsCompanion =
                            ChargingStationsFragment2.Companion;
                    // The coordinates come from the companion's shared state rather than from this
                    // fragment, and they are read before the permission request.
                    latitude = ChargingStationsFragment2.Companion.getCurrentLatitude();
                    longitude = ChargingStationsFragment2.Companion.getCurrentLongitude();
                    PermissionGroups.PermissionRequester permissionGroups = PermissionGroups.requester;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // Both permission callbacks do nothing, and the search below is issued
                    // straight away without waiting for the request's outcome.
                    permissionGroups.requestPermissions(requireActivity, PermissionGroups.locationPermissions,
                            new PermissionGroups.PermissionRequester.PermissionCallback() {
                                @Override
                                public void onDenied(List<PermissionDeniedResponse> deniedResponses) {
                                }

                                @Override
                                public void onGranted() {
                                }
                            });
                    Intrinsics.checkNotNullParameter(searchText, "searchText");
                    // The last argument is passed as false for this search.
                    evChargingViewModel.searchPlaces(searchText, latitude, longitude, false);
                    break;
                }
                case 18: {
                    TripPlannerFragment fragment = (TripPlannerFragment) target;
                    Editable editable = (Editable) payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The places are searched near the start point once it is known.
                    com.google.android.gms.maps.model.LatLng near = fragment.getSourceLatLng();
                    // Until a start point exists the search is centred on latitude 0.0 and
                    // longitude 0.0.
                    fragment.getViewModel().searchPlaces(editable.toString(), near != null ? near.latitude : 0.0,
                            near != null ? near.longitude : 0.0, false);
                    break;
                }
                case 19: {
                    AmountBinding this_with = (AmountBinding) target;
                    TripPlannerFragment fragment = (TripPlannerFragment) payload;
                    Intrinsics.checkNotNullParameter(this_with, "$this_with");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Restores the destination watcher that PlaceSelectionListener removed before
                    // setting the chosen place; each run adds another listener, so running this
                    // twice for the same field registers the watcher twice.
                    this_with.destinationInput.addTextChangedListener(fragment.getDestinationWatcher());
                    break;
                }
                case 20: {
                    DropDownBinding this_with = (DropDownBinding) target;
                    TripPlannerFragment2 fragment = (TripPlannerFragment2) payload;
                    TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                    Intrinsics.checkNotNullParameter(this_with, "$this_with");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Restores the source watcher removed for the swap (AddTextWatcherRunnable
                    // kind 1 restores the destination one).
                    this_with.sourceInput.addTextChangedListener(fragment.sourceWatcher);
                    break;
                }
                case 21: {
                    TripPlannerFragment2 fragment = (TripPlannerFragment2) target;
                    Editable editable = (Editable) payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    TripPlannerFragment2.Companion companion =
                            TripPlannerFragment2.Companion;
                    // The debounced place search of the typed text, near the start point once it
                    // is known.
                    com.google.android.gms.maps.model.LatLng near = fragment.sourceLatLng;
                    // Without a known start point both coordinates fall back to 0.0.
                    fragment.getViewModel().searchPlaces(editable.toString(), near != null ? near.latitude : 0.0,
                            near != null ? near.longitude : 0.0, false);
                    break;
                }
                case 22: {
                    PreferredLocationDialog dialog = (PreferredLocationDialog) target;
                    Editable editable = (Editable) payload;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    String sessionId = editable.toString();
                    PreferredLocationDialog.Companion companion = PreferredLocationDialog.Companion;
                    // The whole current text is handed over on every run, not just the change.
                    dialog.onSearchTextChanged(sessionId);
                    break;
                }
                case 24: {
                    ScrollableBannerAdapterDelegate.ScrollableBannerModule module =
                            (ScrollableBannerAdapterDelegate.ScrollableBannerModule) target;
                    ScrollableBannerAdapterDelegate.ScrollableBannerModule.ModuleData data =
                            (ScrollableBannerAdapterDelegate.ScrollableBannerModule.ModuleData) payload;
                    Intrinsics.checkNotNullParameter(module, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    ViewPager2 viewPagerPhotos =
                            module.viewPagerPhotos;
                    if (viewPagerPhotos == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPagerPhotos");
                        throw null;
                    }
                    // The next index wraps around, for example at item 4 of 5 images (4 + 1) % 5
                    // gives 0, back to the first photo.
                    int currentItem = viewPagerPhotos.getCurrentItem() + 1;
                    ArrayList<ImagesDataItem> arrayList = data.getListOfImages();
                    // A null image list throws NullPointerException here.
                    Intrinsics.checkNotNull(arrayList);
                    // An empty image list makes this modulo throw ArithmeticException.
                    int size = currentItem % arrayList.size();
                    viewPagerPhotos.setCurrentItem(size);
                    break;
                }
                case 25: {
                    kotlin.jvm.internal.Ref.ObjectRef<List<SavedRequest>> filter = (kotlin.jvm.internal.Ref.ObjectRef<List<SavedRequest>>) target;
                    TrackRequestFragment fragment = (TrackRequestFragment) payload;
                    Intrinsics.checkNotNullParameter(filter, "$filter");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SavedRequestList savedRequestList = new SavedRequestList();
                    // Both branches call showRecords; when the filter is empty the fragment
                    // receives a new SavedRequestList whose items were never set.
                    if (filter.element.size() > 0) {
                        List<SavedRequest> list =
                                filter.element;
                        Intrinsics.checkNotNullParameter(list, "<set-?>");
                        // Only a non-empty filtered list replaces the items of the new list.
                        savedRequestList.items = list;
                        TrackRequestFragment.Companion companion = TrackRequestFragment.Companion;
                        fragment.showRecords(savedRequestList);
                    } else {
                        TrackRequestFragment.Companion companion = TrackRequestFragment.Companion;
                        fragment.showRecords(savedRequestList);
                    }
                    break;
                }
                case 26: {
                    CharSequence query = (CharSequence) target;
                    TrackRequestFragment2 fragment = (TrackRequestFragment2) payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.jvm.internal.Ref.ObjectRef<List<TrackResponseList>> reference = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    reference.element = new ArrayList<>();
                    // A null or empty query shows every request; a null data list becomes an empty
                    // one.
                    if (TextUtils.isEmpty(query)) {
                        TrackRequestResponse response = fragment.trackResponse;
                        if (response == null) {
                            // A missing track response throws an uninitialised-property exception
                            // that names "arrayList".
                            Intrinsics.throwUninitializedPropertyAccessException("arrayList");
                            throw null;
                        }
                        List<TrackResponseList> allRequests = response.getData();
                        if (allRequests == null) {
                            allRequests = new ArrayList<>();
                        }
                        reference.element = allRequests;
                    } else {
                        TrackRequestResponse trackRequestResponse = fragment.trackResponse;
                        if (trackRequestResponse == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("arrayList");
                            throw null;
                        }
                        List<TrackResponseList> requests = trackRequestResponse.getData();
                        // Null data leaves the result empty, so the display step shows the no-data
                        // response.
                        if (requests != null) {
                            // The match is a case-sensitive substring test, for example query "12"
                            // matches transaction ID "TX1234" but "tx" does not; entries whose ID
                            // is null never match.
                            for (TrackResponseList trackResponseList : requests) {
                                String trasactionID = trackResponseList.getTrasactionID();
                                boolean matches = false;
                                if (trasactionID != null) {
                                    // The query is known to be non-empty in this branch, so this
                                    // check passes.
                                    Intrinsics.checkNotNull(query);
                                    matches = kotlin.text.StringsKt.contains(
                                            trasactionID, query, false);
                                }
                                if (matches) {
                                    List<TrackResponseList> list = reference.element;
                                    list.add(trackResponseList);
                                }
                            }
                        }
                    }
                    // Filtering runs on the calling thread, and only the display step (kind 27) is
                    // posted to the UI thread. If the fragment has no activity, the result is
                    // dropped.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // The result holder becomes the target and the fragment the payload of the
                        // kind 27 step.
                        activity.runOnUiThread(new TaskDispatcher(reference, fragment, 27));
                    }
                    break;
                }
                // The last kind also takes any value no caller uses.
                case 27:
                default: {
                    kotlin.jvm.internal.Ref.ObjectRef<List<TrackResponseList>> filter = (kotlin.jvm.internal.Ref.ObjectRef<List<TrackResponseList>>) target;
                    TrackRequestFragment2 fragment = (TrackRequestFragment2) payload;
                    Intrinsics.checkNotNullParameter(filter, "$filter");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A non-empty result is wrapped in a new response built around the filtered
                    // list; an empty one produces a response built with a null list, so the
                    // fragment is still called in both cases.
                    if (filter.element.size() > 0) {
                        TrackRequestResponse trackRequestResponse2 =
                                new TrackRequestResponse(1, filter.element, 2);
                        TrackRequestFragment2.Companion companion =
                                TrackRequestFragment2.Companion;
                        fragment.showTrackRequests(trackRequestResponse2);
                    } else {
                        TrackRequestResponse trackRequestResponse3 = new TrackRequestResponse(1, null, 6);
                        TrackRequestFragment2.Companion companion = TrackRequestFragment2.Companion;
                        fragment.showTrackRequests(trackRequestResponse3);
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable and routing it through rethrow lets checked exceptions escape
            // run, which cannot declare them; the throw statement is never reached because rethrow
            // never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the exact thrown object
        // propagates.
        throw (T) thrown;
    }
}
