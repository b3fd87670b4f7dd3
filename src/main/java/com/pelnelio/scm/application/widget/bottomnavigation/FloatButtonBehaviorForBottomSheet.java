/*
 * Places the attached view a fixed gap above any CardView in the coordinator layout and follows
 * the card as it moves. It never places the view higher than bottomLimit above the parent's
 * bottom.
 */
package com.pelnelio.scm.application.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class FloatButtonBehaviorForBottomSheet extends CoordinatorLayout.Behavior<View> {

    public final float gap;
    public float bottomLimit;

    public FloatButtonBehaviorForBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both dimensions are read once, in pixels, at construction.
        this.bottomLimit = context.getResources().getDimension(R.dimen.margin_440dp);
        this.gap = context.getResources().getDimension(R.dimen.margin_30dp);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return dependency instanceof CardView;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Example: parent height 2000, bottomLimit 1300, gap 90, child height 150. A card at y 500
        // lies above the 700 line, so the child goes to 700 - 240 = 460; a card at y 1200 puts it
        // at 960.
        if (dependency.getY() < (float) parent.getHeight() - bottomLimit) {
            child.setY(((float) parent.getHeight() - bottomLimit) - (child.getHeight() + gap));
        } else {
            child.setY(dependency.getY() - (child.getHeight() + gap));
        }
        return false;
    }
}
