/*
 * Handles thermostat power and cool-mode clicks on the shared `AddThermostatFragment`, with
 * `action` choosing the branch. Action 0 flips `deviceData` power, recolours the arc's centre text
 * from a theme attribute and refreshes the controls. Any other action, only while power is on,
 * switches to cool with heat and eco off. It then labels the arc with the unit and the first
 * device's minimum and maximum cool setpoints, refreshes the controls and animates the arc to
 * `coolSetpoint`.
 */
package app.actions;

import app.metrics.codec.UiHelpers;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.pelnelio.scm.application.widget.SCMArcView;
import com.pelnelio.scm.module.smart_home.model.DeviceData;
import com.pelnelio.scm.module.smart_home.model.dataset_honeywell.HoneywellAllLocationResult;
import com.pelnelio.tatapower.R;

import app.device.model.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThermostatPowerListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the power toggle; every other value selects the cool-mode branch.
     */
    public final int action;
    public ThermostatPowerListener(AddThermostatFragment addThermostatFragment,
                                   int action) {
        this.action = action;
        this.fragment = addThermostatFragment;
    }
    /**
     * State is read from the fragment at click time, not captured at construction.
     */
    public final AddThermostatFragment fragment;

    @Override
    public void onClick(android.view.View view) {
        Boolean powerOn = null;
        // An untyped holder used by both branches: the boxed power flag in action 0 and the
        // maximum cool setpoint in the other branch.
        Object value = null;
        switch (this.action) {
            case 0: {
                AddThermostatFragment fragment = this.fragment;
                AddThermostatFragment.Companion companion = AddThermostatFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeviceData data = fragment.deviceData;
                if (data != null) {
                    // Power is flipped before anything else, so everything below sees the new
                    // state.
                    data.setPowerOn(!data.isPowerOn());
                }
                DeviceData data1 = fragment.deviceData;
                if (data1 != null) {
                    powerOn = data1.isPowerOn();
                    value = powerOn;
                }
                // Throws `NullPointerException` when `deviceData` is null, after which neither the
                // colour nor the controls are updated.
                Intrinsics.checkNotNull(value);
                boolean isOn = powerOn;
                // -1 is the ARGB int for opaque white, used when the attribute does not resolve to
                // a colour.
                int defaultColor = -1;
                // Either power state colours the centre text from the same theme attribute,
                // `scmStepperBackgroundColor`.
                if (!isOn) {
                    SCMArcView arcView = (SCMArcView) fragment.findCachedView(R.id.arcView);
                    Context context = fragment.requireContext();
                    TypedValue typedValue = android.support.v4.media.SharedHelpers.newTypedValue(context, "requireContext()");
                    // Passing true resolves attribute references, so `typedValue.data` holds the
                    // final colour when the type is a colour int.
                    context.getTheme().resolveAttribute(R.attr.scmStepperBackgroundColor, typedValue, true);
                    int type = typedValue.type;
                    // 28..31 are the colour int value types
                    arcView.setCenterTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : defaultColor);
                } else {
                    SCMArcView arcView = (SCMArcView) fragment.findCachedView(R.id.arcView);
                    Context context = fragment.requireContext();
                    TypedValue typedValue = android.support.v4.media.SharedHelpers.newTypedValue(context, "requireContext()");
                    context.getTheme().resolveAttribute(R.attr.scmStepperBackgroundColor, typedValue, true);
                    int type = typedValue.type;
                    arcView.setCenterTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : defaultColor);
                }
                // Controls are refreshed after the colour change, reflecting the toggled power
                // flag.
                fragment.updateDeviceControls();
                return;
            }
            default: {
                AddThermostatFragment fragment = this.fragment;
                AddThermostatFragment.Companion companion = AddThermostatFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeviceData data = fragment.deviceData;
                // Used as the min and max label value when the location has no devices.
                Integer zero = 0;
                // While power is off the click does nothing.
                if (data != null && data.isPowerOn()) {
                    DeviceData data1 = fragment.deviceData;
                    if (data1 != null) {
                        data1.setHeatOn(false);
                    }
                    DeviceData data2 = fragment.deviceData;
                    if (data2 != null) {
                        data2.setEcoOn(false);
                    }
                    DeviceData data3 = fragment.deviceData;
                    Boolean coolSelected;
                    if (data3 != null) {
                        coolSelected = data3.isCoolOn();
                    } else {
                        coolSelected = null;
                    }
                    Intrinsics.checkNotNull(coolSelected);
                    // Cool is toggled only when it is off, so it always ends on, with heat and eco
                    // off.
                    if (!coolSelected) {
                        DeviceData data4 = fragment.deviceData;
                        if (data4 != null) {
                            data4.setCoolOn(!data4.isCoolOn());
                        }
                    }
                    SCMArcView arcView = (SCMArcView) fragment.findCachedView(R.id.arcView);
                    if (arcView != null) {
                        DeviceData data4 = fragment.deviceData;
                        arcView.setUnitText(data4 != null ? data4.getUnit() : null);
                    }
                    SCMArcView arcView2 = (SCMArcView) fragment.findCachedView(R.id.arcView);
                    StringBuilder minBuilder = new StringBuilder();
                    UiHelpers.appendLabel(R.string.ML_Msg_Billing_Min, minBuilder, ": ");
                    HoneywellAllLocationResult result = fragment.locationResult;
                    List<DeviceInfo> devices;
                    int size;
                    // A missing result or device list counts as zero devices.
                    if (result != null && (devices = result.getDevices()) != null) {
                        size = devices.size();
                    } else {
                        size = 0;
                    }
                    Integer minValue;
                    // With devices, the label takes the first device's minimum cool setpoint; with
                    // none it shows 0. For example, an empty list gives the label text followed by
                    // 0. A null first device appends "null", because `StringBuilder.append` writes
                    // null that way.
                    if (size > 0) {
                        HoneywellAllLocationResult result1 = fragment.locationResult;
                        if (result1 != null) {
                            List<DeviceInfo> devices1 = result1.getDevices();
                            if (devices1 != null) {
                                DeviceInfo device = devices1.get(0);
                                if (device != null) {
                                    minValue = device.getMinCoolSetpoint();
                                } else {
                                    minValue = null;
                                }
                            } else {
                                minValue = null;
                            }
                        } else {
                            minValue = null;
                        }
                    } else {
                        minValue = zero;
                    }
                    arcView2.setBottomLeftText(minBuilder.append(minValue).toString());
                    SCMArcView arcView3 = (SCMArcView) fragment.findCachedView(R.id.arcView);
                    StringBuilder maxBuilder = new StringBuilder();
                    UiHelpers.appendLabel(R.string.ML_Msg_Max, maxBuilder, ": ");
                    HoneywellAllLocationResult result1 = fragment.locationResult;
                    List<DeviceInfo> devices1;
                    int size1;
                    if (result1 != null && (devices1 = result1.getDevices()) != null) {
                        size1 = devices1.size();
                    } else {
                        size1 = 0;
                    }
                    // Same rule for the maximum, reusing `value`; a null first device leaves it
                    // null, so "null" is appended.
                    if (size1 > 0) {
                        HoneywellAllLocationResult result2 = fragment.locationResult;
                        if (result2 != null) {
                            List<DeviceInfo> devices2 = result2.getDevices();
                            if (devices2 != null) {
                                DeviceInfo device = devices2.get(0);
                                if (device != null) {
                                    value = device.getMaxCoolSetpoint();
                                }
                            }
                        }
                    } else {
                        value = zero;
                    }
                    arcView3.setBottomRightText(maxBuilder.append(value).toString());
                    // Controls are refreshed before the arc animates to `coolSetpoint`, once the
                    // labels are set.
                    fragment.updateDeviceControls();
                    ((SCMArcView) fragment.findCachedView(R.id.arcView)).setProgressWithAnimation(fragment.coolSetpoint);
                }
                return;
            }
        }
    }
}
