/*
 * Touch listeners shared as three static instances, kinds 0 to 2. onTouch returns true for each
 * kind, so Android treats every touch on the view as consumed and skips the view's own touch
 * handling.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.demandresponse.EfficiencyRecommendationFragment;

public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer FIRST = new TouchConsumer(0);
    public static final TouchConsumer SECOND = new TouchConsumer(1);
    public static final TouchConsumer THIRD = new TouchConsumer(2);
    public final int kind;

    public TouchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
            case 1:
                return true;
            default:
                int index = EfficiencyRecommendationFragment.DEFAULT_INDEX;
                return true;
        }
    }
}
