package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_ev_banner_bottomsheet.xml. */
public final class EmEvBannerBottomsheetBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root; both come from one argument.
     */
    public final LinearLayout rootView;
    public final SCMTextView tvBannerHeading;
    public final SCMTextView tvBannerSubHeading;
    public final SCMTextView tvBannerSubHeading2;

    public EmEvBannerBottomsheetBinding(LinearLayout root, SCMTextView tvBannerHeading, SCMTextView tvBannerSubHeading, SCMTextView tvBannerSubHeading2) {
        this.root = root;
        this.rootView = root;
        this.tvBannerHeading = tvBannerHeading;
        this.tvBannerSubHeading = tvBannerSubHeading;
        this.tvBannerSubHeading2 = tvBannerSubHeading2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are dropped.
     */
    public static EmEvBannerBottomsheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view, so the inflated root is returned rather than the
     * parent. attachToParent true needs a non-null parent.
     */
    public static EmEvBannerBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_ev_banner_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All three text views are required. Lookups run heading first and stop at the first missing
     * id. A root other than LinearLayout fails the cast.
     */
    public static EmEvBannerBottomsheetBinding bind(View view) {
        int id;
        id = R.id.tvBannerHeading;
        SCMTextView tvBannerHeading = ViewBindings.findChildViewById(view, id);
        if (tvBannerHeading == null) {
            throw missing(view, id);
        }
        id = R.id.tvBannerSubHeading;
        SCMTextView tvBannerSubHeading = ViewBindings.findChildViewById(view, id);
        if (tvBannerSubHeading == null) {
            throw missing(view, id);
        }
        id = R.id.tvBannerSubHeading2;
        SCMTextView tvBannerSubHeading2 = ViewBindings.findChildViewById(view, id);
        if (tvBannerSubHeading2 == null) {
            throw missing(view, id);
        }
        return new EmEvBannerBottomsheetBinding((LinearLayout) view, tvBannerHeading, tvBannerSubHeading, tvBannerSubHeading2);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
