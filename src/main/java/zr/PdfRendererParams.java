/*
 * A mutable holder that SimpleBitmapPool's constructor reads once; its config is ARGB_8888 unless
 * a caller sets another.
 */
package zr;

import android.graphics.Bitmap;

/**
 * Pool parameters: width, height, offscreen count and bitmap config.
 */
public final class PdfRendererParams {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    public int width;
    public int height;
    public int offScreenSize;
    public Bitmap.Config config = PdfRendererParams.DEFAULT_CONFIG;
}
