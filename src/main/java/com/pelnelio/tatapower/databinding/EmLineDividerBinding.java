/*
 * Binds the em_line_divider layout, whose root is the only view it holds, so root and rootView are
 * the same View. The three-argument inflate always inflates unattached and adds the view to parent
 * only when asked. It then passes the view to bind, which looks up no children and so cannot fail
 * for a missing id.
 */
package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.pelnelio.tatapower.R;

/** The views of layout/em_line_divider.xml. */
public final class EmLineDividerBinding implements ViewBinding {

    public final View root;
    public final View rootView;


    public EmLineDividerBinding(View root) {
        this.root = root;
        this.rootView = root;

    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EmLineDividerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to apply to.
        return inflate(inflater, null, false);
    }

    public static EmLineDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding afterwards means the divider view itself is returned,
        // never the parent.
        View view = inflater.inflate(R.layout.em_line_divider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmLineDividerBinding bind(View view) {
        int id;

        return new EmLineDividerBinding(view);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
