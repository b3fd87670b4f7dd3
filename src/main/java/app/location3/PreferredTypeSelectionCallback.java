/*
 * Forwards a tap on a saved preferred place to the fragment's communication listener as a
 * "PREFERRED_LOCATION_DETAIL" event. The SavedPlace travels in a Bundle under
 * "PREFERRED_TYPE_DATA".
 */
package app.location3;

import android.os.Bundle;

import app.base2.BasePickerFragment;

import app.callbacks2.EventListener;

import app.location.SavedPlace;

import app.location.adapters.PreferredLocationDetailAdapterDelegate;

public final class PreferredTypeSelectionCallback implements PreferredLocationDetailAdapterDelegate.PreferredLocationDetailCallback {
    public final PreferredLocationFragment fragment;

    public PreferredTypeSelectionCallback(PreferredLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDetailSelected(SavedPlace preferredType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PREFERRED_TYPE_DATA", preferredType);
        BasePickerFragment owner = this.fragment;
        // Without an attached listener the tap is dropped silently, and no navigation happens.
        EventListener listener = owner.getCommListener();
        if (listener != null) {
            listener.onEvent("PREFERRED_LOCATION_DETAIL", bundle);
        }

    }
}
