package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_no_bookings_layout.xml. */
public final class EmNoBookingsLayoutBinding implements ViewBinding {

    /**
     * root and rootView always hold the same ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final SCMTextView tvNoBookingsInfo;

    public EmNoBookingsLayoutBinding(ConstraintLayout root, SCMTextView tvNoBookingsInfo) {
        this.root = root;
        this.rootView = root;
        this.tvNoBookingsInfo = tvNoBookingsInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EmNoBookingsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Shorthand for attachToParent false; parent only lends layout parameters and may be null.
     */
    public static EmNoBookingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    public static EmNoBookingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_no_bookings_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be a ConstraintLayout, or the final cast throws ClassCastException. If
     * tvNoBookingsInfo is absent, a NullPointerException naming it is thrown first.
     */
    public static EmNoBookingsLayoutBinding bind(View view) {
        int id;
        id = R.id.tvNoBookingsInfo;
        SCMTextView tvNoBookingsInfo = ViewBindings.findChildViewById(view, id);
        if (tvNoBookingsInfo == null) {
            throw missing(view, id);
        }
        return new EmNoBookingsLayoutBinding((ConstraintLayout) view, tvNoBookingsInfo);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
