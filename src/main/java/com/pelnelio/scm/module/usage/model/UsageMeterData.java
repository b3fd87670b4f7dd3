/*
 * Represents one meter as a selectable option, with the meter number as its id and as its title,
 * plus the inverter name for utility type four. Instances come either from a server JSON object
 * through CREATOR.fromJson, which also keeps the raw JSON text, or from a Parcel through the
 * parcel constructor, which reads fields in the order writeToParcel writes them. Only meter type,
 * number, status, address and the AMI and AMR flags cross a parcel, so the inverter name, raw JSON
 * and isAMIOriginal come back with their defaults after unparceling.
 */
package com.pelnelio.scm.module.usage.model;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;


import org.json.JSONObject;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UsageMeterData extends OptionItem {
    /**
     * The field must be named CREATOR for Android to rebuild instances from a Parcel; it also
     * carries the JSON factory.
     */
    public static final UsageMeterData.UsageMeterCreator CREATOR = new UsageMeterData.UsageMeterCreator();
    private String meterType = "";
    private String meterNumber = "";
    private String status = "";
    private String address = "";
    private String inverterName = "";
    /**
     * Starts true, so an instance counts as AMI until a setter or the parcel changes it.
     */
    private boolean isAMI = true;
    private boolean isAMR;
    /**
     * Keeps the AMI flag as the JSON gave it, before fromJson merges the AMR flag into isAMI.
     */
    private boolean isAMIOriginal = true;
    /**
     * Raw text of the JSON object the instance was built from; it is empty for parcel-built
     * instances.
     */
    private String jsonString = "";

    public UsageMeterData() {
    }

    public UsageMeterData(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String meterType = parcel.readString();
        // Null strings from the parcel become "", so fields read from a parcel are never null.
        this.meterType = meterType == null ? "" : meterType;
        String meterNumber = parcel.readString();
        this.meterNumber = meterNumber == null ? "" : meterNumber;
        String status = parcel.readString();
        this.status = status == null ? "" : status;
        String address = parcel.readString();
        this.address = address != null ? address : "";
        // AMI travels as the string "1" or "0"; any other value, including null, reads as false,
        // so this must stay in step with writeToParcel.
        this.isAMI = Intrinsics.areEqual(parcel.readString(), "1");
        // One byte, where any nonzero value means true.
        this.isAMR = parcel.readByte() != 0;
    }

    public final String getInverterName() {
        return this.inverterName;
    }

    public final void setInverterName(String inverterName) {
        Intrinsics.checkNotNullParameter(inverterName, "<set-?>");
        this.inverterName = inverterName;
    }

    @Override
    public final String getId() {
        return this.meterNumber;
    }

    @Override
    public final String getSubTitle() {
        return "";
    }

    @Override
    public final String getTitle() {
        // Example: meter "M1" with inverter "INV" under utility type four gives "M1 : INV"; an
        // empty inverter name or any other type gives just "M1".
        if(SharedUser.isUtilityTypeFour() && this.inverterName.length() > 0) {
            return this.meterNumber + " : " + this.inverterName;
        }

        return this.meterNumber;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Write order must match the parcel constructor's read order exactly; a new field has to
        // go into both at the same position.
        parcel.writeString(this.meterType);
        parcel.writeString(this.meterNumber);
        parcel.writeString(this.status);
        parcel.writeString(this.address);
        parcel.writeString(this.isAMI ? "1" : "0");
        parcel.writeByte((byte)(this.isAMR ? 1 : 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getJsonString() {
        return this.jsonString;
    }

    public final String getMeterNumber() {
        return this.meterNumber;
    }

    public final void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public final void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public final void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final boolean isAMI() {
        return this.isAMI;
    }

    public final boolean isAMR() {
        return this.isAMR;
    }

    public final void setAMI(boolean isAMI) {
        this.isAMI = isAMI;
    }

    public final void setAMR(boolean isAMR) {
        this.isAMR = isAMR;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final boolean isAMIOriginal() {
        return this.isAMIOriginal;
    }

    public final void setAMIOriginal(boolean isAMIOriginal) {
        this.isAMIOriginal = isAMIOriginal;
    }

    public static final class UsageMeterCreator implements Parcelable.Creator {
        @Override
        public final UsageMeterData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new UsageMeterData(parcel);
        }

        @Override
        public final UsageMeterData[] newArray(int size) {
            return new UsageMeterData[size];
        }

        public final UsageMeterData fromJson(JSONObject jo) {
            JSONObject innerJsonObject = jo;
            // A null object is treated as empty, giving empty strings, false flags and a
            // jsonString of "{}".
            if(innerJsonObject == null) {
                innerJsonObject = new JSONObject();
            }

            UsageMeterData usageMeterInfoModel = new UsageMeterData();
            String value = innerJsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.toString()");
            usageMeterInfoModel.setJsonString(value);
            value = innerJsonObject.optString("IsAMI");
            // The comparison ignores case, so "true", "TRUE" or "1" set AMI; a JSON boolean true
            // also works because optString turns it into "true".
            boolean flag = StringsKt.equals(value, "true", true) || StringsKt.equals(innerJsonObject.optString("IsAMI"), "1", true);
            usageMeterInfoModel.setAMI(flag);
            value = innerJsonObject.optString("MeterType");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"MeterType\")");
            usageMeterInfoModel.setMeterType(value);
            value = innerJsonObject.optString("MeterNumber");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"MeterNumber\")");
            usageMeterInfoModel.setMeterNumber(value);
            usageMeterInfoModel.setInverterName(AppUtils.emptyIfNull(innerJsonObject.optString("InverterName")));
            value = innerJsonObject.optString("Status");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Status\")");
            usageMeterInfoModel.setStatus(value);
            value = innerJsonObject.optString("Address");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Address\")");
            usageMeterInfoModel.setAddress(value);
            // This comparison is case-sensitive, so only exactly "Y" marks AMR; "y" or "true"
            // leave it false.
            flag = StringsKt.equals(innerJsonObject.optString("IsAMR", ""), "Y", false);
            usageMeterInfoModel.setAMR(flag);
            // Example: IsAMI "0" with IsAMR "Y" leaves isAMIOriginal false, while the merge below
            // makes isAMI true.
            usageMeterInfoModel.setAMIOriginal(usageMeterInfoModel.isAMI());
            // An AMR meter is treated as AMI as well; the original flag is kept above.
            flag = usageMeterInfoModel.isAMI() || usageMeterInfoModel.isAMR();
            usageMeterInfoModel.setAMI(flag);
            return usageMeterInfoModel;
        }
    }
}
