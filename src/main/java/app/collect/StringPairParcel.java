/*
 * Holds an immutable pair of strings and writes them to a Parcel in the SafeParcel layout as field
 * ids 1 and 2. CREATOR, a ParcelCreator, reads them back.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator();
    public final String name;
    public final String value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position must be passed to finishObjectHeader so the length can be written back.
        int z = SafeParcelWriter.beginObjectHeader(parcel);
        // A null name or value is left out of the parcel because writeNull is false.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, z);
    }

    public StringPairParcel(String str, String str2) {
        this.name = str;
        this.value = str2;
    }
}
