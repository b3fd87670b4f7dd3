package com.pelnelio.tatapower.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;

/** The views of layout/em_layout_route_selection_cell.xml (RouteAdapter's rows). */
public final class EmLayoutRouteSelectionCellBinding implements ViewBinding {

    /**
     * This class only stores views that callers find and pass in. root is the only root field.
     */
    public final LinearLayout root;
    /** ivImageView */
    public final AppCompatImageView imageView;
    /** rbOption */
    public final SCMRadioButton radioButton;
    /** rlRouteDisclaimer */
    public final RelativeLayout disclaimerLayout;
    /** tvTextOfRoute */
    public final SCMTextView textView;

    /**
     * Arguments are stored without checks, so a null view stays null in its field.
     */
    public EmLayoutRouteSelectionCellBinding(LinearLayout root, AppCompatImageView imageView, SCMRadioButton radioButton, RelativeLayout disclaimerLayout, SCMTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.radioButton = radioButton;
        this.disclaimerLayout = disclaimerLayout;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
