/*
 * Holds the identifiers of one booking whose charging session is in progress. BookingList's parser
 * fills it from a JSON entry, and CREATOR rebuilds it from a Parcel. CREATOR and writeToParcel
 * move the six strings through the Parcel in one fixed order. toSessionDetails pairs the booking
 * id with the session identifier for callers that need both together.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import app.charging4.StringPairParcel;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveBooking implements Parcelable {
    public static final Parcelable.Creator<ActiveBooking> CREATOR =
            new Parcelable.Creator<ActiveBooking>() {
        @Override
        public ActiveBooking createFromParcel(Parcel source) {
            // Reads strings in exactly the order writeToParcel writes them. A null read, from a
            // field that was written as null, falls back to "", so every field of a rebuilt object
            // is non-null.
            Intrinsics.checkNotNullParameter(source, "source");
            ActiveBooking obj = new ActiveBooking();
            obj.bookingId = source.readString();
            if (obj.bookingId == null) {
                obj.bookingId = "";
            }
            obj.chargingId = source.readString();
            if (obj.chargingId == null) {
                obj.chargingId = "";
            }
            obj.evseId = source.readString();
            if (obj.evseId == null) {
                obj.evseId = "";
            }
            obj.profileId = source.readString();
            if (obj.profileId == null) {
                obj.profileId = "";
            }
            // sessionIdentifierType is read before sessionIdentifier, matching the write order
            // rather than the order the fields are declared in.
            obj.sessionIdentifierType = source.readString();
            if (obj.sessionIdentifierType == null) {
                obj.sessionIdentifierType = "";
            }
            obj.sessionIdentifier = source.readString();
            if (obj.sessionIdentifier == null) {
                obj.sessionIdentifier = "";
            }
            return obj;
        }

        @Override
        public ActiveBooking[] newArray(int i) {
            return new ActiveBooking[i];
        }
    };
    /**
     * Each field starts as "", so an object built with the no-argument constructor holds no null
     * until a caller assigns one.
     */
    public String bookingId = "";
    public String chargingId = "";
    public String evseId = "";
    public String profileId = "";
    public String sessionIdentifier = "";
    public String sessionIdentifierType = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public final StringPairParcel toSessionDetails() {
        StringPairParcel stringPairParcel = new StringPairParcel();
        String str = this.bookingId;
        // Throws if bookingId has been set to null, because the pair's first slot is checked as
        // non-null; sessionIdentifier goes into second with no check.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        stringPairParcel.first = str;
        stringPairParcel.second = this.sessionIdentifier;
        return stringPairParcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Changing this order requires the same change in createFromParcel, or values land in the
        // wrong fields.
        parcel.writeString(this.bookingId);
        parcel.writeString(this.chargingId);
        parcel.writeString(this.evseId);
        parcel.writeString(this.profileId);
        parcel.writeString(this.sessionIdentifierType);
        parcel.writeString(this.sessionIdentifier);
    }
}
