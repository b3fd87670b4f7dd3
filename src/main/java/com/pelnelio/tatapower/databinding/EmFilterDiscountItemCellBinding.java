package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMSwitchButton;

import com.pelnelio.tatapower.R;

/** The views of layout/em_filter_discount_item_cell.xml. */
public final class EmFilterDiscountItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root; both come from one argument.
     */
    public final LinearLayout rootView;
    public final SCMSwitchButton sbDiscount;

    public EmFilterDiscountItemCellBinding(LinearLayout root, SCMSwitchButton sbDiscount) {
        this.root = root;
        this.rootView = root;
        this.sbDiscount = sbDiscount;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are dropped.
     */
    public static EmFilterDiscountItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmFilterDiscountItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_filter_discount_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The switch is the only required child. Without it, bind throws NullPointerException, and a
     * non-LinearLayout root fails the cast.
     */
    public static EmFilterDiscountItemCellBinding bind(View view) {
        int id;
        id = R.id.sbDiscount;
        SCMSwitchButton sbDiscount = ViewBindings.findChildViewById(view, id);
        if (sbDiscount == null) {
            throw missing(view, id);
        }
        return new EmFilterDiscountItemCellBinding((LinearLayout) view, sbDiscount);
    }

    /**
     * Returns rather than throws, so the call site's throw ends the branch for the compiler.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
