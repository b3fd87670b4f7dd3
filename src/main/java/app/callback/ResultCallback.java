/*
 * Reports an outcome: success with wallet data, or failure with data plus a text.
 */
package app.callback;

import app.payment2.WalletData;

public interface ResultCallback {
    void onSuccess(WalletData result);

    void onError(WalletData error, String errorTwo);

}
