package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_layout_search_item_cell.xml. */
public final class EmLayoutSearchItemCellBinding implements ViewBinding {

    /**
     * root and rootView always hold the same LinearLayout, so either can be read; getRoot returns
     * root.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMTextView tvPlaceName;

    public EmLayoutSearchItemCellBinding(LinearLayout root, SCMTextView tvPlaceName) {
        this.root = root;
        this.rootView = root;
        this.tvPlaceName = tvPlaceName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmLayoutSearchItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false so that this returns the cell itself, not
     * parent. parent still supplies the layout parameters. parent must be non-null when
     * attachToParent is true.
     */
    public static EmLayoutSearchItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_layout_search_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be a LinearLayout, or the final cast throws ClassCastException.
     */
    public static EmLayoutSearchItemCellBinding bind(View view) {
        int id;
        id = R.id.tvPlaceName;
        SCMTextView tvPlaceName = ViewBindings.findChildViewById(view, id);
        if (tvPlaceName == null) {
            throw missing(view, id);
        }
        return new EmLayoutSearchItemCellBinding((LinearLayout) view, tvPlaceName);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
