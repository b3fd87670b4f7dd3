package app.passcode;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.HashMap;

import app.ui2.FontCache;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

/**
 * Text view that shrinks its text size until the text fits the view's height.
 */
public final class AutoSizeTextView extends AppCompatTextView {
    public TextPaint textPaint;

    public AutoSizeTextView(Context context) {
        super(context, null);
        textPaint = new TextPaint();
        FontCache fontCache = FontCache.instance;
        HashMap<Integer, Integer> fontIds = FontCache.fontIds;
        // A font is applied only when FontCache has an entry under this key; otherwise the theme's
        // typeface stays.
        Integer fontKey = 20;
        if (fontIds.containsKey(fontKey)) {
            Object fontId = fontIds.get(fontKey);
            Intrinsics.checkNotNull(fontId);
            this.setTypeface(ResourcesCompat.getFont(context, ((Number) fontId).intValue()));
        }
        TextPaint paint = this.textPaint;
        // The paint is copied after setTypeface, so measuring uses the same typeface the view
        // draws with.
        paint.set(this.getPaint());
    }

    /**
     * Starts at 400 px and steps down by one pixel, never below 2, until the measured height no
     * longer exceeds the view's height. Text that first fits at 380 takes 20 steps and returns
     * 380.
     */
    private float getOptimizedTextSize() {
        String text = this.getText().toString();
        if (AppUtils.isNullOrEmpty(text)) {
            text = "0";
        }

        // When a transformation method such as password masking is set, the first measurement uses
        // the transformed text.
        String str = this.getTransformationMethod() != null ? this.getTransformationMethod().getTransformation(this.getText(), this).toString() : text;
        float min = 400.0F;
        CharSequence currentText;

        for(int height = this.measureTextHeight(str, this.textPaint, this.getWidth(), min); height > this.getHeight() && min > 2.0F; height = this.measureTextHeight(currentText, this.textPaint, this.getWidth(), min)) {
            min = Math.max(min - (float)1, 2.0F);
            currentText = this.getText();
            Intrinsics.checkNotNullExpressionValue(currentText, "text");
        }

        return min;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the measured width, so a size is computed before the first draw.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        this.getMeasuredHeight();
        this.updateTextSize(width);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change triggers a recompute; a change in height alone keeps the current
        // size.
        if (w != oldw) {
            int width = this.getWidth();
            this.getHeight();
            this.updateTextSize(width);
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        int width = this.getWidth();
        this.getHeight();
        // The size is updated before the superclass is told about the change.
        this.updateTextSize(width);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public final int measureTextHeight(CharSequence text, TextPaint textPaint, int width, float textSize) {
        // Measures on a copy, so a trial size never changes the paint passed in.
        TextPaint cloneTextPaint = new TextPaint(textPaint);
        cloneTextPaint.setTextSize(textSize);
        // The layout wraps at the given width with single line spacing and includes padding, so
        // its height grows with the number of wrapped lines.
        final StaticLayout staticLayout = new StaticLayout(text, cloneTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);
        return staticLayout.getHeight();
    }

    public final void updateTextSize(int width) {
        // Before layout the width is 0, so nothing is computed until the view has a positive
        // width.
        if (width <= 0) return;

        final float newSize = getOptimizedTextSize();

        String msg = "New Size: " + newSize;
        Intrinsics.checkNotNullParameter(msg, "msg");
        GlobalAccess.Companion companion = GlobalAccess.Companion;
        Intrinsics.checkNotNull(GlobalAccess.instance);
        // size is in pixels
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // A disabled view is drawn at half opacity, and an enabled one at full opacity.
        if (enabled) {
            this.setAlpha(1.0F);
        } else {
            this.setAlpha(0.5F);
        }
        super.setEnabled(enabled);
    }
}
