/*
 * Rebuilds a BillRequestSettings from a Parcel in SafeParcel form by reading field headers until
 * the object's end, storing up to fourteen strings by field number, skipping other fields,
 * checking the end and passing the strings in field order 1 to 14.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FourteenStringRecordCreator implements Parcelable.Creator<BillRequestSettings> {
    @Override // android.os.Parcelable.Creator
    public final BillRequestSettings createFromParcel(Parcel parcel) {
        // The returned value is the absolute end position of this object's data, which bounds the
        // loop and is checked again afterwards.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number; the char
            // literals below are plain numbers, '\b' 8, '\t' 9, '\n' 10, '\f' 12 and '\r' 13, so
            // the cases cover 1 to 14 in order.
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    str6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\b':
                    str8 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\t':
                    str9 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\n':
                    str10 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 11:
                    str11 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\f':
                    str12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\r':
                    str13 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 14:
                    str14 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Any other field number is skipped using the length in its header, so the
                    // next read starts at the following header.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped anywhere but end. A field missing from the parcel leaves its
        // string null, and a repeated field keeps the last value read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BillRequestSettings(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14);
    }

    @Override // android.os.Parcelable.Creator
    public final BillRequestSettings[] newArray(int size) {
        return new BillRequestSettings[size];
    }
}
