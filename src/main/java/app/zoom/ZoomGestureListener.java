/*
 * Turns tap gestures into flags on a ZoomageView. A tap-up sets singleTapDetected. A double tap
 * clears that flag and sets doubleTapDetected on its final lift. A confirmed single tap clears
 * singleTapDetected again, so it stays true only until the detector decides between a single and a
 * double tap.
 */
package app.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pelnelio.scmimageloadinglib.view.ZoomageView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomageView zoomageView;

    public ZoomGestureListener(ZoomageView zoomageView) {
        this.zoomageView = zoomageView;
    }

    /**
     * Returning true on down is what lets GestureDetector deliver the later tap and double-tap
     * callbacks for this gesture.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // This callback also fires for the second tap's down and move events. Only the lift sets
        // doubleTapDetected, while every call clears the singleTapDetected left by the first tap.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            this.zoomageView.doubleTapDetected = true;
        }
        this.zoomageView.singleTapDetected = false;
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.zoomageView.singleTapDetected = false;
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.zoomageView.singleTapDetected = true;
        return false;
    }
}
