/*
 * Copies a compound button's checked state into a TripPlannerFilterFragment flag: id 0 targets
 * isExpanded and any other id targets isEnabled. The id and fragment are fixed when the listener
 * is made, and each change overwrites the flag with the new value.
 */
package app.brameza;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only 0 has its own branch; 1 or any other value writes isEnabled.
     */
    public final int id;
    public final TripPlannerFilterFragment fragment;

    public OptionToggleListener(TripPlannerFilterFragment tripPlannerFilterFragment, int i) {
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
                tripPlannerFilterFragment.isExpanded = isChecked;
                return;
            default:
                TripPlannerFilterFragment.Companion defaultCompanion = TripPlannerFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(tripPlannerFilterFragment, "this$0");
                tripPlannerFilterFragment.isEnabled = isChecked;
                return;
        }
    }
}
