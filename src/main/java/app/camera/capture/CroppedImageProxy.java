/*
 * Wraps a camera ImageProxy so that it reports a fixed width and height and a supplied ImageInfo,
 * while other calls go through the forwarding base class to the delegate. The reported size comes
 * from the given Size, or from the delegate when none is given. Crop rectangles are clipped to
 * that size before being handed to the base class under the object's lock.
 */
package app.camera.capture;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class CroppedImageProxy extends ForwardingImageProxy {

    public final int cropWidth;

    public final int cropHeight;
    public final Object lock = new Object();
    public final ImageInfo info;

    public CroppedImageProxy(ImageProxy delegate,
                      Size contextParamMap, ImageInfo info) {
        super(delegate);
        // With no size given, the delegate's own dimensions are used, so the proxy reports exactly
        // what it wraps.
        if (contextParamMap == null) {
            this.cropWidth = super.getWidth();
            this.cropHeight = super.getHeight();
        } else {
            this.cropWidth = contextParamMap.getWidth();
            this.cropHeight = contextParamMap.getHeight();
        }
        this.info = info;
    }

    @Override
    public final int getWidth() {
        return this.cropWidth;
    }

    @Override
    public final int getHeight() {
        return this.cropHeight;
    }

    /**
     * Clips a copy of the target rect to the image bounds, emptying it when they don't overlap.
     */
    public final void updateCropRect(Rect targetCropRect) {
        Rect cropRect = targetCropRect;
        // A null rect skips clipping and is passed on as null; a copy is made so the caller's rect
        // is left untouched.
        if (targetCropRect != null) {
            cropRect = new Rect(targetCropRect);
            // For example, a target (-10,-10,50,50) on a 100x80 image becomes (0,0,50,50).
            if (!cropRect.intersect(0, 0, this.cropWidth, this.cropHeight)) {
                cropRect.setEmpty();
            }
        }
        // Every crop change goes through this lock.
        synchronized (lock) {
            super.setCropRect(cropRect);
        }
    }

    @Override
    public final ImageInfo getImageInfo() {
        return this.info;
    }
}
