package cluster;

/**
 * Gives the background drawable of a map marker for one item (a map screen's own marker style).
 */
public interface MarkerStyleProvider<T> {

    int getMarkerBackground(T item);
}
