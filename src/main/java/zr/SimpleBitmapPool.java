package zr;

import android.graphics.Bitmap;

/**
 * Bitmap pool with 2 × offscreen + 1 slots, filled lazily.
 */
public final class SimpleBitmapPool {
    public int b;
    public int c;
    public int d;
    public Bitmap.Config e;
    public Bitmap[] a;

    public SimpleBitmapPool(PdfRendererParams params) {
        int i = b = params.c * 2 + 1;
        c = params.a;
        d = params.b;
        e = params.d;
        a = new Bitmap[i];
    }
}
