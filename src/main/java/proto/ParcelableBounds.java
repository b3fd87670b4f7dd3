package proto;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableBounds extends parcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableBounds> CREATOR = new ParcelableBoundsCreator();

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
        int headerPosition = androidx.activity.l_2.z(parcel, 20293);
        androidx.activity.l_2.s(parcel, 1, this.label);
        androidx.activity.l_2.r(parcel, 2, this.bounds, flags);
        androidx.activity.l_2.w(parcel, 3, this.items);
        androidx.activity.l_2.k(parcel, 4, this.primaryValue);
        androidx.activity.l_2.k(parcel, 5, this.secondaryValue);
        androidx.activity.l_2.D(parcel, headerPosition);
    }
}
