package vision;

import android.view.View;

import com.pelnelio.scrocr.camerameter.textdetection.GraphicOverlay;

/**
 * Redraws a text detection overlay when its bounds change, so its graphics follow the new size.
 */
public final class OverlayLayoutListener implements View.OnLayoutChangeListener {
    private final GraphicOverlay overlay;

    public OverlayLayoutListener(GraphicOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            overlay.postInvalidate();
        }
    }
}
