package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_connector_selection_fragment.xml. */
public final class EmConnectorSelectionFragmentBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout rootView;
    public final SCMTextView tvSubTitle;
    public final RecyclerView rvOptionItem;

    public EmConnectorSelectionFragmentBinding(LinearLayout root, SCMTextView tvSubTitle, RecyclerView rvOptionItem) {
        this.root = root;
        this.rootView = root;
        this.tvSubTitle = tvSubTitle;
        this.rvOptionItem = rvOptionItem;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent: the root's layout_* attributes are not applied.
     */
    public static EmConnectorSelectionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmConnectorSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added only when attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.em_connector_selection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * tvSubTitle is checked before rvOptionItem. If both are absent, only tvSubTitle is reported.
     */
    public static EmConnectorSelectionFragmentBinding bind(View view) {
        int id;
        id = R.id.tvSubTitle;
        SCMTextView tvSubTitle = ViewBindings.findChildViewById(view, id);
        if (tvSubTitle == null) {
            throw missing(view, id);
        }
        id = R.id.rvOptionItem;
        RecyclerView rvOptionItem = ViewBindings.findChildViewById(view, id);
        if (rvOptionItem == null) {
            throw missing(view, id);
        }
        // Root must be a LinearLayout, or the cast fails.
        return new EmConnectorSelectionFragmentBinding((LinearLayout) view, tvSubTitle, rvOptionItem);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
