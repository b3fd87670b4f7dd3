/*
 * Observer with two modes, set at construction, that refreshes the like area of the ways-to-save
 * detail screen. Mode 0 receives a PromotionStatus and writes its updated and like counts into the
 * view-count and like-count labels. Any other mode receives a Promotion2 like result and sets the
 * fragment's sessionKey and like-button colour from isLike. It then shows the result's updated
 * count. ActionClickListener reads the same sessionKey.
 */
package app.demandresponse;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.billing.model.Promotion2;
import app.billing.model.PromotionStatus;
import compat.ColorResolver;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class LikeStateObserver implements Observer {
    public final int mode;
    public final WaysToSaveDetailFragment fragment;

    public LikeStateObserver(WaysToSaveDetailFragment demandResponseDetailFragment, int i) {
        this.mode = i;
        this.fragment = demandResponseDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        WaysToSaveDetailFragment demandResponseDetailFragment = this.fragment;
        switch (i) {
            case 0: {
                PromotionStatus promotionStatus = (PromotionStatus) obj;
                WaysToSaveDetailFragment.Companion companion = WaysToSaveDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(demandResponseDetailFragment, "this$0");
                demandResponseDetailFragment.dismissSharedDialog();
                ((SCMTextView) demandResponseDetailFragment.findCachedView(R.id.viewCountTv)).setText(promotionStatus.getUpdatedCount());
                ((SCMTextView) demandResponseDetailFragment.findCachedView(R.id.likeCountTv)).setText(promotionStatus.getLikeCount());
                return;
            }
            default: {
                Promotion2 promotion2 = (Promotion2) obj;
                WaysToSaveDetailFragment.Companion companion2 = WaysToSaveDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(demandResponseDetailFragment, "this$0");
                demandResponseDetailFragment.dismissSharedDialog();
                // Liked maps to key "0" and the theme button colour; not liked maps to key "1" and
                // grey. This is the same mapping ActionClickListener applies from the promotion's
                // like flag.
                if (promotion2.isLike()) {
                    demandResponseDetailFragment.sessionKey = "0";
                    IconTextView iconTextView = (IconTextView) demandResponseDetailFragment.findCachedView(R.id.likeBtn);
                    if (iconTextView != null) {
                        iconTextView.setTextColor(Color.parseColor(ThemeUtils.instance.getButtonColorHex()));
                    }
                } else {
                    demandResponseDetailFragment.sessionKey = "1";
                    FragmentActivity activity = demandResponseDetailFragment.getActivity();
                    // Grey is looked up through the activity, so without one only sessionKey
                    // changes and the button keeps its colour.
                    if (activity != null) {
                        Object colorResolver = ColorResolver.instance;
                        int color = ColorResolver.ColorLookup.getColor(activity, R.color.md_grey_400);
                        IconTextView iconTextView2 = (IconTextView) demandResponseDetailFragment.findCachedView(R.id.likeBtn);
                        if (iconTextView2 != null) {
                            iconTextView2.setTextColor(color);
                        }
                    }
                }
                ((SCMTextView) demandResponseDetailFragment.findCachedView(R.id.likeCountTv)).setText(promotion2.getUpdatedCount());
                return;
            }
        }
    }
}
