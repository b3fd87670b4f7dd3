/*
 * Copies a compound button's new checked state into a flag on a TripPlannerFilterFragment, chosen
 * by the id fixed at construction: id 0 writes isApplied and id 1 writes isChanged. Any other id
 * runs only the not-null check and changes no flag.
 */
package app.brameza;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class OptionFlagListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the flag that onCheckedChanged writes; it stays fixed for the life of the listener.
     */
    public final int id;
    public final TripPlannerFilterFragment fragment;

    public OptionFlagListener(TripPlannerFilterFragment tripPlannerFilterFragment, int i) {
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
                // Stores the new state as it is, so unchecking the button writes false.
                tripPlannerFilterFragment.isApplied = isChecked;
                return;
            case 1:
                TripPlannerFilterFragment.Companion changedCompanion = TripPlannerFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(tripPlannerFilterFragment, "this$0");
                tripPlannerFilterFragment.isChanged = isChecked;
                return;
            default:
                TripPlannerFilterFragment.Companion defaultCompanion = TripPlannerFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(tripPlannerFilterFragment, "this$0");
                return;
        }
    }
}
