package app.electric_vehicle.charging;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The station search field of EvChargingStationsFragment: the search itself runs from the keyboard's
 * search key and the search icon; clearing the field shows all stations again instead of the
 * results.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final EvChargingStationsFragment fragment;

    public SearchTextWatcher(EvChargingStationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only an emptied field resets the list. Typing does not search, and a null editable is
        // ignored.
        if (editable != null && editable.length() == 0) {
            // Only the reference is assigned, so both fields now point to the same list.
            fragment.chargingStations = fragment.allStations;
            fragment.showSelectedView();
        }
    }
}
