/*
 * An ActionCallback whose onAction does nothing.
 */
package app.electric_vehicle.charging;

import app.model.ActionCallback;

public final class NoOpListener implements ActionCallback {

    @Override
    public final void onAction() {
    }
}
