/*
 * Turns a back press into a direct call to the fragment's onResume.
 */
package app.login2;

import app.ui.options.BackPressedCallback;

public final class ResumeListener implements BackPressedCallback {
    public final RegisterFragment fragment;

    public ResumeListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // Invoked directly, outside the framework's own lifecycle dispatch.
        this.fragment.onResume();
    }
}
