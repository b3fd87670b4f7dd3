/*
 * Single-method callback that the dialogs' key listeners call on a back-key release.
 */
package app.ui.options;

public interface BackPressedCallback {
    void onBackPressed();
}
