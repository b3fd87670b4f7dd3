package app.geo;

import com.google.maps.android.geometry.Point;

/**
 * A point (x, y) in the pixel coordinate system of a map projection.
 */
@Deprecated
public final class PixelPoint extends Point {
    /**
     * Adds nothing to Point; the subtype only marks values as projection pixels.
     */
    public PixelPoint(double x, double y) {
        super(x, y);
    }
}
