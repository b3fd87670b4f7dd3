package app.face.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a FaceBounds back from the safe-parcel fields 1 to 6 that FaceBounds.writeToParcel writes.
 */
public final class FaceBoundsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int leftBound = 0;
        int topBound = 0;
        int rightBound = 0;
        int bottomBound = 0;
        boolean tracked = false;
        float score = 0;
        // This returns the end position of the object. Reading stops there so that data after it
        // in the parcel is left for the next reader.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) header) {
                case 1:
                    // Each read uses the size carried in the header, so a field's length is taken
                    // from the parcel, not assumed.
                    leftBound = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    topBound = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    rightBound = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    bottomBound = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    tracked = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    score = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so parcels that carry extra fields still
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This throws when the last field ran past the end, so a misaligned parcel fails instead
        // of building bounds.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their defaults.
        return new FaceBounds(leftBound, topBound, rightBound, bottomBound, tracked, score);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array must be typed FaceBounds[], or Parcel's typed array reads fail.
        return new FaceBounds[size];
    }
}
