/*
 * Reacts to edits of the trip planner's destination field. At three or more characters it cancels
 * whatever is pending on the fragment's main-thread handler and schedules a place search 300 ms
 * later. An emptied field cancels pending work, forgets destLatLng and switches the screen from
 * the results panel back to trip details. The handler is shared with the source field's watcher,
 * so typing in either field also cancels a search the other has queued.
 */
package app.evcharging;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.station.details.DropDownBinding;
import app.util2.AppUtils;
import app.camera.capture.TaskRunnable;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationTextWatcher implements TextWatcher {
    public final TripPlannerFragment2 fragment;

    public DestinationTextWatcher(TripPlannerFragment2 tripPlannerFragment2) {
        this.fragment = tripPlannerFragment2;
    }

    @Override 
    public void afterTextChanged(Editable p0) {
        TripPlannerFragment2 fragmentRef = this.fragment;
        DropDownBinding bindingStations = fragmentRef.binding;
        Intrinsics.checkNotNull(bindingStations);

        if (p0 != null) {
            // The cursor is kept at the end of the text after every change, including programmatic
            // setText calls on this field.
            bindingStations.edtEndPoint.setSelection(p0.length());
        } else {
            bindingStations.edtEndPoint.setSelection(0);
        }

        Integer charCount = null;
        if (p0 != null) {
            charCount = p0.length();
        }

        // The Editable must not be null: with null, charCount stays null and this check throws
        // before any branch runs.
        Intrinsics.checkNotNull(charCount);
        // Example: typing "Pun" (3 characters) posts a search, while "Pu" posts nothing and leaves
        // any earlier results on screen.
        if (charCount.intValue() >= 3) {
            p0.toString();
            Objects.requireNonNull(fragmentRef);
            // Debounce the place search while the user is typing.
            fragmentRef.handler.removeCallbacksAndMessages(null);
            // Each edit replaces the pending task, so a burst of keystrokes less than 300 ms apart
            // ends in a single search for the final text.
            fragmentRef.handler.postDelayed(new TaskRunnable(fragmentRef, p0, 16), 300L);
        } else {
            // A length of 1 or 2 falls through without touching the screen; only a fully emptied
            // field resets it.
            if (p0.length() == 0) {
                fragmentRef.handler.removeCallbacksAndMessages(null);
                IconTextView txtDestinationSearch = bindingStations.txtDestinationSearch;
                Intrinsics.checkNotNullExpressionValue(txtDestinationSearch, "txtDestinationSearch");
                AppUtils.setGone(txtDestinationSearch);
                // Clearing destLatLng keeps a stale destination from outliving its text.
                fragmentRef.destLatLng = null;
                SCMTextView tvLocationNotFound = bindingStations.tvLocationNotFound;
                Intrinsics.checkNotNullExpressionValue(tvLocationNotFound, "tvLocationNotFound");
                AppUtils.setGone(tvLocationNotFound);
                RecyclerView rcvSource = bindingStations.rcvSource;
                Intrinsics.checkNotNullExpressionValue(rcvSource, "rcvSource");
                AppUtils.setGone(rcvSource);
                LinearLayout llTripDetails = bindingStations.llTripDetails;
                Intrinsics.checkNotNullExpressionValue(llTripDetails, "llTripDetails");
                AppUtils.showView(llTripDetails);
                LinearLayout llSearchResults = bindingStations.llSearchResults;
                Intrinsics.checkNotNullExpressionValue(llSearchResults, "llSearchResults");
                AppUtils.setGone(llSearchResults);
                // searchActive is cleared together with the results panel, so it matches the view
                // state restored above.
                fragmentRef.searchActive = false;
            }
        }

        // The search icon appears from two characters on and is hidden only by the empty-field
        // branch. Deleting from "abc" down to "a" therefore leaves it visible.
        if (p0.length() > 1) {
            IconTextView txtDestinationSearch = bindingStations.txtDestinationSearch;
            Intrinsics.checkNotNullExpressionValue(txtDestinationSearch, "txtDestinationSearch");
            AppUtils.showView(txtDestinationSearch);
        }
    }

    @Override 
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {}

    @Override 
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {}
}
