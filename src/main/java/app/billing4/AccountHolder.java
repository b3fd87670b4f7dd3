/*
 * Mutable holder grouping a label, a note, payment method data, a customer account and a prepaid
 * flag.
 */
package app.billing4;

import payment.PaymentMethodData;

public final class AccountHolder {
    public String label = "";
    public PaymentMethodData account;
    public String note = "";
    public CustomerAccount customerAccount;
    public boolean isPrepaid;
}
