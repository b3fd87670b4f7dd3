/*
 * Handles two ThermostatFragment LiveData streams, chosen by type, and both carry JSON strings.
 * Type 0 stores three provider URLs on the fragment, then reads deviceName from
 * selectedThermostatJson. A matching name triggers a PIN request through the view model's
 * SmartHomeClient, and any other name sets up instructions without a PIN. Any other type passes
 * the first array element's PIN to setupInstructions. JSONException from any parse is rethrown
 * unchecked.
 */
package app.actions;

import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

import app.api2.ApiRequest;
import app.smarthome2.SmartHomeViewModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import smarthome.SmartHomeClient;


public final class ThermostatUrlObserver implements Observer {
    public final int type;
    public final ThermostatFragment owner;

    @Override
    public final void onChanged(Object obj) {
        try {
            // type selects which LiveData of the fragment this observer handles
            switch (this.type) {
                case 0:
                    ThermostatFragment thermostatFragment = this.owner;
                    String str = (String) obj;
                    ThermostatFragment.Companion companion = ThermostatFragment.Companion;
                    thermostatFragment.dismissSharedDialog();
                    // Missing URL keys come back from optString as empty strings and are stored
                    // that way.
                    JSONObject jSONObject = new JSONObject(str);
                    String optString = jSONObject.optString("HoneywellURL");
                    thermostatFragment.honeywellUrl = optString;
                    String optString2 = jSONObject.optString("NestURL");
                    thermostatFragment.nestUrl = optString2;
                    String optString3 = jSONObject.optString("EcobeeURL");
                    thermostatFragment.ecobeeUrl = optString3;
                    // selectedThermostatJson must parse as an object, and a missing deviceName
                    // yields an empty string, which never matches.
                    String optString4 = new JSONObject(thermostatFragment.selectedThermostatJson).optString("deviceName");
                    // Locale.ROOT keeps lowercasing independent of the device language, so a name
                    // written in capitals still matches the lowercase text.
                    String lowerCase = optString4.toLowerCase(Locale.ROOT);
                    if (StringsKt.contains((CharSequence) lowerCase, (CharSequence) "ecobee", false)) {
                        // Within this method, instructions for a matching device are set up only
                        // by the other branch, which has the PIN.
                        thermostatFragment.hideLoader();
                        SmartHomeViewModel smartHomeViewModel = thermostatFragment.viewModel;
                        if (smartHomeViewModel != null) {
                            SmartHomeClient client = smartHomeViewModel.getRepository();
                            Objects.requireNonNull(client);
                            ApiRequest.sendRequest(client, "https://api-prod.example/PortalAPI/SmartHome/RequestPinMob",
                                    "GET_ECOBEE_PIN", new HashMap<>(), null, null, false, false, 0, null, false,
                                    null, false, 4088, null);
                            return;
                        }
                        return;
                    }
                    // Other devices get their instructions at once, with null in place of a PIN.
                    thermostatFragment.setupInstructions(thermostatFragment.selectedThermostatJson, null);
                    return;
                default:
                    ThermostatFragment thermostatFragment2 = this.owner;
                    String str2 = (String) obj;
                    ThermostatFragment.Companion companion2 = ThermostatFragment.Companion;
                    thermostatFragment2.dismissSharedDialog();
                    // The array must hold an object at index 0, because otherwise optJSONObject
                    // returns null and the chained optString call throws NullPointerException.
                    JSONArray jSONArray = new JSONArray(str2);
                    String str3 = thermostatFragment2.selectedThermostatJson;
                    String optString5 = jSONArray.optJSONObject(0).optString("ecobeePin");
                    jSONArray.optJSONObject(0).optString("code");
                    thermostatFragment2.setupInstructions(str3, optString5);
                    return;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public ThermostatUrlObserver(ThermostatFragment thermostatFragment, int i10) {
        this.type = i10;
        this.owner = thermostatFragment;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the JSONException passes through unchanged, and the
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
