package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

/** The views of layout/em_tariff_item_selection_cell.xml: one tariff row of the tariff and offer lists (OfferSelectionAdapter). */
public final class EmTariffItemSelectionCellBinding implements ViewBinding {
    public final View root;
    public final SCMRadioButton radioButton;
    public final SCMTextView detailsText;

    public EmTariffItemSelectionCellBinding(View root, SCMRadioButton radioButton, SCMTextView detailsText) {
        this.root = root;
        this.radioButton = radioButton;
        this.detailsText = detailsText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The row is never attached here. parent only supplies layout parameters, so the caller must
     * add the returned root to a parent itself.
     */
    public static EmTariffItemSelectionCellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.em_tariff_item_selection_cell, parent, false);
        // Both views must be present in the layout, or inflating the row fails at once and names
        // the missing id.
        return new EmTariffItemSelectionCellBinding(view, find(view, R.id.rbTariff), find(view, R.id.tvTariffDetails));
    }

    /**
     * findChildViewById searches only below view, so the root itself never matches. The result is
     * cast to whatever T the caller expects.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
