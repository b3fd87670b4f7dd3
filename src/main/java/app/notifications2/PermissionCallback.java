/*
 * Form-validation callback for QuietHoursFragment: when the form passes it saves the quiet-hours
 * preferences through the fragment, and when it fails it does nothing.
 */
package app.notifications2;

import app.password.FormValidator;
import java.util.List;

public final class PermissionCallback implements FormValidator.ValidationCallback {
    public final QuietHoursFragment fragment;

    public PermissionCallback(QuietHoursFragment quietHoursFragment) {
        this.fragment = quietHoursFragment;
    }

    @Override
    public final void onValid(List<String> list) {
        this.fragment.savePreferences();
    }

    @Override
    public final void onInvalid(List<String> list) {
    }
}
