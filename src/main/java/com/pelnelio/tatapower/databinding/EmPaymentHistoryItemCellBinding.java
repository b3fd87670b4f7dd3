package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_payment_history_item_cell.xml. */
public final class EmPaymentHistoryItemCellBinding implements ViewBinding {

    /**
     * root and rootView always hold the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final IconTextView itvTransactionSign;
    public final RelativeLayout rlBalance;
    public final SCMTextView tvBalanceValue;
    public final SCMTextView tvDate;
    public final SCMTextView tvEmailInvoice;
    public final SCMTextView tvTransactionType;
    public final SCMTextView tvTransactionValue;

    public EmPaymentHistoryItemCellBinding(LinearLayout root, IconTextView itvTransactionSign, RelativeLayout rlBalance, SCMTextView tvBalanceValue, SCMTextView tvDate, SCMTextView tvEmailInvoice, SCMTextView tvTransactionType, SCMTextView tvTransactionValue) {
        this.root = root;
        this.rootView = root;
        this.itvTransactionSign = itvTransactionSign;
        this.rlBalance = rlBalance;
        this.tvBalanceValue = tvBalanceValue;
        this.tvDate = tvDate;
        this.tvEmailInvoice = tvEmailInvoice;
        this.tvTransactionType = tvTransactionType;
        this.tvTransactionValue = tvTransactionValue;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmPaymentHistoryItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is inflated unattached so this returns it rather than parent, with parent's layout
     * parameters. parent must be non-null when attachToParent is true.
     */
    public static EmPaymentHistoryItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_payment_history_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Seven children are required and checked in field order, itvTransactionSign first and
     * tvTransactionValue last. The first absent one throws a NullPointerException naming its ID.
     * rlBalance and tvBalanceValue are both required, so the balance row must stay in the layout
     * even where it is not shown. view must be a LinearLayout.
     */
    public static EmPaymentHistoryItemCellBinding bind(View view) {
        int id;
        id = R.id.itvTransactionSign;
        IconTextView itvTransactionSign = ViewBindings.findChildViewById(view, id);
        if (itvTransactionSign == null) {
            throw missing(view, id);
        }
        id = R.id.rlBalance;
        // rlBalance must be a RelativeLayout, or the assignment throws ClassCastException.
        RelativeLayout rlBalance = ViewBindings.findChildViewById(view, id);
        if (rlBalance == null) {
            throw missing(view, id);
        }
        id = R.id.tvBalanceValue;
        SCMTextView tvBalanceValue = ViewBindings.findChildViewById(view, id);
        if (tvBalanceValue == null) {
            throw missing(view, id);
        }
        id = R.id.tvDate;
        SCMTextView tvDate = ViewBindings.findChildViewById(view, id);
        if (tvDate == null) {
            throw missing(view, id);
        }
        id = R.id.tvEmailInvoice;
        SCMTextView tvEmailInvoice = ViewBindings.findChildViewById(view, id);
        if (tvEmailInvoice == null) {
            throw missing(view, id);
        }
        id = R.id.tvTransactionType;
        SCMTextView tvTransactionType = ViewBindings.findChildViewById(view, id);
        if (tvTransactionType == null) {
            throw missing(view, id);
        }
        id = R.id.tvTransactionValue;
        SCMTextView tvTransactionValue = ViewBindings.findChildViewById(view, id);
        if (tvTransactionValue == null) {
            throw missing(view, id);
        }
        return new EmPaymentHistoryItemCellBinding((LinearLayout) view, itvTransactionSign, rlBalance, tvBalanceValue, tvDate, tvEmailInvoice, tvTransactionType, tvTransactionValue);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
