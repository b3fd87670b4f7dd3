package android.support.v4.media;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import app.charts.scm.ChartEntryGroup;

/**
 * Fills a chart marker's views for the touched point. The marker (GraphMarker, ChartMarkerView)
 * hands over the entry group the point belongs to, the entry, its highlight and the marker view.
 */
public abstract class SCMGraphMarkerView {
    /**
     * This runs for each touched point, so any view an implementation leaves unset keeps the
     * previous point's content.
     */
    public abstract void refreshContent(ChartEntryGroup scmGraphData, Entry entry, Highlight highlight, MarkerView view);
}
