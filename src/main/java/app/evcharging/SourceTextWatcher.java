/*
 * Handles edits of the start point field in the same way the destination watcher handles its
 * field. Three or more characters schedule a debounced place search through the fragment's
 * main-thread handler, first dropping anything pending there. An emptied field cancels pending
 * work, drops sourceLatLng, hides the results panel, shows trip details again and resets
 * locationFetched. CurrentLocationCallback attaches this watcher only after it has written the
 * geocoded start address into the field.
 */
package app.evcharging;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.station.details.DropDownBinding;
import app.util2.AppUtils;
import app.camera.capture.TaskDispatcher;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SourceTextWatcher implements TextWatcher {
    public final TripPlannerFragment2 fragment;

    public SourceTextWatcher(TripPlannerFragment2 tripPlannerFragment2) {
        this.fragment = tripPlannerFragment2;
    }

    @Override 
    public void afterTextChanged(Editable p0) {
        TripPlannerFragment2 fragmentRef = this.fragment;
        DropDownBinding tripPlannerBinding = fragmentRef.binding;
        Intrinsics.checkNotNull(tripPlannerBinding);

        if (p0 != null) {
            // Moves the cursor to the end after each change, so text set in code does not leave it
            // at the start.
            tripPlannerBinding.edtStartPoint.setSelection(p0.length());
        } else {
            tripPlannerBinding.edtStartPoint.setSelection(0);
        }

        Integer charCount = null;
        if (p0 != null) {
            charCount = p0.length();
        }

        // A null Editable leaves charCount null, and this check then throws; callers must always
        // pass real text.
        Intrinsics.checkNotNull(charCount);
        // Example: "Mar" queues a search, "Ma" queues nothing and keeps whatever the screen showed
        // before.
        if (charCount.intValue() >= 3) {
            p0.toString();
            Objects.requireNonNull(fragmentRef);
            // Debounce the place search while the user is typing.
            fragmentRef.handler.removeCallbacksAndMessages(null);
            // Every message pending on the shared handler, including a search queued by the
            // destination field, was removed just before, so only the latest of rapid edits runs.
            fragmentRef.handler.postDelayed(new TaskDispatcher(fragmentRef, p0, 21), 300L);
        } else {
            // One or two characters change nothing here; only an empty field undoes the search
            // state.
            if (p0.length() == 0) {
                fragmentRef.handler.removeCallbacksAndMessages(null);
                // Without this, a cleared field would still route from the old start coordinates.
                fragmentRef.sourceLatLng = null;
                IconTextView txtSourceSearch = tripPlannerBinding.txtSourceSearch;
                Intrinsics.checkNotNullExpressionValue(txtSourceSearch, "txtSourceSearch");
                AppUtils.setGone(txtSourceSearch);
                SCMTextView tvLocationNotFound = tripPlannerBinding.tvLocationNotFound;
                Intrinsics.checkNotNullExpressionValue(tvLocationNotFound, "tvLocationNotFound");
                AppUtils.setGone(tvLocationNotFound);
                LinearLayout llTripDetails = tripPlannerBinding.llTripDetails;
                Intrinsics.checkNotNullExpressionValue(llTripDetails, "llTripDetails");
                AppUtils.showView(llTripDetails);
                LinearLayout llSearchResults = tripPlannerBinding.llSearchResults;
                Intrinsics.checkNotNullExpressionValue(llSearchResults, "llSearchResults");
                AppUtils.setGone(llSearchResults);
                RecyclerView rcvSource = tripPlannerBinding.rcvSource;
                Intrinsics.checkNotNullExpressionValue(rcvSource, "rcvSource");
                AppUtils.setGone(rcvSource);
                // This undoes what CurrentLocationCallback set when it filled this field from the
                // device location.
                fragmentRef.locationFetched = false;
            }
        }

        // The icon shows from two characters on; shortening the text to one character does not
        // hide it again.
        if (p0.length() > 1) {
            IconTextView txtSourceSearch = tripPlannerBinding.txtSourceSearch;
            Intrinsics.checkNotNullExpressionValue(txtSourceSearch, "txtSourceSearch");
            AppUtils.showView(txtSourceSearch);
        }
    }

    @Override 
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {}

    @Override 
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {}
}
