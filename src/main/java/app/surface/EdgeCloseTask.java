/*
 * Runs one of two cleanup actions on a buffer, chosen by mode. Mode 0 drops the buffer's surface
 * transform after synchronizing on its lock, and any other mode closes the buffer itself.
 */
package app.surface;

import java.util.concurrent.atomic.AtomicReference;

public final class EdgeCloseTask implements Runnable {
    public final int mode;
    public final BaseBuffer edge;

    public EdgeCloseTask(BaseBuffer baseBuffer, int i) {
        this.mode = i;
        this.edge = baseBuffer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseBuffer baseBuffer = this.edge;
                SurfaceTransform surfaceTransform = baseBuffer.transform;
                if (surfaceTransform != null) {
                    AtomicReference atomicReference = new AtomicReference();
                    synchronized (surfaceTransform.lock) {
                    }
                    baseBuffer.transform = null;
                    break;
                }
                break;
            // EdgeTransformer schedules mode 1, which closes the buffer once the transform's
            // future completes.
            default:
                this.edge.close();
                break;
        }
    }
}
