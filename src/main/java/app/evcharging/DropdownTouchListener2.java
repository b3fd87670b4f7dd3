/*
 * Opens the connector-type autocomplete's dropdown whenever that field is touched.
 */
package app.evcharging;

import android.view.MotionEvent;
import android.view.View;

import app.station.details.AmountBinding;

public final class DropdownTouchListener2 implements View.OnTouchListener {
    public final AmountBinding binding;

    public DropdownTouchListener2(AmountBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.binding.autocompleteConnectorType.showDropDown();
        // Returning true consumes the touch, so the view's own touch handling does not run.
        return true;
    }
}
