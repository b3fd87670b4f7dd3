/*
 * Rebuilds a StringArrayParcel from a Parcel by reading SafeParcel fields until the object's end
 * position is reached. Field 1 supplies the int id and field 2 the string array. Any other field
 * number is skipped, so unknown fields do not stop the read.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringArrayParcelCreator implements Parcelable.Creator<StringArrayParcel> {
    @Override
    public StringArrayParcel createFromParcel(Parcel parcel) {
        int expectedLength = SafeParcelReader.validateObjectHeader(parcel);
        String[] results = null;
        int id = 0;
        // The char cast keeps the low 16 bits of the header int as the field number. Fields that
        // are missing leave id at 0 and results at null.
        while (parcel.dataPosition() < expectedLength) {
            int resultId = parcel.readInt();
            switch ((char) resultId) {
                case 1:
                    id = SafeParcelReader.readInt(parcel, resultId);
                    break;
                case 2:
                    results = SafeParcelReader.createStringArray(parcel, resultId);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, resultId);
                    break;
            }
        }
        // Checks that the read position matches the expected end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, expectedLength);
        return new StringArrayParcel(id, results);
    }

    @Override
    public StringArrayParcel[] newArray(int size) {
        // Array factory required by Parcelable.Creator; all slots start as null.
        return new StringArrayParcel[size];
    }
}
