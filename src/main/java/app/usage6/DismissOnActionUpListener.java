/*
 * Touch listener that clears the highlighted value on the binding's usage chart when a touch ends
 * with ACTION_UP. It always returns false, so the event is not consumed and the touched view still
 * handles it.
 */
package app.usage6;

import android.view.MotionEvent;
import android.view.View;

import app.station.details.StationDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DismissOnActionUpListener implements View.OnTouchListener {
    public final StationDetailsBinding binding;

    public DismissOnActionUpListener(StationDetailsBinding rv) {
        this.binding = rv;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StationDetailsBinding this_with = this.binding;
        int i = UsageChartFragment2.DEFAULT_CHART_TYPE;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        this_with.usageChart.highlightValue(null, false);
        return false;
    }
}
