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

/** The views of layout/em_cell_facility_item.xml. */
public final class EmCellFacilityItemBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Always the same object as root; both names reach one view.
     */
    public final LinearLayout rootView;
    public final IconTextView ivFacility;
    public final SCMTextView filterName;

    public EmCellFacilityItemBinding(LinearLayout root, IconTextView ivFacility, SCMTextView filterName) {
        this.root = root;
        this.rootView = root;
        this.ivFacility = ivFacility;
        this.filterName = filterName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the root's layout_* attributes from the XML get no parent to
     * resolve against and are not applied.
     */
    public static EmCellFacilityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmCellFacilityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand. A non-null parent still supplies layout params.
        // attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.em_cell_facility_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks each required child in turn. The first one absent throws, and later ones are not
     * checked.
     */
    public static EmCellFacilityItemBinding bind(View view) {
        int id;
        id = R.id.ivFacility;
        IconTextView ivFacility = ViewBindings.findChildViewById(view, id);
        if (ivFacility == null) {
            throw missing(view, id);
        }
        id = R.id.filterName;
        SCMTextView filterName = ViewBindings.findChildViewById(view, id);
        if (filterName == null) {
            throw missing(view, id);
        }
        return new EmCellFacilityItemBinding((LinearLayout) view, ivFacility, filterName);
    }

    /**
     * Returned rather than thrown, so callers write "throw missing(...)" and the compiler sees
     * that branch end.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
