/*
 * Writes each animation frame's float value to a target chosen by kind: the view alpha of a
 * FadeChartTarget for 0 or a FadeMediaTarget for 1, otherwise a View's translationY.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

class TargetUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as FadeChartTarget).view.alpha = animation.animatedValue as Float
            1 -> (target as FadeMediaTarget).view.alpha = animation.animatedValue as Float
            else -> (target as View).translationY = animation.animatedValue as Float
        }
    }
}
