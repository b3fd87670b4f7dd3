/*
 * Rebuilds an AttachmentFragment from a Parcel in SafeParcel form: it reads field headers up to
 * the end of the object, stores five strings and two BackingList values by field number, skips
 * unknown fields, checks the end position and passes the seven values to the constructor in field
 * order.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtendedRecordCreator implements Parcelable.Creator<AttachmentFragment> {
    @Override // android.os.Parcelable.Creator
    public final AttachmentFragment createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends,
        // which bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        BackingList backingList = null;
        BackingList backingList2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number, e.g. header
            // 0x00040003 gives field 3; the full header still goes to each reader, which takes the
            // field's length from it.
            char field = (char) readInt;
            if (field == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (field == 2) {
                str2 = SafeParcelReader.createString(parcel, readInt);
            } else if (field == 3) {
                str3 = SafeParcelReader.createString(parcel, readInt);
            } else if (field == 4) {
                str4 = SafeParcelReader.createString(parcel, readInt);
            } else if (field == 5) {
                str5 = SafeParcelReader.createString(parcel, readInt);
            } else if (field == 6) {
                backingList = (BackingList) SafeParcelReader.createParcelable(parcel, readInt, BackingList.CREATOR);
            } else if (field != 7) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                backingList2 = (BackingList) SafeParcelReader.createParcelable(parcel, readInt, BackingList.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at end. Fields absent from the parcel stay null,
        // and a repeated field number keeps its last value.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AttachmentFragment(str, str2, str3, str4, str5, backingList, backingList2);
    }

    @Override // android.os.Parcelable.Creator
    public final AttachmentFragment[] newArray(int size) {
        return new AttachmentFragment[size];
    }
}
