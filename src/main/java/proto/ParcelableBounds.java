/*
 * Read-only holder for a label, a Rect, a list and two floats, written to a Parcel in the
 * SafeParcel layout. writeToParcel tags each value with an id from 1 to 5 inside an object header.
 * CREATOR is a ShapeCreator, which must read back the same ids.
 */
package proto;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableBounds extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * The Parcelable contract requires a static CREATOR; its ids must match the ones written
     * below.
     */
    public static final Parcelable.Creator<ParcelableBounds> CREATOR = new app.model2.ShapeCreator();

    public final String label;

    public final Rect bounds;

    public final List items;

    public final float primaryValue;

    public final float secondaryValue;

    public ParcelableBounds(String label, Rect bounds, List items, float primaryValue, float secondaryValue) {
        this.label = label;
        this.bounds = bounds;
        this.items = items;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader later fills in the
        // total size there, so a reader can skip the whole object.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null label is left out of the parcel instead of being
        // written as a null marker.
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.bounds, flags, false);
        // The list is written as a typed list, so its elements must be Parcelable.
        SafeParcelWriter.writeTypedList(parcel, 3, this.items, false);
        SafeParcelWriter.writeFloat(parcel, 4, this.primaryValue);
        SafeParcelWriter.writeFloat(parcel, 5, this.secondaryValue);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
