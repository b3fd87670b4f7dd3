package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_booking_success_dialog_fragment.xml. */
public final class EmBookingSuccessDialogFragmentBinding implements ViewBinding {

    /**
     * root and rootView hold the same CoordinatorLayout.
     */
    public final CoordinatorLayout root;
    public final CoordinatorLayout rootView;
    public final SCMButton btnAddToCalendar;
    public final SCMButton btnBackToExplore;
    public final IconTextView icStatus;
    public final SCMTextView tvMessage;

    public EmBookingSuccessDialogFragmentBinding(CoordinatorLayout root, SCMButton btnAddToCalendar, SCMButton btnBackToExplore, IconTextView icStatus, SCMTextView tvMessage) {
        this.root = root;
        this.rootView = root;
        this.btnAddToCalendar = btnAddToCalendar;
        this.btnBackToExplore = btnBackToExplore;
        this.icStatus = icStatus;
        this.tvMessage = tvMessage;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static EmBookingSuccessDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static EmBookingSuccessDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so the parent only supplies layout params.
        View view = inflater.inflate(R.layout.em_booking_success_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmBookingSuccessDialogFragmentBinding bind(View view) {
        // id is reassigned before each lookup so the exception names the view that is absent. The
        // first absent view stops the bind.
        int id;
        id = R.id.btnAddToCalendar;
        SCMButton btnAddToCalendar = ViewBindings.findChildViewById(view, id);
        if (btnAddToCalendar == null) {
            throw missing(view, id);
        }
        id = R.id.btnBackToExplore;
        SCMButton btnBackToExplore = ViewBindings.findChildViewById(view, id);
        if (btnBackToExplore == null) {
            throw missing(view, id);
        }
        id = R.id.icStatus;
        // IconTextView, not SCMTextView. A layout change to another type fails with
        // ClassCastException here.
        IconTextView icStatus = ViewBindings.findChildViewById(view, id);
        if (icStatus == null) {
            throw missing(view, id);
        }
        id = R.id.tvMessage;
        SCMTextView tvMessage = ViewBindings.findChildViewById(view, id);
        if (tvMessage == null) {
            throw missing(view, id);
        }
        // The layout's root must be a CoordinatorLayout, otherwise the cast throws.
        return new EmBookingSuccessDialogFragmentBinding((CoordinatorLayout) view, btnAddToCalendar, btnBackToExplore, icStatus, tvMessage);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
