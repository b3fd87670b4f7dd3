package com.google.mlkit.vision.demo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws a list of graphics over the camera preview. Graphics map image coordinates
 * to view coordinates through translateX/translateY (scale 1, no offset: no image source size is
 * set by its callers).
 */
public class GraphicOverlay extends View {
    /**
     * onDraw iterates graphics under the same lock that add and clear take, so the list cannot
     * change in the middle of a draw.
     */
    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    private float scaleFactor = 1.0f;
    private float postScaleWidthOffset;
    private float postScaleHeightOffset;

    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * scaleFactor stays 1 and both offsets stay 0, so translateX(12f) returns 12f. With a null
         * overlay the input is returned unchanged.
         */
        public float scale(float imagePixel) {
            return overlay != null ? imagePixel * overlay.scaleFactor : imagePixel;
        }

        public float translateX(float x) {
            return overlay != null ? scale(x) - overlay.postScaleWidthOffset : x;
        }

        public float translateY(float y) {
            return overlay != null ? scale(y) - overlay.postScaleHeightOffset : y;
        }

        public void postInvalidate() {
            if (overlay != null) overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // postInvalidate runs outside the lock and may be called from any thread.
        postInvalidate();
    }

    /**
     * add does not invalidate the view, so a new graphic appears only on the next redraw.
     */
    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
