package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.activity.l_2;
import app.parcel.AbstractSafeParcelable;

/**
 * Parcelable config payload. Field ids 2 to 8 must match ConfigPayloadCreator's ids.
 */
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
        // The header position from l_2.z must be closed by l_2.D after every field is written.
        int z = l_2.z(parcel, 20293);
        l_2.s(parcel, 2, this.id);
        l_2.s(parcel, 3, this.token);
        l_2.s(parcel, 4, this.displayName);
        l_2.s(parcel, 5, this.email);
        l_2.s(parcel, 6, this.photoUrl);
        // Nested parcelables are passed the write flags i.
        l_2.r(parcel, 7, this.primaryAccount, i);
        l_2.r(parcel, 8, this.secondaryAccount, i);
        l_2.D(parcel, z);
    }

    /**
     * The no-argument form leaves every field null.
     */
    public ConfigPayloadParcel() {
    }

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
