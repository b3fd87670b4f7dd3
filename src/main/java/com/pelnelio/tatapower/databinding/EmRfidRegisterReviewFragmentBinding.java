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

/** The views of layout/em_rfid_register_review_fragment.xml. */
public final class EmRfidRegisterReviewFragmentBinding implements ViewBinding {

    /**
     * root and rootView are one object.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMTextView tvName;
    public final SCMTextView tvEmail;
    public final SCMTextView tvAddress;
    public final SCMTextView tvGSTIn;
    public final SCMTextView tvMobile;
    public final SCMTextView tvTotalCost;
    public final SCMButton btnConfirmPay;

    public EmRfidRegisterReviewFragmentBinding(LinearLayout root, SCMTextView tvName, SCMTextView tvEmail, SCMTextView tvAddress, SCMTextView tvGSTIn, SCMTextView tvMobile, SCMTextView tvTotalCost, SCMButton btnConfirmPay) {
        this.root = root;
        this.rootView = root;
        this.tvName = tvName;
        this.tvEmail = tvEmail;
        this.tvAddress = tvAddress;
        this.tvGSTIn = tvGSTIn;
        this.tvMobile = tvMobile;
        this.tvTotalCost = tvTotalCost;
        this.btnConfirmPay = btnConfirmPay;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmRfidRegisterReviewFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This form always inflates without attaching. parent only supplies layout params and may be
     * null.
     */
    public static EmRfidRegisterReviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attachToRoot false keeps
     * the returned view as this fragment's LinearLayout, not parent.
     */
    public static EmRfidRegisterReviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_rfid_register_review_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Seven children are required and checked in order. The first missing one throws a
     * NullPointerException with its resource name, and view must be a LinearLayout for the final
     * cast.
     */
    public static EmRfidRegisterReviewFragmentBinding bind(View view) {
        int id;
        id = R.id.tvName;
        SCMTextView tvName = ViewBindings.findChildViewById(view, id);
        if (tvName == null) {
            throw missing(view, id);
        }
        id = R.id.tvEmail;
        SCMTextView tvEmail = ViewBindings.findChildViewById(view, id);
        if (tvEmail == null) {
            throw missing(view, id);
        }
        id = R.id.tvAddress;
        SCMTextView tvAddress = ViewBindings.findChildViewById(view, id);
        if (tvAddress == null) {
            throw missing(view, id);
        }
        id = R.id.tvGSTIn;
        SCMTextView tvGSTIn = ViewBindings.findChildViewById(view, id);
        if (tvGSTIn == null) {
            throw missing(view, id);
        }
        id = R.id.tvMobile;
        SCMTextView tvMobile = ViewBindings.findChildViewById(view, id);
        if (tvMobile == null) {
            throw missing(view, id);
        }
        id = R.id.tvTotalCost;
        SCMTextView tvTotalCost = ViewBindings.findChildViewById(view, id);
        if (tvTotalCost == null) {
            throw missing(view, id);
        }
        id = R.id.btnConfirmPay;
        SCMButton btnConfirmPay = ViewBindings.findChildViewById(view, id);
        if (btnConfirmPay == null) {
            throw missing(view, id);
        }
        // All six text views are SCMTextView, so this argument order must match the constructor
        // exactly; a swap still compiles.
        return new EmRfidRegisterReviewFragmentBinding((LinearLayout) view, tvName, tvEmail, tvAddress, tvGSTIn, tvMobile, tvTotalCost, btnConfirmPay);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
