/*
 * One click handler serves two buttons of TrackRequestDetailFragment, and the mode given at
 * construction picks between them: mode 0 opens the attachment picker, and any other mode closes
 * the hosting activity.
 */
package app.observers;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int mode;
    public final TrackRequestDetailFragment owner;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                TrackRequestDetailFragment fragment = owner;
                Intrinsics.checkNotNullExpressionValue(v, "it");
                fragment.getContext();
                AppUtils.hideKeyboard(v);
                // Passes how many more attachments may be picked out of five in total; with two
                // already pending, 5 - 2 = 3.
                fragment.showAttachmentOptions(fragment, 5 - fragment.getPendingAttachments().size());
                return;
            }
            default: {
                Fragment fragment2 = owner;
                fragment2.requireActivity().finish();
                return;
            }
        }
    }
    
    public AttachmentClickListener(TrackRequestDetailFragment lineSearchFragment, int n) {
        mode = n;
        owner = lineSearchFragment;
    }

}
