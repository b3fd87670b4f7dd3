/*
 * Rebuilds a ResultPayload from a SafeParcelable parcel by reading field headers up to the
 * object's end. Id 1 is read as the message string and id 2 as a CacheWriteTask list.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultCreator implements Parcelable.Creator {

    /** @noinspection unchecked*/
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int limit = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<CacheWriteTask> payload = null;
        String message = null;

        // Fields may arrive in any order. Absent fields stay null, and a repeated id keeps the
        // last value read.
        while (parcel.dataPosition() < limit) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) (header & 0xFFFF)) {
                case 1:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    payload = SafeParcelReader.createTypedList(parcel, header, CacheWriteTask.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel that carries
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Throws if reading stopped anywhere other than the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, limit);
        return new ResultPayload(message, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultPayload[size];
    }
}
