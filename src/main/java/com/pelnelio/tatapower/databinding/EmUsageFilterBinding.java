package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

/** The views of layout/em_usage_filter.xml: the connector and day lists and the apply button. */
public final class EmUsageFilterBinding implements ViewBinding {

    public final View root;
    public final RecyclerView rcvConnectors;
    public final RecyclerView rcvDays;
    public final SCMButton btnApplyFilters;

    public EmUsageFilterBinding(View root, RecyclerView rcvConnectors, RecyclerView rcvDays, SCMButton btnApplyFilters) {
        this.root = root;
        this.rcvConnectors = rcvConnectors;
        this.rcvDays = rcvDays;
        this.btnApplyFilters = btnApplyFilters;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view is inflated unattached, then added to parent only if attachToParent is true. In
     * that case parent must be non-null.
     */
    public static EmUsageFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_usage_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmUsageFilterBinding bind(View view) {
        // Each find result is cast to the constructor's parameter type. If a view in the layout
        // has a different type, the call throws ClassCastException.
        return new EmUsageFilterBinding(view, find(view, R.id.rcvConnectors), find(view, R.id.rcvDays), find(view, R.id.btnApplyFilters));
    }

    /**
     * Only descendants of view are searched. A missing id throws NullPointerException naming the
     * resource.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
