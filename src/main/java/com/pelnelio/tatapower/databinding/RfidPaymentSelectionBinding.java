package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import android.widget.RelativeLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;

import com.pelnelio.tatapower.R;

/** The views of layout/em_rfid_payment_selection_fragment.xml. */
public final class RfidPaymentSelectionBinding implements ViewBinding {

    public final RelativeLayout root;
    public final RelativeLayout rootView;
    public final SCMButton btnNext;
    public final CardView cvTataPay;
    public final AppCompatImageView ivTataPay;
    public final SCMRadioButton rbTataPay;

    public RfidPaymentSelectionBinding(RelativeLayout root, SCMButton btnNext, CardView cvTataPay, AppCompatImageView ivTataPay, SCMRadioButton rbTataPay) {
        this.root = root;
        // rootView and root refer to the same RelativeLayout.
        this.rootView = root;
        this.btnNext = btnNext;
        this.cvTataPay = cvTataPay;
        this.ivTataPay = ivTataPay;
        this.rbTataPay = rbTataPay;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Without a parent, the view is inflated with no parent layout parameters and is left
     * unattached.
     */
    public static RfidPaymentSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached, then added to parent only on request. parent must be
     * non-null when attachToParent is true.
     */
    public static RfidPaymentSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_rfid_payment_selection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in field order, and the first view not found throws with its resource name. The
     * root must be a RelativeLayout for the final cast to succeed.
     */
    public static RfidPaymentSelectionBinding bind(View view) {
        // id follows each lookup, so the error message names the view that was missing.
        int id;
        id = R.id.btnNext;
        SCMButton btnNext = ViewBindings.findChildViewById(view, id);
        if (btnNext == null) {
            throw missing(view, id);
        }
        id = R.id.cvTataPay;
        CardView cvTataPay = ViewBindings.findChildViewById(view, id);
        if (cvTataPay == null) {
            throw missing(view, id);
        }
        id = R.id.ivTataPay;
        AppCompatImageView ivTataPay = ViewBindings.findChildViewById(view, id);
        if (ivTataPay == null) {
            throw missing(view, id);
        }
        id = R.id.rbTataPay;
        SCMRadioButton rbTataPay = ViewBindings.findChildViewById(view, id);
        if (rbTataPay == null) {
            throw missing(view, id);
        }
        return new RfidPaymentSelectionBinding((RelativeLayout) view, btnNext, cvTataPay, ivTataPay, rbTataPay);
    }

    /**
     * This returns the exception, so each caller writes "throw missing(...)".
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
