/*
 * Pie chart marker that shows an entry's label and its value with a kWh unit inside a bordered
 * balloon, whose arrow points at the touched slice. refreshContent fills the two text views.
 * getOffsetForDrawingAtPoint decides whether the box sits below or above the point and how it
 * aligns horizontally. draw repeats the same tests to put the arrow on the matching edge, then
 * renders the inflated layout inside the outline. Placement depends on the marker's measured width
 * and height and on the chart's width.
 */
package app.usage3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;

import app.metrics.codec.UiHelpers;
import app.profile.ProfileUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public final class PieChartMarkerView extends com.github.mikephil.charting.components.MarkerView {
    public final String unitText;
    public final TextView labelView;
    public final TextView valueView;

    /**
     * Inflates the marker layout, which must contain tvLabel and tvValue. setChartView gives
     * placement access to the chart's width through getChartView.
     */
    public PieChartMarkerView(Context context, PieChart pieChart) {
        super(context, R.layout.em_pie_chart_marker);
        new LinkedHashMap();
        View findViewById = findViewById(R.id.tvLabel);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tvLabel)");
        this.labelView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tvValue);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tvValue)");
        this.valueView = (TextView) findViewById2;
        this.unitText = "kWh";
        setChartView(pieChart);
    }

    /**
     * Fills the balloon path in white, then strokes it in light grey, so the 3-pixel outline stays
     * on top of the fill. It then translates to the box's top-left corner and draws the marker's
     * views there. The save and restoreToCount pair undoes the translation for the rest of the
     * chart.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        Paint paint = new Paint();
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        Context context = GlobalAccess.Companion.getContext();
        Object lock = androidx.core.content.ContextCompat.class;
        paint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.md_grey_100));
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(-1);
        float width = getWidth();
        float height = getHeight();
        com.github.mikephil.charting.utils.MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        Path path = new Path();
        // Uses the same height-plus-40 threshold as getOffsetForDrawingAtPoint: points near the
        // top get the box below them, with the arrow tip 30 pixels above the top edge.
        if (posY < height + 40) {
            // marker below the point: arrow on the top edge
            path = new Path();
            path.moveTo(0.0f, 0.0f);
            // The arrow sits in the middle when the box is centered, at the right edge when the
            // box is shifted left by its width, and otherwise at the left edge.
            if (posX > width / 2 && getChartView().getWidth() > posX + width / 2) {
                path.lineTo((width / 2) - 20, 0.0f);
                path.lineTo(width / 2, -30.0f);
                path.lineTo((width / 2) + 20, 0.0f);
            } else if (posX > width) {
                path.lineTo(width - 40, 0.0f);
                path.lineTo(width, -30.0f);
                path.lineTo(width, 0.0f);
            } else {
                path.lineTo(0.0f, -30.0f);
                path.lineTo(40.0f, 0.0f);
            }
            path.lineTo(width + 0, 0.0f);
            path.lineTo(width + 0, height + 0);
            path.lineTo(0.0f, 0 + height);
            path.lineTo(0.0f, 0.0f);
            // Moves the path from box-local coordinates to the box position given by the offset.
            path.offset(offset.x + posX, offset.y + posY);
        } else {
            // marker above the point: arrow on the bottom edge
            path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(0 + width, 0.0f);
            path.lineTo(0 + width, 0 + height);
            // Here the arrow tip sits at height plus 30, which is 30 pixels below the bottom edge.
            if (posX > width / 2 && getChartView().getWidth() > posX + width / 2) {
                path.lineTo((width / 2) + 20, 0 + height);
                path.lineTo(width / 2, (height + 40) - 10);
                path.lineTo((width / 2) - 20, 0 + height);
                path.lineTo(0.0f, 0 + height);
            } else if (posX + width > getChartView().getWidth()) {
                path.lineTo(width, (height + 40) - 10);
                path.lineTo(width - 40, 0 + height);
                path.lineTo(0.0f, 0 + height);
            } else {
                path.lineTo(40.0f, 0 + height);
                path.lineTo(0.0f, (height + 40) - 10);
                path.lineTo(0.0f, 0 + height);
            }
            path.lineTo(0.0f, 0.0f);
            path.offset(offset.x + posX, offset.y + posY);
        }
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);
        canvas.translate(posX + offset.x, posY + offset.y);
        // The one-argument View.draw renders the inflated text views at the translated origin.
        draw(canvas);
        canvas.restoreToCount(save);
        getChartView().invalidate();
    }

    @Override
    public void refreshContent(com.github.mikephil.charting.data.Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
        super.refreshContent(entry, highlight);
        StringBuilder builder;
        // Only PieEntry values are shown. Other entry types leave the previous texts untouched.
        if (entry instanceof com.github.mikephil.charting.data.PieEntry) {
            com.github.mikephil.charting.data.PieEntry pieEntry = (com.github.mikephil.charting.data.PieEntry) entry;
            String label = pieEntry.getLabel();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "e.label");
            // An empty label hides its view, leaving only the value.
            if (label.length() > 0) {
                this.labelView.setText(pieEntry.getLabel());
                this.labelView.setVisibility(View.VISIBLE);
            } else {
                this.labelView.setVisibility(View.GONE);
            }
            TextView textView = this.valueView;
            builder = new StringBuilder();
            // For example, y 12.5 gives "12.5", which parses, so BigDecimal 12.5 is passed with
            // the pattern "%.3f" to ProfileUtils.formatArgs. A space and the kWh unit follow, and
            // appendToTextView writes the result to valueView.
            String value = String.valueOf(pieEntry.getY());
            boolean isNumeric = false;
            try {
                Double.parseDouble(value);
                isNumeric = true;
            } catch (NumberFormatException e) {
                // not a number: shown as is
            }
            UiHelpers.appendToTextView(builder.append(isNumeric
                    ? ProfileUtils.formatArgs(new Object[]{new BigDecimal(value)}, 1, "%.3f", "format(format, *args)")
                    : value).append(' '), this.unitText, textView);
        }
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        com.github.mikephil.charting.utils.MPPointF offset = getOffset();
        float width = getWidth();
        float height = getHeight();
        if (posY <= height + 40) {
            offset.y = 40.0f;
        } else {
            offset.y = (-height) - 40 - 3;
        }
        if (posX > width / 2 && getChartView().getWidth() > posX + width / 2) {
            offset.x = -(width / 2);
        } else if (posX > width) {
            offset.x = -width;
        } else {
            offset.x = 0.0f;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(offset, "offset");
        return offset;
    }
}
