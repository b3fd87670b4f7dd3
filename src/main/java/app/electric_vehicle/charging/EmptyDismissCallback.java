/*
 * Supplies a do-nothing callback for closing the failure screen.
 */
package app.electric_vehicle.charging;

import app.model.ActionCallback;

public final class EmptyDismissCallback implements ActionCallback {
    @Override
    public void onAction() {
    }
}
