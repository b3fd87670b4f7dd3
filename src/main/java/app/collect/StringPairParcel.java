package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.activity.l_2;
import app.parcel.AbstractSafeParcelable;

/**
 * Parcelable pair of strings. Field ids 1 and 2 must match the reader's ids.
 */
public final class StringPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator();
    public final String name;
    public final String value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position must be passed to l_2.D so the length can be written back.
        int z = l_2.z(parcel, 20293);
        l_2.s(parcel, 1, this.name);
        l_2.s(parcel, 2, this.value);
        l_2.D(parcel, z);
    }

    public StringPairParcel(String str, String str2) {
        this.name = str;
        this.value = str2;
    }
}
