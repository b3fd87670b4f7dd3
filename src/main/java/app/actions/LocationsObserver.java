/*
 * Drives AddThermostatFragment's location lookup in two modes chosen by type. Type 0 keeps the
 * emitted string on the fragment as emptyLabel and sends it as Token to the all-locations endpoint
 * through the view model's SmartHomeClient. Any other type takes an ApiResponse and closes the
 * shared dialog. It then shows the session-expired dialog for code 401, or an alert with the
 * response message for any other code.
 */
package app.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.api2.ApiRequest;
import app.model3.ApiResponse;
import app.smarthome2.SmartHomeViewModel;
import app.util2.ScmAlertDialog;

import java.util.HashMap;
import java.util.Objects;

import smarthome.SmartHomeClient;

public final class LocationsObserver implements Observer {
    public final int type;
    public final AddThermostatFragment owner;

    @Override
    public final void onChanged(Object obj) {
        // type selects which LiveData of the fragment this observer handles
        switch (this.type) {
            case 0:
                AddThermostatFragment addThermostatFragment = this.owner;
                String str = (String) obj;
                AddThermostatFragment.ThermostatArgsFactory thermostatArgsFactory = AddThermostatFragment.factory;
                // The token is stored on the fragment before the view-model check, so it is kept
                // even when no request goes out.
                addThermostatFragment.emptyLabel = str;
                SmartHomeViewModel smartHomeViewModel = addThermostatFragment.viewModel;
                if (smartHomeViewModel != null) {
                    SmartHomeClient client = smartHomeViewModel.getRepository();
                    Objects.requireNonNull(client);
                    HashMap<String, String> map = new HashMap<>();
                    // The request body carries only the token, with no user or account fields.
                    map.put("Token", str);
                    ApiRequest.sendRequest(client, "https://api-prod.example/PortalAPI/HoneyWell/GetAllLocations ",
                            "GET_ALL_LOCATION_HONEYWELL", map, null, null, false, false, 0, null, false, null,
                            false, 4088, null);
                    return;
                }
                return;
            default:
                AddThermostatFragment addThermostatFragment2 = this.owner;
                ApiResponse apiResponse = (ApiResponse) obj;
                AddThermostatFragment.ThermostatArgsFactory thermostatArgsFactory2 = AddThermostatFragment.factory;
                addThermostatFragment2.dismissSharedDialog();
                // Only 401 is singled out, and every other code, including any success code, shows
                // the message in a plain alert.
                if (apiResponse.code == 401) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    FragmentActivity requireActivity = addThermostatFragment2.requireActivity();
                    dialogHelper.showSessionExpired(requireActivity);
                    return;
                }
                ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                String str2 = apiResponse.message;
                FragmentActivity requireActivity2 = addThermostatFragment2.requireActivity();
                // Unlike the alert in the token observer, this alert gets no listener.
                ScmAlertDialog.DialogHelper.show$default(dialogHelper2, str2, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
        }
    }

    public LocationsObserver(AddThermostatFragment addThermostatFragment, int i10) {
        this.type = i10;
        this.owner = addThermostatFragment;
    }
}
