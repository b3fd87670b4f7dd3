package app.usage.adapter;

import app.charging.ChargingSession;
import app.payment2.WalletBalance;

/**
 * Callbacks from the usage history list: a tapped charging session, and the pay-now of a row
 * with a pending (negative) balance.
 */
public interface UsageListener {
    void onItemClick(ChargingSession chargingSession);
    void onPendingPaymentClick(WalletBalance walletBalance);
}
