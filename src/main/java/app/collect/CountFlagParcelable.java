/*
 * Holds a final count and flag and writes them to a Parcel in SafeParcel format, the count as
 * field 1 and the flag as field 2; CREATOR is the factory the platform uses to build instances
 * from a parcel.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CountFlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountFlagParcelable> CREATOR = new CountFlagParcelableCreator();
    public final int count;
    public final boolean flag;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as numbered entries inside an object header.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The second argument is the field number, not a position.
        SafeParcelWriter.writeInt(parcel, 1, this.count);
        SafeParcelWriter.writeBoolean(parcel, 2, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public CountFlagParcelable(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }
}
