/*
 * Copies a compound button's new checked state into one flag of a TripPlannerFilterFragment,
 * chosen by the id given at construction. Id 0 sets isDirty, id 1 sets isVisible, and every other
 * id sets isLoaded. Each change overwrites the flag, so it follows the latest toggle.
 */
package app.brameza;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Any value other than 0 or 1, negative values included, falls to the isLoaded branch.
     */
    public final int id;
    public final TripPlannerFilterFragment fragment;

    public OptionSwitchListener(TripPlannerFilterFragment tripPlannerFilterFragment, int i) {
        this.id = i;
        this.fragment = tripPlannerFilterFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.id;
        TripPlannerFilterFragment tripPlannerFilterFragment = this.fragment;
        switch (i) {
            case 0:
                TripPlannerFilterFragment.Companion companion = TripPlannerFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(tripPlannerFilterFragment, "this$0");
                tripPlannerFilterFragment.isDirty = isChecked;
                return;
            case 1:
                TripPlannerFilterFragment.Companion visibleCompanion = TripPlannerFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(tripPlannerFilterFragment, "this$0");
                tripPlannerFilterFragment.isVisible = isChecked;
                return;
            default:
                TripPlannerFilterFragment.Companion defaultCompanion = TripPlannerFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(tripPlannerFilterFragment, "this$0");
                tripPlannerFilterFragment.isLoaded = isChecked;
                return;
        }
    }
}
