/*
 * Opens a PreferredLocationDialog when a location type is picked from the type list. The picked
 * PreferredLocation goes into the dialog's arguments under "LOCATION_TYPE_DATA", with an operation
 * type under "KEY_OPERATION_TYPE". A DialogDismissCallback bound to the same fragment is attached,
 * so the list reloads when the dialog reports back.
 */
package app.location3;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.location.PreferredLocation;

import app.location.adapters.PreferredLocationTypeAdapterDelegate;

public final class AddPreferredLocationLauncher implements PreferredLocationTypeAdapterDelegate.PreferredLocationTypeCallback {
    public final PreferredLocationFragment fragment;

    public AddPreferredLocationLauncher(PreferredLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTypeSelected(PreferredLocation preferredLocationType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("LOCATION_TYPE_DATA", preferredLocationType);
        bundle.putInt("KEY_OPERATION_TYPE", 1);
        PreferredLocationFragment fragment = this.fragment;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        // The callback gets the fragment read from this.fragment, so its snackbar and reload act
        // on the screen that opened the dialog.
        DialogDismissCallback callback = new DialogDismissCallback(fragment);
        PreferredLocationDialog dialog = new PreferredLocationDialog();
        dialog.setArguments(bundle);
        dialog.dialogHelper = callback;
        // PreferredLocationFragment.onResume looks the dialog up by this exact tag to decide
        // whether to skip its reload.
        dialog.show(childFragmentManager, "AddEditPreferredLocationDialogFragment");
    }
}
