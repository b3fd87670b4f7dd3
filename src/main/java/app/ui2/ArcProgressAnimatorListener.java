/*
 * Copies each animated Float into the bar's currentValue and derives progressRatio as currentValue
 * over maxValue, e.g. 30 of 120 gives 0.25, so the animator must emit Float values.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.pelnelio.scm.application.widget.SCMColorArcProgressBar;

public final class ArcProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator it) {
        bar.currentValue = ((Float)it.getAnimatedValue()).floatValue();
        bar.progressRatio = bar.currentValue / bar.maxValue;
    }

    public ArcProgressAnimatorListener(SCMColorArcProgressBar bar) {
        super();
        this.bar = bar;
    }
public final SCMColorArcProgressBar bar;
}
