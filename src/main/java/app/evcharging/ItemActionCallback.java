/*
 * Callbacks for three actions on one EvseStation, each passed the station acted on.
 */
package app.evcharging;

import app.booking3.EvseStation;

public interface ItemActionCallback {
    void onPrimary(EvseStation evseStation);

    void onSecondary(EvseStation evseStation);

    void onTertiary(EvseStation evseStation);
}
