/*
 * Holds five strings and two PayloadPart objects and writes them to a Parcel in the SafeParcel
 * layout, each under a fixed field id from 2 to 8 inside one object header. The fields are public
 * and mutable, so an instance can be built by the no-argument constructor and filled in later, or
 * by the seven-argument one. Reading back goes through CREATOR, a ConfigPayloadCreator.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConfigPayloadParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigPayloadParcel> CREATOR = new ConfigPayloadCreator();
    public String displayName;
    public String email;
    public String id;
    public String photoUrl;
    public PayloadPart primaryAccount;
    public PayloadPart secondaryAccount;
    public String token;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position from beginObjectHeader must be closed by finishObjectHeader after every field is written.
        int z = SafeParcelWriter.beginObjectHeader(parcel);
        // Readers match fields by these ids, not by write order, so ids 2 to 8 must stay paired
        // with the same fields. The false argument means a null string is left out instead of
        // written.
        SafeParcelWriter.writeString(parcel, 2, this.id, false);
        SafeParcelWriter.writeString(parcel, 3, this.token, false);
        SafeParcelWriter.writeString(parcel, 4, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 5, this.email, false);
        SafeParcelWriter.writeString(parcel, 6, this.photoUrl, false);
        // The flags value i is passed on to each nested PayloadPart, and a null part is skipped
        // just like a null string.
        SafeParcelWriter.writeParcelable(parcel, 7, this.primaryAccount, i, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.secondaryAccount, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, z);
    }

    public ConfigPayloadParcel() {
    }

    /**
     * Arguments map in order to id, token, displayName, email, photoUrl, primaryAccount and
     * secondaryAccount.
     */
    public ConfigPayloadParcel(String str, String str2, String str3, String str4, String str5, PayloadPart payloadPart, PayloadPart payloadPart2) {
        this.id = str;
        this.token = str2;
        this.displayName = str3;
        this.email = str4;
        this.photoUrl = str5;
        this.primaryAccount = payloadPart;
        this.secondaryAccount = payloadPart2;
    }
}
