/*
 * Watches the search field and reacts only when its text becomes empty: both children are shown
 * the stored locationList if it has entries, and are told to reload otherwise. Non-empty text does
 * nothing here, since searching is started from the keyboard action or the search icon. A child
 * that has not been created yet is skipped.
 */
package app.footprint2;

import android.text.Editable;
import android.text.TextWatcher;

import map.place.MapPlace;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    public final FootPrintFragment fragment;

    public SearchTextWatcher(FootPrintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String searchText = charSequence != null ? charSequence.toString() : null;
        if (searchText == null) {
            searchText = "";
        }
        if (AppUtils.isEmptyValue(searchText)) {
            ArrayList<MapPlace> locations = this.fragment.locationList;
            boolean isEmpty = locations == null || locations.isEmpty();
            if (!isEmpty) {
                FootPrintMapFragment mapFragment = this.fragment.mapFragment;
                if (mapFragment != null) {
                    mapFragment.showSearchResults(this.fragment.locationList);
                }
                FootPrintListFragment listFragment = this.fragment.listFragment;
                if (listFragment != null) {
                    listFragment.displayLocations(this.fragment.locationList);
                }
            } else {
                FootPrintMapFragment mapFragment = this.fragment.mapFragment;
                if (mapFragment != null) {
                    mapFragment.reloadLocations();
                }
                FootPrintListFragment listFragment = this.fragment.listFragment;
                if (listFragment != null) {
                    listFragment.refreshList();
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
