package com.pelnelio.tatapower.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.tatapower.R;

/** The views of layout/em_date_selection_fragment.xml. */
public final class EmDateSelectionFragmentBinding implements ViewBinding {

    /**
     * Typed as plain View, so bind accepts any root with no cast.
     */
    public final View root;
    public final RecyclerView recyclerView;

    public EmDateSelectionFragmentBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * There is no inflate here. The caller inflates and passes the view. Only recyclerView is
     * required, and its absence throws a NullPointerException naming the id.
     */
    public static EmDateSelectionFragmentBinding bind(View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new EmDateSelectionFragmentBinding(view, recyclerView);
    }
}
