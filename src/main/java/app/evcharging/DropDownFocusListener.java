/*
 * Reacts to focus on a connector-type autocomplete field. When focus arrives, it opens the field's
 * drop-down list and hides the soft keyboard against the binding's container; losing focus does
 * nothing. The kind picks between two screen layouts. Kind 0 treats the target as an AmountBinding
 * owned by a TripPlannerFragment, and any other kind treats it as a DropDownBinding owned by a
 * TripPlannerFragment2. The constructor arguments must match the kind, or the casts throw
 * ClassCastException.
 */
package app.evcharging;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.base2.BasePickerFragment;
import app.station.details.AmountBinding;
import app.station.details.DropDownBinding;
import app.util2.AppUtils;

/**
 * Opens the drop-down and hides the keyboard when the field gains focus;
 * the kind selects which binding and fragment are involved.
 */
public final class DropDownFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final BasePickerFragment payload;
    public final Object target;

    public DropDownFocusListener(Object target, BasePickerFragment payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only kind 0 has its own case, so 1 or any other value, negative ones included, takes the
        // DropDownBinding branch.
        switch (kind) {
            case 0:
                {
                    AmountBinding binding = (AmountBinding) target;
                    Fragment fragment = (TripPlannerFragment) payload;
                    int defaultValue = TripPlannerFragment.DEFAULT_VALUE;
                    if (hasFocus) {
                        binding.autocompleteConnectorType.showDropDown();
                        RelativeLayout container = binding.container;
                        fragment.getContext();
                        AppUtils.hideKeyboard(container);
                    }
                    return;
                }
            default:
                {
                    DropDownBinding binding = (DropDownBinding) target;
                    Fragment fragment = (TripPlannerFragment2) payload;
                    TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                    if (hasFocus) {
                        binding.autocompleteConnectorType.showDropDown();
                        RelativeLayout container = binding.container;
                        fragment.getContext();
                        AppUtils.hideKeyboard(container);
                    }
                    return;
                }
        }
    }
}
