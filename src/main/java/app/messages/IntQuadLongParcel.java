/*
 * Holds four immutable ints and a long and writes them to an Android Parcel in the SafeParcel
 * layout, as field ids 1 to 5 in declaration order inside one object header. Reading back goes
 * through the creator in CREATOR, which must use the same ids for each field.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntQuadLongParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntQuadLongParcel> CREATOR = new IntQuadLongParcelCreator();
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final long timestamp;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position lets finishObjectHeader fill in the total length once all
        // five fields are written, so no write may come after the finish call.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        SafeParcelWriter.writeInt(parcel, 3, this.third);
        SafeParcelWriter.writeInt(parcel, 4, this.fourth);
        SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public IntQuadLongParcel(int first1, int second1, int third1, int fourth1, long timestamp1) {
        this.first = first1;
        this.second = second1;
        this.third = third1;
        this.fourth = fourth1;
        this.timestamp = timestamp1;
    }
}
