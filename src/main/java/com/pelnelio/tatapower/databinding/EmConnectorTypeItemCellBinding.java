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

/** The views of layout/em_connector_type_item_cell.xml. */
public final class EmConnectorTypeItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout rootView;
    public final SCMImageView ivCharger;
    public final SCMTextView tvChargerName;

    public EmConnectorTypeItemCellBinding(LinearLayout root, SCMImageView ivCharger, SCMTextView tvChargerName) {
        this.root = root;
        this.rootView = root;
        this.ivCharger = ivCharger;
        this.tvChargerName = tvChargerName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent: the root's layout_* attributes are not applied.
     */
    public static EmConnectorTypeItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmConnectorTypeItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added when asked. A non-null parent still supplies layout
        // params.
        View view = inflater.inflate(R.layout.em_connector_type_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Both children are required. A missing one throws a NullPointerException naming the id, and a
     * wrong view class throws ClassCastException.
     */
    public static EmConnectorTypeItemCellBinding bind(View view) {
        int id;
        id = R.id.ivCharger;
        SCMImageView ivCharger = ViewBindings.findChildViewById(view, id);
        if (ivCharger == null) {
            throw missing(view, id);
        }
        id = R.id.tvChargerName;
        SCMTextView tvChargerName = ViewBindings.findChildViewById(view, id);
        if (tvChargerName == null) {
            throw missing(view, id);
        }
        // Cast needs a LinearLayout root.
        return new EmConnectorTypeItemCellBinding((LinearLayout) view, ivCharger, tvChargerName);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
