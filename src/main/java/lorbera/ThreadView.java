/*
 * View contract for showing a loading state, an error or a PaymentMethodData detail.
 */
package lorbera;

import payment.PaymentMethodData;

public interface ThreadView {
    void onError();

    void onLoading();

    void showDetail(PaymentMethodData detail);
}
