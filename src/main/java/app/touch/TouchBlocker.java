/*
 * Touch listeners shared as four static instances, kinds 0 to 3. onTouch returns true for every
 * kind, so Android treats each touch on the view as consumed and does not call the view's own
 * onTouchEvent for it.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.demandresponse.EfficiencyRecommendationFragment;

public final class TouchBlocker implements View.OnTouchListener {
    public static final TouchBlocker FIRST = new TouchBlocker(0);
    public static final TouchBlocker FOURTH = new TouchBlocker(3);
    public static final TouchBlocker SECOND = new TouchBlocker(1);
    public static final TouchBlocker THIRD = new TouchBlocker(2);
    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                int index = EfficiencyRecommendationFragment.DEFAULT_INDEX;
                return true;
        }
    }
}
