/*
 * Holds one detected region as four integer bounds, a tracked flag and a float score. It writes
 * the region to a Parcel in the SafeParcelable format, using field ids 1 to 6. FaceBoundsCreator,
 * held in CREATOR, serves as the Parcelable factory for reading it back.
 */
package app.face.proto;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FaceBounds extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FaceBounds> CREATOR = new FaceBoundsCreator();
    public final int leftBound;
    public final int topBound;
    public final int rightBound;
    public final int bottomBound;
    public final boolean tracked;
    public final float score;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader needs that same
        // position after the last field so the written length can be filled in.
        int h = SafeParcelWriter.beginObjectHeader(parcel);
        // The ids 1 to 6 are what identify each field in the parcel, so the reading side must use
        // the same numbers.
        SafeParcelWriter.writeInt(parcel, 1, this.leftBound);
        SafeParcelWriter.writeInt(parcel, 2, this.topBound);
        SafeParcelWriter.writeInt(parcel, 3, this.rightBound);
        SafeParcelWriter.writeInt(parcel, 4, this.bottomBound);
        SafeParcelWriter.writeBoolean(parcel, 5, this.tracked);
        SafeParcelWriter.writeFloat(parcel, 6, this.score);
        SafeParcelWriter.finishObjectHeader(parcel, h);
    }

    public FaceBounds(int leftBound, int topBound, int rightBound, int bottomBound, boolean tracked, float score) {
        this.leftBound = leftBound;
        this.topBound = topBound;
        this.rightBound = rightBound;
        this.bottomBound = bottomBound;
        this.tracked = tracked;
        this.score = score;
    }
}
