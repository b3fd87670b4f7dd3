package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.activity.l_2;
import parcel.AbstractSafeParcelable;

public final class DoubleRangeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DoubleRangeParcelable> CREATOR = new DoubleRangeParcelableCreator();
    public double endValue;
    public double startValue;

    /**
     * Leaves both values at 0.0 until they are set.
     */
    public DoubleRangeParcelable() {
    }

    public DoubleRangeParcelable(double startValue, double endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as numbered entries inside an object header.
        int header = l_2.z(parcel, 20293);
        // Start is field 2 and end is field 3; no field 1 is written, and renumbering changes the
        // layout.
        l_2.j(parcel, 2, this.startValue);
        l_2.j(parcel, 3, this.endValue);
        l_2.D(parcel, header);
    }
}
