/*
 * Bill record read from JSON by Gson, where all 21 fields are nullable strings, and passed between
 * Android components as a Parcelable. toBillingResponse maps the record onto a
 * UtilityBillingResponse. It picks the due date and the total due by the selected account's
 * default payment type, and lets request or security document numbers replace the invoice number.
 * writeToParcel, the full constructor and MumbaiBillDetailsCreator all use one field order,
 * paidStatus first and zpBillAmount last, so a new field must go in the same slot in all three.
 * equals, hashCode and toString cover every field.
 */
package app.billing.model2;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.core.GeneralUtils;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MumbaiBillDetails implements Parcelable {
    /**
     * Each SerializedName must match the JSON key exactly, case included, so spellings such as
     * billAmnt and the capitalized ZpBillAmt and ZpAdvanceDate keys cannot be normalized.
     */
    @SerializedName("billAmnt")
    private final String billAmount;
    @SerializedName("caNumber")
    private final String caNumber;
    @SerializedName("billDate")
    private final String billDate;
    @SerializedName("billNumber")
    private final String billNumber;
    @SerializedName("billingPeriod")
    private final String billingPeriod;
    @SerializedName("discountDate")
    private final String discountDate;
    @SerializedName("dueDate")
    private final String dueDate;
    @SerializedName("iCaNumber")
    private final String iCaNumber;
    @SerializedName("netBillAmt")
    private final String netBillAmount;
    @SerializedName("paid")
    private final String paidStatus;
    @SerializedName("reqAmt")
    private final String requestAmount;
    @SerializedName("reqCurr")
    private final String requestCurrency;
    @SerializedName("reqDate")
    private final String requestDate;
    @SerializedName("reqDoc")
    private final String requestDocument;
    @SerializedName("reqNumber")
    private final String requestNumber;
    @SerializedName("reqType")
    private final String requestType;
    @SerializedName("secAmt")
    private final String secAmount;
    @SerializedName("secCurr")
    private final String secCurrency;
    @SerializedName("secDoc")
    private final String secDocument;
    @SerializedName("ZpBillAmt")
    private final String zpBillAmount;
    @SerializedName("ZpAdvanceDate")
    private final String zpAdvanceDate;
    /**
     * Rebuilds instances from a Parcel; Android finds it by the CREATOR name.
     */
    public static final Parcelable.Creator<MumbaiBillDetails> CREATOR = new MumbaiBillDetailsCreator();

    /**
     * All-null instance, which Gson can create before filling the fields from JSON.
     */
    public MumbaiBillDetails() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Copies the bill into a UtilityBillingResponse. Text fields go through String.valueOf, so a
     * missing value arrives as the text "null" rather than as null. Amounts are converted by
     * AppUtils.parseDoubleOrZero: netBillAmt becomes the discounted net amount and billAmnt the
     * current bill.
     */
    public final UtilityBillingResponse toBillingResponse() {
        UtilityBillingResponse utilityBillingResponse = new UtilityBillingResponse();
        utilityBillingResponse.setUtilityAccountNumber(String.valueOf(this.caNumber));
        utilityBillingResponse.setInVoiceNumber(String.valueOf(this.billNumber));
        utilityBillingResponse.setBillDate(String.valueOf(this.billDate));
        utilityBillingResponse.setBillingPeriod(String.valueOf(this.billingPeriod));
        utilityBillingResponse.setDiscountDate(String.valueOf(this.discountDate));
        utilityBillingResponse.setDiscountedNetAmount(AppUtils.parseDoubleOrZero(this.netBillAmount));
        utilityBillingResponse.setCurrentBill(AppUtils.parseDoubleOrZero(this.billAmount));
        // A default payment type of exactly "0" switches to the Zp fields; the match is
        // case-sensitive and fails for a null or missing account. For example, type "0" gives
        // zpAdvanceDate as the due date, while "1" or no selected account gives dueDate.
        UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
        if (StringsKt.equals(account != null ? account.getDefaultPaymentType() : null, "0", false)) {
            utilityBillingResponse.setBillDueDate(String.valueOf(this.zpAdvanceDate));
        } else {
            utilityBillingResponse.setBillDueDate(String.valueOf(this.dueDate));
        }
        // The same test chooses the total: "0" uses zpBillAmount and anything else uses
        // billAmount.
        UtilityAccount currentAccount = ServiceAddressHelper.getSelectedAddress();
        if (StringsKt.equals(currentAccount != null ? currentAccount.getDefaultPaymentType() : null, "0", false)) {
            utilityBillingResponse.setTotalAmountDue(String.valueOf(this.zpBillAmount));
        } else {
            utilityBillingResponse.setTotalAmountDue(String.valueOf(this.billAmount));
        }
        // The invoice number goes billNumber, then requestDocument, then secDocument, each
        // replacing the one before when AppUtils.hasValue accepts it. For example, billNumber B1,
        // reqDoc R1 and no secDoc give R1; adding secDoc S1 gives S1.
        if (AppUtils.hasValue(this.requestDocument)) {
            utilityBillingResponse.setInVoiceNumber(String.valueOf(this.requestDocument));
        }
        // The document ids and amounts are copied whether or not hasValue accepted them.
        utilityBillingResponse.setRequestSegmentDocId(String.valueOf(this.requestDocument));
        utilityBillingResponse.setRequestSegmentAmount(AppUtils.parseDoubleOrZero(this.requestAmount));
        utilityBillingResponse.setRequestDate(String.valueOf(this.requestDate));
        if (AppUtils.hasValue(this.secDocument)) {
            utilityBillingResponse.setInVoiceNumber(String.valueOf(this.secDocument));
        }
        utilityBillingResponse.setSecurityDepositDocId(String.valueOf(this.secDocument));
        utilityBillingResponse.setSecurityDepositAmount(AppUtils.parseDoubleOrZero(this.secAmount));
        utilityBillingResponse.setRequestNo(String.valueOf(this.requestNumber));
        return utilityBillingResponse;
    }

    /**
     * Compares all 21 fields with null-safe equality, so two all-null instances are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MumbaiBillDetails)) {
            return false;
        }
        MumbaiBillDetails mumbaiBillDetails = (MumbaiBillDetails) obj;
        return Intrinsics.areEqual(this.paidStatus, mumbaiBillDetails.paidStatus) && Intrinsics.areEqual(this.caNumber, mumbaiBillDetails.caNumber) && Intrinsics.areEqual(this.iCaNumber, mumbaiBillDetails.iCaNumber) && Intrinsics.areEqual(this.secCurrency, mumbaiBillDetails.secCurrency) && Intrinsics.areEqual(this.secDocument, mumbaiBillDetails.secDocument) && Intrinsics.areEqual(this.secAmount, mumbaiBillDetails.secAmount) && Intrinsics.areEqual(this.billAmount, mumbaiBillDetails.billAmount) && Intrinsics.areEqual(this.billingPeriod, mumbaiBillDetails.billingPeriod) && Intrinsics.areEqual(this.discountDate, mumbaiBillDetails.discountDate) && Intrinsics.areEqual(this.netBillAmount, mumbaiBillDetails.netBillAmount) && Intrinsics.areEqual(this.dueDate, mumbaiBillDetails.dueDate) && Intrinsics.areEqual(this.billDate, mumbaiBillDetails.billDate) && Intrinsics.areEqual(this.billNumber, mumbaiBillDetails.billNumber) && Intrinsics.areEqual(this.requestDate, mumbaiBillDetails.requestDate) && Intrinsics.areEqual(this.requestDocument, mumbaiBillDetails.requestDocument) && Intrinsics.areEqual(this.requestAmount, mumbaiBillDetails.requestAmount) && Intrinsics.areEqual(this.requestType, mumbaiBillDetails.requestType) && Intrinsics.areEqual(this.requestCurrency, mumbaiBillDetails.requestCurrency) && Intrinsics.areEqual(this.requestNumber, mumbaiBillDetails.requestNumber) && Intrinsics.areEqual(this.zpAdvanceDate, mumbaiBillDetails.zpAdvanceDate) && Intrinsics.areEqual(this.zpBillAmount, mumbaiBillDetails.zpBillAmount);
    }

    /**
     * Only ten of the fields have public getters; the rest are read only inside this class.
     */
    public final String getBillAmount() {
        return this.billAmount;
    }

    public final String getBillDate() {
        return this.billDate;
    }

    public final String getBillNumber() {
        return this.billNumber;
    }

    public final String getDiscountDate() {
        return this.discountDate;
    }

    public final String getRequestAmount() {
        return this.requestAmount;
    }

    public final String getRequestNumber() {
        return this.requestNumber;
    }

    public final String getSecAmount() {
        return this.secAmount;
    }

    public final String getSecDocument() {
        return this.secDocument;
    }

    public final String getZpAdvanceDate() {
        return this.zpAdvanceDate;
    }

    public final String getZpBillAmount() {
        return this.zpBillAmount;
    }

    /**
     * Folds the fields in the same order as equals. Each null counts as 0 and each step multiplies
     * by 31, so equal objects get equal hashes. If only zpBillAmount is set, every earlier term is
     * 0 and the result is just zpBillAmount.hashCode().
     */
    public int hashCode() {
        String str = this.paidStatus;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.caNumber;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.iCaNumber;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.secCurrency;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.secDocument;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.secAmount;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.billAmount;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.billingPeriod;
        int hashCode8 = (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.discountDate;
        int hashCode9 = (hashCode8 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.netBillAmount;
        int hashCode10 = (hashCode9 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.dueDate;
        int hashCode11 = (hashCode10 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.billDate;
        int hashCode12 = (hashCode11 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.billNumber;
        int hashCode13 = (hashCode12 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.requestDate;
        int hashCode14 = (hashCode13 + (str14 == null ? 0 : str14.hashCode())) * 31;
        String str15 = this.requestDocument;
        int hashCode15 = (hashCode14 + (str15 == null ? 0 : str15.hashCode())) * 31;
        String str16 = this.requestAmount;
        int hashCode16 = (hashCode15 + (str16 == null ? 0 : str16.hashCode())) * 31;
        String str17 = this.requestType;
        int hashCode17 = (hashCode16 + (str17 == null ? 0 : str17.hashCode())) * 31;
        String str18 = this.requestCurrency;
        int hashCode18 = (hashCode17 + (str18 == null ? 0 : str18.hashCode())) * 31;
        String str19 = this.requestNumber;
        int hashCode19 = (hashCode18 + (str19 == null ? 0 : str19.hashCode())) * 31;
        String str20 = this.zpAdvanceDate;
        int hashCode20 = (hashCode19 + (str20 == null ? 0 : str20.hashCode())) * 31;
        String str21 = this.zpBillAmount;
        return hashCode20 + (str21 != null ? str21.hashCode() : 0);
    }

    /**
     * The parcel holds no file descriptors, hence 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Labels mostly follow the JSON keys, but zpAdvanceDate prints as billEnd, zpBillAmount prints
     * as billAmt, and the prefix is BillDetailsMumbai.
     */
    public String toString() {
        StringBuilder u = SharedHelpers.builderOf("BillDetailsMumbai(paid=");
        u.append(this.paidStatus);
        u.append(", caNumber=");
        u.append(this.caNumber);
        u.append(", iCaNumber=");
        u.append(this.iCaNumber);
        u.append(", secCurr=");
        u.append(this.secCurrency);
        u.append(", secDoc=");
        u.append(this.secDocument);
        u.append(", secAmt=");
        u.append(this.secAmount);
        u.append(", billAmnt=");
        u.append(this.billAmount);
        u.append(", billingPeriod=");
        u.append(this.billingPeriod);
        u.append(", discountDate=");
        u.append(this.discountDate);
        u.append(", netBillAmt=");
        u.append(this.netBillAmount);
        u.append(", dueDate=");
        u.append(this.dueDate);
        u.append(", billDate=");
        u.append(this.billDate);
        u.append(", billNumber=");
        u.append(this.billNumber);
        u.append(", reqDate=");
        u.append(this.requestDate);
        u.append(", reqDoc=");
        u.append(this.requestDocument);
        u.append(", reqAmt=");
        u.append(this.requestAmount);
        u.append(", reqType=");
        u.append(this.requestType);
        u.append(", reqCurr=");
        u.append(this.requestCurrency);
        u.append(", reqNumber=");
        u.append(this.requestNumber);
        u.append(", billEnd=");
        u.append(this.zpAdvanceDate);
        u.append(", billAmt=");
        return GeneralUtils.appendChar(u, this.zpBillAmount, ')');
    }

    /**
     * Writes the 21 strings in constructor order. Parcel.writeString accepts null and readString
     * returns it as null, so absent fields survive the round trip. The flags argument is not used.
     */
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.paidStatus);
        out.writeString(this.caNumber);
        out.writeString(this.iCaNumber);
        out.writeString(this.secCurrency);
        out.writeString(this.secDocument);
        out.writeString(this.secAmount);
        out.writeString(this.billAmount);
        out.writeString(this.billingPeriod);
        out.writeString(this.discountDate);
        out.writeString(this.netBillAmount);
        out.writeString(this.dueDate);
        out.writeString(this.billDate);
        out.writeString(this.billNumber);
        out.writeString(this.requestDate);
        out.writeString(this.requestDocument);
        out.writeString(this.requestAmount);
        out.writeString(this.requestType);
        out.writeString(this.requestCurrency);
        out.writeString(this.requestNumber);
        out.writeString(this.zpAdvanceDate);
        out.writeString(this.zpBillAmount);
    }

    /**
     * Parameters are positional in the same order as writeToParcel: str is paidStatus, str2 is
     * caNumber, and so on through str21, which is zpBillAmount.
     */
    public MumbaiBillDetails(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21) {
        this.paidStatus = str;
        this.caNumber = str2;
        this.iCaNumber = str3;
        this.secCurrency = str4;
        this.secDocument = str5;
        this.secAmount = str6;
        this.billAmount = str7;
        this.billingPeriod = str8;
        this.discountDate = str9;
        this.netBillAmount = str10;
        this.dueDate = str11;
        this.billDate = str12;
        this.billNumber = str13;
        this.requestDate = str14;
        this.requestDocument = str15;
        this.requestAmount = str16;
        this.requestType = str17;
        this.requestCurrency = str18;
        this.requestNumber = str19;
        this.zpAdvanceDate = str20;
        this.zpBillAmount = str21;
    }

    /**
     * Reads 21 strings straight into the constructor. Java evaluates arguments left to right, so
     * the first readString fills paidStatus and the last fills zpBillAmount, matching
     * writeToParcel.
     */
    public static final class MumbaiBillDetailsCreator implements Parcelable.Creator<MumbaiBillDetails> {
        @Override
        public MumbaiBillDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MumbaiBillDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public MumbaiBillDetails[] newArray(int i) {
            return new MumbaiBillDetails[i];
        }
    }
}
