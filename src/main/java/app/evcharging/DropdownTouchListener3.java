/*
 * Opens the connector-type dropdown on any touch of the view it is attached to. It returns true,
 * so the event is consumed and the view's own touch handling does not run.
 */
package app.evcharging;

import android.view.MotionEvent;
import android.view.View;

import app.station.details.DropDownBinding;

public final class DropdownTouchListener3 implements View.OnTouchListener {

    public final DropDownBinding binding;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        binding.autocompleteConnectorType.showDropDown();
        return true;
    }

    public DropdownTouchListener3(DropDownBinding binding) {
        this.binding = binding;
    }
}
