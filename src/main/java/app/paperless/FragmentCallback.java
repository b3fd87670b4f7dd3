/*
 * Retry listener for the no-connection dialog that holds the preference fragment and the API
 * response it was built with. A retry reads that response's data and checks the fragment, and does
 * nothing more.
 */
package app.paperless;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

import java.util.Objects;

public final class FragmentCallback implements NoConnectionDialogFragment.RetryListener {
    public final WhatsAppPreferenceFragment fragment;
    public final ApiResponse response;

    @Override
    public final void onRetry() {
        WhatsAppPreferenceFragment fragment = this.fragment;
        // The data is cast to String, so a payload of any other type throws ClassCastException
        // here.
        String responseJson = (String) this.response.data;
        WhatsAppPreferenceFragment.Companion companion = WhatsAppPreferenceFragment.COMPANION;
        // Throws NullPointerException if the listener was built with a null fragment.
        Objects.requireNonNull(fragment);
    }

    public FragmentCallback(WhatsAppPreferenceFragment whatsAppPreferenceFragment, ApiResponse response) {
        this.fragment = whatsAppPreferenceFragment;
        this.response = response;
    }
}
