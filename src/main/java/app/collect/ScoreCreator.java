/*
 * Parcelable.Creator that rebuilds a ScoreRecord from a SafeParcel. It reads int fields 2, 3, 4
 * and 6 and a long field 5 until the object's end position and sends any other id to the default
 * branch. It then passes the values to the constructor in id order 2 to 6.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScoreCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        // Fields absent from the parcel keep 0, or 0L for field 5.
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field6 = 0;
        long field5 = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    field2 = SafeParcelReader.r(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.r(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.r(parcel, header);
                    break;
                case 5:
                    // Field 5 is the only one held in a long.
                    field5 = SafeParcelReader.s(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.r(parcel, header);
                    break;
                default:
                    SafeParcelReader.v(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ScoreRecord(field2, field3, field4, field5, field6);
    }

    @Override
    public Object[] newArray(int i) {
        // Typed ScoreRecord array of length i for Android.
        return new ScoreRecord[i];
    }
}
