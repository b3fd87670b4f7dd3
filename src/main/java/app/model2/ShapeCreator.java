/*
 * Rebuilds a ParcelableBounds from a SafeParcelable-encoded Parcel by reading tagged fields until
 * the object's end position, then checking that reading stopped exactly there.
 */
package app.model2;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import proto.ParcelableBounds;

public final class ShapeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        String label = null; Rect bounds = null; ArrayList<Point> pts = null;
        // Fields absent from the parcel keep these defaults: null, or 0f for the coordinates.
        float x = 0f, y = 0f;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            // Casting the header to char keeps its low 16 bits, the field id. Ids 1 to 5 fill
            // label, bounds, points, x and y, and any other id is skipped so extra fields do not
            // break parsing.
            switch ((char)h) {
                case 1: label = SafeParcelReader.createString(p, h); break;
                case 2: bounds = SafeParcelReader.createParcelable(p, h, Rect.CREATOR); break;
                case 3: pts = SafeParcelReader.createTypedList(p, h, Point.CREATOR); break;
                case 4: x = SafeParcelReader.readFloat(p, h); break;
                case 5: y = SafeParcelReader.readFloat(p, h); break;
                default: SafeParcelReader.skipUnknownField(p, h);
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        return new ParcelableBounds(label, bounds, pts, x, y);
    }
    @Override
    public final Object[] newArray(int size) { return new ParcelableBounds[size]; }
}
