/*
 * Reacts to rating bar changes by resizing the feedback sheet. Low ratings open it fully and
 * reveal the feedback details section. Higher ratings hide that section and leave the sheet half
 * expanded.
 */
package app.feedback2;

import android.widget.LinearLayout;
import android.widget.RatingBar;

import checks.NullChecks;
import app.databinding.RatingViewHolder;
import app.util2.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final FeedbackSheet sheet;
    public final RatingViewHolder binding;

    public RatingChangeListener(FeedbackSheet feedbackSheet, RatingViewHolder ratingViewHolder) {
        this.sheet = feedbackSheet;
        this.binding = ratingViewHolder;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        FeedbackSheet feedbackSheet = this.sheet;
        RatingViewHolder ratingViewHolder = this.binding;

        NullChecks.checkParameter(feedbackSheet, "this$0");
        NullChecks.checkParameter(ratingViewHolder, "$this_with");
        // The rating is truncated before comparing: 3.5 becomes 3 and counts as low, while 4.0
        // does not. fromUser is not checked, so programmatic rating changes trigger the same
        // switch.
        if (((int) rating) <= 3) {
            feedbackSheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            LinearLayout linearLayout = ratingViewHolder.llRatingFeedbackDetails;
            NullChecks.checkExpressionValue(linearLayout, "llRatingFeedbackDetails");
            AppUtils.showView(linearLayout);
            return;
        }
        LinearLayout linearLayout2 = ratingViewHolder.llRatingFeedbackDetails;
        NullChecks.checkExpressionValue(linearLayout2, "llRatingFeedbackDetails");
        AppUtils.setGone(linearLayout2);
        // Half-expanded is enough here because the details section is gone and only the rating
        // stays on screen.
        feedbackSheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }
}
