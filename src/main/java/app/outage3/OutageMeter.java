/*
 * Immutable Parcelable value holding eight nullable strings that identify a meter and its
 * customer, read from JSON with snake_case keys through Gson @SerializedName. It is built from
 * JSON, from the eight-argument constructor, or from a Parcel via CREATOR. Parcel values are
 * positional, so writeToParcel and OutageMeterCreator.createFromParcel must keep the same
 * eight-field order. equals and hashCode cover every field, including those without getters.
 */
package app.outage3;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OutageMeter implements Parcelable {
    /**
     * Android looks up this field by the name CREATOR when unmarshalling, so its name and
     * modifiers must not change.
     */
    public static final Parcelable.Creator<OutageMeter> CREATOR = new OutageMeterCreator();
    /**
     * The JSON key "_id" fills the id field; the remaining keys are snake_case forms of the field
     * names.
     */
    @SerializedName("_id")
    private final String id;
    @SerializedName("meter_id")
    private final String meterId;
    @SerializedName("meter_sr_no")
    private final String meterSrNo;
    @SerializedName("voltage_class")
    private final String voltageClass;
    @SerializedName("sap_id")
    private final String sapId;
    @SerializedName("meter_cabin_no")
    private final String meterCabinNo;
    @SerializedName("customer_no")
    private final String customerNo;
    @SerializedName("customer_account_no")
    private final String customerAccountNo;

    /**
     * Every field is left null, so the getters return null unless deserialization writes the
     * fields.
     */
    public OutageMeter() {
        this(null, null, null, null, null, null, null, null);
    }

    @Override
    public final String toString() {
        // The labels in this text use the JSON key names rather than the Java field names.
        StringBuilder sb = SharedHelpers.builderOf("OutageMeter(id=");
        sb.append(this.id);
        sb.append(", meter_id=");
        sb.append(this.meterId);
        sb.append(", meter_sr_no=");
        sb.append(this.meterSrNo);
        sb.append(", voltage_class=");
        sb.append(this.voltageClass);
        sb.append(", sap_id=");
        sb.append(this.sapId);
        sb.append(", meter_cabin_no=");
        sb.append(this.meterCabinNo);
        sb.append(", customer_no=");
        sb.append(this.customerNo);
        sb.append(", customer_account_no=");
        return GeneralUtils.appendChar(sb, this.customerAccountNo, ')');
    }

    public OutageMeter(String id, String meterId, String meterSrNo, String voltageClass, String sapId, String meterCabinNo, String customerNo, String customerAccountNo) {
        this.id = id;
        this.meterId = meterId;
        this.meterSrNo = meterSrNo;
        this.voltageClass = voltageClass;
        this.sapId = sapId;
        this.meterCabinNo = meterCabinNo;
        this.customerNo = customerNo;
        this.customerAccountNo = customerAccountNo;
    }

    /**
     * id, meterId, voltageClass and customerAccountNo have no getter in this class, yet they still
     * take part in equality, hashing and parceling.
     */
    public final String getCustomerNo() {
        return this.customerNo;
    }

    public final String getMeterCabinNo() {
        return this.meterCabinNo;
    }

    public final String getMeterSrNo() {
        return this.meterSrNo;
    }

    public final String getSapId() {
        return this.sapId;
    }

    @Override
    public final int describeContents() {
        // Zero declares that no file descriptors are among the parceled contents.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without any field access.
        if (!(obj instanceof OutageMeter)) {
            return false;
        }
        OutageMeter outageMeter = (OutageMeter) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals, so
        // a missing field only matches another missing field.
        if (!Intrinsics.areEqual(this.id, outageMeter.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meterId, outageMeter.meterId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meterSrNo, outageMeter.meterSrNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voltageClass, outageMeter.voltageClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sapId, outageMeter.sapId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meterCabinNo, outageMeter.meterCabinNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerNo, outageMeter.customerNo)) {
            return false;
        }
        return Intrinsics.areEqual(this.customerAccountNo, outageMeter.customerAccountNo);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        int i = 0;
        // Same fold with multiplier 31 over all eight fields in declaration order, with nulls
        // counting as 0 and int overflow wrapping. With only customerNo set to "a" the result is
        // 97*31 = 3007, and with every field null it is 0.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String meterId = this.meterId;
        int hashCode2 = (hashCode + (meterId == null ? 0 : meterId.hashCode())) * 31;
        String meterSrNo = this.meterSrNo;
        int hashCode3 = (hashCode2 + (meterSrNo == null ? 0 : meterSrNo.hashCode())) * 31;
        String voltageClass = this.voltageClass;
        int hashCode4 = (hashCode3 + (voltageClass == null ? 0 : voltageClass.hashCode())) * 31;
        String sapId = this.sapId;
        int hashCode5 = (hashCode4 + (sapId == null ? 0 : sapId.hashCode())) * 31;
        String meterCabinNo = this.meterCabinNo;
        int hashCode6 = (hashCode5 + (meterCabinNo == null ? 0 : meterCabinNo.hashCode())) * 31;
        String customerNo = this.customerNo;
        int hashCode7 = (hashCode6 + (customerNo == null ? 0 : customerNo.hashCode())) * 31;
        String customerAccountNo = this.customerAccountNo;
        if (customerAccountNo != null) {
            i = customerAccountNo.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws if the parcel is null, before any field is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The eight strings are written in declaration order; createFromParcel depends on exactly
        // this sequence, and null values round-trip as null.
        parcel.writeString(this.id);
        parcel.writeString(this.meterId);
        parcel.writeString(this.meterSrNo);
        parcel.writeString(this.voltageClass);
        parcel.writeString(this.sapId);
        parcel.writeString(this.meterCabinNo);
        parcel.writeString(this.customerNo);
        parcel.writeString(this.customerAccountNo);
    }

    public static final class OutageMeterCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the eight readString calls land in the
            // constructor parameters in write order.
            return new OutageMeter(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Gives a typed OutageMeter array of length i with all slots null, for Parcel's array
            // reading.
            return new OutageMeter[i];
        }
    }
}
