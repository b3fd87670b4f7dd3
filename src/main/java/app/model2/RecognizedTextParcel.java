package app.model2;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable text result with a box, corner points, confidence, rotation and landmarks.
 */
public final class RecognizedTextParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<RecognizedTextParcel> CREATOR;
    public final Rect boundingBox;
    public final float confidence;
    public final List cornerPoints;
    public final String label;
    public final List landmarks;
    public final float rotation;
    public final String text;

    static {
        // Objects of this class are read back from a parcel through RectInfoCreator.
        CREATOR = new app.model2.RectInfoCreator();
    }

    public RecognizedTextParcel(String label, Rect boundingBox, List cornerPoints, String text, float confidence, float rotation, List landmarks)
    {
        this.label = label;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.text = text;
        this.confidence = confidence;
        this.rotation = rotation;
        this.landmarks = landmarks;
        return;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // 20293 is the safe-parcel object header id
        int start = androidx.activity.l_2.z(parcel, 20293);
        // Field ids 1 to 7 must match the ids the reading creator expects; changing one breaks
        // reading.
        androidx.activity.l_2.s(parcel, 1, this.label);
        androidx.activity.l_2.r(parcel, 2, this.boundingBox, flags);
        androidx.activity.l_2.w(parcel, 3, this.cornerPoints);
        androidx.activity.l_2.s(parcel, 4, this.text);
        // Confidence and rotation are written as floats under ids 5 and 6.
        androidx.activity.l_2.k(parcel, 5, this.confidence);
        androidx.activity.l_2.k(parcel, 6, this.rotation);
        androidx.activity.l_2.w(parcel, 7, this.landmarks);
        // Closing the header with start records the object's total size.
        androidx.activity.l_2.D(parcel, start);
        return;
    }
}
