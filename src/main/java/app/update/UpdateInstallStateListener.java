package app.update;

import appupdate.UpdateManager;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.pelnelio.scm.application.update.InAppUpdate;

import java.util.Objects;

import listeners.ServiceItemListener;

public final class UpdateInstallStateListener implements ServiceItemListener {
    public final InAppUpdate inAppUpdate;

    @Override
    public final void onInstallStateUpdated(Object obj) {
        InAppUpdate inAppUpdate = this.inAppUpdate;
        InstallState installState = (InstallState) obj;
        // Only a finished download triggers install; other states are ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            UpdateManager updateManager = inAppUpdate.updateManager;
            // Throws if the manager was never set, rather than calling completeUpdate on null.
            Objects.requireNonNull(updateManager);
            updateManager.completeUpdate();
            // Unregisters after completing so a repeated DOWNLOADED state does not complete twice.
            inAppUpdate.unregisterInstallStateUpdListener();
        }
    }

    public UpdateInstallStateListener(InAppUpdate inAppUpdate) {
        this.inAppUpdate = inAppUpdate;
    }
}
