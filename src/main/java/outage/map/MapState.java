/*
 * Reports whether zooming and scrolling are currently enabled.
 */
package outage.map;

public interface MapState {
    boolean isZoomEnabled();
    boolean isScrollEnabled();
}
