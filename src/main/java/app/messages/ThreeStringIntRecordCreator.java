/*
 * Rebuilds an IntStringsParcel from a Parcel in SafeParcel form, reading an int and three strings
 * by field number until the object's end, skipping other fields and checking the end.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeStringIntRecordCreator implements Parcelable.Creator<IntStringsParcel> {
    @Override // android.os.Parcelable.Creator
    public final IntStringsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 if field 1 is absent; the strings stay null when their fields are missing.
        int number = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field number; field 4 lands in
            // the final else.
            char field = (char) readInt;
            if (field == 1) {
                number = SafeParcelReader.readInt(parcel, readInt);
            } else if (field == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (field == 3) {
                str2 = SafeParcelReader.createString(parcel, readInt);
            } else if (field != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str3 = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Throws if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntStringsParcel(number, str, str2, str3);
    }

    @Override // android.os.Parcelable.Creator
    public final IntStringsParcel[] newArray(int size) {
        return new IntStringsParcel[size];
    }
}
