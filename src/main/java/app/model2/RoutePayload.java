package app.model2;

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
        // Opens a SafeParcelable header with the fixed magic value; the returned position is
        // needed to patch the length at the end.
        int pos = androidx.activity.l_2.z(dest, 20293);
        // Field ids start at 2 here and must match the ids read by RoutePayloadCreator;
        // renumbering breaks parcels written by the other side.
        androidx.activity.l_2.v(dest, 2, routes, flags);
        androidx.activity.l_2.r(dest, 3, origin, flags);
        androidx.activity.l_2.r(dest, 4, destination, flags);
        androidx.activity.l_2.s(dest, 5, label);
        androidx.activity.l_2.k(dest, 6, distance);
        androidx.activity.l_2.s(dest, 7, mode);
        androidx.activity.l_2.e(dest, 8, avoidTolls);
        // Closes the header opened above, writing the final payload length at the saved position.
        androidx.activity.l_2.D(dest, pos);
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
