package app.corner;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/**
 * The top left corner of a bottom sheet's card: a fixed radius of 40, as the app's other sheet
 * cards use, whatever the card's size.
 */
public final class TopLeftCornerSize implements CornerSize {
    public static final TopLeftCornerSize SIZE = new TopLeftCornerSize();

    @Override
    public final float getCornerSize(RectF bounds) {
        return 40.0f;
    }
}
