/*
 * Holds one payment method record as ten strings: a description, a method code, a linked method,
 * card fields and bank account fields. The creator builds it from a JSON object with camel-case
 * keys or restores it from an Android Parcel. writeToParcel must write the fields in the order
 * createFromParcel reads them, since the parcel carries no names. isDirectDebit is the only logic
 * here, and it tests the method code.
 */
package payment;

import kotlin.text.StringsKt;
import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;


import org.json.JSONObject;

public final class PaymentMethodDetails implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * parcel.
     */
    public static final PaymentMethodDetailsCreator CREATOR = new PaymentMethodDetailsCreator();
    /**
     * Every field starts empty, so a record that is created but never filled still parcels without
     * nulls.
     */
    public String description = "";
    public String paymentMethod = "";
    public String linkedPaymentMethod = "";
    public String creditCardType = "";
    public String creditCardNumber = "";
    public String creditCardExpiry = "";
    public String creditCardHolderName = "";
    public String bankAccountHolderName = "";
    public String bankBranchNumber = "";
    public String bankAccountNumber = "";

    /**
     * Compares the method code with "DD" ignoring case, so "dd" and "Dd" also count; an empty code
     * or any other value gives false.
     */
    public final boolean isDirectDebit() {
        return StringsKt.equals(this.paymentMethod, "DD", true);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel format. Changing it without changing createFromParcel moves
        // every later value into the wrong field, and no error is raised.
        parcel.writeString(this.description);
        parcel.writeString(this.paymentMethod);
        parcel.writeString(this.linkedPaymentMethod);
        parcel.writeString(this.creditCardType);
        parcel.writeString(this.creditCardNumber);
        parcel.writeString(this.creditCardExpiry);
        parcel.writeString(this.creditCardHolderName);
        parcel.writeString(this.bankAccountHolderName);
        parcel.writeString(this.bankBranchNumber);
        parcel.writeString(this.bankAccountNumber);
    }

    public static final class PaymentMethodDetailsCreator implements Creator<PaymentMethodDetails> {
        /**
         * Maps the JSON key paymentMethodDescription to description; every other key has the same
         * name as its field. A new record is built on each call and nothing is shared between
         * results.
         */
        public final PaymentMethodDetails fromJson(JSONObject json) {
            PaymentMethodDetails paymentMethodDetails = new PaymentMethodDetails();
            paymentMethodDetails.description = GeneralUtils.optStringChecked(json, "paymentMethodDescription", "<set-?>");
            paymentMethodDetails.paymentMethod = GeneralUtils.optStringChecked(json, "paymentMethod", "<set-?>");
            paymentMethodDetails.linkedPaymentMethod = GeneralUtils.optStringChecked(json, "linkedPaymentMethod", "<set-?>");
            paymentMethodDetails.creditCardType = GeneralUtils.optStringChecked(json, "creditCardType", "<set-?>");
            paymentMethodDetails.creditCardNumber = GeneralUtils.optStringChecked(json, "creditCardNumber", "<set-?>");
            paymentMethodDetails.creditCardExpiry = GeneralUtils.optStringChecked(json, "creditCardExpiry", "<set-?>");
            paymentMethodDetails.creditCardHolderName = GeneralUtils.optStringChecked(json, "creditCardHolderName", "<set-?>");
            paymentMethodDetails.bankAccountHolderName = GeneralUtils.optStringChecked(json, "bankAccountHolderName", "<set-?>");
            paymentMethodDetails.bankBranchNumber = GeneralUtils.optStringChecked(json, "bankBranchNumber", "<set-?>");
            paymentMethodDetails.bankAccountNumber = GeneralUtils.optStringChecked(json, "bankAccountNumber", "<set-?>");
            return paymentMethodDetails;
        }

        @Override
        public PaymentMethodDetails createFromParcel(Parcel parcel) {
            String str;
            // Reads the ten strings in write order and replaces each null with an empty string, so
            // restored fields are never null.
            PaymentMethodDetails paymentMethodDetails = new PaymentMethodDetails();
            String readString = parcel.readString();
            if (readString == null) {
                readString = "";
            }
            paymentMethodDetails.description = readString;
            String readString2 = parcel.readString();
            if (readString2 == null) {
                readString2 = "";
            }
            paymentMethodDetails.paymentMethod = readString2;
            String readString3 = parcel.readString();
            if (readString3 == null) {
                readString3 = "";
            }
            paymentMethodDetails.linkedPaymentMethod = readString3;
            String readString4 = parcel.readString();
            if (readString4 == null) {
                readString4 = "";
            }
            paymentMethodDetails.creditCardType = readString4;
            String readString5 = parcel.readString();
            if (readString5 == null) {
                readString5 = "";
            }
            paymentMethodDetails.creditCardNumber = readString5;
            String readString6 = parcel.readString();
            if (readString6 == null) {
                readString6 = "";
            }
            paymentMethodDetails.creditCardExpiry = readString6;
            String readString7 = parcel.readString();
            if (readString7 == null) {
                readString7 = "";
            }
            paymentMethodDetails.creditCardHolderName = readString7;
            String readString8 = parcel.readString();
            if (readString8 == null) {
                readString8 = "";
            }
            paymentMethodDetails.bankAccountHolderName = readString8;
            String readString9 = parcel.readString();
            if (readString9 == null) {
                readString9 = "";
            }
            paymentMethodDetails.bankBranchNumber = readString9;
            String readString10 = parcel.readString();
            if (readString10 == null) {
                str = "";
            } else {
                str = readString10;
            }
            paymentMethodDetails.bankAccountNumber = str;
            return paymentMethodDetails;
        }

        @Override
        public PaymentMethodDetails[] newArray(int i) {
            // Android calls this to size arrays of parcelled records, and every slot starts as
            // null.
            return new PaymentMethodDetails[i];
        }
    }
}
