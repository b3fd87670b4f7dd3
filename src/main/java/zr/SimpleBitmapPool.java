/*
 * Copies the size and config out of PdfRendererParams and allocates an empty Bitmap array, so
 * later changes to the params do not reach the pool.
 */
package zr;

import android.graphics.Bitmap;

/**
 * Bitmap pool with 2 × offscreen + 1 slots, filled lazily.
 */
public final class SimpleBitmapPool {
    public int poolSize;
    public int width;
    public int height;
    public Bitmap.Config config;
    public Bitmap[] bitmaps;

    public SimpleBitmapPool(PdfRendererParams params) {
        // For example, offScreenSize 2 gives 2*2+1 = 5 slots, all null at first.
        int i = poolSize = params.offScreenSize * 2 + 1;
        width = params.width;
        height = params.height;
        config = params.config;
        bitmaps = new Bitmap[i];
    }
}
