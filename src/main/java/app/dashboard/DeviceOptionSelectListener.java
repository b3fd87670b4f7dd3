/*
 * Applies a chosen option to one device's data, then tells the device view holder that this data
 * changed.
 */
package app.dashboard;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.module.smart_home.model.DeviceData;

import app.ui.options.OptionSelectListener;

public final class DeviceOptionSelectListener implements OptionSelectListener {
    public final DeviceData data;
    public final DeviceGridDelegate.DeviceViewHolder owner;

    @Override
    public final void onOptionSelected(OptionItem item) {
        // The cast requires the chosen item to be an OptionItemImpl. The option is stored before
        // onDeviceUpdated, so the holder gets data that already holds it.
        data.setSelectedOption((OptionItemImpl) item);
        owner.onDeviceUpdated(data);
    }

    public DeviceOptionSelectListener(DeviceData data, DeviceGridDelegate.DeviceViewHolder owner) {
        this.data = data;
        this.owner = owner;
    }
}
