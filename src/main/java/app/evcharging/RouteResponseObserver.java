/*
 * Observes two streams for TripPlannerFragment2, and the kind says which one. Kind 0 gets the raw
 * directions JSON as a String: an empty "Data" value shows a no-route snackbar; otherwise the JSON
 * is stored in preferences and parsed into the fragment's tripDirections. With exactly one route
 * it then fetches stations along that route's summary, and with any other route count it opens the
 * trip preview. Any other kind gets an ApiResponse error and routes it by status code and request
 * type to a dialog or snackbar. Both branches dismiss the shared dialog first.
 */
package app.evcharging;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.pelnelio.tatapower.R;

import app.booking3.DirectionRoute;
import app.booking3.DirectionsResponse;
import app.model3.ApiResponse;
import app.station.details.DropDownBinding;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.ui.clicks2.ClickDispatcher;
import app.config2.PreferenceStore;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RouteResponseObserver implements Observer {
    /**
     * 0 expects a String payload and every other value an ApiResponse; a wrong payload type throws
     * ClassCastException.
     */
    public final int kind;
    public final TripPlannerFragment2 fragment;

    public RouteResponseObserver(TripPlannerFragment2 tripPlannerFragment2, int kind) {
        this.kind = kind;
        this.fragment = tripPlannerFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The try block lets the checked JSONException from new JSONObject leave onChanged, which
        // cannot declare it.
        try {
            int kind = this.kind;
            TripPlannerFragment2 tripPlannerFragment2 = this.fragment;
            switch (kind) {
                case 0:
                    TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                    Intrinsics.checkNotNullParameter(tripPlannerFragment2, "this$0");
                    tripPlannerFragment2.dismissSharedDialog();
                    // A missing "Data" key does not count as empty and falls through to parsing; a
                    // payload that is not valid JSON throws JSONException here.
                    if (new JSONObject((String) obj).has("Data") && AppUtils.isEmptyValue(new JSONObject((String) obj).optString("Data"))) {
                        FragmentActivity requireActivity = tripPlannerFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        CustomSnackbar.SnackbarUtils.show$default(requireActivity, tripPlannerFragment2.getMlString(R.string.ML_No_Route_Available), 0, null, null, 252);
                        return;
                    }
                    // The raw JSON is stored under TRIP_DIRECTIONS_DATA before parsing, so it is
                    // saved even if parsing fails.
                    PreferenceStore.put("TRIP_DIRECTIONS_DATA", (String) obj);
                    tripPlannerFragment2.tripDirections = DirectionsResponse.DirectionsParser.parse(new JSONObject((String) obj));
                    ArrayList<DirectionRoute> arrayList = tripPlannerFragment2.tripDirections.routes;
                    String str = null;
                    // The expression is non-null only when routes is non-null with exactly one
                    // element; for example zero or two routes skip to the trip preview below.
                    if ((arrayList == null || arrayList.size() != 1 ? null : Boolean.TRUE) != null) {
                        // The loader is hidden only in this branch; the summary is the route
                        // passed to the station search, and a null summary ends the call here.
                        tripPlannerFragment2.hideLoader();
                        DirectionsResponse directionsResponse = tripPlannerFragment2.tripDirections;
                        if (directionsResponse != null) {
                            str = directionsResponse.summary;
                        }
                        if (str != null) {
                            tripPlannerFragment2.getViewModel().fetchStationsAlongRoute(str);
                            return;
                        }
                        return;
                    }
                    // The preview opens only when both points are set, passing the current start
                    // and end field texts and false; otherwise nothing more happens.
                    LatLng latLng = tripPlannerFragment2.sourceLatLng;
                    if (latLng != null) {
                        LatLng latLng2 = tripPlannerFragment2.destLatLng;
                        if (latLng2 != null) {
                            DropDownBinding dropDownBinding = tripPlannerFragment2.binding;
                            Intrinsics.checkNotNull(dropDownBinding);
                            String valueOf = String.valueOf(dropDownBinding.edtStartPoint.getText());
                            DropDownBinding dropDownBinding2 = tripPlannerFragment2.binding;
                            Intrinsics.checkNotNull(dropDownBinding2);
                            tripPlannerFragment2.openTripPreview(latLng, latLng2, valueOf, String.valueOf(dropDownBinding2.edtEndPoint.getText()), false);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    TripPlannerFragment2.Companion companion2 = TripPlannerFragment2.Companion;
                    Intrinsics.checkNotNullParameter(tripPlannerFragment2, "this$0");
                    tripPlannerFragment2.dismissSharedDialog();
                    // Checked in order: 401, then 105, then 102 or 103, then every other code by
                    // request type.
                    int statusCode = apiResponse.statusCode;
                    if (statusCode == 401) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.Companion;
                        FragmentActivity requireActivity2 = tripPlannerFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        dialogHelper.showSessionExpired(requireActivity2);
                        return;
                    } else if (statusCode != 105) {
                        if (statusCode != 102 && statusCode != 103) {
                            // These are separate checks, but one requestType can equal at most one
                            // of the strings, so at most one snackbar appears; both direction
                            // types show the localized no-route text, while the station search
                            // shows the server message.
                            if (Intrinsics.areEqual(apiResponse.requestType, "ENROUTE_DIRECTION")) {
                                FragmentActivity requireActivity3 = tripPlannerFragment2.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                                CustomSnackbar.SnackbarUtils.show$default(requireActivity3, tripPlannerFragment2.getMlString(R.string.ML_No_Route_Available), 0, null, null, 252);
                            }
                            if (Intrinsics.areEqual(apiResponse.requestType, "ENROUTE_DIRECTION_TRIP")) {
                                FragmentActivity requireActivity4 = tripPlannerFragment2.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                                CustomSnackbar.SnackbarUtils.show$default(requireActivity4, tripPlannerFragment2.getMlString(R.string.ML_No_Route_Available), 0, null, null, 252);
                            }
                            if (Intrinsics.areEqual(apiResponse.requestType, "GET_STATIONS_ALONG_ROUTE")) {
                                FragmentActivity requireActivity5 = tripPlannerFragment2.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                                CustomSnackbar.SnackbarUtils.show$default(requireActivity5, apiResponse.message, 0, null, null, 252);
                            }
                            // For a place search whose result Status is 1 the results list is cleared;
                            // otherwise the list is hidden and the server message is shown.
                            if (Intrinsics.areEqual(apiResponse.requestType, "GET_PLACES_SEARCH")) {
                                if (apiResponse.status == 1) {
                                    tripPlannerFragment2.showSearchResults(new ArrayList<>());
                                    return;
                                }
                                DropDownBinding dropDownBinding3 = tripPlannerFragment2.binding;
                                Intrinsics.checkNotNull(dropDownBinding3);
                                RecyclerView recyclerView = dropDownBinding3.rcvSource;
                                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvSource");
                                AppUtils.setGone(recyclerView);
                                FragmentActivity requireActivity6 = tripPlannerFragment2.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity()");
                                CustomSnackbar.SnackbarUtils.show$default(requireActivity6, apiResponse.message, 0, null, null, 252);
                                return;
                            }
                            return;
                        }
                        // getActivity is used here, so a detached fragment skips the snackbar
                        // instead of throwing; the Retry action is a ClickDispatcher that holds
                        // this response.
                        FragmentActivity activity = tripPlannerFragment2.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show$default(activity, apiResponse.message, -2, tripPlannerFragment2.getMlString(R.string.ML_Retry), new ClickDispatcher(tripPlannerFragment2, apiResponse, 28), 224);
                            return;
                        }
                        return;
                    } else {
                        // Status 105 shows the no-connection dialog, with a callback holding the
                        // fragment and this response.
                        tripPlannerFragment2.showNoConnectionDialog(new TripSelectionCallback(tripPlannerFragment2, apiResponse));
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, is thrown unchanged; the method never returns, and
        // its return type only lets callers write throw.
        throw (T) thrown;
    }
}
