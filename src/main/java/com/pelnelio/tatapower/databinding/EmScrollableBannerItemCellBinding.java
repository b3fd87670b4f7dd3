package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnelio.tatapower.R;

/** The views of layout/em_scrollable_banner_item_cell.xml. */
public final class EmScrollableBannerItemCellBinding implements ViewBinding {

    /**
     * Both names refer to the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final ViewPager2 viewPagerPhotos;

    public EmScrollableBannerItemCellBinding(LinearLayout root, ViewPager2 viewPagerPhotos) {
        this.root = root;
        this.rootView = root;
        this.viewPagerPhotos = viewPagerPhotos;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmScrollableBannerItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The view is added after inflation, so
     * the returned root is the cell.
     */
    public static EmScrollableBannerItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_scrollable_banner_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The ViewPager2 is the only required child, and view must be a LinearLayout or the cast
     * throws.
     */
    public static EmScrollableBannerItemCellBinding bind(View view) {
        int id;
        id = R.id.viewPagerPhotos;
        ViewPager2 viewPagerPhotos = ViewBindings.findChildViewById(view, id);
        if (viewPagerPhotos == null) {
            throw missing(view, id);
        }
        return new EmScrollableBannerItemCellBinding((LinearLayout) view, viewPagerPhotos);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
