/*
 * Touch listener that removes the highlight from the binding's usage chart in one of two modes,
 * picked by type. Both modes return false, which leaves the event to the view's own touch
 * handling.
 */
package app.usage6;

import android.view.MotionEvent;
import android.view.View;

import app.station.details.StationDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DismissOnTouchListener implements View.OnTouchListener {
    // 0: clear the chart selection on any touch, otherwise only on ACTION_UP
    public final int type;
    public final StationDetailsBinding binding;

    public DismissOnTouchListener(StationDetailsBinding rv, int i) {
        this.type = i;
        this.binding = rv;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                StationDetailsBinding this_with = this.binding;
                int i2 = UsageChartFragment2.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // Mode 0 sees every event, including each move. This check skips the
                // highlightValue call when nothing is highlighted.
                if (this_with.usageChart.getHighlighted() == null) {
                    return false;
                }
                // Passing false as the second argument clears the highlight without invoking the
                // chart's value-selected listener.
                this_with.usageChart.highlightValue(null, false);
                return false;
            default:
                StationDetailsBinding this_with2 = this.binding;
                int i3 = UsageChartFragment2.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                // The default mode ignores down and move events and acts only when the finger
                // lifts.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                this_with2.usageChart.highlightValue(null, false);
                return false;
        }
    }
}
