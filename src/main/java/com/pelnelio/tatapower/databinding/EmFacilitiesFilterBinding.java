package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelio.tatapower.R;

/** The views of layout/em_facilities_filter.xml: the list of facility types. */
public final class EmFacilitiesFilterBinding implements ViewBinding {

    /**
     * Typed as View, so bind accepts any root class without a cast. There is no separate rootView
     * field.
     */
    public final View root;
    public final RecyclerView rcvFacilitiesTypes;

    public EmFacilitiesFilterBinding(View root, RecyclerView rcvFacilitiesTypes) {
        this.root = root;
        this.rcvFacilitiesTypes = rcvFacilitiesTypes;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EmFacilitiesFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_facilities_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmFacilitiesFilterBinding bind(View view) {
        return new EmFacilitiesFilterBinding(view, find(view, R.id.rcvFacilitiesTypes));
    }

    /**
     * T is inferred from the call site, so a found view of the wrong class fails there with
     * ClassCastException. A missing one throws NullPointerException naming the id.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
