/*
 * Overlay view, used as CameraSourcePreview's overlay, that draws its items under lock in list
 * order. It registers an OverlayLayoutListener on itself at construction.
 */
package com.pelnelio.scrocr.camerameter.textdetection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import vision.OverlayLayoutListener;

public class GraphicOverlay extends View {
    /**
     * This is a raw list. onDraw casts each element to GraphicItem, so adding any other type makes
     * drawing throw ClassCastException.
     */
    public final ArrayList graphics;
    public final Object lock;

    public abstract static class GraphicItem {
        public abstract void draw();
    }

    /**
     * The base class reports 0 for both image dimensions.
     */
    public int getImageHeight() {
        return 0;
    }

    public int getImageWidth() {
        return 0;
    }

    public GraphicOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.lock = new Object();
        this.graphics = new ArrayList();
        new Matrix();
        addOnLayoutChangeListener(new OverlayLayoutListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.lock) {
            Iterator it = this.graphics.iterator();
            while (it.hasNext()) {
                ((GraphicItem) it.next()).draw();
            }
        }
    }
}
