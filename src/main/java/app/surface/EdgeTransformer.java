/*
 * Turns a Surface from a future chain into a SurfaceTransform for a buffer, using the format,
 * size, crop, rotation and mirroring captured at construction. A closed buffer yields a failed
 * future rather than a thrown exception. Otherwise the new transform is stored on the buffer and
 * returned as an already-completed future.
 */
package app.surface;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Objects;

import app.proto.SharedUtils;

public final class EdgeTransformer implements futures.Transformation {
    public final int format;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirrored;
    public final Size size;
    public final BaseBuffer edge;

    public EdgeTransformer(BaseBuffer edge, int format, Size size, Rect cropRect, int rotationDegrees, boolean mirrored) {
        this.edge = edge;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirrored = mirrored;
    }

    @Override // futures.Transformation
    public final concurrent.ListenableFuture apply(Object obj) {
        BaseBuffer baseBuffer = this.edge;
        int i = this.format;
        Size size = this.size;
        Rect rect = this.cropRect;
        int i2 = this.rotationDegrees;
        boolean z = this.mirrored;
        Surface surface = (Surface) obj;
        Objects.requireNonNull(baseBuffer);
        Objects.requireNonNull(surface);
        try {
            // Checked first, so no transform is built or attached for a closed buffer.
            baseBuffer.ensureNotClosed();
            SurfaceTransform surfaceTransform = new SurfaceTransform(i, size, rect, i2, z);
            adapter.Resolver.Future future = surfaceTransform.future;
            // Closing the buffer is tied to completion of the transform's future and runs on the
            // background executor.
            future.listeners.addListener(new EdgeCloseTask(baseBuffer, 1), SharedUtils.getBackgroundExecutor());
            baseBuffer.transform = surfaceTransform;
            return futures.Futures.immediate(surfaceTransform);
        } catch (DeferrableSurface.SurfaceClosedException e) {
            return new futures.FutureResults.Failure(e);
        }
    }
}
