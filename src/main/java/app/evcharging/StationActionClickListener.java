/*
 * Forwards the station card's view-details and remove-stop button clicks to the card's action
 * listener, passing the card's selected station. It reads the card's state when the button is
 * clicked, so it does nothing until StationDetailsCard.bindStationDetails has set a listener.
 */
package app.evcharging;

import android.view.View;

import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import kotlin.jvm.internal.Intrinsics;

public final class StationActionClickListener implements View.OnClickListener {

    // 0 = view, 1 = remove
    public final int mode;
    public final StationDetailsCard owner;

    public StationActionClickListener(StationDetailsCard owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects the view callback; any other mode value falls through to the remove
        // callback.
        switch (mode) {
            case 0: {
                StationDetailsCard card = owner;
                Intrinsics.checkNotNullParameter(card, "this$0");

                StationDetailsCard.StationActionListener listener = card.listener;
                // If a listener is set but no station is selected, the checkNotNull below throws.
                if (listener != null) {
                    EMChargingStationUpdated station = card.selectedStation;
                    Intrinsics.checkNotNull(station);
                    listener.onStationViewClicked(station);
                }
                break;
            }
            default: {
                StationDetailsCard card = owner;
                Intrinsics.checkNotNullParameter(card, "this$0");

                StationDetailsCard.StationActionListener listener = card.listener;
                if (listener != null) {
                    EMChargingStationUpdated station = card.selectedStation;
                    Intrinsics.checkNotNull(station);
                    listener.onStationRemoveClicked(station);
                }
                break;
            }
        }
    }
}
