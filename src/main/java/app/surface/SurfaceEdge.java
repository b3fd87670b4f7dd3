/*
 * Holds a non-null list of buffers as a value, so equality and hashing depend only on the list.
 */
package app.surface;

import java.util.List;
import java.util.Objects;

public final class SurfaceEdge extends SurfaceEdgeBase {
    public final List<BaseBuffer> surfaces;

    public SurfaceEdge(List<BaseBuffer> list) {
        Objects.requireNonNull(list, "Null surfaces");
        this.surfaces = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceEdgeBase) {
            // Compares equal with any SurfaceEdgeBase, not just this class, when the list contents
            // match.
            return this.surfaces.equals(((SurfaceEdgeBase) obj).getSurfaces());
        }
        return false;
    }

    @Override // app.surface.SurfaceEdgeBase
    public final List<BaseBuffer> getSurfaces() {
        return this.surfaces;
    }

    @Override
    public final int hashCode() {
        // Mixes the list hash with a constant, which stays consistent with equals since both use
        // only the list.
        return this.surfaces.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "SurfaceEdge{surfaces=" + String.valueOf(this.surfaces) + "}";
    }
}
