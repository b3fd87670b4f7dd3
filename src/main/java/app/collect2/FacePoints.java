package app.collect2;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.activity.l_2;
import r6.AbstractSafeParcelable;

/**
 * Parcelable holding a point array and a type number.
 */
public final class FacePoints extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FacePoints> CREATOR = new FacePointsCreator();
    public final PointF[] points;
    public final int rank;

    public FacePoints(PointF[] points, int type) {
        this.points = points;
        this.rank = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int param) {
        // The header reserves space for the object size; the matching call at the end writes that
        // size once the fields are done.
        int intSize = l_2.z(parcel, 20293);
        l_2.v(parcel, 2, this.points, param);
        l_2.n(parcel, 3, this.rank);
        l_2.D(parcel, intSize);
    }
}
