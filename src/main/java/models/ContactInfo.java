/*
 * Holds a masked phone, a masked email, a status flag and a message, and can be sent through an
 * Android Parcel. Instances come from a JSON object through parse or from a parcel through
 * CREATOR. writeToParcel and createFromParcel must keep the same field order: phone, email, status
 * byte, message.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInfo implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild the object from a parcel.
     */
    public static final ContactInfoCreator CREATOR = new ContactInfoCreator();
    public String email;
    public final String message;
    public String phone;
    public final boolean status;

    /**
     * Throws NullPointerException if phone, email or message is null. Only the flag may be
     * primitive false.
     */
    public ContactInfo(String phone, String email, boolean status, String message) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(message, "message");
        this.phone = phone;
        this.email = email;
        this.status = status;
        this.message = message;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class ContactInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String phone = parcel.readString();
            // Null strings read from the parcel become empty strings, so the null checks in the
            // constructor do not fail.
            String message = "";
            if (phone == null) {
                phone = "";
            }
            String emailValue = parcel.readString();
            String email = emailValue != null ? emailValue : "";
            // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
            boolean status = parcel.readByte() != 0;
            String messageValue = parcel.readString();
            if (messageValue != null) {
                message = messageValue;
            }
            return new ContactInfo(phone, email, status, message);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new ContactInfo[size];
        }

        /**
         * optString returns an empty string for a missing key, and Status defaults to false when
         * absent. A null jObj throws NullPointerException.
         */
        public final ContactInfo parse(JSONObject jObj) {
            String phone = AppUtils.trimToEmpty(jObj.optString("MaskedPhone"));
            String email = AppUtils.trimToEmpty(jObj.optString("MaskedEmail"));
            boolean status = jObj.optBoolean("Status", false);
            String message = AppUtils.trimToEmpty(jObj.optString("Message"));
            return new ContactInfo(phone, email, status, message);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.phone);
        parcel.writeString(this.email);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.status ? (byte) 1 : (byte) 0);
        parcel.writeString(this.message);
    }
}
