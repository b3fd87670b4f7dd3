package com.pelnelio.scmimageloadinglib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The attachment viewer's image view. ZoomGestureListener records single and double taps on it.
 */
public class ZoomageView extends AppCompatImageView {
    /**
     * ZoomGestureListener sets these flags. Nothing in this class reads or clears them.
     */
    public boolean doubleTapDetected;
    public boolean singleTapDetected;

    public ZoomageView(Context context) {
        super(context);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
