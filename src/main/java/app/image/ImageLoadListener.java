/*
 * Receives exactly one call per image load from ImageLoadCallback, success or failure.
 */
package app.image;

public interface ImageLoadListener {
    void onLoadFailed();

    void onLoadSucceeded();
}
