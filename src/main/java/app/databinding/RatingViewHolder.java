package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

/** The views of the charging summary's feedback sheet (the feedbackBottomSheet card of em_charging_summary_activity.xml). */
public final class RatingViewHolder implements ViewBinding {
    public final CardView root;
    public final IconTextView closeIcon;
    public final RatingBar ratingBar;
    public final LinearLayout llRatingFeedbackDetails;
    public final RecyclerView rvOptions;
    public final ExSCMEditText etComment;
    public final SCMButton submitButton;
    public final SCMButton cancelButton;

    public RatingViewHolder(CardView root, IconTextView closeIcon, RatingBar ratingBar, LinearLayout llRatingFeedbackDetails,
                            RecyclerView rvOptions, ExSCMEditText etComment, SCMButton submitButton, SCMButton cancelButton) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.ratingBar = ratingBar;
        this.llRatingFeedbackDetails = llRatingFeedbackDetails;
        this.rvOptions = rvOptions;
        this.etComment = etComment;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * view must be the CardView itself, because it is cast without a check.
     */
    public static RatingViewHolder bind(View view) {
        // The position of each id here sets its index in views, and the constructor call below
        // reads them by that index. Change both together.
        int[] ids = {R.id.itvClose, R.id.ratingBar, R.id.llRatingFeedbackDetails, R.id.rvOptions, R.id.etComment, R.id.btnSubmit, R.id.btnCancel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Ids are checked in array order, so the first missing one is the one reported.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast must match the type at the same index. A view of another type throws
        // ClassCastException here.
        return new RatingViewHolder((CardView) view, (IconTextView) views[0], (RatingBar) views[1], (LinearLayout) views[2],
                (RecyclerView) views[3], (ExSCMEditText) views[4], (SCMButton) views[5], (SCMButton) views[6]);
    }
}
