/*
 * Renders text as a square drawable: the paint is set up once in the constructor, intrinsic width
 * and height both report size, and draw scales the text to the bounds height and centers it. Alpha
 * lives in two places, the base value from setAlpha and the paint's effective value, which
 * setState halves while the enabled state is absent.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the first character of a text with the given typeface and color.
 * The text size is adjusted at draw time to the height of the drawable's bounds,
 * so the bounds have to be set before drawing.
 */
public final class TextDrawable extends Drawable {
    public static final SizeHelper sizeHelper;
    public final TextPaint paint;
    /**
     * Reported as intrinsic width and height only; the drawn text follows the bounds instead.
     */
    public int size;
    public final String text;
    /**
     * Base alpha that setState derives the paint alpha from, e.g. 255 gives 255 when enabled and
     * 127 when not, however often setState runs.
     */
    private int alpha = 255;
    /** Sets the size (width and height) the glyph is laid out at. */
    public final void setTextSize(int size) {
        this.size = size;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean setState(int[] stateSet) {
        Intrinsics.checkNotNullParameter(stateSet, "stateSet");
        int oldAlpha = paint.getAlpha();
        boolean currentlyEnabled = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                currentlyEnabled = true;
                break;
            }
        }
        int nextAlpha = (currentlyEnabled) ? alpha : alpha / 2;
        // This writes only the paint's alpha, so the stored alpha is not halved again.
        paint.setAlpha(nextAlpha);
        // Reports a change only when the effective alpha differs, matching what the Drawable
        // contract expects setState to return.
        return oldAlpha != nextAlpha;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Text size is reset from the bounds height on every draw, overriding the constructor's
        // size; with empty bounds it becomes 0.
        paint.setTextSize(getBounds().height());
        Rect bounds = new Rect();
        // Measures only the first character, so text needs at least one. With bounds height 100
        // and glyph top -70, bottom 0, the baseline y is 15 + 70 - 0 = 85, leaving 15 px above and
        // below.
        paint.getTextBounds(text, 0, 1, bounds);
        // Centers the glyph vertically within the drawable's bounds
        float y = (getBounds().height() - bounds.height()) / 2.0F + bounds.height() - bounds.bottom;
        // With CENTER alignment, x is the text's horizontal midpoint.
        float x = getBounds().width() / 2.0F;
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public TextDrawable setSize(int size) {
        this.size = size;
        // Unlike setTextSize, this also sets the bounds to size by size at the origin, which draw
        // then scales from.
        setBounds(0, 0, size, size);
        invalidateSelf();
        return this;
    }

    @Override
    public void clearColorFilter() {
        paint.setColorFilter(null);
    }

    public TextDrawable(Context context, String text, Typeface typeFace, int color) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.text = text;
        paint = new TextPaint();
        this.size = defaultTextSize;
        paint.setTypeface(typeFace);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setUnderlineText(false);
        paint.setColor(color);
        paint.setTextSize(this.size);
        paint.setAntiAlias(true);
    }

    static {
        sizeHelper = new SizeHelper();
        // Resolved once through the app-wide context when the class loads, so later configuration
        // changes do not update these sizes.
        defaultTextSize = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.textSize_24sp);
        smallTextSize = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.textSize_12sp);
        GlobalAccess.Companion.getContext().getResources().getDimension(R.dimen.textSize_35sp);
    }

    public static final class SizeHelper {
        // Pixel size of 48dp for the given resources
        public final int dpToPx(Resources resources) {
            return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, resources.getDisplayMetrics());
        }

    }
    public static final int defaultTextSize;
    public static final int smallTextSize;
}
