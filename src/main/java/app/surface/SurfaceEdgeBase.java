/*
 * Abstract view of an edge as the list of buffers it carries.
 */
package app.surface;

import java.util.List;

public abstract class SurfaceEdgeBase {
    public abstract List<BaseBuffer> getSurfaces();
}
