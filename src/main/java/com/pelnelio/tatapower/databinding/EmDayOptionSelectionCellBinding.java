package com.pelnelio.tatapower.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.SCMRadioButton;

/** The views of layout/em_day_option_selection_cell.xml (DayOptionAdapter's rows). */
public final class EmDayOptionSelectionCellBinding implements ViewBinding {

    public final RelativeLayout root;
    /** rbDayOption */
    public final SCMRadioButton radioButton;

    /**
     * Built by the caller with no inflate or bind. Neither view is checked for null.
     */
    public EmDayOptionSelectionCellBinding(RelativeLayout root, SCMRadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
