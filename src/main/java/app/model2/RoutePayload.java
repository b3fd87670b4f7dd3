/*
 * Carries route results across a Parcel. writeToParcel writes the seven fields as SafeParcelable
 * ids 2 through 8, and CREATOR, a RoutePayloadCreator, reads them back.
 */
package app.model2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class RoutePayload extends AbstractSafeParcelable {

    public static final Parcelable.Creator<RoutePayload> CREATOR = new RoutePayloadCreator();
    public final RouteStep[] routes;
    public final ComponentStats origin;
    public final ComponentStats destination;
    public final String label;
    public final float distance;
    public final String mode;
    public final boolean avoidTolls;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader needs the position returned here to record the total size.
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        // Numbering starts at 2, and no field uses id 1. The flags are passed on to the nested
        // RouteStep and ComponentStats writes.
        SafeParcelWriter.writeTypedArray(dest, 2, routes, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, origin, flags, false);
        SafeParcelWriter.writeParcelable(dest, 4, destination, flags, false);
        // Because writeNull is false, null strings, arrays and nested objects are left out of the
        // parcel.
        SafeParcelWriter.writeString(dest, 5, label, false);
        SafeParcelWriter.writeFloat(dest, 6, distance);
        SafeParcelWriter.writeString(dest, 7, mode, false);
        SafeParcelWriter.writeBoolean(dest, 8, avoidTolls);
        SafeParcelWriter.finishObjectHeader(dest, pos);
    }

    public RoutePayload(
            RouteStep[] routes,
            ComponentStats origin,
            ComponentStats destination,
            String label,
            float distance,
            String mode,
            boolean avoidTolls) {
        this.routes = routes;
        this.origin = origin;
        this.destination = destination;
        this.label = label;
        this.distance = distance;
        this.mode = mode;
        this.avoidTolls = avoidTolls;
    }
}
