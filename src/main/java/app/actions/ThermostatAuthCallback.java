/*
 * Handles the result of validating the thermostat form. On success it reads the fragment's
 * selected thermostat JSON, and when deviceName contains "Honeywell" it sends the text typed into
 * the fragment's PIN input as a token request; other devices trigger nothing here.
 */
package app.actions;

import kotlin.text.StringsKt;
import app.account.model.InputItem;
import app.password.FormValidator;

import java.util.List;

import org.json.JSONObject;


public final class ThermostatAuthCallback implements FormValidator.ValidationCallback {
    public final ThermostatFragment fragment;

    public ThermostatAuthCallback(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValid(List<String> list) {
        try {
            // Matching is case-sensitive and checks "Nest" first, so a name containing both
            // literals takes the empty branch.
            if (StringsKt.contains(new JSONObject(this.fragment.selectedThermostatJson).optString("deviceName"), "Nest", false)) {
                // Nest needs no token request.
            } else if (StringsKt.contains(new JSONObject(this.fragment.selectedThermostatJson).optString("deviceName"), "Honeywell", false)) {
                InputItem inputItem = this.fragment.pinDialog;
                if (inputItem != null) {
                    ThermostatFragment thermostatFragment = this.fragment;
                    CharSequence text = inputItem.getText();
                    if (text != null) {
                        String obj = text.toString();
                        if (obj == null) {
                            return;
                        }
                        // requestHoneywellToken hides the loader and sends this text as the Code
                        // parameter.
                        thermostatFragment.requestHoneywellToken(obj);
                    }
                }
            }
        } catch (Throwable e) {
            // A JSONException from parsing escapes unchanged as an undeclared checked exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * A failed validation sends nothing.
     */
    @Override
    public final void onInvalid(List<String> list) {
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
