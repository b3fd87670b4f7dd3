package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_home_charger_item_cell.xml. */
public final class EmHomeChargerItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root; both come from one argument.
     */
    public final LinearLayout rootView;
    public final SCMButton btnManageSchedule;
    public final SCMButton btnWelteRen;
    public final IconTextView itvStatus;
    public final SCMImageView ivCharger;
    public final LinearLayout layConnectorStatus;
    public final SCMTextView tvChargerName;
    public final SCMTextView tvConnectorChargeType;
    public final SCMTextView tvConnectorID;
    public final SCMTextView tvConnectorStatus;
    public final SCMTextView tvMaxRatedCapacityValue;

    public EmHomeChargerItemCellBinding(LinearLayout root, SCMButton btnManageSchedule, SCMButton btnWelteRen, IconTextView itvStatus, SCMImageView ivCharger, LinearLayout layConnectorStatus, SCMTextView tvChargerName, SCMTextView tvConnectorChargeType, SCMTextView tvConnectorID, SCMTextView tvConnectorStatus, SCMTextView tvMaxRatedCapacityValue) {
        this.root = root;
        this.rootView = root;
        this.btnManageSchedule = btnManageSchedule;
        this.btnWelteRen = btnWelteRen;
        this.itvStatus = itvStatus;
        this.ivCharger = ivCharger;
        this.layConnectorStatus = layConnectorStatus;
        this.tvChargerName = tvChargerName;
        this.tvConnectorChargeType = tvConnectorChargeType;
        this.tvConnectorID = tvConnectorID;
        this.tvConnectorStatus = tvConnectorStatus;
        this.tvMaxRatedCapacityValue = tvMaxRatedCapacityValue;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are dropped.
     */
    public static EmHomeChargerItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view itself, so the inflated root is returned, not the
     * parent. A null parent with attachToParent true throws NullPointerException.
     */
    public static EmHomeChargerItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_home_charger_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Ten required children are checked in field order. The first missing id throws
     * NullPointerException carrying its resource name, and later ids are not examined.
     */
    public static EmHomeChargerItemCellBinding bind(View view) {
        int id;
        id = R.id.btnManageSchedule;
        SCMButton btnManageSchedule = ViewBindings.findChildViewById(view, id);
        if (btnManageSchedule == null) {
            throw missing(view, id);
        }
        id = R.id.btnWelteRen;
        SCMButton btnWelteRen = ViewBindings.findChildViewById(view, id);
        if (btnWelteRen == null) {
            throw missing(view, id);
        }
        id = R.id.itvStatus;
        IconTextView itvStatus = ViewBindings.findChildViewById(view, id);
        if (itvStatus == null) {
            throw missing(view, id);
        }
        id = R.id.ivCharger;
        SCMImageView ivCharger = ViewBindings.findChildViewById(view, id);
        if (ivCharger == null) {
            throw missing(view, id);
        }
        id = R.id.layConnectorStatus;
        // The generic lookup casts to the declared type here, so a view of another class throws
        // ClassCastException before the null check.
        LinearLayout layConnectorStatus = ViewBindings.findChildViewById(view, id);
        if (layConnectorStatus == null) {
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
        id = R.id.tvConnectorID;
        SCMTextView tvConnectorID = ViewBindings.findChildViewById(view, id);
        if (tvConnectorID == null) {
            throw missing(view, id);
        }
        id = R.id.tvConnectorStatus;
        SCMTextView tvConnectorStatus = ViewBindings.findChildViewById(view, id);
        if (tvConnectorStatus == null) {
            throw missing(view, id);
        }
        id = R.id.tvMaxRatedCapacityValue;
        SCMTextView tvMaxRatedCapacityValue = ViewBindings.findChildViewById(view, id);
        if (tvMaxRatedCapacityValue == null) {
            throw missing(view, id);
        }
        // The root itself must be a LinearLayout. Any other root class fails this cast, even after
        // all children were found.
        return new EmHomeChargerItemCellBinding((LinearLayout) view, btnManageSchedule, btnWelteRen, itvStatus, ivCharger, layConnectorStatus, tvChargerName, tvConnectorChargeType, tvConnectorID, tvConnectorStatus, tvMaxRatedCapacityValue);
    }

    /**
     * Builds the exception without throwing it. Callers throw it, so the compiler treats the
     * branch as ending.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
