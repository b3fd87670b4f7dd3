/*
 * Parcelable holding a priority and a PointF offset, written in SafeParcel format as fields 1 and
 * 2; its CREATOR is a PointParcelReader.
 */
package app.collect2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PointParcel extends AbstractSafeParcelable {
	public static final Parcelable.Creator<PointParcel> CREATOR = new PointParcelReader();
	public final PointF offset;
	public final int priority;

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The start returned by beginObjectHeader must reach finishObjectHeader so the object's
		// length can be filled in after the fields are written.
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, this.priority);
		SafeParcelWriter.writeParcelable(parcel, 2, this.offset, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}

	public PointParcel(int priority, PointF offset) {
		this.priority = priority;
		this.offset = offset;
	}
}
