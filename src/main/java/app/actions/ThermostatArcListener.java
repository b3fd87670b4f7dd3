package app.actions;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.widget.CustomScrollView;
import com.pelnelio.scm.application.widget.SCMArcView;
import com.pelnelio.scm.module.smart_home.model.DeviceData;

/**
 * Mirrors the arc view's progress into the fragment and keeps the scroll view from competing with
 * the arc for touch input.
 */
public final class ThermostatArcListener implements SCMArcView.ProgressChangeListener {
    public final AddThermostatFragment owner;

    public ThermostatArcListener(AddThermostatFragment addThermostatFragment) {
        this.owner = addThermostatFragment;
    }

    @Override
    public void onProgressChanged(int i10) {
        AddThermostatFragment addThermostatFragment = this.owner;
        // The value is stored even when deviceData is null, so the fragment keeps it for later
        // use.
        addThermostatFragment.reservedValueH = i10;
        DeviceData deviceData = addThermostatFragment.deviceData;
        if (deviceData != null) {
            deviceData.setLevel(i10);
        }
    }

    @Override
    public void onProgressDrawn(int i10) {
        this.owner.reservedValueI = i10;
    }

    /**
     * Scrolling is enabled again when the touch ends, undoing onTouchStart.
     */
    @Override
    public void onTouchEnd() {
        ((CustomScrollView) this.owner._$_findCachedViewById(R.id.scrollView)).setEnableScrolling(true);
    }

    @Override
    public void onTouchStart() {
        // keep the scroll view still while the arc is being dragged
        ((CustomScrollView) this.owner._$_findCachedViewById(R.id.scrollView)).setEnableScrolling(false);
    }
}
