/*
 * Defines a rounded scan window inside a GraphicOverlay, draws its outline, and crops a picture
 * down to that window. The constructor computes the window once, from the overlay's size at that
 * moment, and keeps it in scannedAreaRect; callers may replace it through the setter. Both draw
 * and getScannedBitmap read that field, so the drawn outline and the cropped region follow the
 * same rectangle. The background and fill paints are fully transparent, so the white outline is
 * the only visible mark.
 */
package com.google.mlkit.vision.demo.kotlin.textdetector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.mlkit.vision.demo.GraphicOverlay;

public final class ScanAreaGraphic extends GraphicOverlay.Graphic {
    private static final int MARKER_COLOR = -1;
    private static final float STROKE_WIDTH = 4.0f;
    private static final String TAG = "TextGraphic";
    private static final int TEXT_COLOR = -16777216;
    private static final float TEXT_SIZE = 54.0f;
    private static final String TEXT_WITH_LANGUAGE_TAG_FORMAT = "%s:%s";
    private final Paint bgPaint;
    private final float cornerRadius;
    private final int heightCropPercent;
    private final Paint outlinePaint;
    private final Paint rectPaint;
    /**
     * The window, in overlay pixels; draw and getScannedBitmap both read it on every call.
     */
    private RectF scannedAreaRect;
    private int surfaceHeight;
    private int surfaceWidth;
    private final int widthCropPercent;
    public static final Companion Companion = new Companion();

    public final RectF getScannedAreaRect() {
        return this.scannedAreaRect;
    }

    public final void setScannedAreaRect(RectF scannedAreaRect) {
        this.scannedAreaRect = scannedAreaRect;
    }

    public final int getSurfaceWidth() {
        return this.surfaceWidth;
    }

    public final void setSurfaceWidth(int surfaceWidth) {
        this.surfaceWidth = surfaceWidth;
    }

    public final int getSurfaceHeight() {
        return this.surfaceHeight;
    }

    public final void setSurfaceHeight(int surfaceHeight) {
        this.surfaceHeight = surfaceHeight;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final int getWidthCropPercent() {
        return this.widthCropPercent;
    }

    public final int getHeightCropPercent() {
        return this.heightCropPercent;
    }

    public ScanAreaGraphic(GraphicOverlay graphicOverlay) {
        super(graphicOverlay);
        Paint bgPaint = new Paint();
        // Alpha 0 makes the full-canvas rectangle drawn with this paint invisible.
        bgPaint.setAlpha(0);
        this.bgPaint = bgPaint;
        Paint rectPaint = new Paint();
        rectPaint.setAlpha(0);
        rectPaint.setStyle(Paint.Style.FILL);
        // Color 0 is transparent black and also resets the alpha, so the window fill stays
        // invisible.
        rectPaint.setColor(0);
        this.rectPaint = rectPaint;
        Paint outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        // -1 is opaque white as an ARGB int.
        outlinePaint.setColor(-1);
        outlinePaint.setStrokeWidth(4.0f);
        this.outlinePaint = outlinePaint;
        // Corner radius in pixels; the crop percentages are the share of width and height trimmed
        // off around the window, about half on each side.
        this.cornerRadius = 25.0f;
        this.widthCropPercent = 8;
        this.heightCropPercent = 85;
        // A null overlay, or one not laid out yet, gives 0 here, which makes every edge of the
        // window 0.
        int width = graphicOverlay != null ? graphicOverlay.getWidth() : 0;
        int height = graphicOverlay != null ? graphicOverlay.getHeight() : 0;
        // For a 1000 x 1000 overlay: top = 85000 / 2 = 42500, then / 100 = 425, and left = 8000 /
        // 2 = 4000, then / 100 = 40.
        float top = height * 85 / 2 / 100.0f;
        float left = width * 8 / 2 / 100.0f;
        // The literals 8 and 85 match widthCropPercent and heightCropPercent but don't read them,
        // so both must be edited together.
        float one = 1;
        // 8 / 2 and 85 / 2 are integer divisions (4 and 42) done before the float divide, so right
        // = 0.96 × 1000 = 960 and bottom = 0.58 × 1000 = 580, giving a window of (40, 425, 960,
        // 580).
        float right = (one - 8 / 2 / 100.0f) * width;
        float bottom = (one - 85 / 2 / 100.0f) * height;
        this.scannedAreaRect = new RectF(left, top, right, bottom);
        postInvalidate();
    }

    @Override // com.google.mlkit.vision.demo.GraphicOverlay.Graphic
    public void draw(Canvas canvas) {
        // Paints in this order: the transparent full-canvas background, then the transparent
        // window fill, then the white 4-pixel outline on top.
        canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), this.bgPaint);
        RectF areaRect = this.scannedAreaRect;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(areaRect, radius, radius, this.rectPaint);
        RectF outlineRect = this.scannedAreaRect;
        float outlineRadius = this.cornerRadius;
        canvas.drawRoundRect(outlineRect, outlineRadius, outlineRadius, this.outlinePaint);
    }

    /**
     * Cuts the scan area out of a picture of the preview; proportion is the picture's height over
     * the overlay's, which maps the area from screen to picture pixels. The cut stays inside the
     * picture.
     */
    public final Bitmap getScannedBitmap(Bitmap bitmap, float proportion) {
        // Each value is clamped so the crop starts inside the bitmap and has a size of at least 1.
        // Example: a 1080 x 1920 bitmap, proportion 2, window (40, 425, 960, 580) gives left 80,
        // top 850, width min(1000, 1840) = 1000 and height 310.
        int left = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) (this.scannedAreaRect.left * proportion)));
        int top = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) (this.scannedAreaRect.top * proportion)));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, (int) (this.scannedAreaRect.width() * proportion)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, (int) (this.scannedAreaRect.height() * proportion)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /**
     * Empty holder; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
