/*
 * Describes how a surface's content is oriented. For format 2 it builds a 4x4 OpenGL texture
 * matrix from flip, rotation, mirroring and crop, and keeps the rotation; every other format
 * reports rotation 0. Its completion future is created at construction, and its lock is what
 * EdgeCloseTask synchronizes on.
 */
package app.surface;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.Size;

import app.core2.Preconditions;

import app.camera.capture.ClickAction;
import app.camera.capture.MessageU;

public final class SurfaceTransform implements MessageU {
    public adapter.Resolver.Completer<Void> completer;
    public final Object lock = new Object();
    public final int rotationDegrees;
    public final adapter.Resolver.Future future;

    public SurfaceTransform(int i, Size size, Rect rect, int i2, boolean z) {
        float[] fArr = new float[16];
        Rect rect2 = new Rect(rect);
        if (i == 2) {
            this.rotationDegrees = i2;
            Matrix.setIdentityM(fArr, 0);
            // Flips the texture vertically first, then rotates it about the texture centre by
            // translating to the centre and back.
            Matrix.translateM(fArr, 0, 0.0f, 1.0f, 0.0f);
            Matrix.scaleM(fArr, 0, 1.0f, -1.0f, 1.0f);
            Matrix.translateM(fArr, 0, 0.5f, 0.5f, 0.0f);
            Matrix.rotateM(fArr, 0, i2, 0.0f, 0.0f, 1.0f);
            Matrix.translateM(fArr, 0, -0.5f, -0.5f, 0.0f);
            if (z) {
                // Mirroring is a horizontal flip about the texture's vertical centre line.
                Matrix.translateM(fArr, 0, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(fArr, 0, -1.0f, 1.0f, 1.0f);
            }
            RectF rectF = transform.TransformUtils.UNIT_RECT;
            // Any rotation that is not a multiple of 90 is rejected here.
            Preconditions.checkArgumentMessage(i2 % 90 == 0, "Invalid rotation degrees: " + i2);
            Size rotatedSize;
            if (transform.TransformUtils.isAspectSwapped(transform.TransformUtils.normalizeRotation(i2))) {
                rotatedSize = new Size(size.getHeight(), size.getWidth());
            } else {
                rotatedSize = size;
            }
            android.graphics.Matrix rectToRect = transform.TransformUtils.getRectToRect(transform.TransformUtils.toRectF(size), transform.TransformUtils.toRectF(rotatedSize), i2, z);
            RectF rectF2 = new RectF(rect2);
            rectToRect.mapRect(rectF2);
            float fWidth = rectF2.left / rotatedSize.getWidth();
            float fHeight = rectF2.top;
            // The crop is mapped into the rotated frame and converted to fractions, with the
            // vertical offset measured from the bottom. For example, a 1920x1080 frame with a crop
            // at top 60 and height 960 gives an offset of (1080-960-60)/1080 ≈ 0.056 and a height
            // scale of 960/1080 ≈ 0.889.
            float fHeight2 = ((rotatedSize.getHeight() - rectF2.height()) - fHeight) / rotatedSize.getHeight();
            float fWidth2 = rectF2.width() / rotatedSize.getWidth();
            float fHeight3 = rectF2.height() / rotatedSize.getHeight();
            Matrix.translateM(fArr, 0, fWidth, fHeight2, 0.0f);
            Matrix.scaleM(fArr, 0, fWidth2, fHeight3, 1.0f);
        } else {
            this.rotationDegrees = 0;
        }
        this.future = (adapter.Resolver.Future) adapter.Resolver.create(new ClickAction(this, 3));
    }

    @Override // app.camera.capture.MessageU
    public final int getDisplayRotation() {
        return this.rotationDegrees;
    }
}
