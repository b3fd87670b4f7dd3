/*
 * Opens the trip planner filter dialog when the linked text is tapped, seeding it with the
 * fragment's current request settings. The SelectionCallback it passes writes the applied filter
 * back to the same fragment, which closes the round trip.
 */
package app.evcharging;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.brameza.TripPlannerFilterFragment;
import app.text.LinkSpan;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements LinkSpan.OnLinkClickListener {
    
    private final TripPlannerFragment fragment;

    @Override
    public final void onLinkClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        TripPlannerFilterFragment.Companion companion = TripPlannerFilterFragment.Companion;
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        TripPlannerFragment tripPlannerFragment = this.fragment;
        // The dialog is shown in the child fragment manager, so it belongs to this fragment.
        companion.show(childFragmentManager, companion.toBundle(tripPlannerFragment.getRequestBuilder()), new SelectionCallback(tripPlannerFragment));
    }

    public LinkClickListener(TripPlannerFragment tripPlannerFragment) {
        this.fragment = tripPlannerFragment;
    }
}
