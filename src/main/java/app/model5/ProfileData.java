/*
 * Carries a user's name, contact and address strings across Android parcels. writeToParcel writes
 * the eight strings in a fixed order, and the nested creator reads them back in that same order.
 * Adding or reordering a field therefore means editing both places together. Every field starts as
 * an empty string, and the creator replaces any null read from the parcel with an empty string, so
 * an instance it builds has no null fields.
 */
package app.model5;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileData implements Parcelable {
    public static final ProfileCreator CREATOR = new ProfileCreator();

    public String firstName = "";

    public String lastName = "";

    public String email = "";

    public String phone = "";

    public String address = "";

    public String city = "";

    public String state = "";

    public String pinCode = "";

    public static final class ProfileCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ProfileData profile = new ProfileData();

            // Each read below follows the write order in writeToParcel; a null read maps to "" so
            // a missing value never leaves a field null.
            String firstName = parcel.readString();
            profile.firstName = firstName != null ? firstName : "";

            String lastName = parcel.readString();
            profile.lastName = lastName != null ? lastName : "";

            String email = parcel.readString();
            profile.email = email != null ? email : "";

            String phone = parcel.readString();
            profile.phone = phone != null ? phone : "";

            String address = parcel.readString();
            profile.address = address != null ? address : "";

            String city = parcel.readString();
            profile.city = city != null ? city : "";

            String state = parcel.readString();
            profile.state = state != null ? state : "";

            String pinCode = parcel.readString();
            profile.pinCode = pinCode != null ? pinCode : "";

            return profile;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProfileData[size];
        }
    }

    @Override
    public final int describeContents() {
        // Returning 0 flags no special contents, such as file descriptors, in this parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(email);
        parcel.writeString(phone);
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(pinCode);
    }
}
