package com.pelnelio.tatapower.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMTextView;

/** The views of layout/em_updated_terms_policy_dialog_fragment.xml (dashboard.ChargingFragment binds them). */
public final class EmUpdatedTermsPolicyDialogFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final SCMButton btnContinue;
    public final SCMCheckBox cbTermsAndConditions;
    public final AppCompatImageView imgEV;
    public final SCMTextView tvNew;
    public final SCMTextView tvPolicy;
    public final SCMTextView tvRemoveHeading;
    public final SCMTextView tvTerms;
    public final SCMTextView tvTermsPolicyUpdate;

    /**
     * There is no inflate or bind here. The caller finds each view and passes it in, and no
     * argument is checked for null.
     */
    public EmUpdatedTermsPolicyDialogFragmentBinding(RelativeLayout rootView, SCMButton btnContinue, SCMCheckBox cbTermsAndConditions,
            AppCompatImageView imgEV, SCMTextView tvNew, SCMTextView tvPolicy, SCMTextView tvRemoveHeading, SCMTextView tvTerms,
            SCMTextView tvTermsPolicyUpdate) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cbTermsAndConditions = cbTermsAndConditions;
        this.imgEV = imgEV;
        this.tvNew = tvNew;
        this.tvPolicy = tvPolicy;
        this.tvRemoveHeading = tvRemoveHeading;
        this.tvTerms = tvTerms;
        this.tvTermsPolicyUpdate = tvTermsPolicyUpdate;
    }

    /**
     * This returns the RelativeLayout type, so callers need no cast to use layout-specific
     * methods.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
