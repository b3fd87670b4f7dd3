/*
 * Sets the animating flag on the owning FadeChartTarget's chart when an animation begins;
 * AnimationEndListener clears it when that animation ends.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final FadeChartTarget owner;

    public AnimationStartListener(FadeChartTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.chart.setAnimating(true);
    }
}
