/*
 * Callback that is given the TariffItem the user picked in a selection list.
 */
package app.dispatch;

import app.welteren.TariffItem;

public interface OfferSelectListener {
    void onOfferSelected(TariffItem tariffItem);
}
