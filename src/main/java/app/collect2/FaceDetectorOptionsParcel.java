package app.collect2;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.activity.l_2;
import r6.AbstractSafeParcelable;

/**
 * Parcelable detector options, with fields written under ids 2 to 7.
 */
public final class FaceDetectorOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FaceDetectorOptionsParcel> CREATOR = new Record6C();
    public int mode;
    public int landmarks;
    public int contours;
    public boolean tracking;
    public boolean smoothing;
    public float threshold;

    public FaceDetectorOptionsParcel(int mode, int landmark, int contour, boolean tracking, boolean smoothing, float threshold) {
        this.mode = mode;
        this.landmarks = landmark;
        this.contours = contour;
        this.tracking = tracking;
        this.smoothing = smoothing;
        this.threshold = threshold;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int param) {
        // Fields go between this header and the closing call, which fills in the total size; field
        // ids must match the creator.
        int intSize = l_2.z(parcel, 20293);
        l_2.n(parcel, 2, this.mode);
        l_2.n(parcel, 3, this.landmarks);
        l_2.n(parcel, 4, this.contours);
        l_2.e(parcel, 5, this.tracking);
        l_2.e(parcel, 6, this.smoothing);
        // Writing a float under id 7 means the reader has to read a float at that id.
        l_2.k(parcel, 7, this.threshold);
        l_2.D(parcel, intSize);
    }
}
