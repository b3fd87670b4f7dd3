/*
 * Holds one bill or payment transaction as strings, built either from JSON by Creator.fromJson or
 * restored from an Android Parcel by Creator.createFromParcel. writeToParcel and createFromParcel
 * must handle the same fields in the same order, because a Parcel stores values by position, not
 * by name. That order differs from declaration order, and billingId and billingTransactionId are
 * left out of it, so after a parcel round trip both hold "0" whatever they held before. Every
 * other field starts as "" and is never null after either path.
 */
package app.billing4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class BillRecord implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this field
     * must keep that name.
     */
    public static final Creator CREATOR = new Creator();

    public String accountNumber = "";
    public String displayBillAmount = "";
    public String docType = "";
    public String billingDataBaseDate = "";
    public String billingDate = "";
    public String billAmount = "";
    public String transactionAmountVal = "";
    public String powerAmountVal = "";
    public String transactionDataBaseDate = "";
    public String transactionDate = "";
    public String transactionAmount = "";
    public String powerAmount = "";
    public String status = "";
    public String billingDueDate = "";
    public String channel = "";
    public String paymentType = "";
    /**
     * The "0" defaults survive only on the parcel path; fromJson always overwrites both with
     * optString, which gives "" for an absent key, so a JSON record without BillingId ends up with
     * "" here, not "0".
     */
    public String billingId = "0";
    public String billingTransactionId = "0";
    public String transactionId = "";
    public String transactionTime = "";
    public String orderId = "";
    public String orderStatus = "";
    public String date = "";
    public String amount = "";
    public String currency = "";
    public String accountId = "";
    public String contractAccountId = "";
    public String invoiceId = "";
    public String paymentMethod = "";
    public String receiptNumber = "";
    public String agency = "";
    public String billNumber = "";
    public String billMonthYear = "";

    @Override
    public int describeContents() {
        // Returns 0 because the record holds only strings and no file descriptors.
        return 0;
    }

    // billingId and billingTransactionId are not parcelled.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 31 strings; createFromParcel reads the same 31 in this exact sequence, so adding,
        // removing or moving a field means changing both methods in step, or every later field is
        // read into the wrong slot.
        dest.writeString(accountNumber);
        dest.writeString(displayBillAmount);
        dest.writeString(docType);
        dest.writeString(billingDataBaseDate);
        dest.writeString(billingDate);
        dest.writeString(billAmount);
        // billingDueDate, billNumber and billMonthYear are written right after billAmount rather
        // than where they are declared; the reader mirrors this.
        dest.writeString(billingDueDate);
        dest.writeString(billNumber);
        dest.writeString(billMonthYear);
        dest.writeString(transactionAmountVal);
        dest.writeString(powerAmountVal);
        dest.writeString(transactionDataBaseDate);
        dest.writeString(transactionDate);
        dest.writeString(transactionAmount);
        dest.writeString(powerAmount);
        dest.writeString(status);
        dest.writeString(channel);
        dest.writeString(paymentType);
        dest.writeString(transactionId);
        dest.writeString(transactionTime);
        dest.writeString(orderId);
        dest.writeString(orderStatus);
        dest.writeString(date);
        dest.writeString(amount);
        dest.writeString(currency);
        dest.writeString(accountId);
        dest.writeString(contractAccountId);
        dest.writeString(invoiceId);
        dest.writeString(paymentMethod);
        dest.writeString(receiptNumber);
        dest.writeString(agency);
    }

    /**
     * Implements the raw Parcelable.Creator type, so newArray and createFromParcel return Object
     * and callers cast the result to BillRecord.
     */
    public static final class Creator implements android.os.Parcelable.Creator {
        /**
         * Reads each field from its own JSON key; keys are case-sensitive, so "channel" and
         * "paymenttype" must stay lower-case. Fields set directly with optString become "" when
         * their key is missing, and numeric JSON values come back as text, for example 42 becomes
         * "42".
         */
        public BillRecord fromJson(JSONObject jsonObject) {

            BillRecord rv = new BillRecord();

            rv.accountNumber = jsonObject.optString("AccountNumber");
            rv.displayBillAmount = jsonObject.optString("DisplayBillAmountThisPeriod");
            rv.docType = jsonObject.optString("DocType");
            rv.billingDataBaseDate = jsonObject.optString("BillingDataBaseDate");
            rv.billingDate = jsonObject.optString("BillingDate");
            rv.billAmount = jsonObject.optString("BillAmountThisPeriod");
            rv.transactionAmountVal = jsonObject.optString("TransactionAmountVal");
            rv.powerAmountVal = jsonObject.optString("PowerAmountVal");
            rv.transactionDataBaseDate = jsonObject.optString("TransactionDataBaseDate");
            rv.transactionDate = jsonObject.optString("TransactionDate");
            rv.transactionAmount = jsonObject.optString("TransactionAmount");
            // TransactionStatus takes precedence over Status when both are present
            if (jsonObject.has("Status")) {
                rv.status = jsonObject.optString("Status");
            }
            if (jsonObject.has("TransactionStatus")) {
                rv.status = jsonObject.optString("TransactionStatus");
            }
            rv.powerAmount = jsonObject.optString("PowerAmount");
            rv.billingDueDate = jsonObject.optString("BillingDueDate");
            rv.channel = jsonObject.optString("channel");
            rv.paymentType = jsonObject.optString("paymenttype");
            rv.date = jsonObject.optString("Date");
            // orderStatus reads the same "Status" key and ignores TransactionStatus, so the two
            // fields can differ: with {"Status":"A","TransactionStatus":"B"} the status field is
            // "B" and orderStatus is "A".
            rv.orderStatus = jsonObject.optString("Status");
            rv.amount = jsonObject.optString("Amount");
            rv.currency = jsonObject.optString("Currency");
            rv.accountId = jsonObject.optString("AccountId");
            rv.contractAccountId = jsonObject.optString("ContractAccountID");
            rv.invoiceId = jsonObject.optString("InvoiceID");
            rv.paymentMethod = jsonObject.optString("PaymentMethod");
            // Both ids are read as strings whatever their JSON type, so a numeric id such as 7
            // becomes "7".
            rv.billingId = jsonObject.optString("BillingId");
            rv.billingTransactionId = jsonObject.optString("BillingTransactionId");
            rv.transactionId = jsonObject.optString("TransactionID");
            rv.transactionTime = jsonObject.optString("TransactionTime");
            rv.billNumber = jsonObject.optString("BillNumber");
            rv.billMonthYear = jsonObject.optString("BillMonthYear");
            // The key is spelled "recieptNumber" as the payload supplies it. receiptNumber, agency
            // and orderId are set only when their key exists and otherwise keep their "" default.
            if (jsonObject.has("recieptNumber")) {
                rv.receiptNumber = jsonObject.optString("recieptNumber");
            }
            if (jsonObject.has("agency")) {
                rv.agency = jsonObject.optString("agency");
            }
            if (jsonObject.has("OrderId")) {
                rv.orderId = jsonObject.optString("OrderId");
            }
            return rv;
        }

        @Override
        public Object[] newArray(int size) {
            // Returns a BillRecord array typed as Object[], as the raw Creator interface requires.
            return new BillRecord[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads fields in exactly the order writeToParcel wrote them. Each read that yields
            // null becomes "", which keeps the rule that no string field is null. billingId and
            // billingTransactionId are not read and keep their "0" defaults.
            BillRecord rv = new BillRecord();
            // A single temporary is reused for every read; each value is null-checked before it is
            // stored.
            String str;
            str = parcel.readString();
            rv.accountNumber = str == null ? "" : str;
            str = parcel.readString();
            rv.displayBillAmount = str == null ? "" : str;
            str = parcel.readString();
            rv.docType = str == null ? "" : str;
            str = parcel.readString();
            rv.billingDataBaseDate = str == null ? "" : str;
            str = parcel.readString();
            rv.billingDate = str == null ? "" : str;
            str = parcel.readString();
            rv.billAmount = str == null ? "" : str;
            str = parcel.readString();
            rv.billingDueDate = str == null ? "" : str;
            str = parcel.readString();
            rv.billNumber = str == null ? "" : str;
            str = parcel.readString();
            rv.billMonthYear = str == null ? "" : str;
            str = parcel.readString();
            rv.transactionAmountVal = str == null ? "" : str;
            str = parcel.readString();
            rv.powerAmountVal = str == null ? "" : str;
            str = parcel.readString();
            rv.transactionDataBaseDate = str == null ? "" : str;
            str = parcel.readString();
            rv.transactionDate = str == null ? "" : str;
            str = parcel.readString();
            rv.transactionAmount = str == null ? "" : str;
            str = parcel.readString();
            rv.powerAmount = str == null ? "" : str;
            str = parcel.readString();
            rv.status = str == null ? "" : str;
            str = parcel.readString();
            rv.channel = str == null ? "" : str;
            str = parcel.readString();
            rv.paymentType = str == null ? "" : str;
            str = parcel.readString();
            rv.transactionId = str == null ? "" : str;
            str = parcel.readString();
            rv.transactionTime = str == null ? "" : str;
            str = parcel.readString();
            rv.orderId = str == null ? "" : str;
            str = parcel.readString();
            rv.orderStatus = str == null ? "" : str;
            str = parcel.readString();
            rv.date = str == null ? "" : str;
            str = parcel.readString();
            rv.amount = str == null ? "" : str;
            str = parcel.readString();
            rv.currency = str == null ? "" : str;
            str = parcel.readString();
            rv.accountId = str == null ? "" : str;
            str = parcel.readString();
            rv.contractAccountId = str == null ? "" : str;
            str = parcel.readString();
            rv.invoiceId = str == null ? "" : str;
            str = parcel.readString();
            rv.paymentMethod = str == null ? "" : str;
            str = parcel.readString();
            rv.receiptNumber = str == null ? "" : str;
            str = parcel.readString();
            rv.agency = str == null ? "" : str;

            return rv;
        }
    }
}
