package app.ui.clicks2;

import android.view.View;

import app.databinding.RatingViewHolder;
import app.feedback2.FeedbackSheet;
import app.util2.AppUtils;

/**
 * Click listener that gets a screen's binding together with the screen; kind picks the branch.
 * Kind 12: cancel on the rating sheet (ChargingSummaryClickListener) puts the stars back to none,
 * hides the feedback details and tells the sheet's callback, which closes the sheet.
 */
public final class BindingClickDispatcher implements View.OnClickListener {
    public final Object binding;
    public final Object target;
    public final int kind;

    public BindingClickDispatcher(Object binding, Object target, int kind) {
        this.binding = binding;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 12: {
                RatingViewHolder ratingViewHolder = (RatingViewHolder) binding;
                FeedbackSheet sheet = (FeedbackSheet) target;
                // A rating of 0.0f clears every star.
                ratingViewHolder.ratingBar.setRating(0.0f);
                AppUtils.setGone(ratingViewHolder.llRatingFeedbackDetails);
                FeedbackSheet.Callback callback = sheet.callback;
                // With no callback set, the stars and details are still reset, but nothing here
                // closes the sheet.
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
            // Any other kind ignores the click.
            default:
                return;
        }
    }
}
