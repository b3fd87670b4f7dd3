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

/** The views of layout/em_discount_info_dialog_fragment.xml. */
public final class EmDiscountInfoDialogFragmentBinding implements ViewBinding {

    public final CoordinatorLayout root;
    /**
     * Same object as root; both are assigned from one argument.
     */
    public final CoordinatorLayout rootView;
    public final SCMButton button;
    public final SCMTextView textView;

    public EmDiscountInfoDialogFragmentBinding(CoordinatorLayout root, SCMButton button, SCMTextView textView) {
        this.root = root;
        this.rootView = root;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static EmDiscountInfoDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmDiscountInfoDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates unattached and then adds the view, so the parent still supplies layout params but
     * the inflated view, never the parent, is returned. A null parent with attachToParent true
     * throws NullPointerException.
     */
    public static EmDiscountInfoDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_discount_info_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks children in order and throws on the first missing one. A root that is not a
     * CoordinatorLayout fails the final cast.
     */
    public static EmDiscountInfoDialogFragmentBinding bind(View view) {
        int id;
        id = R.id.button;
        SCMButton button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw missing(view, id);
        }
        id = R.id.textView;
        SCMTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw missing(view, id);
        }
        return new EmDiscountInfoDialogFragmentBinding((CoordinatorLayout) view, button, textView);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
