/*
 * Shows the fourth onboarding page from fragment_tutorial_pagefour and, once the view exists, sets
 * the tutorial image's accessibility description from a localized string. The image is looked up
 * through viewCache, which stores the found view by id for the life of the view; onDestroyView
 * empties the cache.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

public final class OnboardingPageFourFragment extends BasePickerFragment {

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cache is checked first, and only a view that is found gets stored. The layout must
        // contain iv_tutorial_image, because the result is cast and used without a null check.
        LinkedHashMap map = this.viewCache;
        Integer imageId = R.id.iv_tutorial_image;
        View imageView = (View) map.get(imageId);
        if (imageView == null) {
            View root = getView();
            if (root != null) {
                imageView = root.findViewById(R.id.iv_tutorial_image);
                if (imageView != null) {
                    map.put(imageId, imageView);
                } else {
                    imageView = null;
                }
            } else {
                imageView = null;
            }
        }
        ((ImageView) imageView).setContentDescription(this.getMlString(R.string.ML_On_boarding));
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_pagefour, container, false);

    }

    public LinkedHashMap viewCache;

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here means views from the destroyed hierarchy are not returned after
        // onCreateView runs again.
        viewCache.clear();
    }

    public OnboardingPageFourFragment() {
        viewCache = new LinkedHashMap();
    }
}
