/*
 * Holds a contract account and device number pair that Gson maps from the JSON keys "vkont" and
 * "gernr" and that an Android Parcel can carry between components. writeToParcel and the creator
 * must keep the same field order, account first and device number second, or the two values swap
 * on the way back.
 */
package app.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ContractDevice implements Parcelable {

    public static final Parcelable.Creator<ContractDevice> CREATOR = new ContractDeviceCreator();
    @SerializedName("vkont")
    private final String contractAccount;
    @SerializedName("gernr")
    private final String deviceNumber;

    /**
     * Leaves both fields null; only the two-argument constructor or Gson gives them values.
     */
    public ContractDevice() {
        this.contractAccount = null;
        this.deviceNumber = null;
    }

    public ContractDevice(String contractAccount, String deviceNumber) {
        this.contractAccount = contractAccount;
        this.deviceNumber = deviceNumber;
    }

    public final String getDeviceNumber() {
        return this.deviceNumber;
    }

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.contractAccount);
        parcel.writeString(this.deviceNumber);
    }

    public static final class ContractDeviceCreator
            implements Parcelable.Creator<ContractDevice> {
        @Override
        public final ContractDevice createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first string read becomes the account
            // and the second the device number, matching the write order.
            return new ContractDevice(parcel.readString(), parcel.readString());
        }

        @Override
        public final ContractDevice[] newArray(int size) {
            return new ContractDevice[size];
        }
    }
}
