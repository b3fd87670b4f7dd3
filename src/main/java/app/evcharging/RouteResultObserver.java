/*
 * LiveData observer for the trip planner. Mode 0 handles a raw directions JSON string; any other
 * mode handles an ApiResponse error. Mode 0 either shows a no-route message, or parses and stores
 * the directions. After storing them, it reports the typed source and destination to the
 * fragment's listener, or, when exactly one route came back, asks the view model for stations
 * along that route's summary. The error mode chooses a retry snackbar, a no-connection dialog, a
 * session-expired dialog or a per-request message by response code and request type. Both modes
 * first dismiss the fragment's shared dialog.
 */
package app.evcharging;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.station.details.AmountBinding;
import app.booking3.DirectionRoute;
import app.booking3.DirectionsResponse;
import app.model3.ApiResponse;
import app.config2.PreferenceStore;

import com.google.android.gms.maps.model.LatLng;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RouteResultObserver implements Observer {
    /**
     * 0 handles the directions string. Every other value casts the observed value to ApiResponse,
     * so delivering another type throws ClassCastException.
     */
    public final int mode;
    public final TripPlannerFragment fragment;

    public RouteResultObserver(TripPlannerFragment tripPlannerFragment, int mode) {
        this.mode = mode;
        this.fragment = tripPlannerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            TripPlannerFragment tripPlannerFragment = this.fragment;
            switch (this.mode) {
                case 0:
                    String str = (String) obj;
                    int defaultValue = TripPlannerFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                    // Dismissed before parsing, so the dialog closes even when the JSON below is
                    // malformed.
                    tripPlannerFragment.dismissSharedDialog();
                    JSONObject json = new JSONObject(str);
                    // A Data key whose value AppUtils.isEmptyValue treats as empty means no route
                    // and leads to the snackbar at the end. A response with no Data key at all is
                    // still parsed.
                    if (!(json.has("Data") && AppUtils.isEmptyValue(json.optString("Data")))) {
                        // The raw string is saved under TRIP_DIRECTIONS_DATA, and the parsed
                        // result then replaces the fragment's trip preferences.
                        PreferenceStore.save("TRIP_DIRECTIONS_DATA", str);
                        tripPlannerFragment.setTripPreferences(DirectionsResponse.DirectionsParser.parse(new JSONObject(str)));
                        ArrayList<DirectionRoute> arrayList = tripPlannerFragment.getTripPreferences().routes;
                        // Exactly one route takes the station search path below. Zero routes, two
                        // or more routes, or a null list take the listener path.
                        if (!(arrayList != null && arrayList.size() == 1)) {
                            // The listener path needs both coordinates and a listener. If any of
                            // them is missing, the directions stay stored but nothing else
                            // happens.
                            LatLng latLng = tripPlannerFragment.getSourceLatLng();
                            if (latLng != null) {
                                LatLng latLng2 = tripPlannerFragment.getDestinationLatLng();
                                if (latLng2 != null) {
                                    TripPlannerFragment.TripPlannerListener tripPlannerListener = tripPlannerFragment.getClickListener();
                                    if (tripPlannerListener != null) {
                                        AmountBinding amountBinding = tripPlannerFragment.getBinding();
                                        Intrinsics.checkNotNull(amountBinding);
                                        String valueOf = String.valueOf(amountBinding.edtStartPoint.getText());
                                        AmountBinding amountBinding2 = tripPlannerFragment.getBinding();
                                        Intrinsics.checkNotNull(amountBinding2);
                                        // The start and end field texts go to the listener, with
                                        // false as the last argument. getBinding must be non-null
                                        // here, or checkNotNull throws.
                                        tripPlannerListener.onTripSelected(latLng, latLng2, valueOf, String.valueOf(amountBinding2.edtEndPoint.getText()), false);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        tripPlannerFragment.hideLoader();
                        DirectionsResponse directionsResponse = tripPlannerFragment.getTripPreferences();
                        String summary;
                        // A null response or summary leaves the loader hidden and starts no
                        // station search.
                        if (directionsResponse != null && (summary = directionsResponse.summary) != null) {
                            tripPlannerFragment.getViewModel().fetchStationsAlongRoute(summary);
                            return;
                        }
                        return;
                    }
                    FragmentActivity requireActivity = tripPlannerFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    CustomSnackbar.SnackbarUtils.show(requireActivity, tripPlannerFragment.getMlString(R.string.ML_No_Route_Available), 0, null, null, 252);
                    return;
                default:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int defaultValue2 = TripPlannerFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                    tripPlannerFragment.dismissSharedDialog();
                    // Checks run in order: codes 102 and 103, then 105, then 401; every other code
                    // falls through to the request-type checks.
                    int code = apiResponse.code;
                    if (code == 102 || code == 103) {
                        FragmentActivity activity = tripPlannerFragment.getActivity();
                        if (activity != null) {
                            // Tapping Retry creates a NavigationCallback for this response and
                            // calls its onRetry. When the fragment has no activity, no snackbar is
                            // shown.
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, tripPlannerFragment.getMlString(R.string.ML_Retry), view -> new TripPlannerFragment.NavigationCallback(tripPlannerFragment, apiResponse).onRetry(), 224);
                            return;
                        }
                        return;
                    } else if (code == 105) {
                        // Code 105 passes the same kind of callback to the no-connection dialog
                        // instead of showing a snackbar.
                        tripPlannerFragment.showNoConnectionDialog(new TripPlannerFragment.NavigationCallback(tripPlannerFragment, apiResponse));
                        return;
                    } else if (code == 401) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity requireActivity2 = tripPlannerFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        dialogHelper.showSessionExpired(requireActivity2);
                        return;
                    } else {
                        // These are separate ifs, but they compare against distinct strings, so at
                        // most one of them matches. An unmatched request type shows nothing.
                        if (Intrinsics.areEqual(apiResponse.requestType, "ENROUTE_DIRECTION")) {
                            FragmentActivity requireActivity3 = tripPlannerFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                            CustomSnackbar.SnackbarUtils.show(requireActivity3, tripPlannerFragment.getMlString(R.string.ML_No_Route_Available), 0, null, null, 252);
                        }
                        if (Intrinsics.areEqual(apiResponse.requestType, "ENROUTE_DIRECTION_TRIP")) {
                            FragmentActivity requireActivity4 = tripPlannerFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                            CustomSnackbar.SnackbarUtils.show(requireActivity4, tripPlannerFragment.getMlString(R.string.ML_No_Route_Available), 0, null, null, 252);
                        }
                        // Only this request type shows the server's own message; the two route
                        // types show the fixed no-route string.
                        if (Intrinsics.areEqual(apiResponse.requestType, "GET_STATIONS_ALONG_ROUTE")) {
                            FragmentActivity requireActivity5 = tripPlannerFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                            CustomSnackbar.SnackbarUtils.show(requireActivity5, apiResponse.message, 0, null, null, 252);
                        }
                        if (Intrinsics.areEqual(apiResponse.requestType, "GET_PLACES_SEARCH")) {
                            // A failed place search whose result Status is 1 clears the results
                            // list; otherwise the list is hidden and the message is shown.
                            if (apiResponse.status == 1) {
                                tripPlannerFragment.showSearchResults(new ArrayList<>());
                                return;
                            }
                            AmountBinding amountBinding3 = tripPlannerFragment.getBinding();
                            Intrinsics.checkNotNull(amountBinding3);
                            RecyclerView recyclerView = amountBinding3.rcvSource;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvSource");
                            AppUtils.setGone(recyclerView);
                            FragmentActivity requireActivity6 = tripPlannerFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity()");
                            CustomSnackbar.SnackbarUtils.show(requireActivity6, apiResponse.message, 0, null, null, 252);
                            return;
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // A malformed directions string therefore leaves onChanged as its original
            // JSONException, not wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged from a method that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
