package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_bottom_sheet_page_fragment.xml. */
public final class EmBottomSheetPageFragmentBinding implements ViewBinding {

    /**
     * root and rootView hold the same CoordinatorLayout.
     */
    public final CoordinatorLayout root;
    public final CoordinatorLayout rootView;
    public final SCMButton btnAction;
    public final SCMTextView tvTerms;

    public EmBottomSheetPageFragmentBinding(CoordinatorLayout root, SCMButton btnAction, SCMTextView tvTerms) {
        this.root = root;
        this.rootView = root;
        this.btnAction = btnAction;
        this.tvTerms = tvTerms;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static EmBottomSheetPageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This overload never attaches the view. The parent only supplies layout params.
     */
    public static EmBottomSheetPageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static EmBottomSheetPageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.em_bottom_sheet_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmBottomSheetPageFragmentBinding bind(View view) {
        int id;
        // Both views are required, and the first one missing aborts the bind.
        id = R.id.btnAction;
        SCMButton btnAction = ViewBindings.findChildViewById(view, id);
        if (btnAction == null) {
            throw missing(view, id);
        }
        id = R.id.tvTerms;
        SCMTextView tvTerms = ViewBindings.findChildViewById(view, id);
        if (tvTerms == null) {
            throw missing(view, id);
        }
        // The root must be a CoordinatorLayout, otherwise ClassCastException.
        return new EmBottomSheetPageFragmentBinding((CoordinatorLayout) view, btnAction, tvTerms);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
