package zr;

import android.graphics.Bitmap;

/**
 * Pool parameters: width, height, offscreen count and bitmap config.
 */
public final class PdfRendererParams {
    public static final Bitmap.Config e = Bitmap.Config.ARGB_8888;
    public int a;
    public int b;
    public int c;
    public Bitmap.Config d = PdfRendererParams.e;
}
