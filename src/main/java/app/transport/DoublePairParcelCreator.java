/*
 * Validates the object header and walks tagged fields up to the object's end. It keeps ids 1 and 2
 * as doubles and skips any other id.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.messages.DoublePairParcel;

/**
 * Rebuilds a DoublePairParcel from safe-parcel fields 1 and 2.
 */
public final class DoublePairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // w is the end position of this object's data, and it bounds the loop.
        int w = SafeParcelReader.validateObjectHeader(parcel);
        double d = 0.0d;
        double d2 = 0.0d;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits, which are the field id. Any id missing from the
            // parcel leaves its double at 0.0.
            char c = (char) readInt;
            if (c == 1) {
                d = SafeParcelReader.readDouble(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                d2 = SafeParcelReader.readDouble(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, w);
        return new DoublePairParcel(d, d2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DoublePairParcel[i];
    }
}
