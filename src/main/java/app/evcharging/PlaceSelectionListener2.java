/*
 * Handles a place picked from the trip planner's search results by writing it into whichever of
 * the start or end fields has focus. It stores the coordinates on the fragment, fills the field
 * with a formatted label, moves focus to the next input, and swaps the results panel for the trip
 * details panel. The flags it sets, locationFetched and searchActive, are two of the conditions
 * SubmitEnableWatcher checks before it enables the next button.
 */
package app.evcharging;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.SearchLocationAdapter;
import app.booking3.PlaceResult;
import app.station.details.DropDownBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSelectionListener2 implements SearchLocationAdapter.PlaceSelectionCallback {

    public final TripPlannerFragment2 placesFragment;

    public PlaceSelectionListener2(TripPlannerFragment2 placesFragment) {
        this.placesFragment = placesFragment;
    }

    @Override
    public final void onPlaceSelected(PlaceResult placeData) {
        Intrinsics.checkNotNullParameter(placeData, "placeData");
        DropDownBinding binding = this.placesFragment.binding;
        Intrinsics.checkNotNull(binding);
        TripPlannerFragment2 fragment = this.placesFragment;
        // If neither field has focus, no place is stored, but the panels below are still switched.
        if (binding.edtStartPoint.hasFocus()) {
            // The watcher is detached before setText so that the programmatic text is not handled
            // as typing. The runnable posted 500 ms later on the fragment's handler runs only
            // after focus has already moved on.
            binding.edtStartPoint.removeTextChangedListener(fragment.sourceWatcher);
            binding.edtStartPoint.clearFocus();
            fragment.locationFetched = true;
            // true marks the place as the trip's start; the end-point branch passes false.
            TripPlannerFragment2.storeLatLng(fragment, placeData, true);
            binding.edtStartPoint.setText(TripPlannerFragment2.formatLocationLabel(fragment, placeData));
            binding.edtEndPoint.requestFocus();
            fragment.handler.postDelayed(new AddTextWatcherRunnable(binding, fragment, 2), 500L);
        } else if (binding.edtEndPoint.hasFocus()) {
            binding.edtEndPoint.removeTextChangedListener(fragment.destinationWatcher);
            binding.edtEndPoint.clearFocus();
            fragment.searchActive = true;
            TripPlannerFragment2.storeLatLng(fragment, placeData, false);
            // The label is also kept as the search query before it is shown in the field.
            fragment.searchQuery = TripPlannerFragment2.formatLocationLabel(fragment, placeData);
            binding.edtEndPoint.setText(TripPlannerFragment2.formatLocationLabel(fragment, placeData));
            binding.autocompleteConnectorType.requestFocus();
            fragment.handler.postDelayed(new SearchWatcherRunnable(binding, fragment, 1), 500L);
        }

        // This runs after either branch: it shows the trip details and hides both the results list
        // and the source list.
        LinearLayout llTripDetails = binding.llTripDetails;
        Intrinsics.checkNotNullExpressionValue(llTripDetails, "llTripDetails");
        AppUtils.showView(llTripDetails);
        LinearLayout llSearchResults = binding.llSearchResults;
        Intrinsics.checkNotNullExpressionValue(llSearchResults, "llSearchResults");
        AppUtils.setGone(llSearchResults);
        RecyclerView rcvSource = binding.rcvSource;
        Intrinsics.checkNotNullExpressionValue(rcvSource, "rcvSource");
        AppUtils.setGone(rcvSource);
    }
}
