/*
 * Rebuilds a StringIntPair from a SafeParcel-format Android Parcel. It checks the object header to
 * find the end position, then reads field headers until that position, filling a string, a label
 * and an int by field id and skipping unknown ids. Fields that are absent keep null or 0, and the
 * final position check rejects a parcel whose length does not match its header.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntPairCreator implements Parcelable.Creator<StringIntPair> {
    @Override
    public final StringIntPair createFromParcel(Parcel source) {
        int parcelSize = SafeParcelReader.validateObjectHeader(source);
        String first = null;
        int value = 0;
        String label = null;

        while (source.dataPosition() < parcelSize) {
            int fieldNumber = source.readInt();
            // The low 16 bits of the header hold the field id; the full header is still passed on
            // so the reader can get the field's size.
            char word = (char) fieldNumber;

            switch (word) {
                case 1:
                    first = SafeParcelReader.createString(source, fieldNumber);
                    break;
                case 2:
                    // Field 2 is the label and field 3 the int, but the constructor takes them as
                    // first, label, value.
                    label = SafeParcelReader.createString(source, fieldNumber);
                    break;
                case 3:
                    value = SafeParcelReader.readInt(source, fieldNumber);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, fieldNumber);
                    break;
            }
        }

        // Fails if reading did not end exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(source, parcelSize);
        return new StringIntPair(first, label, value);
    }

    @Override
    public final StringIntPair[] newArray(int size) {
        return new StringIntPair[size];
    }
}
