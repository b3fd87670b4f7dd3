/*
 * Safe-parcelable value holding a label, bounding box, corner points, text, confidence, rotation
 * and landmarks; writeToParcel writes them as fields 1 to 7 inside one object header, and reading
 * back goes through the CREATOR built in the static block.
 */
package app.model2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class RecognizedTextParcel extends AbstractSafeParcelable {

    /**
     * Assigned once, in the static block, to a RectInfoCreator instance.
     */
    public static final Parcelable.Creator<RecognizedTextParcel> CREATOR;
    public final Rect boundingBox;
    public final float confidence;
    public final List cornerPoints;
    public final String label;
    public final List landmarks;
    public final float rotation;
    public final String text;

    static {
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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull set to false, a null string, parcelable or list is left out of the parcel
        // instead of being written as a null marker.
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.boundingBox, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.cornerPoints, false);
        SafeParcelWriter.writeString(parcel, 4, this.text, false);
        // Floats have no null case, so fields 5 and 6 are written every time.
        SafeParcelWriter.writeFloat(parcel, 5, this.confidence);
        SafeParcelWriter.writeFloat(parcel, 6, this.rotation);
        SafeParcelWriter.writeTypedList(parcel, 7, this.landmarks, false);
        // finishObjectHeader fills in the size for the header begun at start, so every field write
        // has to sit between these two calls.
        SafeParcelWriter.finishObjectHeader(parcel, start);
        return;
    }
}
