/*
 * Forwards a back press to the activity hosting the WhatsApp preference fragment when the action
 * fires, and does nothing once the fragment has no activity.
 */
package app.paperless;

import androidx.activity.ComponentActivity;

import app.model.ActionCallback;

public final class BackPressCallback implements ActionCallback {
    public final WhatsAppPreferenceFragment fragment;

    public BackPressCallback(WhatsAppPreferenceFragment whatsAppPreferenceFragment) {
        this.fragment = whatsAppPreferenceFragment;
    }

    @Override
    public void onAction() {
        ComponentActivity componentActivity = fragment.getActivity();
        if (componentActivity == null) {
            return;
        }
        componentActivity.onBackPressed();
    }
}
