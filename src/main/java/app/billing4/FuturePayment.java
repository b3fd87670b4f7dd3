/*
 * A scheduled payment record that can be built from JSON or passed between Android components as a
 * Parcelable. writeToParcel and the creator's createFromParcel must handle the seven fields in the
 * same order and with the same types, or values land in the wrong fields. Both fromJson and
 * createFromParcel turn missing strings into empty strings.
 */
package app.billing4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class FuturePayment implements Parcelable {
    public static final FuturePaymentCreator CREATOR = new FuturePaymentCreator();

    public String dueDate = "";
    public String amount = "";
    public String bankAccount = "";
    public int futurePayId;
    public String paymentDateTime = "";
    public int isApproved;
    public int paymentType;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.dueDate);
        parcel.writeString(this.amount);
        parcel.writeString(this.bankAccount);
        parcel.writeInt(this.futurePayId);
        parcel.writeString(this.paymentDateTime);
        parcel.writeInt(this.isApproved);
        parcel.writeInt(this.paymentType);
    }

    @Override
    public final int describeContents() { return 0; }

    public static final class FuturePaymentCreator implements Parcelable.Creator<FuturePayment> {
        @Override
        public final FuturePayment createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            FuturePayment out = new FuturePayment();
            String s1 = parcel.readString();
            out.dueDate = s1 != null ? s1 : "";
            String s2 = parcel.readString();
            out.amount = s2 != null ? s2 : "";
            String s3 = parcel.readString();
            out.bankAccount = s3 != null ? s3 : "";
            out.futurePayId = parcel.readInt();
            String s4 = parcel.readString();
            out.paymentDateTime = s4 != null ? s4 : "";
            out.isApproved = parcel.readInt();
            out.paymentType = parcel.readInt();
            return out;
        }

        @Override
        public final FuturePayment[] newArray(int size) { return new FuturePayment[size]; }

        /**
         * Expects a non-null json. optString gives "" for a missing key and optInt gives 0, so an
         * empty object yields empty strings and zero ids and flags. The last key is lower-case
         * "paymentType", while the others start with a capital.
         */
        public final FuturePayment fromJson(JSONObject json) {
            FuturePayment payment = new FuturePayment();
            String dueDate = json.optString("DueDate");
            Intrinsics.checkNotNullExpressionValue(dueDate, "jsonObject.optString(\"DueDate\")");
            payment.dueDate = dueDate;
            String amount = json.optString("Amount");
            Intrinsics.checkNotNullExpressionValue(amount, "jsonObject.optString(\"Amount\")");
            payment.amount = amount;
            String bankAccount = json.optString("BankAccount");
            Intrinsics.checkNotNullExpressionValue(bankAccount, "jsonObject.optString(\"BankAccount\")");
            payment.bankAccount = bankAccount;
            payment.futurePayId = json.optInt("FuturePayId");
            String paymentDateTime = json.optString("PaymentDateTime");
            Intrinsics.checkNotNullExpressionValue(paymentDateTime, "jsonObject.optString(\"PaymentDateTime\")");
            payment.paymentDateTime = paymentDateTime;
            payment.isApproved = json.optInt("IsApproved");
            payment.paymentType = json.optInt("paymentType");
            return payment;
        }
    }
}
