/*
 * Carries face detector options: a mode, landmark and contour settings, tracking and smoothing
 * flags, and a float threshold. writeToParcel writes them as one safe-parcel object, in order,
 * under field ids 2 through 7.
 */
package app.collect2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import r6.AbstractSafeParcelable;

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
        // beginObjectHeader reserves the header and returns its position, which finishObjectHeader
        // needs to fill in the total length once all fields are written.
        int intSize = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids start at 2, and the reading side must use the same ids and types; changing one
        // breaks decoding of the parcel.
        SafeParcelWriter.writeInt(parcel, 2, this.mode);
        SafeParcelWriter.writeInt(parcel, 3, this.landmarks);
        SafeParcelWriter.writeInt(parcel, 4, this.contours);
        SafeParcelWriter.writeBoolean(parcel, 5, this.tracking);
        SafeParcelWriter.writeBoolean(parcel, 6, this.smoothing);
        SafeParcelWriter.writeFloat(parcel, 7, this.threshold);
        SafeParcelWriter.finishObjectHeader(parcel, intSize);
    }
}
