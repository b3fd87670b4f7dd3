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

/** The views of layout/em_cancelled_bookings_fragment.xml. */
public final class EmCancelledBookingsFragmentBinding implements ViewBinding {

    /**
     * root and rootView hold the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final LinearLayout llIconFilter;
    public final SCMTextView tvResults;
    public final RecyclerView rcvCancelledBookings;
    public final EmNoBookingsLayoutBinding clNoBookings;

    public EmCancelledBookingsFragmentBinding(LinearLayout root, LinearLayout llIconFilter, SCMTextView tvResults, RecyclerView rcvCancelledBookings, EmNoBookingsLayoutBinding clNoBookings) {
        this.root = root;
        this.rootView = root;
        this.llIconFilter = llIconFilter;
        this.tvResults = tvResults;
        this.rcvCancelledBookings = rcvCancelledBookings;
        this.clNoBookings = clNoBookings;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmCancelledBookingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params. This overload never attaches the view.
     */
    public static EmCancelledBookingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static EmCancelledBookingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.em_cancelled_bookings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmCancelledBookingsFragmentBinding bind(View view) {
        int id;
        // Views are checked in field order, and the first missing id aborts the bind.
        id = R.id.llIconFilter;
        LinearLayout llIconFilter = ViewBindings.findChildViewById(view, id);
        if (llIconFilter == null) {
            throw missing(view, id);
        }
        id = R.id.tvResults;
        SCMTextView tvResults = ViewBindings.findChildViewById(view, id);
        if (tvResults == null) {
            throw missing(view, id);
        }
        id = R.id.rcvCancelledBookings;
        RecyclerView rcvCancelledBookings = ViewBindings.findChildViewById(view, id);
        if (rcvCancelledBookings == null) {
            throw missing(view, id);
        }
        id = R.id.clNoBookings;
        // clNoBookings is an included layout, so it is found as a plain View and then wrapped in
        // its own binding.
        View clNoBookingsView = ViewBindings.findChildViewById(view, id);
        if (clNoBookingsView == null) {
            throw missing(view, id);
        }
        EmNoBookingsLayoutBinding clNoBookings = EmNoBookingsLayoutBinding.bind(clNoBookingsView);
        // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new EmCancelledBookingsFragmentBinding((LinearLayout) view, llIconFilter, tvResults, rcvCancelledBookings, clNoBookings);
    }

    /**
     * The message names the failed id in full, such as package:id/rcvCancelledBookings.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
