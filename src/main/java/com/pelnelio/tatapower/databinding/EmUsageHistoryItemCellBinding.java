package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_usage_history_item_cell.xml. */
public final class EmUsageHistoryItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    public final SCMTextView tvStationName;
    public final SCMTextView tvEZChargeCard;
    public final SCMTextView tvConnectorName;
    public final SCMTextView tvUnitsChargedValue;
    public final SCMTextView tvDate;
    public final RelativeLayout rlTotalCostDetails;
    public final SCMTextView tvCost;
    public final RelativeLayout rlPendingPayments;
    public final SCMTextView tvPendingBalance;
    public final SCMButton btnPayNow;

    /**
     * Argument order must match the field order. Most parameters share the SCMTextView type, so
     * swapping two of them still compiles.
     */
    public EmUsageHistoryItemCellBinding(LinearLayout root, SCMTextView tvStationName, SCMTextView tvEZChargeCard, SCMTextView tvConnectorName, SCMTextView tvUnitsChargedValue, SCMTextView tvDate, RelativeLayout rlTotalCostDetails, SCMTextView tvCost, RelativeLayout rlPendingPayments, SCMTextView tvPendingBalance, SCMButton btnPayNow) {
        this.root = root;
        this.tvStationName = tvStationName;
        this.tvEZChargeCard = tvEZChargeCard;
        this.tvConnectorName = tvConnectorName;
        this.tvUnitsChargedValue = tvUnitsChargedValue;
        this.tvDate = tvDate;
        this.rlTotalCostDetails = rlTotalCostDetails;
        this.tvCost = tvCost;
        this.rlPendingPayments = rlPendingPayments;
        this.tvPendingBalance = tvPendingBalance;
        this.btnPayNow = btnPayNow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The cell is inflated unattached and added to parent only when asked. parent must then be
     * non-null.
     */
    public static EmUsageHistoryItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_usage_history_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Every view, including both cost containers, is required. The first one not found throws, in
     * the order listed here.
     */
    public static EmUsageHistoryItemCellBinding bind(View view) {
        // id tracks the lookup in progress, so missing() reports the view that was absent.
        int id;
        id = R.id.tvStationName;
        SCMTextView tvStationName = ViewBindings.findChildViewById(view, id);
        if (tvStationName == null) {
            throw missing(view, id);
        }
        id = R.id.tvEZChargeCard;
        SCMTextView tvEZChargeCard = ViewBindings.findChildViewById(view, id);
        if (tvEZChargeCard == null) {
            throw missing(view, id);
        }
        id = R.id.tvConnectorName;
        SCMTextView tvConnectorName = ViewBindings.findChildViewById(view, id);
        if (tvConnectorName == null) {
            throw missing(view, id);
        }
        id = R.id.tvUnitsChargedValue;
        SCMTextView tvUnitsChargedValue = ViewBindings.findChildViewById(view, id);
        if (tvUnitsChargedValue == null) {
            throw missing(view, id);
        }
        id = R.id.tvDate;
        SCMTextView tvDate = ViewBindings.findChildViewById(view, id);
        if (tvDate == null) {
            throw missing(view, id);
        }
        id = R.id.rlTotalCostDetails;
        RelativeLayout rlTotalCostDetails = ViewBindings.findChildViewById(view, id);
        if (rlTotalCostDetails == null) {
            throw missing(view, id);
        }
        id = R.id.tvCost;
        SCMTextView tvCost = ViewBindings.findChildViewById(view, id);
        if (tvCost == null) {
            throw missing(view, id);
        }
        id = R.id.rlPendingPayments;
        RelativeLayout rlPendingPayments = ViewBindings.findChildViewById(view, id);
        if (rlPendingPayments == null) {
            throw missing(view, id);
        }
        id = R.id.tvPendingBalance;
        SCMTextView tvPendingBalance = ViewBindings.findChildViewById(view, id);
        if (tvPendingBalance == null) {
            throw missing(view, id);
        }
        id = R.id.btnPayNow;
        SCMButton btnPayNow = ViewBindings.findChildViewById(view, id);
        if (btnPayNow == null) {
            throw missing(view, id);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new EmUsageHistoryItemCellBinding((LinearLayout) view, tvStationName, tvEZChargeCard, tvConnectorName, tvUnitsChargedValue, tvDate, rlTotalCostDetails, tvCost, rlPendingPayments, tvPendingBalance, btnPayNow);
    }

    /**
     * This is returned, not thrown, so the callers can write "throw missing(...)".
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
