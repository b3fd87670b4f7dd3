/*
 * Turns a popup menu selection into a call on the result callback. The call carries the wallet
 * this handler was built with and the chosen item's id.
 */
package wallet.payment.adapter;

import app.callback.ResultCallback;
import app.payment2.WalletData;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

public final class MenuClickHandler implements HelpMenuPopup.MenuItemCallback {
    public final WalletData walletDetails;
    public final ResultCallback walletListener;
    public final WalletHolder holder;

    public MenuClickHandler(ResultCallback resultCallback, WalletData walletData, WalletHolder walletHolder) {
        this.walletListener = resultCallback;
        this.walletDetails = walletData;
        this.holder = walletHolder;
    }

    @Override
    public final void onItemSelected(MenuItem2 item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        ResultCallback resultCallback = this.walletListener;
        // With no callback the selection is ignored. Otherwise onError receives the stored wallet
        // and the item's id.
        if (resultCallback != null) {
            WalletData walletData = this.walletDetails;
            this.holder.getPosition();
            resultCallback.onError(walletData, item.id);
        }
    }
}
