/*
 * Holds an array of points with an integer rank and writes them as one safe-parcel object: the
 * points as a typed array under id 2, the rank under id 3.
 */
package app.collect2;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import r6.AbstractSafeParcelable;

public final class FacePoints extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FacePoints> CREATOR = new FacePointsCreator();
    public final PointF[] points;
    public final int rank;

    /**
     * The constructor's type argument is stored as rank, and the array is kept by reference, not
     * copied.
     */
    public FacePoints(PointF[] points, int type) {
        this.points = points;
        this.rank = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int param) {
        int intSize = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null points array leaves field 2 out rather than writing a null
        // marker.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.points, param, false);
        SafeParcelWriter.writeInt(parcel, 3, this.rank);
        SafeParcelWriter.finishObjectHeader(parcel, intSize);
    }
}
