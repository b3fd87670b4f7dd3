/*
 * Carries one bill's usage, charge, amount, date, invoice and customer fields as strings, plus the
 * JSON object they came from. BillDetailsCreator.fromJson fills an instance from a response
 * object. It sends the five money fields through trimming and two-decimal formatting, and the rest
 * through GeneralUtils.optStringChecked. writeToParcel and createFromParcel move the 21 strings
 * and then the raw JSON text in one fixed order, so both sides must be changed together. Every
 * string field starts empty, and the parcel reader falls back to empty on null.
 */
package app.billing4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.GeneralUtils;
import app.util2.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillDetails implements Parcelable {
    @NonNull public String  usageType = "";
    @NonNull public String  usageThisPeriod = "";
    /**
     * The fields are public, so these setters and direct assignment have the same effect; fromJson
     * and createFromParcel mix both styles.
     */
    public void setEnergyCharge( @NonNull String energyCharge) {
        this.energyCharge = energyCharge;
    }
    @NonNull public String  energyCharge = "";
    @NonNull public String  supplyServiceCharge = "";
    @NonNull public String  discounts = "";
    @NonNull public String  billingPeriod = "";
    @NonNull public String  totalBillThisPeriod = "";
    public void setAmountOverdue( @NonNull String amountOverdue) {
        this.amountOverdue = amountOverdue;
    }
    @NonNull public String  amountOverdue = "";
    @NonNull public String  totalAmountDue = "";
    public void setDueDate( @NonNull String dueDate) {
        this.dueDate = dueDate;
    }
    public void setPaymentType( @NonNull String paymentType) {
        this.paymentType = paymentType;
    }
    public void setInvoiceId( @NonNull String invoiceId) {
        this.invoiceId = invoiceId;
    }
    public void setInvoiceUrl( @NonNull String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }
    public void setOverdueAmount( @NonNull String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }
    public void setHansenBillDetail( @NonNull String hansenBillDetail) {
        this.hansenBillDetail = hansenBillDetail;
    }
    @NonNull public String  dueDate = "";
    @NonNull public String  paymentType = "";
    @NonNull public String  invoiceId = "";
    @NonNull public String  invoiceUrl = "";
    @NonNull public String  overdueAmount = "";
    @NonNull public String  hansenBillDetail = "";
    public void setTotalBillThisPeriod( @NonNull String totalBillThisPeriod) {
        this.totalBillThisPeriod = totalBillThisPeriod;
    }
    public void setTotalAmountDue( @NonNull String totalAmountDue) {
        this.totalAmountDue = totalAmountDue;
    }
    public void setCustomerName( @NonNull String customerName) {
        this.customerName = customerName;
    }
    @NonNull public String  dueAmount = "";
    @NonNull public String  referenceNumber = "";
    @NonNull public String  customerNumber = "";
    @NonNull public String  customerName = "";
    @NonNull public String  emailId = "";
    @NonNull public String  thisPeriodOverdue = "";
    /**
     * The source object that fromJson read from; writeToParcel sends its text so the reader can
     * rebuild it.
     */
    @Nullable public JSONObject rawJson;

    public BillDetails() { super(); }

    /**
     * Writes the 21 string fields and then the raw JSON. createFromParcel reads in exactly this
     * order, so inserting, removing or reordering one write shifts every later field on the
     * reading side.
     */
    @Override public void writeToParcel(@NonNull Parcel parcel, int flags) {

        parcel.writeString(usageType);
        parcel.writeString(usageThisPeriod);
        parcel.writeString(energyCharge);
        parcel.writeString(supplyServiceCharge);
        parcel.writeString(discounts);
        parcel.writeString(billingPeriod);
        parcel.writeString(totalBillThisPeriod);
        parcel.writeString(amountOverdue);
        parcel.writeString(totalAmountDue);
        parcel.writeString(dueDate);
        parcel.writeString(paymentType);
        parcel.writeString(invoiceId);
        parcel.writeString(invoiceUrl);
        parcel.writeString(overdueAmount);
        parcel.writeString(hansenBillDetail);
        parcel.writeString(dueAmount);
        parcel.writeString(referenceNumber);
        parcel.writeString(customerNumber);
        parcel.writeString(customerName);
        parcel.writeString(emailId);
        parcel.writeString(thisPeriodOverdue);
        // A null rawJson is written as "{}", so the reader always receives parseable text and
        // comes back with an empty object instead of null.
        String json = rawJson != null ? rawJson.toString() : null;
        parcel.writeString(json != null ? json : "{}");
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override public int describeContents() { return 0; }

    /**
     * Declared with the concrete creator type rather than Creator, so callers can reach fromJson
     * through BillDetails.CREATOR as well as the parcel methods.
     */
    public static final BillDetailsCreator CREATOR = new BillDetailsCreator();

    public static final class BillDetailsCreator implements Creator<BillDetails> {
        public BillDetailsCreator() { super(); }

        /**
         * A null argument is replaced by an empty object, so every lookup then misses and the
         * result still gets a non-null rawJson.
         */
        @NonNull public BillDetails fromJson(@Nullable JSONObject jsonObject) {
            JSONObject src = jsonObject != null ? jsonObject : new JSONObject();
            BillDetails obj = new BillDetails();
            // The input object itself is kept, not a copy, so later changes to it show through
            // rawJson and keys this method does not map stay available.
            obj.rawJson = src;

            String usageType = GeneralUtils.optStringChecked(src, "UsageType", "<set-?>");
            obj.usageType = usageType;
            String usageThisPeriod = GeneralUtils.optStringChecked(src, "UsageThisPeriod", "<set-?>");
            obj.usageThisPeriod = usageThisPeriod;
            String energyCharge = GeneralUtils.optStringChecked(src, "EnergyCharge", "<set-?>");
            obj.energyCharge = energyCharge;
            String supplyServiceCharge = GeneralUtils.optStringChecked(src, "SupplyServiceCharge", "<set-?>");
            obj.supplyServiceCharge = supplyServiceCharge;
            // Here the JSON key and the field name differ: discounts is filled from the key
            // DiscountsNConcessios exactly as spelled.
            String discountsNConcessios = GeneralUtils.optStringChecked(src, "DiscountsNConcessios", "<set-?>");
            obj.discounts = discountsNConcessios;
            String billingPeriod = GeneralUtils.optStringChecked(src, "BillingPeriod", "<set-?>");
            obj.billingPeriod = billingPeriod;
            // Money fields take another path: optString gives "" for a missing key, the text is
            // trimmed, and formatDecimalString is asked for 2 decimal places. AmountOverdue,
            // TotalAmountDue, DueAmount and OverDueAmount go the same way.
            String t7 = AppUtils.formatDecimalString(AppUtils.trimToEmpty(src.optString("TotalBillThisPeriod")), 2);
            obj.setTotalBillThisPeriod(t7);
            String t8 = AppUtils.formatDecimalString(AppUtils.trimToEmpty(src.optString("AmountOverdue")), 2);
            obj.setAmountOverdue(t8);
            String t9 = AppUtils.formatDecimalString(AppUtils.trimToEmpty(src.optString("TotalAmountDue")), 2);
            obj.setTotalAmountDue(t9);
            String dueDate = GeneralUtils.optStringChecked(src, "DueDate", "<set-?>");
            obj.setDueDate(dueDate);
            // DueAmount uses the same trim-and-format path as the other money fields, only written
            // inline.
            obj.setDueAmount(
                    AppUtils.formatDecimalString(
                            AppUtils.trimToEmpty(src.optString("DueAmount")),
                            2
                    ));
            String paymentType = GeneralUtils.optStringChecked(src, "PaymentType", "<set-?>");
            obj.setPaymentType(paymentType);
            String invoiceId = GeneralUtils.optStringChecked(src, "InvoiceId", "<set-?>");
            obj.setInvoiceId(invoiceId);
            String invoiceUrl = GeneralUtils.optStringChecked(src, "InvoiceUrl", "<set-?>");
            obj.setInvoiceUrl(invoiceUrl);
            // OverDueAmount is a separate key from AmountOverdue above; the two fill separate
            // fields, overdueAmount and amountOverdue.
            String overDueAmount = AppUtils.formatDecimalString(AppUtils.trimToEmpty(src.optString("OverDueAmount")), 2);
            obj.setOverdueAmount(overDueAmount);
            obj.setHansenBillDetail(
                    GeneralUtils.optStringChecked(src, "objHansenBillDetail", "<set-?>")
            );
            obj.setReferenceNumber(
                    GeneralUtils.optStringChecked(src, "ReferenceNumber", "<set-?>")
            );
            obj.setCustomerNumber(
                    GeneralUtils.optStringChecked(src, "CustomerNumber", "<set-?>")
            );
            obj.setCustomerName(
                    GeneralUtils.optStringChecked(src, "CustomerName", "<set-?>")
            );
            obj.setEmailId(
                    GeneralUtils.optStringChecked(src, "EmailId", "<set-?>")
            );
            obj.setThisPeriodOverdue(
                    GeneralUtils.optStringChecked(src, "ThisPeriodOverdue", "<set-?>")
            );
            return obj;
        }

        /**
         * Reads values in the same order writeToParcel wrote them; each null read becomes an empty
         * string so the non-null fields stay non-null.
         */
        @NonNull @Override public BillDetails createFromParcel(@NonNull Parcel parcel) {
            BillDetails d = new BillDetails();

            String tmpUsageType = parcel.readString();
            d.usageType = tmpUsageType != null ? tmpUsageType : "";

            String tmpUsageThisPeriod = parcel.readString();
            d.usageThisPeriod = tmpUsageThisPeriod != null ? tmpUsageThisPeriod : "";

            String tmpEnergyCharge = parcel.readString();
            d.setEnergyCharge(tmpEnergyCharge != null ? tmpEnergyCharge : "");

            String tmpSupplyServiceCharge = parcel.readString();
            d.supplyServiceCharge = tmpSupplyServiceCharge != null ? tmpSupplyServiceCharge : "";

            String tmpDiscounts = parcel.readString();
            d.discounts = tmpDiscounts != null ? tmpDiscounts : "";

            String tmpBillingPeriod = parcel.readString();
            d.billingPeriod = tmpBillingPeriod != null ? tmpBillingPeriod : "";

            String tmpTotalBillThisPeriod = parcel.readString();
            d.setTotalBillThisPeriod(tmpTotalBillThisPeriod != null ? tmpTotalBillThisPeriod : "");

            String tmpAmountOverdue = parcel.readString();
            d.setAmountOverdue(tmpAmountOverdue != null ? tmpAmountOverdue : "");

            String tmpTotalAmountDue = parcel.readString();
            d.setTotalAmountDue(tmpTotalAmountDue != null ? tmpTotalAmountDue : "");

            String tmpDueDate = parcel.readString();
            d.setDueDate(tmpDueDate != null ? tmpDueDate : "");

            String tmpPaymentType = parcel.readString();
            d.setPaymentType(tmpPaymentType != null ? tmpPaymentType : "");

            String tmpInvoiceId = parcel.readString();
            d.setInvoiceId(tmpInvoiceId != null ? tmpInvoiceId : "");

            String tmpInvoiceUrl = parcel.readString();
            d.setInvoiceUrl(tmpInvoiceUrl != null ? tmpInvoiceUrl : "");

            String tmpOverdueAmount = parcel.readString();
            d.setOverdueAmount(tmpOverdueAmount != null ? tmpOverdueAmount : "");

            String tmpHansenBillDetail = parcel.readString();
            d.setHansenBillDetail(tmpHansenBillDetail != null ? tmpHansenBillDetail : "");

            String tmpDueAmount = parcel.readString();
            d.setDueAmount(tmpDueAmount != null ? tmpDueAmount : "");

            String tmpReferenceNumber = parcel.readString();
            d.setReferenceNumber(tmpReferenceNumber != null ? tmpReferenceNumber : "");

            String tmpCustomerNumber            = parcel.readString();
            d.setCustomerNumber(tmpCustomerNumber != null ? tmpCustomerNumber : "");

            String tmpCustomerName = parcel.readString();
            d.setCustomerName(tmpCustomerName != null ? tmpCustomerName : "");

            String tmpEmailId= parcel.readString();
            d.setEmailId(tmpEmailId != null ? tmpEmailId : "");

            String tmpThisPeriodOverdue = parcel.readString();
            d.setThisPeriodOverdue(tmpThisPeriodOverdue != null ? tmpThisPeriodOverdue : "");

            // The JSON text comes last, matching the final write; a failed parse ends creation
            // with the JSONException instead of returning a half-filled object.
            String jsonText = parcel.readString();
            try {
                d.rawJson = new JSONObject(jsonText != null ? jsonText : "()");
            } catch (JSONException e) {
                // Rethrow the parse error unchanged, without wrapping it
                throw sneakyThrow(e);
            }
            return d;
        }

        /**
         * Sized array for the parcel framework; every slot starts null.
         */
        @NonNull @Override public BillDetails[] newArray(int size) { return new BillDetails[size]; }

        /**
         * The cast to T is erased at run time, so the checked exception passes through unchanged
         * although createFromParcel cannot declare it. The RuntimeException return type lets
         * callers write throw, so the compiler treats that branch as ending.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * setDueAmount, setReferenceNumber and setCustomerNumber are public. setEmailId and
     * setThisPeriodOverdue are private, so within this class only the creator calls them.
     */
    public void setDueAmount(@Nullable String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setReferenceNumber(@Nullable String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setCustomerNumber(@Nullable String customerNumber) {
        this.customerNumber = customerNumber;
    }

    private void setEmailId(@Nullable String emailId) {
        this.emailId = emailId;
    }

    private void setThisPeriodOverdue(@Nullable String thisPeriodOverdue) {
        this.thisPeriodOverdue = thisPeriodOverdue;
    }
}
