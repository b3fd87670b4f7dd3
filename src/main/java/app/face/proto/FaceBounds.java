package app.face.proto;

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
        int h = androidx.activity.l_2.z(parcel, 20293);
        androidx.activity.l_2.n(parcel, 1, this.leftBound);
        androidx.activity.l_2.n(parcel, 2, this.topBound);
        androidx.activity.l_2.n(parcel, 3, this.rightBound);
        androidx.activity.l_2.n(parcel, 4, this.bottomBound);
        androidx.activity.l_2.e(parcel, 5, this.tracked);
        androidx.activity.l_2.k(parcel, 6, this.score);
        androidx.activity.l_2.D(parcel, h);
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
