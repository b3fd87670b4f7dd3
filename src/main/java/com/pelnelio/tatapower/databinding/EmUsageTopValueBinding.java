package com.pelnelio.tatapower.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

/** The views of layout/em_usage_top_value.xml (TopUsageAdapter looks them up itself). */
public final class EmUsageTopValueBinding implements ViewBinding {

    public final CardView root;
    public final IconTextView itvKpi;
    public final SCMTextView subTitle;
    public final SCMTextView title;

    /**
     * All views are supplied by the caller. Nothing is looked up or null-checked here.
     */
    public EmUsageTopValueBinding(CardView root, IconTextView itvKpi, SCMTextView subTitle, SCMTextView title) {
        this.root = root;
        this.itvKpi = itvKpi;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
