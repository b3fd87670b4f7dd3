package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.activity.l_2;
import parcel.AbstractSafeParcelable;

/**
 * Parcels an int count and a boolean flag as numbered fields.
 */
public final class CountFlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountFlagParcelable> CREATOR = new CountFlagParcelableCreator();
    public final int count;
    public final boolean flag;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as numbered entries inside an object header.
        int header = l_2.z(parcel, 20293);
        // Count is field 1 and flag field 2; renumbering changes the written layout.
        l_2.n(parcel, 1, this.count);
        l_2.e(parcel, 2, this.flag);
        l_2.D(parcel, header);
    }

    public CountFlagParcelable(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }
}
