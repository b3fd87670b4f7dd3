/*
 * Draws the popup for a highlighted point on an MPAndroidChart combined chart: a filled, outlined
 * bubble with a small pointer, holding the view's own layout. refreshContent fills that layout
 * through the renderer when the entry carries a ChartEntryGroup. getOffsetForDrawingAtPoint and
 * draw both place the bubble from the point's position: below a point near the top and above any
 * other, and centred on, ending at or starting at the point horizontally.
 */
package chart.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.charts.scm.ChartEntryGroup;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

public final class ChartMarkerView extends MarkerView {
    public final android.support.v4.media.SCMGraphMarkerView markerRenderer;
    /**
     * The bubble colour as text for Color.parseColor, for example "#FF8800"; an empty value
     * selects the default colours.
     */
    public String colorHex = "";

    public ChartMarkerView(Context context, CombinedChart combinedChart, android.support.v4.media.SCMGraphMarkerView renderer, String colorHex) {
        super(context, R.layout.em_ev_usage_markerview_layout);
        setChartView(combinedChart);
        this.markerRenderer = renderer;
        this.colorHex = colorHex;
    }

    // Draws a bubble outline with a pointer toward the highlighted point, then the marker content.
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Path path;
        int parseColor;
        Paint paint = new Paint();
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        Context context = GlobalAccess.Companion.getContext();
        int color = ContextCompat.getColor(context, R.color.md_grey_100);
        // The outline uses colorHex, or md_grey_100 when it is empty; a non-empty value that
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (!this.colorHex.isEmpty()) {
            parseColor = Color.parseColor(this.colorHex);
        } else {
            parseColor = color;
        }
        paint.setColor(parseColor);
        // The fill uses the same colour, or -1, which as an ARGB int is opaque white.
        int fillColor = !this.colorHex.isEmpty() ? Color.parseColor(this.colorHex) : -1;
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        float width = getWidth();
        float height = getHeight();
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        new Path();
        // Bubble below the point, with the pointer rising 30 px above the top edge. With width
        // 200, height 80, posX 300, posY 50 and chart width 800, 50 < 120 and the centred case
        // holds. The offset is then (-100, 40), so the bubble's corner is at (200, 90) and the
        // pointer tip at (300, 60).
        if (posY < height + 40.0f) {
            path = new Path();
            path.moveTo(0.0f, 0.0f);
            float halfWidth = width / 2.0f;
            if (posX > halfWidth && getChartView().getWidth() > halfWidth + posX) {
                path.lineTo(halfWidth - 20.0f, 0.0f);
                path.lineTo(halfWidth, -30.0f);
                path.lineTo(halfWidth + 20.0f, 0.0f);
            } else if (posX > width) {
                path.lineTo(width - 40.0f, 0.0f);
                path.lineTo(width, -30.0f);
                path.lineTo(width, 0.0f);
            } else {
                path.lineTo(0.0f, -30.0f);
                path.lineTo(40.0f, 0.0f);
            }
            path.lineTo(width + 0.0f, 0.0f);
            path.lineTo(width + 0.0f, height + 0.0f);
            path.lineTo(0.0f, height + 0.0f);
            path.lineTo(0.0f, 0.0f);
            path.offset(posX + offset.x, posY + offset.y);
        } else {
            path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(width + 0.0f, 0.0f);
            path.lineTo(width + 0.0f, height + 0.0f);
            float halfWidth = width / 2.0f;
            if (posX > halfWidth && getChartView().getWidth() > halfWidth + posX) {
                path.lineTo(halfWidth + 20.0f, height + 0.0f);
                path.lineTo(halfWidth, (height + 40.0f) - 10.0f);
                path.lineTo(halfWidth - 20.0f, height + 0.0f);
                path.lineTo(0.0f, height + 0.0f);
            } else if (posX + width > getChartView().getWidth()) {
                path.lineTo(width, (height + 40.0f) - 10.0f);
                path.lineTo(width - 40.0f, height + 0.0f);
                path.lineTo(0.0f, height + 0.0f);
            } else {
                path.lineTo(40.0f, height + 0.0f);
                path.lineTo(0.0f, (height + 40.0f) - 10.0f);
                path.lineTo(0.0f, height + 0.0f);
            }
            path.lineTo(0.0f, 0.0f);
            path.offset(posX + offset.x, posY + offset.y);
        }
        // The fill is drawn first and the stroke second, so the outline stays visible over the
        // fill.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, paint);
        // Draws the view's own layout with its origin at the bubble's corner; restoreToCount then
        // undoes the translation.
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
        getChartView().invalidate();
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        super.refreshContent(entry, highlight);
        Object data = entry.getData();
        if (data instanceof ChartEntryGroup) {
            // Only entries whose data is a ChartEntryGroup get content; any other entry hides the
            // marker.
            this.markerRenderer.refreshContent((ChartEntryGroup) data, entry, highlight, this);
            return;
        }
        setVisibility(View.GONE);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        float width = getWidth();
        float height = getHeight();
        if (posY <= height + 40.0f) {
            offset.y = 40.0f;
        } else {
            offset.y = (-height) - 40.0f;
            offset.y -= 3.0f;
        }
        float halfWidth = width / 2.0f;
        // Centres the bubble when half its width fits on both sides of the point. Otherwise the
        // bubble ends at the point when posX exceeds its width, and starts at the point if not.
        if (posX > halfWidth && getChartView().getWidth() > halfWidth + posX) {
            offset.x = -halfWidth;
        } else if (posX > width) {
            offset.x = -width;
        } else {
            offset.x = 0.0f;
        }
        return offset;
    }
}
