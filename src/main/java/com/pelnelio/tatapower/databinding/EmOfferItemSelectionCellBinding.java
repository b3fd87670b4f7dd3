package com.pelnelio.tatapower.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.SCMRadioButton;

/** The views of layout/em_offer_item_selection_cell.xml: one discount row of the offer list (OfferSelectionAdapter). */
public final class EmOfferItemSelectionCellBinding implements ViewBinding {
    /**
     * There is no inflate or bind here. Callers construct this from an already inflated
     * RelativeLayout and its radio button, and neither is checked for null.
     */
    public final RelativeLayout root;
    public final SCMRadioButton radioButton;

    public EmOfferItemSelectionCellBinding(RelativeLayout root, SCMRadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
