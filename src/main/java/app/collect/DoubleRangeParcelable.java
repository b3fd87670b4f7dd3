/*
 * Holds a start and an end double and writes them to a Parcel in SafeParcel format; no field 1 is
 * written. The no-argument constructor leaves both at 0.0, and the fields are not final, so they
 * can be set later.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DoubleRangeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DoubleRangeParcelable> CREATOR = new DoubleRangeParcelableCreator();
    public double endValue;
    public double startValue;

    public DoubleRangeParcelable() {
    }

    public DoubleRangeParcelable(double startValue, double endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as numbered entries inside an object header.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Start is field 2 and end is field 3, the reverse of the order the fields are declared
        // in.
        SafeParcelWriter.writeDouble(parcel, 2, this.startValue);
        SafeParcelWriter.writeDouble(parcel, 3, this.endValue);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
