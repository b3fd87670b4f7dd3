/*
 * Groups one bill's amount, date, account number, status text and paid, duplicate and overdue
 * flags with optional related records such as the utility billing response and BillDetails.
 * Parcelling carries the service account and BillDetails as nested parcelables, then the plain
 * values, with the three flags encoded as the strings "true" or "false".
 */
package app.billing4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;



import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;

import app.billing.model2.MumbaiCurrentBillData;

import payment.PaymentMethodData;

import app.model2.AppUtils;

import java.util.Date;

/**
 * BillingSummary
 * Contains:
 * - Current bill + Utility Billing API response
 * - Related components: BillDetails, CustomerAccount, PaymentMethodData, etc.
 */
public final class BillingSummary implements Parcelable {
    @Nullable
    public PaymentMethodData serviceAccount;
    public double amount;
    @NonNull
    public Date date = new Date();
    @NonNull
    public String accountNumber = "";
    @NonNull
    public String statusText = "";
    public boolean isPaid;
    public boolean isDuplicate;
    public boolean isOverdue;
    @Nullable
    public UtilityBillingResponse utilityBillingResponse;
    @Nullable
    public BillDetails billDetails;
    @Nullable
    public CustomerAccount paymentSummary;
    @Nullable
    public ConvenienceFeeInfo billingBreakdown;
    /** The current bill of a utility-type-six account, handed on to the non-energy-charges step. */
    @Nullable
    public MumbaiCurrentBillData billData;

    /**
     * The write order here must match the read order in createFromParcel exactly. Only these
     * fields cross the parcel; utilityBillingResponse, paymentSummary and
     * billingBreakdown are left null after a round trip.
     */
    @Override public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Nested parcelables go first, each written by its own writeToParcel; a null one is
        // recorded as absent and read back as null.
        parcel.writeParcelable(serviceAccount, flags);
        parcel.writeParcelable(billDetails, flags);
        parcel.writeDouble(amount);
        AppUtils.writeNullableDate(parcel, date);
        parcel.writeString(accountNumber);
        parcel.writeString(statusText);
        // Flags travel as text; the reader accepts only the exact string "true", so any other
        // value reads back as false.
        parcel.writeString(isPaid ? "true" : "false");
        parcel.writeString(isDuplicate ? "true" : "false");
        parcel.writeString(isOverdue ? "true" : "false");
    }

    @Override public int describeContents() { return 0; }

    /**
     * Anonymous creator; a new summary starts from the field defaults, so fields not read here
     * keep them.
     */
    public static final Parcelable.Creator<BillingSummary> CREATOR = new Parcelable.Creator<BillingSummary>() {
        @NonNull
        @Override public BillingSummary createFromParcel(@NonNull Parcel source) {
            BillingSummary r = new BillingSummary();

            @Nullable
            PaymentMethodData sa = source.readParcelable(PaymentMethodData.class.getClassLoader());
            r.serviceAccount = sa;

            @Nullable
            BillDetails bd = source.readParcelable(BillDetails.class.getClassLoader());
            r.billDetails = bd;

            // The double sits between the nested objects and the date, in the position it was
            // written; moving one side alone misaligns every later read.
            r.amount = source.readDouble();
            r.date = AppUtils.readNullableDate(source);
            String tmpAccountNumber = source.readString();
            r.accountNumber = (tmpAccountNumber != null) ? tmpAccountNumber : "";

            String tmpStatusText = source.readString();
            r.statusText = (tmpStatusText != null) ? tmpStatusText : "";

            // Read booleans as strings
            String tmpIsPaid = source.readString();
            // For example "true" gives true, while "false" or a null string gives false.
            r.isPaid = (tmpIsPaid != null) && tmpIsPaid.equals("true");
            String tmpIsDuplicate = source.readString();
            r.isDuplicate = (tmpIsDuplicate != null) && tmpIsDuplicate.equals("true");
            String tmpIsOverdue = source.readString();
            r.isOverdue = (tmpIsOverdue != null) && tmpIsOverdue.equals("true");

            return r;
        }
        @NonNull
        @Override public BillingSummary[] newArray(int size) {
            return new BillingSummary[size];
        }
    };
}
