package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_connector_details_item_cell.xml. */
public final class EmConnectorDetailsItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout rootView;
    public final SCMImageView ivConnector;
    public final SCMTextView tvConnectorName;
    public final SCMTextView tvPowerType;

    public EmConnectorDetailsItemCellBinding(LinearLayout root, SCMImageView ivConnector, SCMTextView tvConnectorName, SCMTextView tvPowerType) {
        this.root = root;
        this.rootView = root;
        this.ivConnector = ivConnector;
        this.tvConnectorName = tvConnectorName;
        this.tvPowerType = tvPowerType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent: the root's layout_* attributes are not applied.
     */
    public static EmConnectorDetailsItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmConnectorDetailsItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added to parent only when attachToParent is true. That case needs a non-null parent.
        View view = inflater.inflate(R.layout.em_connector_details_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Three required children, checked in this order. The first missing one throws with its
     * resource name.
     */
    public static EmConnectorDetailsItemCellBinding bind(View view) {
        int id;
        id = R.id.ivConnector;
        SCMImageView ivConnector = ViewBindings.findChildViewById(view, id);
        if (ivConnector == null) {
            throw missing(view, id);
        }
        id = R.id.tvConnectorName;
        SCMTextView tvConnectorName = ViewBindings.findChildViewById(view, id);
        if (tvConnectorName == null) {
            throw missing(view, id);
        }
        id = R.id.tvPowerType;
        SCMTextView tvPowerType = ViewBindings.findChildViewById(view, id);
        if (tvPowerType == null) {
            throw missing(view, id);
        }
        // Root must be a LinearLayout, or the cast throws after all lookups succeeded.
        return new EmConnectorDetailsItemCellBinding((LinearLayout) view, ivConnector, tvConnectorName, tvPowerType);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
