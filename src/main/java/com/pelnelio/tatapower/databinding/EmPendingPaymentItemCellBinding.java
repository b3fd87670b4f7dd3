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

/** The views of layout/em_pending_payment_item_cell.xml. */
public final class EmPendingPaymentItemCellBinding implements ViewBinding {

    /**
     * root and rootView are the same LinearLayout, so either name reaches the cell's top view.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMButton btnPayPending;
    public final SCMTextView tvPendingBalance;
    public final SCMTextView tvWalletBalance;
    public final SCMTextView tvWalletName;

    public EmPendingPaymentItemCellBinding(LinearLayout root, SCMButton btnPayPending, SCMTextView tvPendingBalance, SCMTextView tvWalletBalance, SCMTextView tvWalletName) {
        this.root = root;
        this.rootView = root;
        this.btnPayPending = btnPayPending;
        this.tvPendingBalance = tvPendingBalance;
        this.tvWalletBalance = tvWalletBalance;
        this.tvWalletName = tvWalletName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmPendingPaymentItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws a
     * NullPointerException.
     */
    public static EmPendingPaymentItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the cell itself, with layout params made for
        // parent. Passing true would return parent instead, so attaching is done by hand below.
        View view = inflater.inflate(R.layout.em_pending_payment_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Children are checked in field order, and the first absent one is reported. view must be a
     * LinearLayout, or the cast in the return throws ClassCastException.
     */
    public static EmPendingPaymentItemCellBinding bind(View view) {
        int id;
        id = R.id.btnPayPending;
        SCMButton btnPayPending = ViewBindings.findChildViewById(view, id);
        if (btnPayPending == null) {
            throw missing(view, id);
        }
        id = R.id.tvPendingBalance;
        SCMTextView tvPendingBalance = ViewBindings.findChildViewById(view, id);
        if (tvPendingBalance == null) {
            throw missing(view, id);
        }
        id = R.id.tvWalletBalance;
        SCMTextView tvWalletBalance = ViewBindings.findChildViewById(view, id);
        if (tvWalletBalance == null) {
            throw missing(view, id);
        }
        id = R.id.tvWalletName;
        SCMTextView tvWalletName = ViewBindings.findChildViewById(view, id);
        if (tvWalletName == null) {
            throw missing(view, id);
        }
        return new EmPendingPaymentItemCellBinding((LinearLayout) view, btnPayPending, tvPendingBalance, tvWalletBalance, tvWalletName);
    }

    /**
     * Returned rather than thrown, so each call site reads "throw" and the compiler sees the
     * branch end there.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
