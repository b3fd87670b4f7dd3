/*
 * Frame layout that, when built from XML attributes, inflates view_animationview into itself.
 */
package com.lannebex.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelnelio.tatapower.R;

public class AnimationView extends FrameLayout {
    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children are added directly to this FrameLayout.
        inflater.inflate(R.layout.view_animationview, this, true);
    }
}
