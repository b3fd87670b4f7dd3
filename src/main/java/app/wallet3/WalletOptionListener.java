/*
 * Callback contract through which a chosen wallet option is handed to the code listening for the
 * selection.
 */
package app.wallet3;

import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;

public interface WalletOptionListener {
    void onWalletOptionSelected(WalletOptionItem selectedOption);
}
