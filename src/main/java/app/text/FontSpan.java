/*
 * A metric-affecting span that swaps the paint's typeface for the one given at construction. It
 * does this both when text is measured and when it is drawn, so the covered text is laid out and
 * rendered in that font.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

import checks.NullChecks;

public final class FontSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    public FontSpan(@NonNull Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint paint) {
        NullChecks.checkParameter(paint, "paint");
        paint.setTypeface(this.typeface);
    }

    @Override
    public final void updateMeasureState(@NonNull TextPaint paint) {
        NullChecks.checkParameter(paint, "paint");
        paint.setTypeface(this.typeface);
    }
}
