/*
 * Reads a SafeParcel object into a ParsedPoint by looping over field headers until the end
 * position; fields 1 and 4 fill the ints, 2 and 3 the floats, and absent fields stay 0.
 */
package app.collect2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PointParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.w(parcel);
		int type = 0;
		float x = 0.0f;
		float y = 0.0f;
		int extra = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The char cast keeps the header's low 16 bits, which select the field; ids other than
			// 1 to 4 go with their header to SafeParcelReader.v.
			char c = (char) header;
			if (c == 1) {
				type = SafeParcelReader.r(parcel, header);
			} else if (c != 2) {
				if (c != 3) {
					if (c != 4) {
						SafeParcelReader.v(parcel, header);
					} else {
						extra = SafeParcelReader.r(parcel, header);
					}
				} else {
					y = SafeParcelReader.o(parcel, header);
				}
			} else {
				x = SafeParcelReader.o(parcel, header);
			}
		}
		SafeParcelReader.k(parcel, end);
		return new ParsedPoint(type, x, y, extra);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ParsedPoint[size];
	}
}
