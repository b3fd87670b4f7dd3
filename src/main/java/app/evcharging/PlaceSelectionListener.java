/*
 * Responds to a place picked from the trip planner's search results by filling whichever of the
 * source or destination fields has focus. It stores the place's coordinates on the fragment,
 * writes the place's display name into the field, moves focus to the next input and posts a
 * delayed task. It then shows the trip details and hides both result lists.
 */
package app.evcharging;

import app.booking3.PlaceResult;
import app.camera.capture.TaskDispatcher;
import app.booking.SearchLocationAdapter;
import app.station.details.AmountBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSelectionListener implements SearchLocationAdapter.PlaceSelectionCallback {
    public final TripPlannerFragment fragment;

    public PlaceSelectionListener(TripPlannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaceSelected(PlaceResult placeData) {
        Intrinsics.checkNotNullParameter(placeData, "placeData");
        AmountBinding binding = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        TripPlannerFragment fragment = this.fragment;
        // Focus decides the target; if neither field has focus, only the panel visibility below
        // changes.
        if (binding.sourceInput.hasFocus()) {
            // TextWatchers also see text set in code, so the watcher is removed first to keep the
            // filled-in name from being handled as user input.
            binding.sourceInput.removeTextChangedListener(fragment.getSourceWatcher());
            binding.sourceInput.clearFocus();
            fragment.setHasSourceLocation(true);
            // The flag true marks the source; the destination branch passes false.
            TripPlannerFragment.setLatLng(fragment, placeData, true);
            binding.sourceInput.setText((CharSequence)TripPlannerFragment.buildDisplayName(fragment, placeData));
            binding.destinationInput.requestFocus();
            // Both branches post their task 500 ms later on the fragment's handler, after focus
            // has moved on.
            fragment.getHandler().postDelayed(new SourceWatcherAttacher(binding, fragment, 2), 500L);
        } else if (binding.destinationInput.hasFocus()) {
            binding.destinationInput.removeTextChangedListener(fragment.getDestinationWatcher());
            binding.destinationInput.clearFocus();
            fragment.setHasDestinationLocation(true);
            TripPlannerFragment.setLatLng(fragment, placeData, false);
            // Only the destination's name is also kept on the fragment.
            fragment.destinationName = TripPlannerFragment.buildDisplayName(fragment, placeData);
            binding.destinationInput.setText((CharSequence)TripPlannerFragment.buildDisplayName(fragment, placeData));
            binding.autocompleteConnectorType.requestFocus();
            fragment.getHandler().postDelayed(new TaskDispatcher(binding, fragment, 19), 500L);
        }
        Intrinsics.checkNotNullExpressionValue(binding.llTripDetails, "llTripDetails");
        AppUtils.showView(binding.llTripDetails);
        Intrinsics.checkNotNullExpressionValue(binding.llSearchResults, "llSearchResults");
        AppUtils.setGone(binding.llSearchResults);
        Intrinsics.checkNotNullExpressionValue(binding.rcvSource, "rcvSource");
        AppUtils.setGone(binding.rcvSource);
    }
}
