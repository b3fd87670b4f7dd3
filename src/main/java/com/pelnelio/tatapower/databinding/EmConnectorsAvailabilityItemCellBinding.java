package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_connectors_availability_item_cell.xml. */
public final class EmConnectorsAvailabilityItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout rootView;
    public final RecyclerView rcvConnectors;
    public final SCMTextView tvPromoTitle;
    public final IconTextView icvArrow;

    public EmConnectorsAvailabilityItemCellBinding(LinearLayout root, RecyclerView rcvConnectors, SCMTextView tvPromoTitle, IconTextView icvArrow) {
        this.root = root;
        this.rootView = root;
        this.rcvConnectors = rcvConnectors;
        this.tvPromoTitle = tvPromoTitle;
        this.icvArrow = icvArrow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent: the root's layout_* attributes are not applied.
     */
    public static EmConnectorsAvailabilityItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmConnectorsAvailabilityItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.em_connectors_availability_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks rcvConnectors, then tvPromoTitle, then icvArrow. Only the first missing one is
     * reported.
     */
    public static EmConnectorsAvailabilityItemCellBinding bind(View view) {
        int id;
        id = R.id.rcvConnectors;
        RecyclerView rcvConnectors = ViewBindings.findChildViewById(view, id);
        if (rcvConnectors == null) {
            throw missing(view, id);
        }
        id = R.id.tvPromoTitle;
        SCMTextView tvPromoTitle = ViewBindings.findChildViewById(view, id);
        if (tvPromoTitle == null) {
            throw missing(view, id);
        }
        id = R.id.icvArrow;
        IconTextView icvArrow = ViewBindings.findChildViewById(view, id);
        if (icvArrow == null) {
            throw missing(view, id);
        }
        // Root must be a LinearLayout, or the cast throws after the three lookups.
        return new EmConnectorsAvailabilityItemCellBinding((LinearLayout) view, rcvConnectors, tvPromoTitle, icvArrow);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
