package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Recognition result carried as a SafeParcelable. Field ids 2 to 12 must stay in step with
 * TextResultCreator.
 */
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
    public static final Parcelable.Creator<ParcelableTextResult> CREATOR = new TextResultCreator();


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Opens a sized object header; the closing call at the end of the method writes back the
        // length.
        int i = androidx.activity.l_2.z(out, 20293);
        // Ids here must match the switch cases in TextResultCreator. For example, id 7 is
        // confidence, read back with readFloat.
        androidx.activity.l_2.v(out, 2, this.blocks, flags);
        androidx.activity.l_2.r(out, 3, this.primary, flags);
        androidx.activity.l_2.r(out, 4, this.secondary, flags);
        androidx.activity.l_2.r(out, 5, this.tertiary, flags);
        androidx.activity.l_2.s(out, 6, this.text);
        androidx.activity.l_2.k(out, 7, this.confidence);
        androidx.activity.l_2.s(out, 8, this.language);
        androidx.activity.l_2.n(out, 9, this.rotation);
        androidx.activity.l_2.e(out, 10, this.flagged);
        androidx.activity.l_2.n(out, 11, this.level);
        androidx.activity.l_2.n(out, 12, this.index);
        // Must come last so the recorded length covers every field.
        androidx.activity.l_2.D(out, i);
    }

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
