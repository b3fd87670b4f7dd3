package app.billing4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import payment.PaymentMethodData;

/**
 * Links a nickname and an address to the account data, which may be null.
 */
public final class AccountRef {
    @NonNull public String  nickname = "";
    @NonNull public String  address = "";
    @Nullable public PaymentMethodData account;
}
