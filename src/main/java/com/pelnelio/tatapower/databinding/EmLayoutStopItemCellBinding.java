package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_layout_stop_item_cell.xml. */
public final class EmLayoutStopItemCellBinding implements ViewBinding {

    /**
     * root and rootView always refer to the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMTextView tvStationName;
    public final IconTextView itvCross;

    public EmLayoutStopItemCellBinding(LinearLayout root, SCMTextView tvStationName, IconTextView itvCross) {
        this.root = root;
        this.rootView = root;
        this.tvStationName = tvStationName;
        this.itvCross = itvCross;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmLayoutStopItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so inflate returns the cell with parent's layout parameters, and
     * addView then attaches it. parent must be non-null when attachToParent is true.
     */
    public static EmLayoutStopItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_layout_stop_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Children are checked in field order, and the first one absent throws a NullPointerException
     * naming its ID. A layout lacking both views therefore reports tvStationName. view must be a
     * LinearLayout or the final cast fails.
     */
    public static EmLayoutStopItemCellBinding bind(View view) {
        int id;
        id = R.id.tvStationName;
        SCMTextView tvStationName = ViewBindings.findChildViewById(view, id);
        if (tvStationName == null) {
            throw missing(view, id);
        }
        id = R.id.itvCross;
        IconTextView itvCross = ViewBindings.findChildViewById(view, id);
        if (itvCross == null) {
            throw missing(view, id);
        }
        return new EmLayoutStopItemCellBinding((LinearLayout) view, tvStationName, itvCross);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
