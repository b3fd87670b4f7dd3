/*
 * Checked-change callback that forwards a toggle, together with the alert type from its module
 * data, to an alert option listener.
 */
package app.booking;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class AlertCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object listener;
    public final Object data;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AlertOptionDelegate.AlertOptionListener listener = (AlertOptionDelegate.AlertOptionListener) this.listener;
        AlertOptionDelegate.AlertModule.ModuleData moduleData = (AlertOptionDelegate.AlertModule.ModuleData) this.data;
        // Throws if the captured data is null, even when no listener is set; a null listener only
        // skips the forwarding.
        Intrinsics.checkNotNullParameter(moduleData, "$data");
        if (listener != null) {
            listener.onAlertToggled(z, moduleData.alertType);
        }
    }

    public AlertCheckedListener(Object listener, Object data) {
        this.listener = listener;
        this.data = data;
    }
}
