/*
 * Listener that adds a single completion signal to ImmutableListIterator2.
 */
package app.surface;

import app.camera.capture.ImmutableListIterator2;

public interface SurfaceEdgeListener extends ImmutableListIterator2 {
    void onComplete();
}
