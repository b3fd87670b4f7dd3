/*
 * Handles two ThermostatFragment LiveData streams, picked by type. Type 0 receives a JSON token
 * reply and sends four things to the save-token endpoint through the view model's SmartHomeClient:
 * its access and refresh tokens, the selected address's user id and formatted account number, and
 * the stored login token. Any other type receives an ApiResponse and routes it by code to a
 * snackbar, a no-connection dialog, a session-expired dialog or a failure screen. Malformed JSON
 * raises JSONException, which is rethrown unchecked so onChanged needs no throws clause.
 */
package app.actions;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.billing5.ActionClickListener;
import app.config2.PreferenceStore;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.smarthome2.SmartHomeViewModel;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import smarthome.SmartHomeClient;

public final class HoneywellTokenSaveObserver implements Observer {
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
                    // optString returns an empty string for a missing key, so absent tokens are
                    // sent as empty values and the request still goes out.
                    JSONObject jSONObject = new JSONObject(str);
                    String optString = jSONObject.optString("access_token");
                    String optString2 = jSONObject.optString("refresh_token");
                    SmartHomeViewModel smartHomeViewModel = thermostatFragment.viewModel;
                    // With no view model the parsed tokens are discarded and nothing is sent.
                    if (smartHomeViewModel != null) {
                        SmartHomeClient client = smartHomeViewModel.getRepository();
                        Objects.requireNonNull(client);
                        HashMap<String, String> map = new HashMap<>();
                        UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                        String userId;
                        if (account == null || (userId = account.getUserId()) == null) {
                            userId = "";
                        }
                        map.put("UserId", userId);
                        UtilityAccount account2 = ServiceAddressHelper.getSelectedAddress();
                        map.put("AccountNumber", AppUtils.formatAccountNumber(account2 != null ? account2.getAccountNumber() : null));
                        map.put("RefreshToken", optString2);
                        map.put("AccessToken", optString);
                        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                        // The login token is read from preferences with an empty-string default,
                        // so a token that was never stored is sent as empty.
                        map.put("LoginToken", (String) PreferenceStore.getValue("com.pelnelio.scm.login_token", ""));
                        ApiRequest.sendRequest(client, "https://api-prod.example/PortalAPI/HoneyWell/SaveRefreshToken",
                                "HONEYWELL_SAVE_REFRESH_TOKEN", map, null, null, false, false, 0, null, false, null,
                                false, 4088, null);
                        return;
                    }
                    return;
                default:
                    ThermostatFragment thermostatFragment2 = this.owner;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    ThermostatFragment.Companion companion2 = ThermostatFragment.Companion;
                    // The shared dialog is closed first, whatever the code.
                    thermostatFragment2.dismissSharedDialog();
                    int i10 = apiResponse.code;
                    // Codes 102 and 103 skip this block and fall through to the snackbar below,
                    // while 105, 401 and every other code return inside it; for example code 200
                    // reaches the final else and opens the failure screen.
                    if (i10 != 102 && i10 != 103) {
                        if (i10 == 105) {
                            // Code 105 opens the no-connection dialog with a callback that holds
                            // the fragment and this response.
                            thermostatFragment2.showNoConnectionDialog(new ThermostatFragment.ApiResponseCallback(thermostatFragment2, apiResponse));
                            return;
                        } else if (i10 == 401) {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            FragmentActivity requireActivity = thermostatFragment2.requireActivity();
                            dialogHelper.showSessionExpired(requireActivity);
                            return;
                        } else {
                            // The remaining codes build a failure-styled result screen from the
                            // failure icon text, the failure color, the localized failure label
                            // and the server message.
                            SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                            successArgsBuilder.statusIconCode = ResourceUtils.getResourceText(R.string.scm_failure);
                            successArgsBuilder.statusColor = thermostatFragment2.requireContext().getColor(R.color.scm_failure_color);
                            successArgsBuilder.showStatusColor = true;
                            successArgsBuilder.transactionStatusLabel = thermostatFragment2.getMlString(R.string.ML_FAILURE);
                            successArgsBuilder.setTransactionMessage(apiResponse.message);
                            Bundle bundle = successArgsBuilder.toBundle();
                            // The screen is hosted by the child fragment manager with an empty
                            // callback, so nothing else happens here when it closes.
                            SuccessFragment.FACTORY.show(thermostatFragment2.getChildFragmentManager(), bundle, new ThermostatFragment.EmptyCallback(), null);
                            return;
                        }
                    }
                    // A detached fragment has no activity, and the snackbar is then skipped
                    // instead of letting requireActivity throw.
                    FragmentActivity activity = thermostatFragment2.getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The snackbar carries a localized retry action mapped to
                    // ActionClickListener.OPEN_WP_SCREEN.
                    CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, thermostatFragment2.getMlString(R.string.ML_Retry), ActionClickListener.OPEN_WP_SCREEN, 224);
                    return;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public HoneywellTokenSaveObserver(ThermostatFragment thermostatFragment, int i10) {
        this.type = i10;
        this.owner = thermostatFragment;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
