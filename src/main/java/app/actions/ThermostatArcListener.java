/*
 * Connects the arc control on AddThermostatFragment to the fragment's state. Progress changes
 * update coolSetpoint and the current DeviceData's temperature, and drawn values update
 * heatSetpoint. Touching the arc turns off scrolling of the surrounding scroll view, and releasing
 * it turns scrolling back on.
 */
package app.actions;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.widget.CustomScrollView;
import com.pelnelio.scm.application.widget.SCMArcView;
import com.pelnelio.scm.module.smart_home.model.DeviceData;

public final class ThermostatArcListener implements SCMArcView.ProgressChangeListener {
    public final AddThermostatFragment owner;

    public ThermostatArcListener(AddThermostatFragment addThermostatFragment) {
        this.owner = addThermostatFragment;
    }

    @Override
    public void onProgressChanged(int i10) {
        AddThermostatFragment addThermostatFragment = this.owner;
        addThermostatFragment.coolSetpoint = i10;
        DeviceData deviceData = addThermostatFragment.deviceData;
        // Without device data only the fragment field changes.
        if (deviceData != null) {
            deviceData.setTempValue(i10);
        }
    }

    /**
     * A drawn value changes only heatSetpoint and leaves the device data as it is.
     */
    @Override
    public void onValueDrawn(int i10) {
        this.owner.heatSetpoint = i10;
    }

    /**
     * Scrolling is enabled again when the touch ends, undoing onArcTouched.
     */
    @Override
    public void onArcReleased() {
        ((CustomScrollView) this.owner.findCachedView(R.id.scrollView)).setEnableScrolling(true);
    }

    /**
     * If no release callback follows a touch, scrolling stays disabled.
     */
    @Override
    public void onArcTouched() {
        // keep the scroll view still while the arc is being dragged
        ((CustomScrollView) this.owner.findCachedView(R.id.scrollView)).setEnableScrolling(false);
    }
}
