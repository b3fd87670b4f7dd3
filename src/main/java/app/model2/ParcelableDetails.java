/*
 * Sends six place-detail values through a Parcel as a SafeParcelable. writeToParcel assigns them
 * field ids 1 to 6, and CREATOR, a ParcelableDetailsCreator, reads them back.
 */
package app.model2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableDetails extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableDetails> CREATOR = new ParcelableDetailsCreator();
    public final String name;
    public final String address;
    public final int rating;
    public final String phone;
    public final String website;
    public final boolean open;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader needs the returned position to fill in the object's total length
        // afterwards.
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        // Ids follow constructor order rather than field declaration order: 3 is phone, 4 is open
        // and 5 is rating. With false, a null string is left out of the parcel instead of being
        // written as null.
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeString(dest, 2, address, false);
        SafeParcelWriter.writeString(dest, 3, phone, false);
        SafeParcelWriter.writeBoolean(dest, 4, open);
        SafeParcelWriter.writeInt(dest, 5, rating);
        SafeParcelWriter.writeString(dest, 6, website, false);
        SafeParcelWriter.finishObjectHeader(dest, pos);
    }

    public ParcelableDetails(String name, String address, String phone, boolean open, int rating, String website) {
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.open = open;
        this.rating = rating;
        this.website = website;
    }
}
