/*
 * Receives either a close signal or a loaded PaymentMethodData detail.
 */
package lorbera;

import payment.PaymentMethodData;

public interface DetailCallback {
    void onClose();

    void onDetailReceived(PaymentMethodData detail);
}
