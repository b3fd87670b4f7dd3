/*
 * Holds a card or bank payment method as mostly string fields, plus two flags, a sort order and an
 * int card type id, and passes it between Android components as a Parcel. For display,
 * getCardLabel may call describePayment, which calls the creator's maskNumber; maskNumber picks a
 * mask by paymentType and keeps only the last four characters of the number. matchesIdentifier and
 * hasDetails look at identifier, and isExpired compares a MM/yy expiry with the current month.
 * writeToParcel and createFromParcel share one fixed field order, and the two booleans travel as
 * the strings "true" and "false".
 */
package payment;

import kotlin.text.StringsKt;
import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import app.util2.AppUtils;
import app.util2.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodData implements Parcelable {
    /**
     * Android finds this field by name when unmarshalling. It also hosts maskNumber and
     * describePaymentMethod, which the instance display methods call.
     */
    public static final PaymentMethodDataCreator CREATOR = new PaymentMethodDataCreator();
    public String description = "";
    public String paymentMethod = "";
    public String linkedPaymentMethod = "";
    public String creditCardType = "";
    public String cardBrand = "";
    public String cardNumber = "";
    public String cardHolderName = "";
    public String bankAccountHolderName = "";
    /**
     * Starts as "CARD", so a new object masks like a card. describePayment and maskNumber compare
     * it case-sensitively with "BANK" and "CARD" and return "NA" for any other value, including
     * "card" or an empty string.
     */
    public String paymentType = "CARD";
    public String bankBranchNumber = "";
    public String linkedToken = "";
    public String bankName = "";
    public String bankAccountNumber = "";
    public String bankAccountType = "";
    public String securityCode = "";
    public String cardIssuer = "";
    public String otherId = "";
    public String expiryDate = "";
    public String identifier = "";
    public String address = "";
    public String postalCode = "";
    public String country = "";
    public boolean isDefault;
    public String billingLabel = "";
    public String payerName = "";
    public String payerEmail = "";
    public String payerPhone = "";
    public String billingCity = "";
    public String billingState = "";
    public String billingZip = "";
    public boolean isVerified;
    public String status = "";
    public String message = "";
    public String reference = "";
    /**
     * Parcelled with writeInt, the only value in the stream that is not a string.
     */
    public int sortOrder;
    public String createdDate = "";
    public String updatedDate = "";
    public String verificationCode = "";
    /**
     * Set by the payment-method list parser and kept only in memory (not parcelled): the server's
     * own card expiry text, the type ("CARD" or "BANK") of a method marked primary, and the card
     * type id matched from the server's card type names (0 when none matched).
     */
    public String cardExpDate = "";
    public String primaryType = "";
    public int cardTypeId;
    /**
     * Written and read last, after verificationCode. A new parcelled field has to be added at the
     * same position in writeToParcel and createFromParcel.
     */
    public String userProfileId = "";

    public final void setCardBrand(String str) {
        this.cardBrand = str;
    }

    public final void setBankBranchNumber(String str) {
        this.bankBranchNumber = str;
    }

    public final void setExpiryDate(String str) {
        this.expiryDate = str;
    }

    public final void setCreditCardType(String str) {
        this.creditCardType = str;
    }

    public final void setBillingLabel(String str) {
        this.billingLabel = str;
    }

    public final void setVerificationCode(String str) {
        this.verificationCode = str;
    }

    public final String getCreditCardType() {
        return this.creditCardType;
    }

    public final String getLinkedToken() {
        return this.linkedToken;
    }

    public final String getOtherId() {
        return this.otherId;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getBankAccountNumber() {
        return this.bankAccountNumber;
    }

    public final String getCardBrand() {
        return this.cardBrand;
    }

    public final String getBankBranchNumber() {
        return this.bankBranchNumber;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    /**
     * Gives the same result as hasLinkedToken: true only when AppUtils.hasValue accepts
     * linkedToken.
     */
    public final boolean getHasLinkedToken() {
        return hasLinkedToken();
    }

    public final void setPayerName(String value) {
        this.payerName = value;
    }

    public final void setPayerEmail(String value) {
        this.payerEmail = value;
    }

    public final void setPayerPhone(String value) {
        this.payerPhone = value;
    }

    public final void setBillingCity(String value) {
        this.billingCity = value;
    }

    public final void setBillingState(String value) {
        this.billingState = value;
    }

    public final void setBillingZip(String value) {
        this.billingZip = value;
    }

    public final void setBankAccountType(String value) {
        this.bankAccountType = value;
    }

    public final void setDefault(boolean value) {
        this.isDefault = value;
    }

    public final void setCreatedDate(String value) {
        this.createdDate = value;
    }

    public final void setUpdatedDate(String value) {
        this.updatedDate = value;
    }

    public final void setPaymentType(String value) {
        this.paymentType = value;
    }

    public final void setVerified(boolean value) {
        this.isVerified = value;
    }

    public final void setSecurityCode(String value) {
        this.securityCode = value;
    }

    public final void setBankName(String value) {
        this.bankName = value;
    }

    public final void setBankAccountNumber(String value) {
        this.bankAccountNumber = value;
    }

    public final void setCardNumber(String value) {
        this.cardNumber = value;
    }

    public final void setCardHolderName(String value) {
        this.cardHolderName = value;
    }

    public final void setAddress(String value) {
        this.address = value;
    }

    /**
     * Returns the text that GeneralUtils.appendChar builds from a builder holding cardBrand and
     * "-(", the card number, and ')'. First it may overwrite cardNumber with its masked form, so
     * the full number is gone from this object and from any later parcel. Example: paymentType
     * "CARD", cardBrand "Gold" and cardNumber "1234567812345678" leave cardNumber as the card mask
     * followed by "5678".
     */
    public final String getCardLabel() {
        // An unmasked card number is replaced by its masked description.
        if (AppUtils.hasValue(this.cardNumber) && !StringsKt.contains(this.cardNumber, "*", false)) {
            // The masked text contains '*', so later calls skip this step and never mask the
            // number twice.
            this.cardNumber = describePayment(this);
        }
        return GeneralUtils.appendChar(new StringBuilder().append(this.cardBrand).append("-("), this.cardNumber, ')');
    }

    /**
     * True only when identifier has a value and equals otherId or linkedToken, ignoring case. An
     * identifier that AppUtils.hasValue rejects never matches, whatever the other two fields hold.
     */
    public final boolean matchesIdentifier() {
        return AppUtils.hasValue(this.identifier) && (StringsKt.equals(this.otherId, this.identifier, true) || StringsKt.equals(this.linkedToken, this.identifier, true));
    }

    /**
     * Describes the argument rather than this object, which is why getCardLabel passes this.
     * "BANK" gives bankName, a space and the masked account number; "CARD" gives the masked card
     * number; any other type gives "NA". Example: bankName "First" with bankAccountNumber
     * "00123456" gives "First ", then the bank mask and "3456". The result matches the creator's
     * describePaymentMethod case for case.
     */
    public final String describePayment(PaymentMethodData paymentMethodData) {
        String str = paymentMethodData.paymentType;
        return Intrinsics.areEqual(str, "BANK") ? paymentMethodData.bankName + " " + CREATOR.maskNumber(paymentMethodData) : Intrinsics.areEqual(str, "CARD") ? CREATOR.maskNumber(paymentMethodData) : "NA";
    }

    /** True when the method carries an identifier, that is, it was picked from the saved methods. */
    public final boolean hasDetails() {
        return AppUtils.hasValue(this.identifier);
    }

    public final boolean hasLinkedToken() {
        return AppUtils.hasValue(this.linkedToken);
    }

    /**
     * Parses expiryDate with the pattern MM/yy in the default locale. Returns true only when the
     * expiry month is strictly before the current month, so a card that expires this month is not
     * yet expired. With yy, SimpleDateFormat places a two-digit year between 80 years before and
     * 20 years after the present.
     */
    public final boolean isExpired() {
        DateUtils dateUtils = DateUtils.instance;
        String str = this.expiryDate;
        Calendar instance = Calendar.getInstance();
        try {
            Date parse = new SimpleDateFormat("MM/yy", Locale.getDefault()).parse(str);
            // A null parse result falls back to now, which the check below treats as not expired.
            if (parse == null) {
                parse = new Date();
            }
            instance.setTime(parse);
            // Calendar field 2 is MONTH and field 1 is YEAR. Months are zero-based, but both sides
            // of the comparison use the same scale, so only the month and year are compared and
            // day and time play no part.
            int i = instance.get(2);
            int i2 = instance.get(1);
            Calendar instance2 = Calendar.getInstance();
            // An earlier year is expired whatever the month. Within the current year, only an
            // earlier month counts as expired.
            if (i2 < instance2.get(1) || (i2 == instance2.get(1) && i < instance2.get(2))) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The wire order is 22 strings, isDefault as text, seven strings, isVerified as text,
        // three strings, sortOrder as an int, then four strings ending with userProfileId.
        // createFromParcel reads the same sequence, and any mismatch shifts every later field into
        // the wrong slot.
        parcel.writeString(this.description);
        parcel.writeString(this.paymentMethod);
        parcel.writeString(this.linkedPaymentMethod);
        parcel.writeString(this.creditCardType);
        parcel.writeString(this.cardBrand);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.cardHolderName);
        parcel.writeString(this.bankAccountHolderName);
        parcel.writeString(this.paymentType);
        parcel.writeString(this.bankBranchNumber);
        parcel.writeString(this.linkedToken);
        parcel.writeString(this.bankName);
        parcel.writeString(this.bankAccountNumber);
        parcel.writeString(this.bankAccountType);
        parcel.writeString(this.securityCode);
        parcel.writeString(this.cardIssuer);
        parcel.writeString(this.otherId);
        parcel.writeString(this.expiryDate);
        parcel.writeString(this.identifier);
        parcel.writeString(this.address);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.country);
        // Booleans are written as the strings "true" or "false". The reader treats anything other
        // than exactly "true", including null, as false.
        parcel.writeString(this.isDefault ? "true" : "false");
        parcel.writeString(this.billingLabel);
        parcel.writeString(this.payerName);
        parcel.writeString(this.payerEmail);
        parcel.writeString(this.payerPhone);
        parcel.writeString(this.billingCity);
        parcel.writeString(this.billingState);
        parcel.writeString(this.billingZip);
        parcel.writeString(this.isVerified ? "true" : "false");
        parcel.writeString(this.status);
        parcel.writeString(this.message);
        parcel.writeString(this.reference);
        // The reader must call readInt at this exact point. Reading a string here would throw
        // every later field out of step.
        parcel.writeInt(this.sortOrder);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.updatedDate);
        parcel.writeString(this.verificationCode);
        parcel.writeString(this.userProfileId);
    }

    public static final class PaymentMethodDataCreator implements Creator<PaymentMethodData> {
        /**
         * Chooses a mask by paymentType. "BANK" takes the builder SharedHelpers.builderOf makes
         * from eight asterisks and appends the account number's last four characters. "CARD" uses
         * the grouped "**** **** **** " text and appends the card number's last four characters.
         * Any other type returns "NA". A number shorter than four characters is appended whole, so
         * card number "12" gives the card mask followed by "12", and card number
         * "1234567812345678" appends "5678".
         */
        public final String maskNumber(PaymentMethodData paymentMethodData) {
            String str = paymentMethodData.paymentType;
            if (Intrinsics.areEqual(str, "BANK")) {
                StringBuilder s = SharedHelpers.builderOf("********");
                String str2 = paymentMethodData.bankAccountNumber;
                // The length check keeps substring from getting a negative start on short numbers;
                // an empty number appends nothing.
                if (str2.length() >= 4) {
                    str2 = str2.substring(str2.length() - 4);
                }
                s.append(str2);
                return s.toString();
            } else if (Intrinsics.areEqual(str, "CARD")) {
                StringBuilder s2 = SharedHelpers.builderOf("**** **** **** ");
                String str3 = paymentMethodData.cardNumber;
                if (str3.length() >= 4) {
                    str3 = str3.substring(str3.length() - 4);
                }
                s2.append(str3);
                return s2.toString();
            } else {
                return "NA";
            }
        }

        /**
         * Gives the same output as the instance method describePayment, but can be called through
         * CREATOR without an instance.
         */
        public final String describePaymentMethod(PaymentMethodData paymentMethodData) {
            String str = paymentMethodData.paymentType;
            return Intrinsics.areEqual(str, "BANK") ? paymentMethodData.bankName + " " + maskNumber(paymentMethodData) : Intrinsics.areEqual(str, "CARD") ? maskNumber(paymentMethodData) : "NA";
        }

        @Override
        public PaymentMethodData createFromParcel(Parcel parcel) {
            String str;
            // Reads the fields back in writeToParcel's order and turns each null string into an
            // empty one. Fields that are not in the stream keep their defaults, so a restored
            // object has empty cardExpDate and primaryType and a cardTypeId of 0.
            PaymentMethodData paymentMethodData = new PaymentMethodData();
            String readString = parcel.readString();
            if (readString == null) {
                readString = "";
            }
            paymentMethodData.description = readString;
            String readString2 = parcel.readString();
            if (readString2 == null) {
                readString2 = "";
            }
            paymentMethodData.paymentMethod = readString2;
            String readString3 = parcel.readString();
            if (readString3 == null) {
                readString3 = "";
            }
            paymentMethodData.linkedPaymentMethod = readString3;
            String readString4 = parcel.readString();
            if (readString4 == null) {
                readString4 = "";
            }
            paymentMethodData.creditCardType = readString4;
            String readString5 = parcel.readString();
            if (readString5 == null) {
                readString5 = "";
            }
            paymentMethodData.cardBrand = readString5;
            String readString6 = parcel.readString();
            if (readString6 == null) {
                readString6 = "";
            }
            paymentMethodData.cardNumber = readString6;
            String readString7 = parcel.readString();
            if (readString7 == null) {
                readString7 = "";
            }
            paymentMethodData.cardHolderName = readString7;
            String readString8 = parcel.readString();
            if (readString8 == null) {
                readString8 = "";
            }
            paymentMethodData.bankAccountHolderName = readString8;
            String readString9 = parcel.readString();
            if (readString9 == null) {
                readString9 = "";
            }
            // A null type becomes an empty string rather than "CARD", so such an object describes
            // and masks as "NA".
            paymentMethodData.paymentType = readString9;
            String readString10 = parcel.readString();
            if (readString10 == null) {
                readString10 = "";
            }
            paymentMethodData.bankBranchNumber = readString10;
            String readString11 = parcel.readString();
            if (readString11 == null) {
                readString11 = "";
            }
            paymentMethodData.linkedToken = readString11;
            String readString12 = parcel.readString();
            if (readString12 == null) {
                readString12 = "";
            }
            paymentMethodData.bankName = readString12;
            String readString13 = parcel.readString();
            if (readString13 == null) {
                readString13 = "";
            }
            paymentMethodData.bankAccountNumber = readString13;
            String readString14 = parcel.readString();
            if (readString14 == null) {
                readString14 = "";
            }
            paymentMethodData.bankAccountType = readString14;
            String readString15 = parcel.readString();
            if (readString15 == null) {
                readString15 = "";
            }
            paymentMethodData.securityCode = readString15;
            String readString16 = parcel.readString();
            if (readString16 == null) {
                readString16 = "";
            }
            paymentMethodData.cardIssuer = readString16;
            String readString17 = parcel.readString();
            if (readString17 == null) {
                readString17 = "";
            }
            paymentMethodData.otherId = readString17;
            String readString18 = parcel.readString();
            if (readString18 == null) {
                readString18 = "";
            }
            paymentMethodData.expiryDate = readString18;
            String readString19 = parcel.readString();
            if (readString19 == null) {
                readString19 = "";
            }
            paymentMethodData.identifier = readString19;
            String readString20 = parcel.readString();
            if (readString20 == null) {
                readString20 = "";
            }
            paymentMethodData.address = readString20;
            String readString21 = parcel.readString();
            if (readString21 == null) {
                readString21 = "";
            }
            paymentMethodData.postalCode = readString21;
            String readString22 = parcel.readString();
            if (readString22 == null) {
                readString22 = "";
            }
            paymentMethodData.country = readString22;
            // This read sits between country and billingLabel, the same place the writer puts
            // isDefault; only the exact text "true" sets the flag.
            paymentMethodData.isDefault = Intrinsics.areEqual(parcel.readString(), "true");
            String readString23 = parcel.readString();
            if (readString23 == null) {
                readString23 = "";
            }
            paymentMethodData.billingLabel = readString23;
            String readString24 = parcel.readString();
            if (readString24 == null) {
                readString24 = "";
            }
            paymentMethodData.payerName = readString24;
            String readString25 = parcel.readString();
            if (readString25 == null) {
                readString25 = "";
            }
            paymentMethodData.payerEmail = readString25;
            String readString26 = parcel.readString();
            if (readString26 == null) {
                readString26 = "";
            }
            paymentMethodData.payerPhone = readString26;
            String readString27 = parcel.readString();
            if (readString27 == null) {
                readString27 = "";
            }
            paymentMethodData.billingCity = readString27;
            String readString28 = parcel.readString();
            if (readString28 == null) {
                readString28 = "";
            }
            paymentMethodData.billingState = readString28;
            String readString29 = parcel.readString();
            if (readString29 == null) {
                readString29 = "";
            }
            paymentMethodData.billingZip = readString29;
            paymentMethodData.isVerified = Intrinsics.areEqual(parcel.readString(), "true");
            String readString30 = parcel.readString();
            if (readString30 == null) {
                readString30 = "";
            }
            paymentMethodData.status = readString30;
            String readString31 = parcel.readString();
            if (readString31 == null) {
                readString31 = "";
            }
            paymentMethodData.message = readString31;
            String readString32 = parcel.readString();
            if (readString32 == null) {
                readString32 = "";
            }
            paymentMethodData.reference = readString32;
            // Read as an int between reference and createdDate, to mirror the writeInt in
            // writeToParcel.
            paymentMethodData.sortOrder = parcel.readInt();
            String readString33 = parcel.readString();
            if (readString33 == null) {
                readString33 = "";
            }
            paymentMethodData.createdDate = readString33;
            String readString34 = parcel.readString();
            if (readString34 == null) {
                readString34 = "";
            }
            paymentMethodData.updatedDate = readString34;
            String readString35 = parcel.readString();
            if (readString35 == null) {
                str = "";
            } else {
                str = readString35;
            }
            paymentMethodData.verificationCode = str;
            String readString36 = parcel.readString();
            if (readString36 == null) {
                readString36 = "";
            }
            paymentMethodData.userProfileId = readString36;
            return paymentMethodData;
        }

        @Override
        public PaymentMethodData[] newArray(int i) {
            // Android calls this to size arrays of parcelled methods, and every slot starts as
            // null.
            return new PaymentMethodData[i];
        }
    }
}
