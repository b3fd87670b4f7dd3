package app.corner;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/**
 * The top right corner of a bottom sheet's card: a fixed radius of 40, as the app's other sheet
 * cards use, whatever the card's size.
 */
public final class TopRightCornerSize implements CornerSize {
    public static final TopRightCornerSize SIZE = new TopRightCornerSize();

    @Override
    public final float getCornerSize(RectF bounds) {
        return 40.0f;
    }
}
