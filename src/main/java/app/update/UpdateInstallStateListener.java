/*
 * Reacts to Play in-app update progress for an InAppUpdate. Only the DOWNLOADED status triggers
 * completeUpdate, which installs the downloaded update. The listener is then unregistered so later
 * state events are ignored. All other statuses are ignored.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.pelnelio.scm.application.update.InAppUpdate;

import java.util.Objects;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateInstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdate inAppUpdate;

    @Override
    public final void onStateUpdate(InstallState obj) {
        InAppUpdate inAppUpdate = this.inAppUpdate;
        InstallState installState = obj;
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateManager updateManager = inAppUpdate.getAppUpdateManager();
            // Throws NullPointerException if the update manager is missing, before any install is
            // attempted.
            Objects.requireNonNull(updateManager);
            updateManager.completeUpdate();
            // Unregistering comes after completeUpdate, so the install is requested even if the
            // listener is removed.
            inAppUpdate.unregisterInstallStateUpdListener();
        }
    }

    public UpdateInstallStateListener(InAppUpdate inAppUpdate) {
        this.inAppUpdate = inAppUpdate;
    }
}
