/*
 * Listener that serves two callbacks on whichever picker fragment it is built with, casting that
 * fragment to the screen each callback belongs to. The radio group callback rechecks the chosen
 * button and keeps the three fan-mode flags on the thermostat's DeviceData mutually exclusive. The
 * site callback stores the chosen site, then rebuilds that screen's selections and chart.
 */
package app.usage6;

import app.actions.AddThermostatFragment;
import app.base2.BasePickerFragment;
import app.base2.FilterDialog;
import app.usage2.MeterInfo;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;
import com.pelnelio.scm.module.smart_home.model.DeviceData;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for two screens: the radio callback expects AddThermostatFragment and the site
 * callback WeldaLiaFragment.
 */
public final class WeldaLiaSelectionListener implements FilterDialog.OnSiteSelectListener, FlexBoxRadioGroup.OnCheckedChangeListener {
    public final BasePickerFragment fragment;

    public WeldaLiaSelectionListener(BasePickerFragment basePickerFragment) {
        this.fragment = basePickerFragment;
    }

    @Override
    public final void onCheckedChanged(FlexBoxRadioGroup flexBoxRadioGroup, int i2) {
        // The cast runs before any id check, so a fragment of another type fails on every radio
        // change, even for ids this method ignores.
        AddThermostatFragment addThermostatFragment = (AddThermostatFragment) this.fragment;
        AddThermostatFragment.ThermostatArgsFactory thermostatArgsFactory = AddThermostatFragment.factory;
        Intrinsics.checkNotNullParameter(addThermostatFragment, "this$0");
        // Each of rbAuto, rbCirculate and rbOn sets its own flag to true and the other two to
        // false. Any other id changes nothing.
        if (i2 != R.id.rbAuto) {
            if (i2 != R.id.rbCirculate) {
                if (i2 == R.id.rbOn) {
                    ((SCMRadioButton) addThermostatFragment.findCachedView(R.id.rbOn)).setChecked(true);
                    // Each flag is written only when deviceData is present; with no device, only
                    // the button's checked state changes.
                    DeviceData deviceData = addThermostatFragment.deviceData;
                    if (deviceData != null) {
                        deviceData.setFanModeAutoOn(false);
                    }
                    DeviceData deviceData2 = addThermostatFragment.deviceData;
                    if (deviceData2 != null) {
                        deviceData2.setFanModeCirculateOn(false);
                    }
                    DeviceData deviceData3 = addThermostatFragment.deviceData;
                    if (deviceData3 != null) {
                        deviceData3.setFanModeOn(true);
                    }
                }
            } else {
                ((SCMRadioButton) addThermostatFragment.findCachedView(R.id.rbCirculate)).setChecked(true);
                DeviceData deviceData4 = addThermostatFragment.deviceData;
                if (deviceData4 != null) {
                    deviceData4.setFanModeAutoOn(false);
                }
                DeviceData deviceData5 = addThermostatFragment.deviceData;
                if (deviceData5 != null) {
                    deviceData5.setFanModeCirculateOn(true);
                }
                DeviceData deviceData6 = addThermostatFragment.deviceData;
                if (deviceData6 != null) {
                    deviceData6.setFanModeOn(false);
                }
            }
        } else {
            ((SCMRadioButton) addThermostatFragment.findCachedView(R.id.rbAuto)).setChecked(true);
            DeviceData deviceData7 = addThermostatFragment.deviceData;
            if (deviceData7 != null) {
                deviceData7.setFanModeAutoOn(true);
            }
            DeviceData deviceData8 = addThermostatFragment.deviceData;
            if (deviceData8 != null) {
                deviceData8.setFanModeCirculateOn(false);
            }
            DeviceData deviceData9 = addThermostatFragment.deviceData;
            if (deviceData9 != null) {
                deviceData9.setFanModeOn(false);
            }
        }
    }

    @Override
    public final void onSiteSelected(MeterInfo meterInfo) {
        // The cast throws unless the fragment is a SiteUsageFragment.
        SiteUsageFragment weldaLiaFragment = (SiteUsageFragment) this.fragment;
        Intrinsics.checkNotNullParameter(weldaLiaFragment, "this$0");
        // A null site throws NullPointerException here, so this path never sets selectedSite to
        // null.
        Intrinsics.checkNotNullExpressionValue(meterInfo, "weldaLia");
        weldaLiaFragment.selectedSite = meterInfo;
        weldaLiaFragment.getUsageFilterData().getFilterSelection().siteChanged = true;
        // The reset, the utility radio rebuild and the meter selection update all run after the
        // new site and the siteChanged flag are stored. refreshChart(true) runs last, so the chart
        // is rebuilt from the updated state.
        weldaLiaFragment.resetSelection();
        weldaLiaFragment.setupUtilityRadios(null);
        weldaLiaFragment.updateMeterSelection(weldaLiaFragment.getUsageFilterData().isEnabled);
        weldaLiaFragment.refreshChart(true);
    }
}
