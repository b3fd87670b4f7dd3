/*
 * Handles several thermostat screen clicks through one listener type, with `action` choosing the
 * behaviour. Every branch reads and changes state on the shared `AddThermostatFragment`: its
 * `deviceData` mode flags, setpoints, location result and cached views. Action 0 switches the
 * device into the mode that clears heat and cool and sets eco on, then relabels the arc. Action 1
 * refreshes the fan card. Action 2 converts the current flags into mode strings and sends a
 * set-thermostat request for the first device of the location. Any other action shows the loader
 * and asks the view model for saved tokens.
 */
package app.actions;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMArcView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.smart_home.model.DeviceData;
import com.pelnelio.scm.module.smart_home.model.dataset_honeywell.HoneywellAllLocationResult;
import com.pelnelio.tatapower.R;

import app.api2.ApiRequest;
import app.device.model.DeviceInfo;
import app.smarthome2.SmartHomeViewModel;
import smarthome.SmartHomeClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ThermostatActionListener implements android.view.View.OnClickListener {
    /**
     * 0, 1 and 2 select the first three branches of `onClick`; any other value takes the default
     * branch.
     */
    public final int action;
    public ThermostatActionListener(AddThermostatFragment addThermostatFragment,
                                    int action) {
        this.action = action;
        this.fragment = addThermostatFragment;
    }
    /**
     * Nothing is copied at construction; every click reads the fragment's current state.
     */
    public final AddThermostatFragment fragment;

    @Override
    public void onClick(android.view.View view) {
        // Both stay null unless action 2 finds at least one device.
        List<DeviceInfo> devices = null;
        DeviceInfo device = null;
        // Starts at 1 and becomes 0 only when the location has at least one device; 0 is what
        // triggers the device lookup.
        int listNotEmpty = 1;
        switch (this.action) {
            case 0: {
                AddThermostatFragment fragment = this.fragment;
                AddThermostatFragment.Companion companion = AddThermostatFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeviceData data = fragment.deviceData;
                // While power is off the click does nothing.
                if (data != null && data.isPowerOn()) {
                    DeviceData data1 = fragment.deviceData;
                    if (data1 != null) {
                        data1.setHeatOn(false);
                    }
                    DeviceData data2 = fragment.deviceData;
                    if (data2 != null) {
                        data2.setCoolOn(false);
                    }
                    DeviceData data3 = fragment.deviceData;
                    Boolean autoMode;
                    if (data3 != null) {
                        autoMode = data3.isEcoOn();
                    } else {
                        autoMode = null;
                    }
                    Intrinsics.checkNotNull(autoMode);
                    // Eco is toggled only when it is off, so it is always on after this step, with
                    // heat and cool both off.
                    if (!autoMode) {
                        DeviceData data4 = fragment.deviceData;
                        if (data4 != null) {
                            data4.setEcoOn(!data4.isEcoOn());
                        }
                    }
                    // Controls are refreshed from the new flags, then the arc's unit and bottom
                    // labels are cleared and it animates to the cooling and heating minimum
                    // targets.
                    fragment.updateDeviceControls();
                    ((SCMArcView) fragment.findCachedView(R.id.arcView)).setUnitText(null);
                    ((SCMArcView) fragment.findCachedView(R.id.arcView)).setBottomLeftText(null);
                    ((SCMArcView) fragment.findCachedView(R.id.arcView)).setBottomRightText(null);
                    ((SCMArcView) fragment.findCachedView(R.id.arcView)).animateDualProgress(fragment.coolingTargetMin, fragment.heatingTargetMin);
                }
                return;
            }
            case 1: {
                AddThermostatFragment fragment = this.fragment;
                AddThermostatFragment.Companion companion = AddThermostatFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeviceData data = fragment.deviceData;
                // Ignored while power is off, as in action 0.
                if (data != null && data.isPowerOn()) {
                    MaterialCardView fanCardView = (MaterialCardView) fragment.findCachedView(R.id.fanCardView);
                    Intrinsics.checkNotNullExpressionValue(fanCardView, "fanCardView");
                    IconTextView icFan = (IconTextView) fragment.findCachedView(R.id.icFan);
                    Intrinsics.checkNotNullExpressionValue(icFan, "icFan");
                    SCMTextView txtFan = (SCMTextView) fragment.findCachedView(R.id.txtFan);
                    Intrinsics.checkNotNullExpressionValue(txtFan, "txtFan");
                    DeviceData data1 = fragment.deviceData;
                    Intrinsics.checkNotNull(data1);
                    // Passes the current fan-mode flag to restyle the card; `deviceData` itself is
                    // not changed here.
                    fragment.applyCardState(fanCardView, icFan, txtFan, data1.isFanModeOn());
                }
                return;
            }
            case 2: {
                AddThermostatFragment fragment = this.fragment;
                AddThermostatFragment.Companion companion = AddThermostatFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike actions 0 and 1, this branch does not require power on; a null
                // `deviceData` makes the `checkNotNull` below throw `NullPointerException`.
                DeviceData data = fragment.deviceData;
                Boolean fanOn;
                if (data != null) {
                    fanOn = data.isFanOn();
                } else {
                    fanOn = null;
                }
                Intrinsics.checkNotNull(fanOn);
                boolean isFanOn = fanOn;
                String mode = "Auto";
                String fanMode;
                // Fan mode precedence is On, then Circulate, then Auto, else "". For example, with
                // fan off, circulate off and auto on, FanMode is "Auto".
                if (isFanOn) {
                    fanMode = "On";
                } else {
                    DeviceData data1 = fragment.deviceData;
                    Boolean fanCirculate;
                    if (data1 != null) {
                        fanCirculate = data1.isFanModeCirculateOn();
                    } else {
                        fanCirculate = null;
                    }
                    Intrinsics.checkNotNull(fanCirculate);
                    if (fanCirculate) {
                        fanMode = "Circulate";
                    } else {
                        DeviceData data2 = fragment.deviceData;
                        Boolean fanAuto;
                        if (data2 != null) {
                            fanAuto = data2.isFanModeAutoOn();
                        } else {
                            fanAuto = null;
                        }
                        Intrinsics.checkNotNull(fanAuto);
                        fanMode = fanAuto.booleanValue() ? "Auto" : "";
                    }
                }
                DeviceData data1 = fragment.deviceData;
                Boolean autoMode;
                if (data1 != null) {
                    autoMode = data1.isEcoOn();
                } else {
                    autoMode = null;
                }
                Intrinsics.checkNotNull(autoMode);
                // Mode stays "Auto" while eco is on. Otherwise cool gives "Cool", and failing that
                // power decides between "Off" and "Heat". For example, eco off, cool off and power
                // on gives "Heat".
                if (!autoMode) {
                    DeviceData data2 = fragment.deviceData;
                    Boolean coolMode;
                    if (data2 != null) {
                        coolMode = data2.isCoolOn();
                    } else {
                        coolMode = null;
                    }
                    Intrinsics.checkNotNull(coolMode);
                    if (coolMode) {
                        mode = "Cool";
                    } else {
                        DeviceData data3 = fragment.deviceData;
                        Boolean powerOn;
                        if (data3 != null) {
                            powerOn = data3.isPowerOn();
                        } else {
                            powerOn = null;
                        }
                        Intrinsics.checkNotNull(powerOn);
                        mode = !powerOn.booleanValue() ? "Off" : "Heat";
                    }
                }
                HoneywellAllLocationResult result = fragment.locationResult;
                List<DeviceInfo> devices1;
                // A missing or empty device list skips the lookup of the first device
                if (result != null && (devices1 = result.getDevices()) != null && devices1.size() != 0) {
                    listNotEmpty = 0;
                }
                if (listNotEmpty == 0) {
                    HoneywellAllLocationResult result1 = fragment.locationResult;
                    if (result1 != null) {
                        devices = result1.getDevices();
                    }
                    Intrinsics.checkNotNull(devices);
                    // Only the first device of the location is addressed; a null entry at index 0
                    // sends nothing and shows no loader.
                    device = devices.get(0);
                }
                if (device != null) {
                    // The loader is shown as soon as a device is known, before the view model is
                    // checked.
                    fragment.showLoader();
                    SmartHomeViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        HoneywellAllLocationResult result1 = fragment.locationResult;
                        Intrinsics.checkNotNull(result1);
                        String locationId = String.valueOf(result1.getLocationID());
                        // The token value sent with the request comes from the fragment's
                        // `emptyLabel` field.
                        String accessToken = fragment.emptyLabel;
                        String deviceId = String.valueOf(device.getDeviceId());
                        // Setpoints are sent as their `String.valueOf` text, not formatted.
                        String heatSetPoint = String.valueOf(fragment.heatSetpoint);
                        String coolSetPoint = String.valueOf(fragment.coolSetpoint);
                        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                        Intrinsics.checkNotNullParameter(heatSetPoint, "heatSetPoint");
                        Intrinsics.checkNotNullParameter(coolSetPoint, "coolSetPoint");
                        SmartHomeClient client = viewModel.getRepository();
                        Objects.requireNonNull(client);
                        // Keys are the request parameter names; FanMode may be "" when none of the
                        // fan flags is set.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Token", accessToken);
                        map.put("Location", locationId);
                        map.put("DeviceID", deviceId);
                        map.put("Mode", mode);
                        map.put("HeatSetPoint", heatSetPoint);
                        map.put("CoolSetPoint", coolSetPoint);
                        map.put("FanMode", fanMode);
                        // Posts the parameters under the "SET_HONEYWELL_THERMOSTAT" tag; the
                        // trailing arguments are passed as fixed values.
                        ApiRequest.sendRequest(client, "https://portal.example/PortalAPI/HoneyWell/SetThermostat  ",
                                "SET_HONEYWELL_THERMOSTAT", map, null, null, false, false, 0, null, false, null,
                                false, 4088, null);
                    }
                }
                return;
            }
            default: {
                // Any action other than 0, 1 or 2 lands here.
                AddThermostatFragment fragment = this.fragment;
                AddThermostatFragment.Companion companion = AddThermostatFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The loader stays until the token lookup reports back; without a view model nothing
                // hides it here.
                fragment.showLoader();
                SmartHomeViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.requestSavedHoneywellTokens();
                }
                return;
            }
        }
    }
}
