package com.pelnelio.tatapower.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * The views of the legal block of layout/menu_fragments.xml (include_legal), looked up by the EV
 * menu (actions.MenuFragment): the legal link, the sign-out text and the version text. variant is
 * passed on as the menu gives it.
 */
public final class MenuLegalBinding {
    public final ConstraintLayout root;
    public final SCMTextView txtLegal;
    public final SCMTextView txtSignOut;
    public final SCMTextView txtVersion;
    /**
     * variant is stored as given and is not read by this class.
     */
    public final int variant;

    public MenuLegalBinding(ConstraintLayout root, SCMTextView txtLegal, SCMTextView txtSignOut, SCMTextView txtVersion, int variant) {
        this.root = root;
        this.txtLegal = txtLegal;
        this.txtSignOut = txtSignOut;
        this.txtVersion = txtVersion;
        this.variant = variant;
    }

    /**
     * This is not an override, because MenuLegalBinding does not implement ViewBinding.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
