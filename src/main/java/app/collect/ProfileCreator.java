/*
 * Parcelable.Creator that rebuilds a ContactInfo from a SafeParcel. It reads field headers until
 * the parcel position reaches the object's end, keeps string fields 2 to 8, and sends any other id
 * to the default branch. It then passes the seven strings to the ContactInfo constructor in id
 * order.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProfileCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        // Any field that never appears in the parcel stays null.
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, the field id.
            switch ((char) header) {
                case 2:
                    field2 = SafeParcelReader.f(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.f(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.f(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.f(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.f(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.f(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.f(parcel, header);
                    break;
                default:
                    // Ids outside 2 to 8 land here instead of in a field.
                    SafeParcelReader.v(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ContactInfo(field2, field3, field4, field5, field6, field7, field8);
    }

    @Override
    public Object[] newArray(int i) {
        return new ContactInfo[i];
    }
}
