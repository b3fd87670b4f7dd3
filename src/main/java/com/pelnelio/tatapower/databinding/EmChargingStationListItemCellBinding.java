package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_charging_station_list_item_cell.xml. */
public final class EmChargingStationListItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout rootView;
    public final SCMImageView imgIcon;
    public final LinearLayout llConnectors;
    public final SCMTextView stationAvailability;
    public final SCMTextView totalConnectorCount;
    public final SCMTextView tvDistance;
    public final SCMTextView tvLocationAddress;
    public final SCMTextView tvStationName;

    public EmChargingStationListItemCellBinding(LinearLayout root, SCMImageView imgIcon, LinearLayout llConnectors, SCMTextView stationAvailability, SCMTextView totalConnectorCount, SCMTextView tvDistance, SCMTextView tvLocationAddress, SCMTextView tvStationName) {
        this.root = root;
        this.rootView = root;
        this.imgIcon = imgIcon;
        this.llConnectors = llConnectors;
        this.stationAvailability = stationAvailability;
        this.totalConnectorCount = totalConnectorCount;
        this.tvDistance = tvDistance;
        this.tvLocationAddress = tvLocationAddress;
        this.tvStationName = tvStationName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the root's layout_* attributes are not applied.
     */
    public static EmChargingStationListItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmChargingStationListItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only when asked. A non-null parent still provides layout
        // params.
        View view = inflater.inflate(R.layout.em_charging_station_list_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up the seven children in field order, under the root. A missing one stops the bind
     * with a NullPointerException naming that id, so any later missing ids go unreported.
     */
    public static EmChargingStationListItemCellBinding bind(View view) {
        // id is reused, so the failure message names whichever lookup failed.
        int id;
        id = R.id.imgIcon;
        SCMImageView imgIcon = ViewBindings.findChildViewById(view, id);
        if (imgIcon == null) {
            throw missing(view, id);
        }
        id = R.id.llConnectors;
        LinearLayout llConnectors = ViewBindings.findChildViewById(view, id);
        if (llConnectors == null) {
            throw missing(view, id);
        }
        id = R.id.stationAvailability;
        SCMTextView stationAvailability = ViewBindings.findChildViewById(view, id);
        if (stationAvailability == null) {
            throw missing(view, id);
        }
        id = R.id.totalConnectorCount;
        SCMTextView totalConnectorCount = ViewBindings.findChildViewById(view, id);
        if (totalConnectorCount == null) {
            throw missing(view, id);
        }
        id = R.id.tvDistance;
        SCMTextView tvDistance = ViewBindings.findChildViewById(view, id);
        if (tvDistance == null) {
            throw missing(view, id);
        }
        id = R.id.tvLocationAddress;
        SCMTextView tvLocationAddress = ViewBindings.findChildViewById(view, id);
        if (tvLocationAddress == null) {
            throw missing(view, id);
        }
        id = R.id.tvStationName;
        SCMTextView tvStationName = ViewBindings.findChildViewById(view, id);
        if (tvStationName == null) {
            throw missing(view, id);
        }
        // The cast needs a LinearLayout root. Otherwise a ClassCastException comes only after
        // every child was found.
        return new EmChargingStationListItemCellBinding((LinearLayout) view, imgIcon, llConnectors, stationAvailability, totalConnectorCount, tvDistance, tvLocationAddress, tvStationName);
    }

    /**
     * Built here and thrown by the caller, which keeps each check a single line.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
