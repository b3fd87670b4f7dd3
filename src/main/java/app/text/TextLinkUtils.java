/*
 * Helpers that style the first occurrence of a label in a text view's text, one with a font plus
 * color and the other with a font only. Each installs the shared link touch handler and loads its
 * font from an id held in the font cache. Also holds the color-and-font span they use and a line
 * background span that draws a plain or rounded box behind each line's text.
 */
package app.text;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.ui2.FontCache;

import app.util2.AppUtils;


import app.font.FontLoader;

import checks.NullChecks;

public final class TextLinkUtils {

    public static void applyFontSpan(@NonNull TextView textView, @NonNull String data, @NonNull String spanLabel, @ColorInt int color) {
        NullChecks.checkParameter(data, "data");
        NullChecks.checkParameter(spanLabel, "spanLabel");
        CharSequence currentText = textView.getText();
        NullChecks.checkExpression(currentText, "textView.text");
        // An empty view is first filled with data. A non-empty view keeps its own text, so the
        // offsets found in data below must also fit that text.
        if (currentText.length() == 0) {
            textView.setText(data);
        }

        if (AppUtils.hasValue(spanLabel) && AppUtils.hasValue(data) && StringsKt.contains(data, spanLabel, false)) {
            textView.setMovementMethod(LinkTouchMethod.provider.getInstance());
            // The search is case-sensitive and only the first match is styled; for data "Read the
            // terms" and label "terms", start is 9 and end is 14.
            int start = StringsKt.indexOf(data, spanLabel, 0, false);
            int end = spanLabel.length() + start;
            CharSequence text = textView.getText();
            // The span is laid on a copy of the view's current text, not on data, so if that text
            // is shorter than end, setSpan throws.
            SpannableStringBuilder colorSpan = new SpannableStringBuilder(text);
            Context context = textView.getContext();
            FontCache instance = FontCache.instance;
            Object fontId = FontCache.fontIds.get(12);
            NullChecks.checkNotNull(fontId);
            Typeface font = FontLoader.loadFontResource(context, ((Number) fontId).intValue());
            colorSpan.setSpan(new ColorFontSpan(font, color), start, end, 18);
            textView.setText(colorSpan);
        }
    }

        /**
         * Takes the same steps as applyFontSpan but uses a different font id from the cache. It
         * applies a FontSpan, which changes only the typeface and leaves the text color as it was.
         */
        public static void applyLinkSpan(@NonNull TextView textView, @NonNull String data, @NonNull String spanLabel) {
        NullChecks.checkParameter(textView, "textView");
        NullChecks.checkParameter(data, "data");
        NullChecks.checkParameter(spanLabel, "spanLabel");
        CharSequence currentText = textView.getText();
        NullChecks.checkExpression(currentText, "textView.text");
        if (currentText.length() == 0) {
            textView.setText(data);
        }

        if (AppUtils.hasValue(spanLabel) && AppUtils.hasValue(data) && StringsKt.contains(data, spanLabel, false)) {
            textView.setMovementMethod(LinkTouchMethod.provider.getInstance());
            int start = StringsKt.indexOf(data, spanLabel, 0, false);
            int end = spanLabel.length() + start;
            CharSequence text = textView.getText();
            SpannableStringBuilder colorSpan = new SpannableStringBuilder(text);
            Context context = textView.getContext();
            FontCache instance = FontCache.instance;
            Object fontId = FontCache.fontIds.get(10);
            NullChecks.checkNotNull(fontId);
            Typeface font = FontLoader.loadFontResource(context, ((Number) fontId).intValue());
            colorSpan.setSpan(new FontSpan(font), start, end, 18);
            textView.setText(colorSpan);
        }
    }

    public static final class ColorFontSpan extends MetricAffectingSpan {

        public final Typeface typeface;
        public final int color;

        public ColorFontSpan(@NonNull Typeface typeface, int color) {
            this.typeface = typeface;
            this.color = color;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            NullChecks.checkParameter(paint, "paint");
            paint.setTypeface(this.typeface);
            paint.setColor(this.color);
        }

        @Override
        public void updateMeasureState(@NonNull TextPaint paint) {
            // Only the typeface affects glyph sizes, so measuring sets just the font, while
            // drawing also applies the color.
            NullChecks.checkParameter(paint, "paint");
            paint.setTypeface(this.typeface);
        }
    }

    public static final class RoundedBackgroundSpan implements LineBackgroundSpan {

        public final int color;
        public final int padding;
        public final boolean rounded;
        /**
         * Reused on every draw call instead of allocating a new rectangle each time.
         */
        public final Rect rect;
        public final RectF rectF;

        public RoundedBackgroundSpan(@ColorInt int color, int padding, boolean rounded) {
            this.color = color;
            this.padding = padding;
            this.rounded = rounded;
            this.rect = new Rect();
            this.rectF = new RectF();
        }

        /**
         * The box width follows the measured text of the line rather than the right edge, so it
         * hugs the text plus padding on both sides.
         */
        @Override
        public void drawBackground(@NonNull Canvas c, @NonNull Paint p, int left, int right, int top, int baseline, int bottom, @NonNull CharSequence text, int start, int end, int lineNumber) {
            NullChecks.checkParameter(c, "c");
            NullChecks.checkParameter(p, "p");
            NullChecks.checkParameter(text, "text");
            float width = p.measureText(text, start, end);
            if (Float.isNaN(width)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            } else {
                int lineWidth = Math.round(width);
                int paintColor = p.getColor();
                if (this.rounded) {
                    this.rectF.set((float)(left - this.padding), (float)(top - (lineNumber == 0 ? this.padding / 2 : -(this.padding / 2))),
                            (float)(left + lineWidth + this.padding), (float)(bottom + this.padding / 2));
                    p.setColor(this.color);
                    c.drawRoundRect(this.rectF, 10.0F, 10.0F, p);
                    // The paint's own color is restored so the text drawn after this background
                    // keeps its color.
                    p.setColor(paintColor);
                } else {
                    this.rect.set(left - this.padding, top - (lineNumber == 0 ? this.padding / 2 : -(this.padding / 2)),
                            left + lineWidth + this.padding, this.padding / 2 + bottom);
                    p.setColor(this.color);
                    c.drawRect(this.rect, p);
                    p.setColor(paintColor);
                }

            }
        }
    }
}
