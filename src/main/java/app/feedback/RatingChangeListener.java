/*
 * Copies the star count from the rating bar into FeedbackFragment.rating whenever the user moves
 * the bar.
 */
package app.feedback;

import android.widget.RatingBar;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener
implements RatingBar.OnRatingBarChangeListener {
    public final FeedbackFragment owner;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        FeedbackFragment feedbackFragment = this.owner;
        FeedbackFragment.Companion companion = FeedbackFragment.Companion;
        Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
        // Only user changes are stored. The float is truncated toward zero, so 3.5 stars becomes
        // 3.
        if (fromUser) {
            feedbackFragment.rating = (int) value;
        }
    }

    public RatingChangeListener(FeedbackFragment owner) {
        this.owner = owner;
    }
}
