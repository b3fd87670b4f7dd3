package app.geo;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

/**
 *  Converts between LatLng and pixel coordinates of a spherical Mercator
 *  projection scaled to the given world size.
 */
public final class WebMercatorProjection  {

    private static final double TWO_PI = 2 * Math.PI;
    public final double worldSize;

    public WebMercatorProjection(double worldSize) {

        this.worldSize = worldSize;
    }

    public final LatLng toLatLng(Point point) {
        final double x = point.x;
        final double y = point.y;
        // Inverse of fromLatLng; e.g. y = worldSize/2 gives exp(0)=1, atan(1)*2 = π/2, so 90 − 90
        // = latitude 0.
        final double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-(0.5 - y / worldSize) * TWO_PI)) * 2);
        // x = 0 maps to longitude −180 and x = worldSize to +180, so x grows eastward linearly.
        final double lng = (x / worldSize - 0.5) * 360;
        return new LatLng(lat, lng);
    }

    public final PixelPoint fromLatLng(LatLng latLng) {
        final double lng = latLng.longitude;
        final double lat = latLng.latitude;
        // x is first a fraction of the world width, e.g. longitude 90 gives 0.75 before scaling.
        final double x = lng / 360 + 0.5;
        final double siny = Math.sin(Math.toRadians(lat));
        // Dividing by −2π makes y grow southward; latitude 0 gives log(1)=0, so y = 0.5. At
        // exactly ±90 the ratio's denominator or numerator reaches zero and y becomes infinite.
        final double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -TWO_PI + 0.5;
        return new PixelPoint(x * worldSize, y * worldSize);
    }
}
