/*
 * Enables the trip planner's Next button only when every input it needs is present, and checks
 * again after each edit of the field it watches. It keeps no state of its own. After every change
 * it reads the fragment's binding, its source and destination flags, the connector type text and
 * both coordinates, then sets the button's enabled state from scratch, so a later edit can disable
 * the button again.
 */
package app.evcharging;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnelio.scm.application.widget.SCMButton;

import app.station.details.AmountBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonStateWatcher implements TextWatcher {
    
    /**
     * Owning fragment; its binding and location state are read fresh on every edit and never
     * cached here.
     */
    private final TripPlannerFragment fragment;

    /**
     * Left empty because TextWatcher requires it; the check waits for afterTextChanged so it sees
     * the final text.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The binding is asserted non-null, so an edit that arrives after the fragment's binding
        // is gone throws instead of being skipped.
        AmountBinding amountBinding = fragment.getBinding();
        Intrinsics.checkNotNull(amountBinding);
        SCMButton sCMButton = amountBinding.btnNext;
        // Starts as disabled and only the innermost branch turns it on, so any single failed check
        // leaves the button off. Example: text typed and both locations set, but connector type
        // empty, gives false.
        boolean z = false;
        if (String.valueOf(editable).length() > 0) {
            TripPlannerFragment tripPlannerFragment = fragment;
            if (tripPlannerFragment.getHasSourceLocation() && tripPlannerFragment.getHasDestinationLocation()) {
                AmountBinding binds = this.fragment.getBinding();
                Intrinsics.checkNotNull(binds);
                if ((binds.autocompleteConnectorType.getText().toString().length() > 0) && this.fragment.getSourceLatLng() != null && this.fragment.getDestinationLatLng() != null) {
                    z = true;
                }
            }
        }
        sCMButton.setEnabled(z);
    }

    public ButtonStateWatcher(TripPlannerFragment tripPlannerFragment) {
        this.fragment = tripPlannerFragment;
    }
    
}
