package app.charts.scm;

import android.content.Context;
import android.support.v4.media.SCMGraphMarkerView;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker of a chart: inflates its layout and lets the renderer fill it for the touched point's
 * entry group (the entry's data); a point without a group hides the marker.
 */
public class GraphMarker extends MarkerView {
    public final SCMGraphMarkerView renderer;

    public GraphMarker(Context context, int layoutResource, Chart<?> chart, SCMGraphMarkerView renderer) {
        super(context, layoutResource);
        setChartView(chart);
        this.renderer = renderer;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        super.refreshContent(entry, highlight);
        // A null entry is treated like one without data: the marker hides instead of throwing.
        Object data = entry == null ? null : entry.getData();
        // Visibility is set before the renderer runs, so a marker hidden by an earlier point shows
        // again once a point has a group.
        if (data instanceof ChartEntryGroup) {
            setVisibility(View.VISIBLE);
            // The renderer is given this marker so it can fill the inflated views for the entry
            // group.
            renderer.refreshContent((ChartEntryGroup) data, entry, highlight, this);
        } else {
            setVisibility(View.GONE);
        }
    }
}
