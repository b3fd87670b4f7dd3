package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_advance_booking_fragment.xml. */
public final class EmAdvanceBookingFragmentBinding implements ViewBinding {

    /**
     * root and rootView hold the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMTextView tvChargingSessionCompleted;
    public final SCMTextView tvBookingFeePolicy1;
    public final SCMTextView tvBookingFeePolicy2;
    public final SCMTextView tvTermsAndConditions;
    public final SCMButton btnOk;

    public EmAdvanceBookingFragmentBinding(LinearLayout root, SCMTextView tvChargingSessionCompleted, SCMTextView tvBookingFeePolicy1, SCMTextView tvBookingFeePolicy2, SCMTextView tvTermsAndConditions, SCMButton btnOk) {
        this.root = root;
        this.rootView = root;
        this.tvChargingSessionCompleted = tvChargingSessionCompleted;
        this.tvBookingFeePolicy1 = tvBookingFeePolicy1;
        this.tvBookingFeePolicy2 = tvBookingFeePolicy2;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.btnOk = btnOk;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmAdvanceBookingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params. This overload never attaches the view.
     */
    public static EmAdvanceBookingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static EmAdvanceBookingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.em_advance_booking_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmAdvanceBookingFragmentBinding bind(View view) {
        // id is reassigned before each lookup, so missing() names exactly the view that failed.
        int id;
        id = R.id.tvChargingSessionCompleted;
        SCMTextView tvChargingSessionCompleted = ViewBindings.findChildViewById(view, id);
        // Lookups run in field order and stop at the first missing view.
        if (tvChargingSessionCompleted == null) {
            throw missing(view, id);
        }
        id = R.id.tvBookingFeePolicy1;
        SCMTextView tvBookingFeePolicy1 = ViewBindings.findChildViewById(view, id);
        if (tvBookingFeePolicy1 == null) {
            throw missing(view, id);
        }
        id = R.id.tvBookingFeePolicy2;
        SCMTextView tvBookingFeePolicy2 = ViewBindings.findChildViewById(view, id);
        if (tvBookingFeePolicy2 == null) {
            throw missing(view, id);
        }
        id = R.id.tvTermsAndConditions;
        SCMTextView tvTermsAndConditions = ViewBindings.findChildViewById(view, id);
        if (tvTermsAndConditions == null) {
            throw missing(view, id);
        }
        id = R.id.btnOk;
        SCMButton btnOk = ViewBindings.findChildViewById(view, id);
        if (btnOk == null) {
            throw missing(view, id);
        }
        // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new EmAdvanceBookingFragmentBinding((LinearLayout) view, tvChargingSessionCompleted, tvBookingFeePolicy1, tvBookingFeePolicy2, tvTermsAndConditions, btnOk);
    }

    /**
     * The message has the form "Missing required view with ID: package:id/btnOk".
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
