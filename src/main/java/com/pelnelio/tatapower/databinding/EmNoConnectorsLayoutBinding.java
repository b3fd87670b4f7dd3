package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_no_connectors_layout.xml. */
public final class EmNoConnectorsLayoutBinding implements ViewBinding {

    /**
     * root and rootView always hold the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMTextView tvNoConnectors;

    public EmNoConnectorsLayoutBinding(LinearLayout root, SCMTextView tvNoConnectors) {
        this.root = root;
        this.rootView = root;
        this.tvNoConnectors = tvNoConnectors;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmNoConnectorsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so this returns the inflated view rather than parent. parent must be
     * non-null when attachToParent is true.
     */
    public static EmNoConnectorsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_no_connectors_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * tvNoConnectors is required; without it a NullPointerException naming the ID is thrown. view
     * must be a LinearLayout or the cast fails.
     */
    public static EmNoConnectorsLayoutBinding bind(View view) {
        int id;
        id = R.id.tvNoConnectors;
        SCMTextView tvNoConnectors = ViewBindings.findChildViewById(view, id);
        if (tvNoConnectors == null) {
            throw missing(view, id);
        }
        return new EmNoConnectorsLayoutBinding((LinearLayout) view, tvNoConnectors);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
