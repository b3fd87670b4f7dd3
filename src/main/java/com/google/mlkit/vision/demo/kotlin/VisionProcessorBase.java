package com.google.mlkit.vision.demo.kotlin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.demo.GraphicOverlay;

/**
 * Base of the live-preview detectors: a subclass runs its detector on an image and draws what it
 * found on the overlay; after stop() no more results are drawn.
 */
public abstract class VisionProcessorBase<T> {
    protected final Context context;
    /**
     * Volatile, so a stop() on one thread is seen by result delivery on another. Nothing sets it
     * back to false.
     */
    private volatile boolean isShutdown;

    protected VisionProcessorBase(Context context) {
        this.context = context;
    }

    /** Runs the detector on one image. */
    public abstract Task<T> detectInImage(InputImage image);

    /** Draws the detector's results on the overlay. */
    public abstract void onSuccess(T results, GraphicOverlay graphicOverlay);

    public abstract void onFailure(Exception e);

    /** Hands a detector result to onSuccess, redrawing the overlay, unless the processor has stopped. */
    public final void deliverResult(GraphicOverlay graphicOverlay, T results) {
        if (isShutdown) {
            return;
        }
        // Old graphics are cleared first so they don't stay on screen. postInvalidate() is used
        // because it may be called off the UI thread.
        graphicOverlay.clear();
        onSuccess(results, graphicOverlay);
        graphicOverlay.postInvalidate();
    }

    public void stop() {
        isShutdown = true;
    }
}
