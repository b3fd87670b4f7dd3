package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMSwitchButtonEM;

import com.pelnelio.tatapower.R;

/** The views of layout/em_connector_list_item_cell.xml. */
public final class EmConnectorListItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout rootView;
    public final SCMSwitchButtonEM btnSwitch;
    public final ImageView ivConnectorType;

    public EmConnectorListItemCellBinding(LinearLayout root, SCMSwitchButtonEM btnSwitch, ImageView ivConnectorType) {
        this.root = root;
        this.rootView = root;
        this.btnSwitch = btnSwitch;
        this.ivConnectorType = ivConnectorType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent: the root's layout_* attributes are not applied.
     */
    public static EmConnectorListItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmConnectorListItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.em_connector_list_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Both children are required. The result is assigned to a typed local, so a view of another
     * class under that id throws ClassCastException rather than the missing-view error.
     */
    public static EmConnectorListItemCellBinding bind(View view) {
        int id;
        id = R.id.btnSwitch;
        SCMSwitchButtonEM btnSwitch = ViewBindings.findChildViewById(view, id);
        if (btnSwitch == null) {
            throw missing(view, id);
        }
        id = R.id.ivConnectorType;
        ImageView ivConnectorType = ViewBindings.findChildViewById(view, id);
        if (ivConnectorType == null) {
            throw missing(view, id);
        }
        // Cast needs a LinearLayout root.
        return new EmConnectorListItemCellBinding((LinearLayout) view, btnSwitch, ivConnectorType);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
