/*
 * Clears focus from a field once its dropdown popup closes, on the edit-vehicle screen and on both
 * trip planner screens. On the edit-vehicle screen this is the make field; on both trip planner
 * screens it is the connector type field. Nothing else is changed, and the call returns straight
 * after clearing focus.
 */
package app.evcharging;

import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.station.details.AmountBinding;
import app.station.details.ChargerFormBinding;
import app.station.details.DropDownBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismiss listener that removes focus from a dropdown field once its popup closes. The id picks
 * the binding type: 0 is ChargerFormBinding, 1 is AmountBinding, and anything else is
 * DropDownBinding.
 */
public final class DismissFocusClearListener implements AutoCompleteTextView.OnDismissListener {

    public final int $r8$classId;
    /**
     * Must have the binding type implied by the id; a mismatch surfaces as ClassCastException at
     * dismiss time, not at construction.
     */
    public final Object f$0;

    public DismissFocusClearListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onDismiss() {
        switch (this.$r8$classId) {
            case 0:
                ChargerFormBinding this_with = (ChargerFormBinding) this.f$0;
                EditEvFragment.Companion companion = EditEvFragment.Companion;
                // A null binding raises Kotlin's null-parameter exception before any focus change.
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                this_with.autocompleteMake.clearFocus();
                return;
            case 1:
                AmountBinding this_with2 = (AmountBinding) this.f$0;
                int i = TripPlannerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                this_with2.autocompleteConnectorType.clearFocus();
                return;
            default:
                DropDownBinding this_with3 = (DropDownBinding) this.f$0;
                TripPlannerFragment2.Companion companion2 = TripPlannerFragment2.Companion;
                Intrinsics.checkNotNullParameter(this_with3, "$this_with");
                // The AmountBinding and DropDownBinding cases touch a field of the same name but
                // belong to different screens.
                this_with3.autocompleteConnectorType.clearFocus();
                return;
        }
    }
}
