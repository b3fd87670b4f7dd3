package app.usage.adapter;

import app.charging.ChargingSession;
import app.payment2.WalletBalance;

/**
 * Callbacks from the usage list for loaded data and a chosen filter.
 */
public interface UsageListener {
    void onDataLoaded(ChargingSession chargingSession);
    void onFilterSelected(WalletBalance walletBalance);
}
