package com.pelnelio.tatapower.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

/** Binding of em_preferred_location_detail_fragment (PreferredLocationDetailFragment); kind is the layout's number as the fragment passes it. */
public final class EmPreferredLocationDetailFragmentBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final SCMButton btnEdit;
    public final SCMButton btnRemove;
    public final IconTextView itvLocationType;
    public final SCMTextView tvSubtitle;
    public final SCMTextView tvTitle;
    /**
     * The constructor stores what it is given without checks. kind is kept exactly as passed.
     */
    public final int kind;

    public EmPreferredLocationDetailFragmentBinding(CoordinatorLayout root, SCMButton btnEdit, SCMButton btnRemove, IconTextView itvLocationType,
                                                   SCMTextView tvSubtitle, SCMTextView tvTitle, int kind) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.btnRemove = btnRemove;
        this.itvLocationType = itvLocationType;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.kind = kind;
    }

    /**
     * Declared as View, so callers that need the CoordinatorLayout type read root directly.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
