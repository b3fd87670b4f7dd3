package app.collect2;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;

/**
 * Parcelable holding a priority and an offset point.
 */
public final class PointParcel extends AbstractSafeParcelable {
	public static final Parcelable.Creator<PointParcel> CREATOR = new PointParcelReader();
	public final PointF offset;
	public final int priority;

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The header start returned here must be passed to D at the end to close the object.
		int headerStart = androidx.activity.l_2.z(parcel, 20293);
		// Field ids 1 and 2 must match what the reader expects.
		androidx.activity.l_2.n(parcel, 1, this.priority);
		androidx.activity.l_2.r(parcel, 2, this.offset, flags);
		androidx.activity.l_2.D(parcel, headerStart);
	}

	public PointParcel(int priority, PointF offset) {
		this.priority = priority;
		this.offset = offset;
	}
}
