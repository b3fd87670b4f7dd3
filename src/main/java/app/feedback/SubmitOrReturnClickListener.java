/*
 * Click handler for FeedbackFragment whose action code picks the effect. Action 0 marks the
 * fragment as submitting and sends a submission with empty rating and comment text. Any other
 * value runs the normal submitFeedback path, which includes the rating check.
 */
package app.feedback;

import android.os.BaseBundle;
import android.view.View;

import app.model4.AppRatingData;

import profile.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitOrReturnClickListener
implements View.OnClickListener {
    public final int action;
    public final FeedbackFragment fragment;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                FeedbackFragment it = fragment;
                FeedbackFragment.Companion companion = FeedbackFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // The flag is set before the view model check, so it stays true even if the call
                // below throws.
                it.isSubmitting = true;
                ProfileViewModel profileViewModel = it.viewModel;
                if (profileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                    throw null;
                }
                String userId = it.userId;
                AppRatingData ratingData = (AppRatingData) FeedbackFragment.appRatingData.getValue();
                BaseBundle arguments = it.getArguments();
                AppRatingData.RatingModule module = ratingData.findEnabledModule(
                        arguments != null ? arguments.getInt("com.pelnelio.scm.KEY_MODULE_ID", -1) : -1);
                String screenName;
                if (module == null || (screenName = module.screenName) == null) {
                    screenName = "";
                }
                // submitted without rating or comment
                profileViewModel.submitAppRating(userId, "", "", screenName);
                return;
            }
            default: {
                FeedbackFragment it = fragment;
                FeedbackFragment.Companion companion = FeedbackFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.submitFeedback();
                return;
            }
        }
    }

    public SubmitOrReturnClickListener(FeedbackFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
