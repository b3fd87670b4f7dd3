/*
 * Draws a list of graphic items and records the camera preview's dimensions, oriented to the
 * screen. Items are drawn in list order while holding lock, so any code that changes graphics must
 * take the same lock to avoid changing the list mid-iteration.
 */
package com.pelnelio.scrocr.camerameter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import camerasource.CameraSource;

import imaging.ImageSize;

import checks.NullChecks;

public final class GraphicOverlay extends View {
    public int previewHeight;
    public int previewWidth;
    public final Object lock = new Object();
    public final ArrayList<GraphicItem> graphics = new ArrayList<>();

    public GraphicOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(attributeSet, "attrs");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        NullChecks.checkParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (previewWidth > 0 && previewHeight > 0) {
            getWidth();
            getHeight();
        }
        synchronized (lock) {
            for (GraphicItem graphic : graphics) {
                graphic.draw();
            }
        }
    }

    public abstract static class GraphicItem {
        public abstract void draw();
    }

    /**
     * A source without a preview size leaves the stored dimensions unchanged, which start at 0. In
     * portrait the camera's width and height swap: a 1280x720 preview stores previewWidth 720 and
     * previewHeight 1280.
     */
    public final void setCameraInfo(CameraSource cameraSource) {
        NullChecks.checkParameter(cameraSource, "cameraSource");
        ImageSize size = cameraSource.previewSize;
        if (size == null) {
            return;
        }
        Context context = getContext();
        NullChecks.checkExpression(context, "context");
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            previewWidth = size.height;
            previewHeight = size.width;
        } else {
            previewWidth = size.width;
            previewHeight = size.height;
        }
    }
}
