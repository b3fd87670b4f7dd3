/*
 * Enables the trip planner's next button only when the watched field has text and the fragment
 * already has both a start and an end place. The check runs only on a text change, so setting the
 * flags or coordinates alone does not update the button until the text changes again.
 */
package app.evcharging;

import android.text.Editable;
import android.text.TextWatcher;

import app.station.details.DropDownBinding;

public final class SubmitEnableWatcher implements TextWatcher {

    public final DropDownBinding binding;
    public final TripPlannerFragment2 host;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, with text present and a start chosen but destLatLng still null, the button
        // stays disabled.
        boolean enabled = (s != null && s.length() > 0)
                && this.host.locationFetched
                && this.host.searchActive
                && this.host.sourceLatLng != null
                && this.host.destLatLng != null;
        binding.btnNext.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public SubmitEnableWatcher(DropDownBinding binding, TripPlannerFragment2 host) {
        this.binding = binding;
        this.host = host;
    }
}
