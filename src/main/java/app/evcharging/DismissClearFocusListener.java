/*
 * Popup-dismiss listener that takes focus off a dropdown field after its list closes. The integer
 * given to the constructor chooses the branch. Ids 0 and 1 both clear focus from makeDropDown of a
 * DropDownBinding, and any other id clears autocompleteModel of a ChargerFormBinding.
 */
package app.evcharging;

import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.station.details.ChargerFormBinding;
import app.transport.DropDownBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClearFocusListener implements AutoCompleteTextView.OnDismissListener {
    public final int $r8$classId;
    /**
     * Binding captured at construction; its runtime type must match the id, or the cast in
     * onDismiss throws ClassCastException when the popup closes.
     */
    public final Object f$0;

    public DismissClearFocusListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onDismiss() {
        switch (this.$r8$classId) {
            case 0:
                DropDownBinding this_with = (DropDownBinding) this.f$0;
                AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.companion;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                this_with.makeDropDown.clearFocus();
                return;
            case 1:
                DropDownBinding this_with2 = (DropDownBinding) this.f$0;
                AddElectricVehicleFragment.Companion companion2 = AddElectricVehicleFragment.companion;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                this_with2.makeDropDown.clearFocus();
                return;
            default:
                // Any id other than 0 or 1 lands here, so a stray id with a DropDownBinding fails
                // on this cast.
                ChargerFormBinding this_with3 = (ChargerFormBinding) this.f$0;
                EditEvFragment.Companion companion3 = EditEvFragment.Companion;
                Intrinsics.checkNotNullParameter(this_with3, "$this_with");
                this_with3.autocompleteModel.clearFocus();
                return;
        }
    }
}
