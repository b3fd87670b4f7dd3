/*
 * Keeps the attached view clear of a Snackbar by translating it up by the snackbar's height. The
 * translation follows the snackbar's own translation as it slides in and out, and it resets when
 * the snackbar is removed.
 */
package com.pelnelio.scm.application.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationFABBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomNavigationFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        if (!(dependency instanceof Snackbar.SnackbarLayout)) {
            return false;
        }
        float originY = child.getTranslationY();
        float snackBarHeight = ((Snackbar.SnackbarLayout) dependency).getHeight();
        float snackBarY = ((Snackbar.SnackbarLayout) dependency).getTranslationY();
        // Example: a 144 px snackbar fully shown (translation 0) puts the child at -144; halfway
        // in (translation 72) at -72; fully slid out (translation 144) at 0.
        float absoluteFabY = snackBarY - snackBarHeight;
        child.setTranslationY(absoluteFabY);
        // Reports a change only when the translation actually moved.
        return !(originY == absoluteFabY);
    }

    @Override
    public final void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Removing the snackbar restores the child's resting position.
        child.setTranslationY(0F);
    }
}
