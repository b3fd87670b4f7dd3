/*
 * Holds one set of alert settings as plain strings, mapped to JSON keys by Gson's @SerializedName
 * and carried between Android components as a Parcelable. The seven non-final fields have setters,
 * so a screen can edit limits, thresholds, dates and contact values on an instance; the other
 * fields are fixed at construction. writeToParcel and AlertSettingsCreator must handle the 23
 * fields in the same order, which is also the constructor's parameter order, because a Parcel
 * stores values by position, not by name.
 */
package alertsettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AlertSettings implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * so it must stay public, static and named exactly this.
     */
    public static final Creator<AlertSettings>
            CREATOR = new AlertSettingsCreator();
    /**
     * The JSON key comes from the annotation, not the field name, so a field can be renamed freely
     * but the key string must keep matching the payload.
     */
    @SerializedName("alertType")
    private final String alertType;
    @SerializedName("budgetLimit")
    private String budgetLimit;
    @SerializedName("demandThreshold")
    private String demandThreshold;

    @SerializedName("email")
    private String email;
    @SerializedName("nocFromDate")
    private String nocFromDate;
    @SerializedName("nocToDate")
    private String nocToDate;

    @SerializedName("powerFactorThreshold")
    private String powerFactorThreshold;

    @SerializedName("alertDesc")
    private final String alertDescription;
    @SerializedName("dailyConsumptionThreshold")
    private final String dailyConsumptionThreshold;
    /**
     * The serialized key is spelled differently from the field name; Gson matches only the key
     * given here.
     */
    @SerializedName("peakConsumptionDailyThreshh")
    private final String peakConsumptionDailyThreshold;
    @SerializedName("peakConsumptionMonthlyThres")
    private final String peakConsumptionMonthlyThreshold;
    @SerializedName("message")
    private final String message;
    @SerializedName("alertToolTip")
    private final String alertToolTip;
    @SerializedName("emailChangeability")
    private final String emailChangeability;
    @SerializedName("consumptionLimit")
    private final String consumptionLimit;
    @SerializedName("imSernr")
    private final String imSerialNumber;
    @SerializedName("smsChangeability")
    private final String smsChangeability;
    @SerializedName("caNo")
    private final String caNo;
    @SerializedName("imCa")
    private final String imCa;
    @SerializedName("meterNo")
    private final String meterNo;
    @SerializedName("customerCat")
    private final String customerCategory;
    @SerializedName("sms")
    private String sms;
    @SerializedName("value")
    private final String value;

    /**
     * Parameter order is the parcel order: AlertSettingsCreator passes its readString results here
     * by position, so reordering parameters without reordering writeToParcel would put values into
     * the wrong fields.
     */
    public AlertSettings(
            String alertDescription,
            String alertType,
            String dailyConsumptionThreshold,
            String peakConsumptionDailyThreshold,
            String powerFactorThreshold,
            String nocFromDate,
            String peakConsumptionMonthlyThreshold,
            String message,
            String alertToolTip,
            String emailChangeability,
            String nocToDate,
            String consumptionLimit,
            String imSerialNumber,
            String budgetLimit,
            String smsChangeability,
            String caNo,
            String imCa,
            String meterNo,
            String customerCategory,
            String sms,
            String demandThreshold,
            String value,
            String email) {
        this.alertDescription = alertDescription;
        this.alertType = alertType;
        this.dailyConsumptionThreshold = dailyConsumptionThreshold;
        this.peakConsumptionDailyThreshold = peakConsumptionDailyThreshold;
        this.powerFactorThreshold = powerFactorThreshold;
        this.nocFromDate = nocFromDate;
        this.peakConsumptionMonthlyThreshold = peakConsumptionMonthlyThreshold;
        this.message = message;
        this.alertToolTip = alertToolTip;
        this.emailChangeability = emailChangeability;
        this.nocToDate = nocToDate;
        this.consumptionLimit = consumptionLimit;
        this.imSerialNumber = imSerialNumber;
        this.budgetLimit = budgetLimit;
        this.smsChangeability = smsChangeability;
        this.caNo = caNo;
        this.imCa = imCa;
        this.meterNo = meterNo;
        this.customerCategory = customerCategory;
        this.sms = sms;
        this.demandThreshold = demandThreshold;
        this.value = value;
        this.email = email;
    }

    /**
     * Leaves every field null; Gson can call this no-argument constructor and then set the fields
     * by reflection, including the final ones.
     */
    public AlertSettings() {
        this(null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null);
    }

    public final String getAlertType() {
        return this.alertType;
    }

    public final String getBudgetLimit() {
        return this.budgetLimit;
    }

    public final String getDemandThreshold() {
        return this.demandThreshold;
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors inside the parcel.
     */
    @Override
    public final int describeContents() { return 0; }

    public final String getNocFromDate() {
        return this.nocFromDate;
    }

    public final String getNocToDate() {
        return this.nocToDate;
    }

    public final String getPowerFactorThreshold() {
        return this.powerFactorThreshold;
    }

    public final String getSms() {
        return this.sms;
    }

    public final void setBudgetLimit(String budgetLimit) {
        this.budgetLimit = budgetLimit;
    }

    public final void setDemandThreshold(String demandThreshold) {
        this.demandThreshold = demandThreshold;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setNocFromDate(String nocFromDate) {
        this.nocFromDate = nocFromDate;
    }

    public final void setNocToDate(String nocToDate) {
        this.nocToDate = nocToDate;
    }

    public final void setPowerFactorThreshold(String powerFactorThreshold) {
        this.powerFactorThreshold = powerFactorThreshold;
    }

    public final void setSms(String sms) {
        this.sms = sms;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws if the parcel is null, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Each field is written in constructor-parameter order; adding a field means adding it at
        // the same position here, in the constructor and in createFromParcel. A null field is
        // written as a null string and read back as null.
        parcel.writeString(this.alertDescription);
        parcel.writeString(this.alertType);
        parcel.writeString(this.dailyConsumptionThreshold);
        parcel.writeString(this.peakConsumptionDailyThreshold);
        parcel.writeString(this.powerFactorThreshold);
        parcel.writeString(this.nocFromDate);
        parcel.writeString(this.peakConsumptionMonthlyThreshold);
        parcel.writeString(this.message);
        parcel.writeString(this.alertToolTip);
        parcel.writeString(this.emailChangeability);
        parcel.writeString(this.nocToDate);
        parcel.writeString(this.consumptionLimit);
        parcel.writeString(this.imSerialNumber);
        parcel.writeString(this.budgetLimit);
        parcel.writeString(this.smsChangeability);
        parcel.writeString(this.caNo);
        parcel.writeString(this.imCa);
        parcel.writeString(this.meterNo);
        parcel.writeString(this.customerCategory);
        parcel.writeString(this.sms);
        parcel.writeString(this.demandThreshold);
        parcel.writeString(this.value);
        parcel.writeString(this.email);
    }

    /**
     * Implements the raw Creator type, so createFromParcel returns Object; callers receive an
     * AlertSettings at run time.
     */
    @SuppressWarnings("ALL")
    public static final class AlertSettingsCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Twenty-three reads, evaluated left to right, fill the constructor parameters in the
            // same order writeToParcel wrote them.
            return new AlertSettings(parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString(),  parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) { return new AlertSettings[size]; }
    }
}
