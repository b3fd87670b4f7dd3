/*
 * Receives the form validator's verdict on the alert inputs. A valid form submits the fragment's
 * alert settings, and an invalid one does nothing here.
 */
package app.usage;

import app.password.FormValidator;

import java.util.List;

public final class AlarmSelectionListener implements FormValidator.ValidationCallback {
    public final HighUsageAlertFragment fragment;

    @Override
    public final void onValid(List<String> validValues) {
        fragment.submitAlertSettings();
    }

    public AlarmSelectionListener(HighUsageAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInvalid(List<String> invalidValues) {
    }
}
