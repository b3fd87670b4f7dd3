/*
 * Forwards the station card's add-stop and confirm-stops clicks to the card's action listener. Add
 * passes the selected station. Confirm passes the card's stop list, which in the directions view
 * has been sorted by distance from the source.
 */
package app.evcharging;

import android.view.View;

import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import kotlin.jvm.internal.Intrinsics;

public final class StopActionClickListener implements View.OnClickListener {

    // 0 = add, 1 = confirm stops
    public final int mode;
    public final StationDetailsCard owner;

    public StopActionClickListener(StationDetailsCard owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 means add; every other mode value confirms the stops.
        switch (mode) {
            case 0: {
                StationDetailsCard card = owner;
                Intrinsics.checkNotNullParameter(card, "this$0");

                StationDetailsCard.StationActionListener listener = card.listener;
                if (listener != null) {
                    EMChargingStationUpdated station = card.selectedStation;
                    Intrinsics.checkNotNull(station);
                    listener.onStationAddClicked(station);
                }
                break;
            }
            default: {
                StationDetailsCard card = owner;
                Intrinsics.checkNotNullParameter(card, "this$0");

                StationDetailsCard.StationActionListener listener = card.listener;
                if (listener != null) {
                    // The card's own list object is passed, not a copy, so the listener sees, and
                    // can change, the same list the card holds.
                    listener.onStopsUpdated(card.stations);
                }
                break;
            }
        }
    }
}
