/*
 * Click handler for FeedbackFragment whose action code picks the effect: 0 sends the feedback
 * through submitFeedback, and any other value finishes the hosting activity.
 */
package app.feedback;

import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitOrCloseClickListener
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
                it.submitFeedback();
                return;
            }
            default: {
                Fragment it = fragment;
                FeedbackFragment.Companion companion = FeedbackFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // requireActivity throws an IllegalStateException if the fragment is no longer
                // attached to an activity when the click arrives.
                it.requireActivity().finish();
                return;
            }
        }
    }

    public SubmitOrCloseClickListener(FeedbackFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
