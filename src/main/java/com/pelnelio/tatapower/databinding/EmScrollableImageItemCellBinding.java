package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnelio.tatapower.R;

/** The views of layout/em_scrollable_image_item_cell.xml. */
public final class EmScrollableImageItemCellBinding implements ViewBinding {

    /**
     * rootView is root under a second name.
     */
    public final CardView root;
    public final CardView rootView;
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 viewPagerPhotos;

    public EmScrollableImageItemCellBinding(CardView root, DotsIndicator dotsIndicator, ViewPager2 viewPagerPhotos) {
        this.root = root;
        this.rootView = root;
        this.dotsIndicator = dotsIndicator;
        this.viewPagerPhotos = viewPagerPhotos;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static EmScrollableImageItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmScrollableImageItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_scrollable_image_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * dotsIndicator is checked before viewPagerPhotos, so when both are missing, the indicator is
     * the one reported. view must be a CardView for the final cast.
     */
    public static EmScrollableImageItemCellBinding bind(View view) {
        int id;
        id = R.id.dotsIndicator;
        DotsIndicator dotsIndicator = ViewBindings.findChildViewById(view, id);
        if (dotsIndicator == null) {
            throw missing(view, id);
        }
        id = R.id.viewPagerPhotos;
        ViewPager2 viewPagerPhotos = ViewBindings.findChildViewById(view, id);
        if (viewPagerPhotos == null) {
            throw missing(view, id);
        }
        return new EmScrollableImageItemCellBinding((CardView) view, dotsIndicator, viewPagerPhotos);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /** For destructuring in Kotlin. */
    public DotsIndicator component1() {
        // The component order follows the constructor after root; reordering these methods changes
        // what Kotlin destructuring yields.
        return dotsIndicator;
    }

    /** For destructuring in Kotlin. */
    public ViewPager2 component2() {
        return viewPagerPhotos;
    }
}
