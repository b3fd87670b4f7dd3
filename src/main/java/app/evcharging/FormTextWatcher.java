/*
 * Enables the Next button only while the typed text is non-empty and the trip form has both a
 * source and a destination, each flagged and with coordinates. Only onTextChanged does any work;
 * the other two callbacks are empty.
 */
package app.evcharging;

import android.text.Editable;
import android.text.TextWatcher;

import app.station.details.AmountBinding;
import com.pelnelio.scm.application.widget.SCMButton;

public final class FormTextWatcher implements TextWatcher {
    public final AmountBinding binding;
    public final TripPlannerFragment form;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SCMButton sCMButton = binding.btnNext;
        boolean z = true;
        // For example, typing "5" while the destination coordinates are still null leaves the
        // button disabled. Clearing the text always disables it, whatever the locations.
        boolean z2 = charSequence != null && charSequence.length() > 0;
        if (z2) {
            TripPlannerFragment tripPlannerFragment = form;
            if (!tripPlannerFragment.getHasSourceLocation() || !tripPlannerFragment.getHasDestinationLocation() || tripPlannerFragment.getSourceLatLng() == null || tripPlannerFragment.getDestinationLatLng() == null) {
                z = false;
            }
        } else {
            z = false;
        }
        sCMButton.setEnabled(z);
    }

    /**
     * Keeps the binding that owns the button and the form whose location state gates it.
     */
    public FormTextWatcher(AmountBinding amountBinding, TripPlannerFragment tripPlannerFragment) {
        binding = amountBinding;
        form = tripPlannerFragment;
    }
}
