/*
 * Player callbacks for the attachment viewer's video. Only the controls-visibility event changes
 * anything: it keeps the activity's top bar in step with the player controls. When the controls
 * hide, the activity hides the bar. When they show, any running animation on the bar is cancelled
 * and the bar fades in from transparent to opaque. Most of the other callbacks only null-check
 * their player argument.
 */
package app.attachment;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.halilibo.bvpkotlin.BetterVideoPlayer;
import ce.PlayerCallbacks;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.module.common.view.AttachmentViewerActivity;
import com.pelnelio.tatapower.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/* ------------------------------------------------------------------ */
/*  VideoPlayer callbacks                                           */
/* ------------------------------------------------------------------ */
public final class VideoPlayerListener implements PlayerCallbacks {
    public final AttachmentViewerActivity activity;

    public VideoPlayerListener(AttachmentViewerActivity a) {
        activity = a;
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {
        Intrinsics.checkNotNullParameter(player, "player");
        e.getMessage();
        Intrinsics.checkNotNull(GlobalAccess.instance);
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
    }

    @Override
    public void onPlaybackStarted(BetterVideoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
    }

    @Override
    public void onBuffering(BetterVideoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
    }

    @Override
    public void onControlsVisibilityChanged(BetterVideoPlayer player, boolean visible) {
        Intrinsics.checkNotNullParameter(player, "player");
        if (!visible) {
            // Controls hidden — make top bar invisible
            activity.hideTopBar();
        } else {
            // Controls visible — fade top bar in
            Objects.requireNonNull(activity);
            // The bar is looked up again before each step and every lookup is null-checked, so a
            // layout without top_bar makes this branch do nothing. Cancelling first stops an
            // earlier animation from fighting the new fade.
            LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.top_bar);
            ViewPropertyAnimator animator = linearLayout != null ? linearLayout.animate() : null;
            if (animator != null) animator.cancel();
            LinearLayout linearLayout2 = (LinearLayout) activity.findViewById(R.id.top_bar);
            // Alpha is set to 0 before the bar becomes visible, so it never flashes at full
            // opacity and the fade always starts from transparent.
            if (linearLayout2 != null) linearLayout2.setAlpha(0.0F);
            LinearLayout linearLayout3 = (LinearLayout) activity.findViewById(R.id.top_bar);
            if (linearLayout3 != null) linearLayout3.setVisibility(View.VISIBLE);
            LinearLayout linearLayout4 = (LinearLayout) activity.findViewById(R.id.top_bar);
            if (linearLayout4 != null) {
                // A view reuses one ViewPropertyAnimator, so setListener(null) clears any end
                // listener left by an earlier animation. The decelerate interpolator makes the
                // fade start fast and ease into alpha 1.
                linearLayout4.animate()
                        .alpha(1.0F)
                        .setListener(null)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
        }
    }
}
