package animation;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.station.details.FilterSheetBinding;

/**
 * Touch handling shared by several screens, picked by kind: 0 clears the highlighted bar of the
 * EV usage chart when the finger lifts (target: the screen's FilterSheetBinding); 1 lets a
 * multi-line comment box scroll inside its scrolling parent (target: the text view).
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target) {
        // The one-argument form is kind 0, the chart case.
        this(target, 0);
    }

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any kind other than 1 takes the chart branch, so target must then be a
        // FilterSheetBinding.
        switch (kind) {
            case 1: {
                View textView = (View) target;
                ViewParent parent = textView.getParent();
                if (parent != null) {
                    // This is requested again on every event of the gesture, so the parent does
                    // not take it over while the finger moves.
                    parent.requestDisallowInterceptTouchEvent(true);
                    // On release the parent may intercept touches again, so page scrolling
                    // resumes once the finger lifts.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Unconsumed, so the text field still gets the event for its cursor and scrolling.
                return false;
            }
            default: {
                FilterSheetBinding binding = (FilterSheetBinding) target;
                if (event.getAction() == MotionEvent.ACTION_UP && binding.usageChart.getHighlighted() != null) {
                    // The false argument clears the highlight without calling the chart's
                    // value-selected listener.
                    binding.usageChart.highlightValue(null, false);
                }
                // The event is left unconsumed, so the chart still handles the touch itself.
                return false;
            }
        }
    }
}
