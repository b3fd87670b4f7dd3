/*
 * Handles a tap on a text link in the trip planner screen by opening the trip planner filter in
 * that fragment's child fragment manager, seeded from the fragment's current addressModel. When
 * the user applies the filter, the returned FilterData replaces addressModel, so the next tap
 * starts from the latest choice.
 */
package app.evcharging;

import android.view.View;

import app.brameza.TripPlannerFilterFragment;

import app.text.LinkSpan;

import androidx.fragment.app.FragmentManager;

public final class LinkClickListener2 implements LinkSpan.OnLinkClickListener {
    public final TripPlannerFragment2 fragment;

    @Override
    public final void onLinkClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "widget");
        TripPlannerFilterFragment.Companion companion = TripPlannerFilterFragment.Companion;
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        companion.show(childFragmentManager, companion.toBundle(this.fragment.addressModel), new TripPlannerFilterFragment.FilterListener() {
            @Override
            public final void onApply(TripPlannerFilterFragment.FilterData data) {
                // Writes into the same fragment instance the listener holds; no other state is
                // touched, and nothing is refreshed here after the assignment.
                fragment.addressModel = data;
            }
        });
    }

    public LinkClickListener2(TripPlannerFragment2 tripPlannerFragment2) {
        this.fragment = tripPlannerFragment2;
    }
}
