/*
 * Carries the order and address details for an RFID capture as one value object of eleven strings,
 * and moves it between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order, and the nested creator reads them back in that same order straight into the
 * constructor's parameters, so the two sequences must stay aligned. equals, hashCode and toString
 * cover every field. appendIfNotEmpty joins non-empty parts with commas into a caller's
 * StringBuilder.
 */
package app.rfid;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import app.core.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureRfidDetails implements Parcelable {

    /**
     * Android finds the Parcel creator through a static field named CREATOR, so this field's name
     * must not change.
     */
    public static final Parcelable.Creator<CaptureRfidDetails> CREATOR = new CaptureRfidDetails.CaptureRfidDetailsCreator();
    /**
     * orderId is the only non-final field and can be replaced after construction; since equals and
     * hashCode read it, changing it while the object is a hash set member or map key leaves it in
     * the wrong bucket.
     */
    public String orderId;
    public final String userName;
    public final String email;
    public final String address;
    public final String gstin;
    public final String userAlias;
    public final String addressLine1;
    public final String addressLine2;
    public final String pinCode;
    public final String state;
    public final String city;

    /**
     * Every parameter is checked and a null throws at once. Parameters are stored under other
     * names: gstIN as gstin, user_name as userAlias, stateName as state and cityName as city.
     */
    public CaptureRfidDetails(String orderID, String userName, String email, String address, String gstIN, String user_name, String addressline1, String addressline2, String pinCode, String stateName, String cityName) {
        Intrinsics.checkNotNullParameter(orderID, "orderID");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(gstIN, "gstIN");
        Intrinsics.checkNotNullParameter(user_name, "user_name");
        Intrinsics.checkNotNullParameter(addressline1, "addressline1");
        Intrinsics.checkNotNullParameter(addressline2, "addressline2");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(stateName, "stateName");
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        this.orderId = orderID;
        this.userName = userName;
        this.email = email;
        this.address = address;
        this.gstin = gstIN;
        this.userAlias = user_name;
        this.addressLine1 = addressline1;
        this.addressLine2 = addressline2;
        this.pinCode = pinCode;
        this.state = stateName;
        this.city = cityName;
    }

    /**
     * Appends value to builder, putting a comma first only when builder already holds text, and
     * skips empty values; for example "A", then "", then "B" leaves the builder as "A,B".
     */
    public final void appendIfNotEmpty(String value, StringBuilder builder) {
        boolean notEmpty;
        if (value.length() > 0) {
            notEmpty = true;
        } else {
            notEmpty = false;
        }

        if (notEmpty) {
            notEmpty = builder.length() > 0;
            if (notEmpty) {
                builder.append(",");
            }

            builder.append(value);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CaptureRfidDetails)) {
            return false;
        } else {
            CaptureRfidDetails details = (CaptureRfidDetails)other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // Intrinsics.areEqual also counts two nulls as equal.
            if (!Intrinsics.areEqual(this.orderId, details.orderId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userName, details.userName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, details.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, details.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gstin, details.gstin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userAlias, details.userAlias)) {
                return false;
            } else if (!Intrinsics.areEqual(this.addressLine1, details.addressLine1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.addressLine2, details.addressLine2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pinCode, details.pinCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.state, details.state)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.city, details.city);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from orderId's hash times 31, nests each later field through
        // GeneralUtils.hashCombine with 31, and adds city's hash last; the same field values
        // always give the same hash, so equal objects hash alike.
        return this.city.hashCode() + GeneralUtils.hashCombine(this.state, GeneralUtils.hashCombine(this.pinCode, GeneralUtils.hashCombine(this.addressLine2, GeneralUtils.hashCombine(this.addressLine1, GeneralUtils.hashCombine(this.userAlias, GeneralUtils.hashCombine(this.gstin, GeneralUtils.hashCombine(this.address, GeneralUtils.hashCombine(this.email, GeneralUtils.hashCombine(this.userName, this.orderId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The labels use the constructor's parameter names, such as orderID, gstIN, user_name,
        // stateName and cityName, not the field names.
        StringBuilder builder = SharedHelpers.builderOf("CaptureRFIDDetailsData(orderID=");
        builder = builder.append(this.orderId).append(", userName=");
        builder = builder.append(this.userName).append(", email=");
        builder = builder.append(this.email).append(", address=");
        builder = builder.append(this.address).append(", gstIN=");
        builder = builder.append(this.gstin).append(", user_name=");
        builder = builder.append(this.userAlias).append(", addressline1=");
        builder = builder.append(this.addressLine1).append(", addressline2=");
        builder = builder.append(this.addressLine2).append(", pinCode=");
        builder = builder.append(this.pinCode).append(", stateName=");
        builder = builder.append(this.state).append(", cityName=");
        return GeneralUtils.appendChar(builder, this.city, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order must match the readString order in createFromParcel, which hands the
        // values to the constructor by position.
        out.writeString(this.orderId);
        out.writeString(this.userName);
        out.writeString(this.email);
        out.writeString(this.address);
        out.writeString(this.gstin);
        out.writeString(this.userAlias);
        out.writeString(this.addressLine1);
        out.writeString(this.addressLine2);
        out.writeString(this.pinCode);
        out.writeString(this.state);
        out.writeString(this.city);
    }

    public static final class CaptureRfidDetailsCreator implements Parcelable.Creator<CaptureRfidDetails> {
        @Override
        public final CaptureRfidDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the eleven strings in write order; a null from readString makes the
            // constructor's non-null check throw.
            return new CaptureRfidDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final CaptureRfidDetails[] newArray(int size) {
            return new CaptureRfidDetails[size];
        }
    }
}
