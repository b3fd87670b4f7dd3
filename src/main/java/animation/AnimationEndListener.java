/*
 * Clears the animating flag on the owning FadeChartTarget's chart when an animation finishes;
 * AnimationStartListener sets the same flag at the start.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final FadeChartTarget owner;

    public AnimationEndListener(FadeChartTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.chart.setAnimating(false);
    }
}
