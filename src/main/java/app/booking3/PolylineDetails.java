/*
 * Value object pairing a map Polyline with two strings, time and count. Its equality, hash code
 * and text are all built from those three fields.
 */
package app.booking3;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.model.Polyline;

public final class PolylineDetails {
    public final String count;
    public final Polyline polyline;
    public final String time;

    /**
     * Only time and count are checked for null; the polyline is stored as given.
     */
    public PolylineDetails(Polyline polyline, String time, String count) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(count, "count");
        this.polyline = polyline;
        this.time = time;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolylineDetails)) {
            return false;
        }
        PolylineDetails polylineDetails = (PolylineDetails) obj;
        if (!Intrinsics.areEqual(this.polyline, polylineDetails.polyline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, polylineDetails.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.count, polylineDetails.count)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equivalent to polyline.hashCode()*961 + time.hashCode()*31 + count.hashCode(), so
        // objects equal under equals get the same hash.
        return this.count.hashCode() + ((this.time.hashCode() + this.polyline.hashCode() * 31) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = SharedHelpers.builderOf("PolyLineDetailsData(polyline=");
        builder.append(this.polyline);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", count=");
        // Produces text of the form PolyLineDetailsData(polyline=..., time=..., count=...).
        return builder.append(this.count).append(')').toString();
    }
}
