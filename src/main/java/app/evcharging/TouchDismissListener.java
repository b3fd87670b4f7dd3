/*
 * Clears the highlighted value on a chart when a touch ends. The mode given at construction tells
 * how to read the target: 0 as a charging station panel, 1 as a click listener holding a chart,
 * and any other value as an energy usage fragment. Every branch returns false, so the touch is
 * never consumed and the chart still gets it.
 */
package app.evcharging;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.tatapower.R;

import app.station.details.OftenPaidClickListener;
import app.usage.EnergyDisaggregationFragment;

public final class TouchDismissListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchDismissListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
            {
                ChargingStationPanel panel = (ChargingStationPanel) target;
                // Action 1 is MotionEvent.ACTION_UP, so the highlight is cleared only when the
                // finger lifts.
                if (motionEvent.getAction() == 1) {
                    panel.binding.chart.highlightValue(null, false);
                }
                // Returning false leaves the event for the chart's own touch handling.
                return false;
            }
            case 1:
            {
                OftenPaidClickListener chartBinding = (OftenPaidClickListener) target;
                if (motionEvent.getAction() == 1) {
                    chartBinding.chart.highlightValue(null, false);
                }
                return false;
            }
            default:
            {
                EnergyDisaggregationFragment fragment = (EnergyDisaggregationFragment) target;
                if (motionEvent.getAction() == 1) {
                    // The chart comes from the fragment's view cache and may be missing, so a null
                    // result is skipped.
                    CombinedChart each = (CombinedChart) fragment.findCachedView(R.id.usageChart);
                    if (each != null) {
                        each.highlightValue(null, false);
                    }
                }
                return false;
            }
        }
    }
}
