/*
 * Holds two immutable doubles and writes them to an Android Parcel in the SafeParcel layout, as
 * field ids 1 and 2 inside an object header; reading back goes through the creator in CREATOR.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DoublePairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DoublePairParcel> CREATOR = new app.transport.DoublePairParcelCreator();
    public final double x;
    public final double y;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header start is what finishObjectHeader needs to patch in the object's
        // length, so every field write must come between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeDouble(parcel, 1, this.x);
        SafeParcelWriter.writeDouble(parcel, 2, this.y);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public DoublePairParcel(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
