package app.dashboard;

import android.view.View;

/**
 * The holder passed to the constructor is not kept.
 */
public final class DeviceDataClickListener implements View.OnClickListener {
    public final int type;

    // The captured device data is always null, so every click throws
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    public DeviceDataClickListener(DeviceGridDelegate.DeviceViewHolder holder, int type) {
        this.type = type;
    }
}
