/*
 * Handles two kinds of click on the ways-to-save detail screen, picked by the int given at
 * construction. Type 0 sets up the like button colour and the fragment's sessionKey, then always
 * calls likeEfficiency. Any other type marks the enroll button as added and disables it.
 * sessionKey is shared with LikeStateObserver, which writes the same "0"/"1" values after a like
 * result.
 */
package app.demandresponse;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import compat.ColorResolver;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final WaysToSaveDetailFragment fragment;

    public ActionClickListener(WaysToSaveDetailFragment demandResponseDetailFragment, int i) {
        this.actionType = i;
        this.fragment = demandResponseDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                WaysToSaveDetailFragment.Companion companion = WaysToSaveDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The promotion's like flag only sets the button colour when sessionKey equals ""
                // (case ignored); once it holds "0" or "1" this block is skipped and
                // likeEfficiency still runs.
                if (StringsKt.equals(fragment.sessionKey, "", true)) {
                    // A like flag of "1" gives the theme button colour and key "0". Anything else
                    // gives grey and key "1", the same mapping LikeStateObserver uses for isLike.
                    if (fragment.getWaysToSaveData().getPromotionLike().equals("1")) {
                        IconTextView iconTextView = (IconTextView) fragment.findCachedView(R.id.likeBtn);
                        if (iconTextView != null) {
                            iconTextView.setTextColor(Color.parseColor(ThemeUtils.instance.getButtonColorHex()));
                        }
                        fragment.sessionKey = "0";
                    } else {
                        FragmentActivity activity = fragment.getActivity();
                        // Grey is resolved against the activity, so with no activity attached the
                        // colour is left unchanged but sessionKey still becomes "1".
                        if (activity != null) {
                            Object colorResolver = ColorResolver.instance;
                            int color = ColorResolver.ColorLookup.getColor(activity, R.color.md_grey_400);
                            IconTextView iconTextView2 = (IconTextView) fragment.findCachedView(R.id.likeBtn);
                            if (iconTextView2 != null) {
                                iconTextView2.setTextColor(color);
                            }
                        }
                        fragment.sessionKey = "1";
                    }
                }
                fragment.likeEfficiency();
                return;
            }
            // Any actionType other than 0 lands here. btnEnroll is cast and used directly, so it
            // must be present in the current view.
            default: {
                WaysToSaveDetailFragment.Companion companion2 = WaysToSaveDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SCMButton) fragment.findCachedView(R.id.btnEnroll)).setText(fragment.getMlString(R.string.ML_TIP_ADDED));
                ((SCMButton) fragment.findCachedView(R.id.btnEnroll)).setEnabled(false);
                return;
            }
        }
    }
}
