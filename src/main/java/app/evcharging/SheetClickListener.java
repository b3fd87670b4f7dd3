/*
 * Routes taps on the charging station panel to its action listener, with the index deciding
 * between closing, selecting and navigating to the station.
 */
package app.evcharging;

import android.view.View;

import app.booking3.ChargingStation;
import kotlin.jvm.internal.Intrinsics;

public final class SheetClickListener implements View.OnClickListener {
    
    /**
     * Panel that holds the current station and the listener.
     */
    private final ChargingStationPanel sheet;
    /**
     * 0 closes, 1 selects, and any other value navigates.
     */
    private final int index;

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Closing needs only a listener; it does not depend on a station being set.
            case 0: {
                ChargingStationPanel chargingStationsBinds = sheet;
                Intrinsics.checkNotNullParameter(chargingStationsBinds, "this$0");
                ChargingStationPanel.ActionListener actionListener = chargingStationsBinds.actionListener;
                if (actionListener != null) {
                    actionListener.close();
                    return;
                }
                return;
            }
            // Needs both a station and a listener; if either is missing the tap is ignored.
            case 1: {
                ChargingStationPanel chargingStationsBinds2 = sheet;
                Intrinsics.checkNotNullParameter(chargingStationsBinds2, "this$0");
                ChargingStation chargingStation = chargingStationsBinds2.chargingStation;
                if (chargingStation != null) {
                    ChargingStationPanel.ActionListener actionListener2 = chargingStationsBinds2.actionListener;
                    if (actionListener2 != null) {
                        actionListener2.onStationSelected(chargingStation);
                        return;
                    }
                    return;
                }
                return;
            }
            // Same checks as case 1, but asks the listener to navigate to the station.
            default: {
                ChargingStationPanel chargingStationsBinds3 = sheet;
                Intrinsics.checkNotNullParameter(chargingStationsBinds3, "this$0");
                ChargingStation chargingStation2 = chargingStationsBinds3.chargingStation;
                if (chargingStation2 != null) {
                    ChargingStationPanel.ActionListener actionListener3 = chargingStationsBinds3.actionListener;
                    if (actionListener3 != null) {
                        actionListener3.onStationNavigate(chargingStation2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public SheetClickListener(ChargingStationPanel chargingStationsBind, int i) {
        this.index = i;
        this.sheet = chargingStationsBind;
    }
}
