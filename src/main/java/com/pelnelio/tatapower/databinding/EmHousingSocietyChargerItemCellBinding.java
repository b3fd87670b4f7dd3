package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_housing_society_charger_item_cell.xml. */
public final class EmHousingSocietyChargerItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root; both come from one argument.
     */
    public final LinearLayout rootView;
    public final SCMButton btnBookSlot;
    public final SCMButton btnWelteRen;
    public final SCMImageView ivCharger;
    public final LinearLayout llButtons;
    public final SCMTextView tvChargerName;
    public final SCMTextView tvConnectorChargeType;
    public final SCMTextView tvConnectorDetails;
    public final SCMTextView tvMaxRatedCapacityValue;
    public final SCMTextView tvRate;
    public final SCMTextView tvRepeatLastSession;
    /**
     * Holds a nested binding for the included divider rather than the bare view.
     */
    public final EmLineDividerBinding ldButtonDivider;

    public EmHousingSocietyChargerItemCellBinding(LinearLayout root, SCMButton btnBookSlot, SCMButton btnWelteRen, SCMImageView ivCharger, LinearLayout llButtons, SCMTextView tvChargerName, SCMTextView tvConnectorChargeType, SCMTextView tvConnectorDetails, SCMTextView tvMaxRatedCapacityValue, SCMTextView tvRate, SCMTextView tvRepeatLastSession, EmLineDividerBinding ldButtonDivider) {
        this.root = root;
        this.rootView = root;
        this.btnBookSlot = btnBookSlot;
        this.btnWelteRen = btnWelteRen;
        this.ivCharger = ivCharger;
        this.llButtons = llButtons;
        this.tvChargerName = tvChargerName;
        this.tvConnectorChargeType = tvConnectorChargeType;
        this.tvConnectorDetails = tvConnectorDetails;
        this.tvMaxRatedCapacityValue = tvMaxRatedCapacityValue;
        this.tvRate = tvRate;
        this.tvRepeatLastSession = tvRepeatLastSession;
        this.ldButtonDivider = ldButtonDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmHousingSocietyChargerItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params; the view is not attached.
     */
    public static EmHousingSocietyChargerItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates unattached and adds the view itself, so the returned root is this layout, not the
     * parent. attachToParent true requires a non-null parent.
     */
    public static EmHousingSocietyChargerItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_housing_society_charger_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Direct children are checked first in field order and the included divider last. The first
     * missing id throws NullPointerException with its resource name.
     */
    public static EmHousingSocietyChargerItemCellBinding bind(View view) {
        int id;
        id = R.id.btnBookSlot;
        SCMButton btnBookSlot = ViewBindings.findChildViewById(view, id);
        if (btnBookSlot == null) {
            throw missing(view, id);
        }
        id = R.id.btnWelteRen;
        SCMButton btnWelteRen = ViewBindings.findChildViewById(view, id);
        if (btnWelteRen == null) {
            throw missing(view, id);
        }
        id = R.id.ivCharger;
        SCMImageView ivCharger = ViewBindings.findChildViewById(view, id);
        if (ivCharger == null) {
            throw missing(view, id);
        }
        id = R.id.llButtons;
        LinearLayout llButtons = ViewBindings.findChildViewById(view, id);
        if (llButtons == null) {
            throw missing(view, id);
        }
        id = R.id.tvChargerName;
        SCMTextView tvChargerName = ViewBindings.findChildViewById(view, id);
        if (tvChargerName == null) {
            throw missing(view, id);
        }
        id = R.id.tvConnectorChargeType;
        SCMTextView tvConnectorChargeType = ViewBindings.findChildViewById(view, id);
        if (tvConnectorChargeType == null) {
            throw missing(view, id);
        }
        id = R.id.tvConnectorDetails;
        SCMTextView tvConnectorDetails = ViewBindings.findChildViewById(view, id);
        if (tvConnectorDetails == null) {
            throw missing(view, id);
        }
        id = R.id.tvMaxRatedCapacityValue;
        SCMTextView tvMaxRatedCapacityValue = ViewBindings.findChildViewById(view, id);
        if (tvMaxRatedCapacityValue == null) {
            throw missing(view, id);
        }
        id = R.id.tvRate;
        SCMTextView tvRate = ViewBindings.findChildViewById(view, id);
        if (tvRate == null) {
            throw missing(view, id);
        }
        id = R.id.tvRepeatLastSession;
        SCMTextView tvRepeatLastSession = ViewBindings.findChildViewById(view, id);
        if (tvRepeatLastSession == null) {
            throw missing(view, id);
        }
        id = R.id.ldButtonDivider;
        // The include is looked up by its own id as a plain View, since its type comes from the
        // included layout.
        View ldButtonDividerView = ViewBindings.findChildViewById(view, id);
        if (ldButtonDividerView == null) {
            throw missing(view, id);
        }
        // Runs only after every direct child was found, so a missing direct child is reported
        // before any problem inside the include.
        EmLineDividerBinding ldButtonDivider = EmLineDividerBinding.bind(ldButtonDividerView);
        // The root must be a LinearLayout; another class fails this cast.
        return new EmHousingSocietyChargerItemCellBinding((LinearLayout) view, btnBookSlot, btnWelteRen, ivCharger, llButtons, tvChargerName, tvConnectorChargeType, tvConnectorDetails, tvMaxRatedCapacityValue, tvRate, tvRepeatLastSession, ldButtonDivider);
    }

    /**
     * Returns rather than throws, so each call site's throw ends its branch for the compiler.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
