/*
 * Holds an account's identity, contact, payment and delivery settings plus its service address,
 * mailing address, bank details and card details, filled from a JSON object. The static parser's
 * populate writes the top-level strings, then builds each of the four nested holders from its own
 * sub-object, assigns it, and keeps the JSON it read in source. The nested getters return only
 * once those fields are set, so populate must run before them. lastFourDigits is a standalone
 * string helper.
 */
package app.billing4;

import app.core.GeneralUtils;

import org.json.JSONObject;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public class AccountDetails {
    /**
     * A single parser with no state of its own serves every AccountDetails.
     */
    public static final AccountDetailsParser parser = new AccountDetailsParser();

    public String accountNumber = "";
    public String utilityType = "";
    public String primaryEmail = "";
    public String paymentMethod = "";
    public String billDeliveryMethod = "";
    public ServiceAddress serviceAddress;
    public MailingAddress mailingAddress;
    public BankDetails bankDetails;
    public CardDetails cardDetails;
    /**
     * The JSON object last passed to populate, or the empty object that call used when it received
     * null.
     */
    public JSONObject source;

    public static final class AccountDetailsParser {
        /**
         * Overwrites dest's fields in place instead of returning a new object, and a null dest
         * throws NullPointerException. Each missing or non-object nested key falls back to an
         * empty JSONObject, so all four nested holders are always assigned and the getters never
         * throw after this call. Those holders' strings are then read from an object with no keys.
         */
        public final void populate(JSONObject src, AccountDetails dest) {
            // A null src is swapped for an empty object so the lookups below still run against an
            // object with no keys.
            if (src == null) src = new JSONObject();
            dest.source = src;
            JSONObject fields = src;
            dest.accountNumber = GeneralUtils.optStringChecked(fields, "accountNumberField", "<set-?>");
            dest.utilityType = GeneralUtils.optStringChecked(fields, "utilityTypeField", "<set-?>");
            // Read but not kept, like the extra address lines and PropertyChanged below.
            AppUtils.trimToEmpty(fields.optString("meterIdentifierField"));
            dest.primaryEmail = AppUtils.trimToEmpty(fields.optString("primaryEmailField"));
            dest.paymentMethod = GeneralUtils.optStringChecked(fields, "paymentMethodField", "<set-?>");
            dest.billDeliveryMethod = GeneralUtils.optStringChecked(fields, "billDeliveryMethodField", "<set-?>");

            // optJSONObject gives null when the key is absent or holds a non-object value, and the
            // next line replaces that null.
            JSONObject serviceJ = src.optJSONObject("serviceAddressField");
            if (serviceJ == null) serviceJ = new JSONObject();
            ServiceAddress service = new ServiceAddress();
            service.addressLine1 = GeneralUtils.optStringChecked(serviceJ, "addressLine1Field", "<set-?>");
            AppUtils.trimToEmpty(serviceJ.optString("addressLine2Field"));
            AppUtils.trimToEmpty(serviceJ.optString("addressLine3Field"));
            service.suburb = AppUtils.trimToEmpty(serviceJ.optString("suburbField"));
            service.state = GeneralUtils.optStringChecked(serviceJ, "stateField", "<set-?>");
            service.postCode = GeneralUtils.optStringChecked(serviceJ, "postCodeField", "<set-?>");
            AppUtils.trimToEmpty(serviceJ.optString("PropertyChanged"));
            dest.serviceAddress = service;

            // Same fallback as the service address: a missing sub-object still yields a
            // MailingAddress, read from an empty object.
            JSONObject mailingJ = src.optJSONObject("mailingAddressField");
            if (mailingJ == null) mailingJ = new JSONObject();
            MailingAddress mailing = new MailingAddress();
            mailing.addressLine1 = GeneralUtils.optStringChecked(mailingJ, "addressLine1Field", "<set-?>");
            AppUtils.trimToEmpty(mailingJ.optString("addressLine2Field"));
            AppUtils.trimToEmpty(mailingJ.optString("addressLine3Field"));
            mailing.suburb = AppUtils.trimToEmpty(mailingJ.optString("suburbField"));
            mailing.state = GeneralUtils.optStringChecked(mailingJ, "stateField", "<set-?>");
            mailing.postCode = GeneralUtils.optStringChecked(mailingJ, "postCodeField", "<set-?>");
            AppUtils.trimToEmpty(mailingJ.optString("PropertyChanged"));
            dest.mailingAddress = mailing;

            // A missing bank sub-object still yields a BankDetails instance.
            JSONObject bankJ = src.optJSONObject("bankDetailsField");
            if (bankJ == null) bankJ = new JSONObject();
            BankDetails bank = new BankDetails();
            bank.bankName = GeneralUtils.optStringChecked(bankJ, "bank_NameField", "<set-?>");
            bank.branchNumber = GeneralUtils.optStringChecked(bankJ, "branchNumberField", "<set-?>");
            bank.accountHoldersName = GeneralUtils.optStringChecked(bankJ, "accountHoldersNameField", "<set-?>");
            bank.bankAccountNumber = GeneralUtils.optStringChecked(bankJ, "bankAccountNumberField", "<set-?>");
            AppUtils.trimToEmpty(bankJ.optString("PropertyChanged"));
            dest.bankDetails = bank;

            // A missing card sub-object still yields a CardDetails instance.
            JSONObject cardJ = src.optJSONObject("cardDetailsField");
            if (cardJ == null) cardJ = new JSONObject();
            CardDetails card = new CardDetails();
            card.cardType = GeneralUtils.optStringChecked(cardJ, "cardTypeField", "<set-?>");
            card.cardHoldersName = GeneralUtils.optStringChecked(cardJ, "cardHodersNameField", "<set-?>");
            card.cardNumber = GeneralUtils.optStringChecked(cardJ, "cardNumberField", "<set-?>");
            card.expiryDate = GeneralUtils.optStringChecked(cardJ, "expiryDateField", "<set-?>");
            AppUtils.trimToEmpty(cardJ.optString("PropertyChanged"));
            dest.cardDetails = card;
        }
    }

    public static final class ServiceAddress {
        public String addressLine1 = "";
        public String suburb = "";
        public String state = "";
        public String postCode = "";
    }

    public static final class MailingAddress {
        public String addressLine1 = "";
        public String suburb = "";
        public String state = "";
        public String postCode = "";
    }

    public static final class BankDetails {
        public String bankName = "";
        public String branchNumber = "";
        public String accountHoldersName = "";
        public String bankAccountNumber = "";
    }

    public static final class CardDetails {
        public String cardType = "";
        public String cardHoldersName = "";
        public String cardNumber = "";
        public String expiryDate = "";
    }

    /**
     * Returns the last four characters, so "123456789" gives "6789". A string of four or fewer
     * characters, such as "123", comes back whole. A null input throws NullPointerException at
     * length().
     */
    public final String lastFourDigits(String input) {
        String safe = input;
        return safe.length() > 4 ? safe.substring(safe.length() - 4) : safe;
    }

    /**
     * Returns the mailing address set by populate. If it is still null, Kotlin's Intrinsics throws
     * UninitializedPropertyAccessException naming mailingAddressData, so the return null after it
     * is never reached.
     */
    public final MailingAddress getMailingAddress() {
        MailingAddress mailingAddress = this.mailingAddress;
        if (mailingAddress != null) return mailingAddress;
        Intrinsics.throwUninitializedPropertyAccessException("mailingAddressData");
        return null;
    }

    /**
     * Same contract as getMailingAddress, for the service address.
     */
    public final ServiceAddress getServiceAddress() {
        ServiceAddress serviceAddress = this.serviceAddress;
        if (serviceAddress != null) return serviceAddress;
        Intrinsics.throwUninitializedPropertyAccessException("serviceAddressData");
        return null;
    }

    /**
     * Same contract as getMailingAddress, for bank details.
     */
    public final BankDetails getBankDetails() {
        BankDetails bankDetails = this.bankDetails;
        if (bankDetails != null) return bankDetails;
        Intrinsics.throwUninitializedPropertyAccessException("bankDetailsData");
        return null;
    }

    /**
     * Same contract as getMailingAddress, for card details.
     */
    public final CardDetails getCardDetails() {
        CardDetails cardDetails = this.cardDetails;
        if (cardDetails != null) return cardDetails;
        Intrinsics.throwUninitializedPropertyAccessException("cardDetailsData");
        return null;
    }
}
