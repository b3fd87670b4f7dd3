package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_option_item_charger_selection_view.xml: a connector row with a radio button of OptionItemChargerAdapter. */
public final class EmOptionItemChargerSelectionViewBinding implements ViewBinding {

    /**
     * There is no rootView alias here; root is the LinearLayout.
     */
    public final LinearLayout root;
    public final SCMRadioButton rbCharger;
    public final SCMTextView tvDetails;
    public final AppCompatImageView imgConnector;
    /** The same view as rbCharger. */
    public final SCMRadioButton radioButton;

    public EmOptionItemChargerSelectionViewBinding(LinearLayout root, SCMRadioButton rbCharger, SCMTextView tvDetails, AppCompatImageView imgConnector) {
        this.root = root;
        this.rbCharger = rbCharger;
        this.tvDetails = tvDetails;
        this.imgConnector = imgConnector;
        // No separate lookup is made for radioButton, so the layout needs only the rbCharger ID,
        // and changes made through either field act on one view.
        this.radioButton = rbCharger;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmOptionItemChargerSelectionViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so this returns the row, not parent. parent must be non-null when
     * attachToParent is true.
     */
    public static EmOptionItemChargerSelectionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_option_item_charger_selection_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Three children are required and checked in the order rbCharger, tvDetails, imgConnector. The
     * first absent one throws a NullPointerException naming its ID. view must be a LinearLayout.
     */
    public static EmOptionItemChargerSelectionViewBinding bind(View view) {
        int id;
        id = R.id.rbCharger;
        SCMRadioButton rbCharger = ViewBindings.findChildViewById(view, id);
        if (rbCharger == null) {
            throw missing(view, id);
        }
        id = R.id.tvDetails;
        SCMTextView tvDetails = ViewBindings.findChildViewById(view, id);
        if (tvDetails == null) {
            throw missing(view, id);
        }
        id = R.id.imgConnector;
        AppCompatImageView imgConnector = ViewBindings.findChildViewById(view, id);
        if (imgConnector == null) {
            throw missing(view, id);
        }
        return new EmOptionItemChargerSelectionViewBinding((LinearLayout) view, rbCharger, tvDetails, imgConnector);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
