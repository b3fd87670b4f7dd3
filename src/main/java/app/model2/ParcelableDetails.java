package app.model2;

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
        // Opens a SafeParcelable header; the saved position is used at the end to write the
        // length.
        int pos = androidx.activity.l_2.z(dest, 20293);
        // Ids 1 to 6 must match ParcelableDetailsCreator. Write order differs from field
        // declaration order, so go by the ids.
        androidx.activity.l_2.s(dest, 1, name);
        androidx.activity.l_2.s(dest, 2, address);
        androidx.activity.l_2.s(dest, 3, phone);
        androidx.activity.l_2.e(dest, 4, open);
        androidx.activity.l_2.n(dest, 5, rating);
        androidx.activity.l_2.s(dest, 6, website);
        // Patches the total length into the header opened above.
        androidx.activity.l_2.D(dest, pos);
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
