package com.pelnelio.tatapower.databinding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

/** The views of layout/em_usage_history_fragment.xml; UsageHistoryFragment looks them up itself. */
public final class EmUsageHistoryFragmentBinding implements ViewBinding {

    public final CoordinatorLayout root;
    public final CoordinatorLayout rootView;
    public final IconTextView iconFilterType;
    public final ConstraintLayout llIconFilter;
    public final RecyclerView rcvUsageHistory;
    public final RelativeLayout rlFilterTextDesc;
    public final SCMTextView tvFilterCount;
    public final SCMTextView tvNoResultFound;
    public final SCMTextView tvSelectedFilter;

    /**
     * root and rootView are separate parameters, and nothing here requires them to be the same
     * view. getRoot returns root, not rootView.
     */
    public EmUsageHistoryFragmentBinding(CoordinatorLayout root, CoordinatorLayout rootView, IconTextView iconFilterType,
            ConstraintLayout llIconFilter, RecyclerView rcvUsageHistory, RelativeLayout rlFilterTextDesc,
            SCMTextView tvFilterCount, SCMTextView tvNoResultFound, SCMTextView tvSelectedFilter) {
        // No argument is checked for null, so any null passed in is stored as is.
        this.root = root;
        this.rootView = rootView;
        this.iconFilterType = iconFilterType;
        this.llIconFilter = llIconFilter;
        this.rcvUsageHistory = rcvUsageHistory;
        this.rlFilterTextDesc = rlFilterTextDesc;
        this.tvFilterCount = tvFilterCount;
        this.tvNoResultFound = tvNoResultFound;
        this.tvSelectedFilter = tvSelectedFilter;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
