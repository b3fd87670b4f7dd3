/*
 * Rebuilds a TextMessage from a SafeParcelable-encoded Parcel, reading only field id 2 as its text
 * and skipping every other field until the object's end.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        // Stays null when the parcel carries no field 2.
        String text = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            if ((char)h == 2) text = SafeParcelReader.createString(p, h);
            else SafeParcelReader.skipUnknownField(p, h);
        }
        SafeParcelReader.ensureAtEnd(p, end);
        return new TextMessage(text);
    }
    @Override
    public final Object[] newArray(int size) { return new TextMessage[size]; }
}
