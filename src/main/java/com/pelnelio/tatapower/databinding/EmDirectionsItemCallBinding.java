package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_directions_item_call.xml. */
public final class EmDirectionsItemCallBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout rootView;
    public final SCMTextView tvText;

    public EmDirectionsItemCallBinding(LinearLayout root, SCMTextView tvText) {
        this.root = root;
        this.rootView = root;
        this.tvText = tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent: the root's layout_* attributes are not applied.
     */
    public static EmDirectionsItemCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmDirectionsItemCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. attachToParent true needs a non-null parent, or addView fails.
        View view = inflater.inflate(R.layout.em_directions_item_call, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * tvText is the only required child, and its absence throws a NullPointerException naming the
     * id. The root must be a LinearLayout.
     */
    public static EmDirectionsItemCallBinding bind(View view) {
        int id;
        id = R.id.tvText;
        SCMTextView tvText = ViewBindings.findChildViewById(view, id);
        if (tvText == null) {
            throw missing(view, id);
        }
        return new EmDirectionsItemCallBinding((LinearLayout) view, tvText);
    }

    /**
     * Returned so the caller can throw it in one statement.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
