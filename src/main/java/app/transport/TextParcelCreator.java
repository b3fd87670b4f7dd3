/*
 * Parcelable creator that rebuilds a TextParcel. It loops over field headers until the bound
 * returned by w, routes ids 1 to 4 into locals and passes unmatched ids to v.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int w = SafeParcelReader.w(parcel);
        String str = null;
        int i = 0;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.r(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        SafeParcelReader.v(parcel, readInt);
                    } else {
                        str = SafeParcelReader.f(parcel, readInt);
                    }
                } else {
                    str3 = SafeParcelReader.f(parcel, readInt);
                }
            } else {
                str2 = SafeParcelReader.f(parcel, readInt);
            }
        }
        SafeParcelReader.k(parcel, w);
        // Arguments follow id order 1, 2, 3, 4. A parcel with only id 3 gives TextParcel(0, null,
        // value, null).
        return new TextParcel(i, str2, str3, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TextParcel[i];
    }
}
