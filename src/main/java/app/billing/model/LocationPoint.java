/*
 * Map point with coordinates, a title, and a zoom level starting at 1.
 */
package app.billing.model;

public final class LocationPoint {
    public double latitude;
    public double longitude;
    public String title = "";
    public int zoomLevel = 1;
}
