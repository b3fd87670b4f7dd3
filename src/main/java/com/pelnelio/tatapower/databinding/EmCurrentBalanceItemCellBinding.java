package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_current_balance_item_cell.xml. */
public final class EmCurrentBalanceItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout rootView;
    public final SCMButton btnAddMoney;
    public final IconTextView itvArrowDown;
    public final LinearLayout llWallet;
    public final SCMTextView tvCurrentWalletName;
    public final SCMTextView tvWalletBalance;
    public final SCMTextView tvWalletExpiry;

    public EmCurrentBalanceItemCellBinding(LinearLayout root, SCMButton btnAddMoney, IconTextView itvArrowDown, LinearLayout llWallet, SCMTextView tvCurrentWalletName, SCMTextView tvWalletBalance, SCMTextView tvWalletExpiry) {
        this.root = root;
        this.rootView = root;
        this.btnAddMoney = btnAddMoney;
        this.itvArrowDown = itvArrowDown;
        this.llWallet = llWallet;
        this.tvCurrentWalletName = tvCurrentWalletName;
        this.tvWalletBalance = tvWalletBalance;
        this.tvWalletExpiry = tvWalletExpiry;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent: the root's layout_* attributes are not applied.
     */
    public static EmCurrentBalanceItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmCurrentBalanceItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only when attachToParent is true. That needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.em_current_balance_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Six required children, checked in field order. The first missing one throws a
     * NullPointerException naming its resource, and the rest are not checked.
     */
    public static EmCurrentBalanceItemCellBinding bind(View view) {
        // Reassigned before each lookup so the error names the failing id.
        int id;
        id = R.id.btnAddMoney;
        SCMButton btnAddMoney = ViewBindings.findChildViewById(view, id);
        if (btnAddMoney == null) {
            throw missing(view, id);
        }
        id = R.id.itvArrowDown;
        IconTextView itvArrowDown = ViewBindings.findChildViewById(view, id);
        if (itvArrowDown == null) {
            throw missing(view, id);
        }
        id = R.id.llWallet;
        LinearLayout llWallet = ViewBindings.findChildViewById(view, id);
        if (llWallet == null) {
            throw missing(view, id);
        }
        id = R.id.tvCurrentWalletName;
        SCMTextView tvCurrentWalletName = ViewBindings.findChildViewById(view, id);
        if (tvCurrentWalletName == null) {
            throw missing(view, id);
        }
        id = R.id.tvWalletBalance;
        SCMTextView tvWalletBalance = ViewBindings.findChildViewById(view, id);
        if (tvWalletBalance == null) {
            throw missing(view, id);
        }
        id = R.id.tvWalletExpiry;
        SCMTextView tvWalletExpiry = ViewBindings.findChildViewById(view, id);
        if (tvWalletExpiry == null) {
            throw missing(view, id);
        }
        // Cast needs a LinearLayout root, or a ClassCastException follows the successful lookups.
        return new EmCurrentBalanceItemCellBinding((LinearLayout) view, btnAddMoney, itvArrowDown, llWallet, tvCurrentWalletName, tvWalletBalance, tvWalletExpiry);
    }

    /**
     * Returned, not thrown, so each call site reads "throw missing(...)".
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
