/*
 * Immutable value type for an employee check result made of five nullable strings: name, agency,
 * validation, image and code. Gson fills them from the same-named JSON keys, or the five-argument
 * constructor does. The object can travel in a Parcel, where writeToParcel and the creator share
 * the fixed order name, agency, validation, image, code. equals, hashCode and toString all cover
 * the same five fields, so two instances with equal strings, or with nulls in the same places,
 * compare equal and hash alike.
 */
package app.forms;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeVerificationData implements Parcelable {

    public static final Parcelable.Creator<EmployeeVerificationData> CREATOR =
            new EmployeeVerificationDataCreator();
    @SerializedName("employeeName")
    private final String employeeName;
    @SerializedName("agency")
    private final String agency;
    @SerializedName("validation")
    private final String validation;
    @SerializedName("employeeImg")
    private final String employeeImg;
    @SerializedName("employeeCode")
    private final String employeeCode;

    /**
     * All five fields stay null, which equals, hashCode and toString each handle.
     */
    public EmployeeVerificationData() {
        this.employeeName = null;
        this.agency = null;
        this.validation = null;
        this.employeeImg = null;
        this.employeeCode = null;
    }

    /**
     * Produces text such as "EmployeeVerificationData(employeeName=Asha, agency=null, ...)". A
     * null field prints as "null" through StringBuilder.append, and the builder is handed with the
     * code and ')' to GeneralUtils.appendChar, whose result is returned.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmployeeVerificationData(employeeName=");
        sb.append(this.employeeName);
        sb.append(", agency=");
        sb.append(this.agency);
        sb.append(", validation=");
        sb.append(this.validation);
        sb.append(", employeeImg=");
        sb.append(this.employeeImg);
        sb.append(", employeeCode=");
        return GeneralUtils.appendChar(sb, this.employeeCode, ')');
    }

    public EmployeeVerificationData(String employeeName, String agency, String validation, String employeeImg,
                                    String employeeCode) {
        this.employeeName = employeeName;
        this.agency = agency;
        this.validation = validation;
        this.employeeImg = employeeImg;
        this.employeeCode = employeeCode;
    }

    public final String getAgency() {
        return this.agency;
    }

    public final String getEmployeeCode() {
        return this.employeeCode;
    }

    public final String getEmployeeImg() {
        return this.employeeImg;
    }

    public final String getEmployeeName() {
        return this.employeeName;
    }

    public final int describeContents() {
        return 0;
    }

    public final String getValidation() {
        return this.validation;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The && chain stops
     * at the first field that differs.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmployeeVerificationData)) return false;
        EmployeeVerificationData that = (EmployeeVerificationData) other;
        return Intrinsics.areEqual(this.employeeName, that.employeeName) &&
                Intrinsics.areEqual(this.agency, that.agency) &&
                Intrinsics.areEqual(this.validation, that.validation) &&
                Intrinsics.areEqual(this.employeeImg, that.employeeImg) &&
                Intrinsics.areEqual(this.employeeCode, that.employeeCode);
    }

    /**
     * Folds the five field hashes with multiplier 31, counting null as 0:
     * ((((hName*31+hAgency)*31+hValidation)*31+hImg)*31)+hCode, with int overflow wrapping
     * silently. All-null data hashes to 0. Because it uses exactly the fields that equals
     * compares, equal objects always get equal hashes.
     */
    public final int hashCode() {
        String employeeName = this.employeeName;
        int hash1 = (employeeName == null ? 0 : employeeName.hashCode()) * 31;
        String agency = this.agency;
        int hash2 = (hash1 + (agency == null ? 0 : agency.hashCode())) * 31;
        String validation = this.validation;
        int hash3 = (hash2 + (validation == null ? 0 : validation.hashCode())) * 31;
        String employeeImg = this.employeeImg;
        int hash4 = (hash3 + (employeeImg == null ? 0 : employeeImg.hashCode())) * 31;
        String employeeCode = this.employeeCode;
        return hash4 + (employeeCode != null ? employeeCode.hashCode() : 0);
    }

    /**
     * The write order must stay identical to the read order in createFromParcel; writeString also
     * accepts null.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.employeeName);
        parcel.writeString(this.agency);
        parcel.writeString(this.validation);
        parcel.writeString(this.employeeImg);
        parcel.writeString(this.employeeCode);
    }

    public static final class EmployeeVerificationDataCreator
            implements Parcelable.Creator<EmployeeVerificationData> {
        @Override
        public final EmployeeVerificationData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are read left to right into the constructor's parameter order,
            // restoring each field from the slot it was written to.
            return new EmployeeVerificationData(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final EmployeeVerificationData[] newArray(int size) {
            return new EmployeeVerificationData[size];
        }
    }
}
