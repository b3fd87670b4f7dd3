/*
 * Rebuilds a ComponentStats from a Parcel in the SafeParcelReader layout. It reads the object
 * header to learn where the object ends, then reads field headers until that position. Field ids 2
 * to 5 go to four ints and id 6 goes to a float. Unknown ids are skipped, absent fields stay 0,
 * and reading must finish exactly at the end before the object is built.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ComponentStatsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        float floatValue = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; a header
            // whose low half is 6, for example, selects the float.
            switch ((char)header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 6:
                    floatValue = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    fourth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    third = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
            }
        }
        // Throws if the loop did not stop exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ComponentStats(first, second, third, fourth, floatValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ComponentStats[size];
    }
}
