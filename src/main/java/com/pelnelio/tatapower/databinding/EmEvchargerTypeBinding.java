package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_evcharger_type.xml. */
public final class EmEvchargerTypeBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root; both come from one argument.
     */
    public final LinearLayout rootView;
    public final SCMImageView ivConnector;
    public final SCMTextView tvConnectorDetails;

    public EmEvchargerTypeBinding(LinearLayout root, SCMImageView ivConnector, SCMTextView tvConnectorDetails) {
        this.root = root;
        this.rootView = root;
        this.ivConnector = ivConnector;
        this.tvConnectorDetails = tvConnectorDetails;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmEvchargerTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the view itself after inflating unattached, so the return value is always this layout's
     * root. A null parent with attachToParent true throws NullPointerException.
     */
    public static EmEvchargerTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_evcharger_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The icon is checked before the details, so a layout missing both reports ivConnector. The
     * root must be a LinearLayout or the final cast fails.
     */
    public static EmEvchargerTypeBinding bind(View view) {
        int id;
        id = R.id.ivConnector;
        SCMImageView ivConnector = ViewBindings.findChildViewById(view, id);
        if (ivConnector == null) {
            throw missing(view, id);
        }
        id = R.id.tvConnectorDetails;
        SCMTextView tvConnectorDetails = ViewBindings.findChildViewById(view, id);
        if (tvConnectorDetails == null) {
            throw missing(view, id);
        }
        return new EmEvchargerTypeBinding((LinearLayout) view, ivConnector, tvConnectorDetails);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
