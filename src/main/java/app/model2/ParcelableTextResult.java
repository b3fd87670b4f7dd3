/*
 * Immutable text result that can be passed through an Android Parcel in the SafeParcelable format.
 * writeToParcel writes each field under a numeric field id inside an object header.
 * TextResultCreator reads those ids back in whatever order they arrive, skips unknown ones and
 * rebuilds the object through the constructor.
 */
package app.model2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableTextResult extends AbstractSafeParcelable {
    public final String text;
    public final float confidence;
    public final String language;
    public final int rotation;
    public final boolean flagged;
    public final int level;
    public final int index;
    public final RoutePayload[] blocks;
    public final ComponentStats primary;
    public final ComponentStats secondary;
    public final ComponentStats tertiary;
    /**
     * TextResultCreator's switch cases must use the same field ids that writeToParcel writes:
     * blocks 2, primary to tertiary 3 to 5, text 6, confidence 7, language 8, rotation 9, flagged
     * 10, level 11, index 12.
     */
    public static final Parcelable.Creator<ParcelableTextResult> CREATOR = new TextResultCreator();


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns the header position, which finishObjectHeader needs in order
        // to fill in the object's length once all fields are written.
        int i = SafeParcelWriter.beginObjectHeader(out);
        // With the last argument false, a null array, parcelable or string is left out entirely,
        // and the reader then keeps its default of null for that field.
        SafeParcelWriter.writeTypedArray(out, 2, this.blocks, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, this.primary, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, this.secondary, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, this.tertiary, flags, false);
        SafeParcelWriter.writeString(out, 6, this.text, false);
        // Primitive fields are always written; if an id here no longer matched a case in
        // TextResultCreator, the reader would skip that field and fall back to 0 or false.
        SafeParcelWriter.writeFloat(out, 7, this.confidence);
        SafeParcelWriter.writeString(out, 8, this.language, false);
        SafeParcelWriter.writeInt(out, 9, this.rotation);
        SafeParcelWriter.writeBoolean(out, 10, this.flagged);
        SafeParcelWriter.writeInt(out, 11, this.level);
        SafeParcelWriter.writeInt(out, 12, this.index);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    /**
     * References are stored as given, so the blocks array is shared with the caller rather than
     * copied.
     */
    public ParcelableTextResult(RoutePayload[] blocks, ComponentStats primary, ComponentStats secondary, ComponentStats tertiary, String text, float confidence, String language, int rotation, boolean flagged, int level, int index) {
        this.blocks = blocks;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.text = text;
        this.confidence = confidence;
        this.language = language;
        this.rotation = rotation;
        this.flagged = flagged;
        this.level = level;
        this.index = index;
    }

}
