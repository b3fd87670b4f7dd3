package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_advanced_bookings_item_cell.xml. */
public final class EmAdvancedBookingsItemCellBinding implements ViewBinding {

    /**
     * root and rootView hold the same CardView.
     */
    public final CardView root;
    public final CardView rootView;
    public final SCMTextView tvBookingDate;
    public final SCMTextView tvBookingTime;

    public EmAdvancedBookingsItemCellBinding(CardView root, SCMTextView tvBookingDate, SCMTextView tvBookingTime) {
        this.root = root;
        this.rootView = root;
        this.tvBookingDate = tvBookingDate;
        this.tvBookingTime = tvBookingTime;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static EmAdvancedBookingsItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a RecyclerView cell, pass the parent with attachToParent false. The parent then supplies
     * layout params and the RecyclerView adds the cell itself.
     */
    public static EmAdvancedBookingsItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_advanced_bookings_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmAdvancedBookingsItemCellBinding bind(View view) {
        int id;
        // id is reassigned before each lookup, so the exception names the view that was missing.
        id = R.id.tvBookingDate;
        SCMTextView tvBookingDate = ViewBindings.findChildViewById(view, id);
        if (tvBookingDate == null) {
            throw missing(view, id);
        }
        id = R.id.tvBookingTime;
        SCMTextView tvBookingTime = ViewBindings.findChildViewById(view, id);
        if (tvBookingTime == null) {
            throw missing(view, id);
        }
        // The cell's root must be a CardView, otherwise the cast throws ClassCastException.
        return new EmAdvancedBookingsItemCellBinding((CardView) view, tvBookingDate, tvBookingTime);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /** For destructuring in Kotlin. */
    public SCMTextView component1() {
        return tvBookingDate;
    }

    /** For destructuring in Kotlin. */
    public SCMTextView component2() {
        return tvBookingTime;
    }
}
