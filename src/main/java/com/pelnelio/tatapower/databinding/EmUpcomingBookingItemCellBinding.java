package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_upcoming_booking_item_cell.xml. */
public final class EmUpcomingBookingItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMButton btnCancelBooking;
    public final SCMImageView ivCharger;
    public final LinearLayout layUpcoming;
    public final SCMTextView tvChargerName;
    public final SCMTextView tvChargerSlotDetails;
    public final SCMTextView tvDate;
    public final SCMTextView tvPaymentAmount;
    public final SCMTextView tvStationAddress;
    public final SCMTextView tvStationName;

    public EmUpcomingBookingItemCellBinding(LinearLayout root, SCMButton btnCancelBooking, SCMImageView ivCharger, LinearLayout layUpcoming, SCMTextView tvChargerName, SCMTextView tvChargerSlotDetails, SCMTextView tvDate, SCMTextView tvPaymentAmount, SCMTextView tvStationAddress, SCMTextView tvStationName) {
        this.root = root;
        // rootView and root are the same LinearLayout, and either field can be used.
        this.rootView = root;
        this.btnCancelBooking = btnCancelBooking;
        this.ivCharger = ivCharger;
        this.layUpcoming = layUpcoming;
        this.tvChargerName = tvChargerName;
        this.tvChargerSlotDetails = tvChargerSlotDetails;
        this.tvDate = tvDate;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvStationAddress = tvStationAddress;
        this.tvStationName = tvStationName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout parameters from the XML are not applied to any parent, and
     * the view stays unattached.
     */
    public static EmUpcomingBookingItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and only then added to parent when asked. This way
     * the binding's root is the cell, not the parent. parent must not be null when attachToParent
     * is true.
     */
    public static EmUpcomingBookingItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_upcoming_booking_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Views are looked up in field order, and the first missing one throws. The root view must
     * itself be a LinearLayout, or the final cast throws ClassCastException.
     */
    public static EmUpcomingBookingItemCellBinding bind(View view) {
        // id always holds the lookup in progress, so the exception names the view that was
        // missing.
        int id;
        id = R.id.btnCancelBooking;
        SCMButton btnCancelBooking = ViewBindings.findChildViewById(view, id);
        if (btnCancelBooking == null) {
            throw missing(view, id);
        }
        id = R.id.ivCharger;
        SCMImageView ivCharger = ViewBindings.findChildViewById(view, id);
        if (ivCharger == null) {
            throw missing(view, id);
        }
        id = R.id.layUpcoming;
        LinearLayout layUpcoming = ViewBindings.findChildViewById(view, id);
        if (layUpcoming == null) {
            throw missing(view, id);
        }
        id = R.id.tvChargerName;
        SCMTextView tvChargerName = ViewBindings.findChildViewById(view, id);
        if (tvChargerName == null) {
            throw missing(view, id);
        }
        id = R.id.tvChargerSlotDetails;
        SCMTextView tvChargerSlotDetails = ViewBindings.findChildViewById(view, id);
        if (tvChargerSlotDetails == null) {
            throw missing(view, id);
        }
        id = R.id.tvDate;
        SCMTextView tvDate = ViewBindings.findChildViewById(view, id);
        if (tvDate == null) {
            throw missing(view, id);
        }
        id = R.id.tvPaymentAmount;
        SCMTextView tvPaymentAmount = ViewBindings.findChildViewById(view, id);
        if (tvPaymentAmount == null) {
            throw missing(view, id);
        }
        id = R.id.tvStationAddress;
        SCMTextView tvStationAddress = ViewBindings.findChildViewById(view, id);
        if (tvStationAddress == null) {
            throw missing(view, id);
        }
        id = R.id.tvStationName;
        SCMTextView tvStationName = ViewBindings.findChildViewById(view, id);
        if (tvStationName == null) {
            throw missing(view, id);
        }
        return new EmUpcomingBookingItemCellBinding((LinearLayout) view, btnCancelBooking, ivCharger, layUpcoming, tvChargerName, tvChargerSlotDetails, tvDate, tvPaymentAmount, tvStationAddress, tvStationName);
    }

    /**
     * This returns the exception rather than throwing it, so each call site reads "throw
     * missing(...)" and the compiler sees that the branch ends there.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
