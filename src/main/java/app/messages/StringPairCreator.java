/*
 * Rebuilds a StringPair from a SafeParcel-format Android Parcel. After validating the object
 * header, it reads field headers until the end position, taking field 1 as the first string and
 * field 2 as the second and skipping any other id. A missing field stays null, and ensureAtEnd
 * rejects a parcel whose length disagrees with its header.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator<StringPair> {
    @Override
    public final StringPair createFromParcel(Parcel source) {
        int parcelSize = SafeParcelReader.validateObjectHeader(source);
        String first = null;
        String second = null;

        while (source.dataPosition() < parcelSize) {
            int fieldHeader = source.readInt();
            // Only the low 16 bits select the field; the whole header goes to the reader so it can
            // find the field's length.
            char fieldIndex = (char) fieldHeader;

            switch (fieldIndex) {
                case 1:
                    first = SafeParcelReader.createString(source, fieldHeader);
                    break;
                case 2:
                    second = SafeParcelReader.createString(source, fieldHeader);
                    break;
                default:
                    // Unknown ids are skipped by their own length, so fields added later do not
                    // break older readers.
                    SafeParcelReader.skipUnknownField(source, fieldHeader);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(source, parcelSize);
        return new StringPair(first, second);
    }

    @Override
    public final StringPair[] newArray(int size) {
        return new StringPair[size];
    }
}
