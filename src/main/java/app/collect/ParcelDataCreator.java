/*
 * Reads a Landmark back from a Parcel in the SafeParcel layout. It reads field headers until the
 * position bound returned by SafeParcelReader.w, keeping an int for field 2 and strings for fields
 * 3 to 5. Any other field id is passed to SafeParcelReader.v. Fields missing from the parcel stay
 * 0 or null.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int w = SafeParcelReader.w(parcel);
        String str = null;
        int i = 0;
        String str2 = str;
        String str3 = str2;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The field id is the header's low 16 bits, so a header of 0x00100003 selects field 3.
            switch (65535 & readInt) {
                case 2:
                    i = SafeParcelReader.r(parcel, readInt);
                    break;
                case 3:
                    str = SafeParcelReader.f(parcel, readInt);
                    break;
                case 4:
                    str2 = SafeParcelReader.f(parcel, readInt);
                    break;
                case 5:
                    str3 = SafeParcelReader.f(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.v(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.k(parcel, w);
        return new Landmark(i, str, str2, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Landmark[i];
    }
}
