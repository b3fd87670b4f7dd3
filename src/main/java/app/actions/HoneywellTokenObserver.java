/*
 * Reacts to AddThermostatFragment LiveData updates in one of two ways chosen by type. Type 0 puts
 * the emitted token holder's value into a form with the selected address's user id and formatted
 * account number, and sends the form through the view model's SmartHomeClient. Any other type
 * treats the value as a message string, closes the fragment's shared dialog and shows the message
 * in an alert. Each type expects its own value class, so a mismatched value makes the cast throw
 * ClassCastException.
 */
package app.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.smarthome2.SmartHomeViewModel;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import devices.StringHolder;

import java.util.HashMap;
import java.util.Objects;

import smarthome.SmartHomeClient;

public final class HoneywellTokenObserver implements Observer {
    public final int type;
    public final AddThermostatFragment owner;

    @Override
    public final void onChanged(Object obj) {
        // type selects which LiveData of the fragment this observer handles
        switch (this.type) {
            case 0:
                AddThermostatFragment owner = this.owner;
                StringHolder stringHolder = (StringHolder) obj;
                AddThermostatFragment.ThermostatArgsFactory thermostatArgsFactory = AddThermostatFragment.factory;
                SmartHomeViewModel smartHomeViewModel = owner.viewModel;
                // Without a view model nothing is sent, and the update is ignored.
                if (smartHomeViewModel != null) {
                    // No null check guards the holder, so whatever String.valueOf returns is sent
                    // as the refresh token.
                    String valueOf = String.valueOf(stringHolder != null ? stringHolder.value : null);
                    SmartHomeClient client = smartHomeViewModel.getRepository();
                    Objects.requireNonNull(client);
                    HashMap<String, String> map = new HashMap<>();
                    UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                    String userId;
                    // A missing account or user id falls back to an empty string, so the map never
                    // holds a null user id.
                    if (account == null || (userId = account.getUserId()) == null) {
                        userId = "";
                    }
                    map.put("UserId", userId);
                    UtilityAccount account2 = ServiceAddressHelper.getSelectedAddress();
                    // A null account passes null into formatAccountNumber.
                    map.put("AccountNumber", AppUtils.formatAccountNumber(account2 != null ? account2.getAccountNumber() : null));
                    map.put("RefreshToken", valueOf);
                    // Only the refresh token is supplied here, so the access and login tokens go
                    // out as the literal "NA".
                    map.put("AccessToken", "NA");
                    map.put("LoginToken", "NA");
                    ApiRequest.sendRequest(client,
                            "https://api-prod.example/PortalAPI/HoneyWell/GetHoneyWellRefreshToken",
                            "GET_HONEYWELL_REFRESH_TOKEN", map, null, null, false, false, 0, null, false, null,
                            false, 4088, null);
                    return;
                }
                return;
            default:
                AddThermostatFragment owner2 = this.owner;
                String str = (String) obj;
                AddThermostatFragment.ThermostatArgsFactory thermostatArgsFactory2 = AddThermostatFragment.factory;
                // The shared dialog is closed before the alert so that the two are not stacked.
                owner2.dismissSharedDialog();
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String obj2 = str.toString();
                FragmentActivity requireActivity = owner2.requireActivity();
                // The alert gets a ThermostatActionListener built with argument 3.
                ScmAlertDialog.DialogHelper.show$default(dialogHelper, obj2, requireActivity, null, null, new ThermostatActionListener(owner2, 3), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                return;
        }
    }

    public HoneywellTokenObserver(AddThermostatFragment addThermostatFragment, int i10) {
        this.type = i10;
        this.owner = addThermostatFragment;
    }
}
