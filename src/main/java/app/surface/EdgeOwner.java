/*
 * Groups a camera provider, the listener that receives input and output, and the current
 * SurfaceEdge.
 */
package app.surface;

public final class EdgeOwner {
    public final SurfaceEdgeListener callback;
    public final camera.Provider provider;
    public SurfaceEdge surfaceEdge;

    public EdgeOwner(camera.Provider provider, SurfaceEdgeListener output) {
        this.provider = provider;
        this.callback = output;
    }
}
