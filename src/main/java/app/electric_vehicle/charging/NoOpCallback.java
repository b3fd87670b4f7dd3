/*
 * Supplies an ActionCallback whose onAction does nothing.
 */
package app.electric_vehicle.charging;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
