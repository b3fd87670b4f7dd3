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

/** The views of layout/em_booking_cancellation_policy_dialog_fragment.xml. */
public final class EmBookingCancellationPolicyDialogFragmentBinding implements ViewBinding {

    /**
     * root and rootView hold the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMButton btnOk;
    public final EmLineDividerBinding lineDividerBookingPolicy;
    public final SCMTextView tvBookingPolicyTitle;
    public final SCMTextView tvBookingPolicy;
    public final SCMTextView tvCancellationPolicyTitle;
    public final SCMTextView tvCancellationPolicy;

    public EmBookingCancellationPolicyDialogFragmentBinding(LinearLayout root, SCMButton btnOk, EmLineDividerBinding lineDividerBookingPolicy, SCMTextView tvBookingPolicyTitle, SCMTextView tvBookingPolicy, SCMTextView tvCancellationPolicyTitle, SCMTextView tvCancellationPolicy) {
        this.root = root;
        this.rootView = root;
        this.btnOk = btnOk;
        this.lineDividerBookingPolicy = lineDividerBookingPolicy;
        this.tvBookingPolicyTitle = tvBookingPolicyTitle;
        this.tvBookingPolicy = tvBookingPolicy;
        this.tvCancellationPolicyTitle = tvCancellationPolicyTitle;
        this.tvCancellationPolicy = tvCancellationPolicy;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmBookingCancellationPolicyDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
     */
    public static EmBookingCancellationPolicyDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_booking_cancellation_policy_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmBookingCancellationPolicyDialogFragmentBinding bind(View view) {
        int id;
        // Views are checked in field order, and the first missing one aborts the bind.
        id = R.id.btnOk;
        SCMButton btnOk = ViewBindings.findChildViewById(view, id);
        if (btnOk == null) {
            throw missing(view, id);
        }
        id = R.id.lineDividerBookingPolicy;
        // The divider comes from an included layout, so it is found as a plain View first.
        View lineDividerBookingPolicyView = ViewBindings.findChildViewById(view, id);
        if (lineDividerBookingPolicyView == null) {
            throw missing(view, id);
        }
        // The divider is exposed through its own binding rather than as a View.
        EmLineDividerBinding lineDividerBookingPolicy = EmLineDividerBinding.bind(lineDividerBookingPolicyView);
        id = R.id.tvBookingPolicyTitle;
        SCMTextView tvBookingPolicyTitle = ViewBindings.findChildViewById(view, id);
        if (tvBookingPolicyTitle == null) {
            throw missing(view, id);
        }
        id = R.id.tvBookingPolicy;
        SCMTextView tvBookingPolicy = ViewBindings.findChildViewById(view, id);
        if (tvBookingPolicy == null) {
            throw missing(view, id);
        }
        id = R.id.tvCancellationPolicyTitle;
        SCMTextView tvCancellationPolicyTitle = ViewBindings.findChildViewById(view, id);
        if (tvCancellationPolicyTitle == null) {
            throw missing(view, id);
        }
        id = R.id.tvCancellationPolicy;
        SCMTextView tvCancellationPolicy = ViewBindings.findChildViewById(view, id);
        if (tvCancellationPolicy == null) {
            throw missing(view, id);
        }
        // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new EmBookingCancellationPolicyDialogFragmentBinding((LinearLayout) view, btnOk, lineDividerBookingPolicy, tvBookingPolicyTitle, tvBookingPolicy, tvCancellationPolicyTitle, tvCancellationPolicy);
    }

    /**
     * The message carries the failed id's full resource name, such as package:id/tvBookingPolicy.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
