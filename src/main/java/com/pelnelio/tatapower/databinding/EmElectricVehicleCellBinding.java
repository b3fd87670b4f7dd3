package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.scm.application.widget.SCMTextView;
import android.view.View;

import com.pelnelio.tatapower.R;

/** The views of layout/em_electric_vehicle_cell.xml. */
public final class EmElectricVehicleCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root; both are assigned from one argument.
     */
    public final LinearLayout rootView;
    public final IconTextView ivMenu;
    public final SCMImageView ivVehicle;
    /**
     * Typed as plain View, so any view class in the layout fits this field.
     */
    public final View lineDividerRegistration;
    public final View lineDividerVIN;
    public final LinearLayout llConnectors;
    public final RelativeLayout rlRegistrationNumber;
    public final RelativeLayout rlVINnumber;
    public final SCMTextView tvMake;
    public final SCMTextView tvModel;
    public final SCMTextView tvRegistrationValue;
    public final SCMTextView tvVINValue;

    public EmElectricVehicleCellBinding(LinearLayout root, IconTextView ivMenu, SCMImageView ivVehicle, View lineDividerRegistration, View lineDividerVIN, LinearLayout llConnectors, RelativeLayout rlRegistrationNumber, RelativeLayout rlVINnumber, SCMTextView tvMake, SCMTextView tvModel, SCMTextView tvRegistrationValue, SCMTextView tvVINValue) {
        this.root = root;
        this.rootView = root;
        this.ivMenu = ivMenu;
        this.ivVehicle = ivVehicle;
        this.lineDividerRegistration = lineDividerRegistration;
        this.lineDividerVIN = lineDividerVIN;
        this.llConnectors = llConnectors;
        this.rlRegistrationNumber = rlRegistrationNumber;
        this.rlVINnumber = rlVINnumber;
        this.tvMake = tvMake;
        this.tvModel = tvModel;
        this.tvRegistrationValue = tvRegistrationValue;
        this.tvVINValue = tvVINValue;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are dropped. Use the
     * three-argument form when the container's params matter.
     */
    public static EmElectricVehicleCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view, so the inflated root is returned rather than the
     * parent. A null parent with attachToParent true throws NullPointerException.
     */
    public static EmElectricVehicleCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_electric_vehicle_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Eleven lookups run in field order. The first missing id throws NullPointerException with its
     * resource name, so later ids are never checked. The root must be a LinearLayout for the final
     * cast.
     */
    public static EmElectricVehicleCellBinding bind(View view) {
        int id;
        id = R.id.ivMenu;
        IconTextView ivMenu = ViewBindings.findChildViewById(view, id);
        if (ivMenu == null) {
            throw missing(view, id);
        }
        id = R.id.ivVehicle;
        SCMImageView ivVehicle = ViewBindings.findChildViewById(view, id);
        if (ivVehicle == null) {
            throw missing(view, id);
        }
        id = R.id.lineDividerRegistration;
        View lineDividerRegistration = ViewBindings.findChildViewById(view, id);
        if (lineDividerRegistration == null) {
            throw missing(view, id);
        }
        id = R.id.lineDividerVIN;
        View lineDividerVIN = ViewBindings.findChildViewById(view, id);
        if (lineDividerVIN == null) {
            throw missing(view, id);
        }
        id = R.id.llConnectors;
        LinearLayout llConnectors = ViewBindings.findChildViewById(view, id);
        if (llConnectors == null) {
            throw missing(view, id);
        }
        id = R.id.rlRegistrationNumber;
        RelativeLayout rlRegistrationNumber = ViewBindings.findChildViewById(view, id);
        if (rlRegistrationNumber == null) {
            throw missing(view, id);
        }
        id = R.id.rlVINnumber;
        RelativeLayout rlVINnumber = ViewBindings.findChildViewById(view, id);
        if (rlVINnumber == null) {
            throw missing(view, id);
        }
        id = R.id.tvMake;
        SCMTextView tvMake = ViewBindings.findChildViewById(view, id);
        if (tvMake == null) {
            throw missing(view, id);
        }
        id = R.id.tvModel;
        SCMTextView tvModel = ViewBindings.findChildViewById(view, id);
        if (tvModel == null) {
            throw missing(view, id);
        }
        id = R.id.tvRegistrationValue;
        SCMTextView tvRegistrationValue = ViewBindings.findChildViewById(view, id);
        if (tvRegistrationValue == null) {
            throw missing(view, id);
        }
        id = R.id.tvVINValue;
        SCMTextView tvVINValue = ViewBindings.findChildViewById(view, id);
        if (tvVINValue == null) {
            throw missing(view, id);
        }
        return new EmElectricVehicleCellBinding((LinearLayout) view, ivMenu, ivVehicle, lineDividerRegistration, lineDividerVIN, llConnectors, rlRegistrationNumber, rlVINnumber, tvMake, tvModel, tvRegistrationValue, tvVINValue);
    }

    /**
     * Builds the exception but does not throw it. Each caller writes throw missing(...), so the
     * compiler sees the branch end.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
