package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableDetails back from the safe-parcel fields 1 to 6 that ParcelableDetails.writeToParcel writes.
 */
public final class ParcelableDetailsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If a field id appears twice, the later value overwrites the earlier one.
        String name = null;
        String address = null;
        String phone = null;
        boolean open = false;
        int rating = 0;
        String website = null;
        // This reads the object header and returns the position where the object's fields end. The
        // loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) header) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    address = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    phone = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    open = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    rating = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    website = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so parcels that carry extra fields still
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This throws when reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their defaults.
        return new ParcelableDetails(name, address, phone, open, rating, website);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every slot of the new array starts null.
        return new ParcelableDetails[size];
    }
}
