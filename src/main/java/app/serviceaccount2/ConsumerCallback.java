/*
 * Retry listener for the no-connection dialog that holds a preference fragment and an API
 * response. onRetry reads the response's message and requires the fragment reference to be
 * non-null, throwing NullPointerException if either object is missing.
 */
package app.serviceaccount2;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

import java.util.Objects;

public final class ConsumerCallback implements NoConnectionDialogFragment.RetryListener{
    public final WhatsAppPreferenceFragment fragment;
    public final ApiResponse response;
    public ConsumerCallback(WhatsAppPreferenceFragment fragment, ApiResponse response){
        this.fragment = fragment;
        this.response = response;
    }
    @Override
    public final void onRetry(){
        WhatsAppPreferenceFragment whatsAppPreferenceFragment = fragment;
        String message = response.message;
        WhatsAppPreferenceFragment.Companion2 companion = WhatsAppPreferenceFragment.Companion;
        Objects.requireNonNull(whatsAppPreferenceFragment);
    }
}
