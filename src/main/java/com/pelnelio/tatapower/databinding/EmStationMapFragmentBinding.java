package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import app.station.details.StationDetailsBinding;

/** The views of layout/em_station_map_fragment.xml (the EV station map and its bottom sheet). */
public final class EmStationMapFragmentBinding implements ViewBinding {

    public final CoordinatorLayout root;
    /**
     * clContainer is the same CoordinatorLayout as root, not a separate child.
     */
    public final CoordinatorLayout clContainer;
    public final IconTextView iconCurrentLocation;
    public final IconTextView iconInformation;
    public final IconTextView iconQRCode;
    public final IconTextView iconClose;
    public final LinearLayout mapLegends;
    /**
     * This holds a nested binding for the bottom sheet, built by StationDetailsBinding.bind from
     * the sheet's root view.
     */
    public final StationDetailsBinding stationDetailsBottomSheet;

    public EmStationMapFragmentBinding(CoordinatorLayout root, IconTextView iconCurrentLocation, IconTextView iconInformation,
            IconTextView iconQRCode, IconTextView iconClose, LinearLayout mapLegends, StationDetailsBinding stationDetailsBottomSheet) {
        this.root = root;
        this.clContainer = root;
        this.iconCurrentLocation = iconCurrentLocation;
        this.iconInformation = iconInformation;
        this.iconQRCode = iconQRCode;
        this.iconClose = iconClose;
        this.mapLegends = mapLegends;
        this.stationDetailsBottomSheet = stationDetailsBottomSheet;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static EmStationMapFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static EmStationMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_station_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Children are checked in the order below, and the first missing one throws a
     * NullPointerException naming its resource.
     */
    public static EmStationMapFragmentBinding bind(View view) {
        int id = R.id.iconCurrentLocation;
        IconTextView iconCurrentLocation = ViewBindings.findChildViewById(view, id);
        if (iconCurrentLocation == null) {
            throw missing(view, id);
        }
        id = R.id.iconInformation;
        IconTextView iconInformation = ViewBindings.findChildViewById(view, id);
        if (iconInformation == null) {
            throw missing(view, id);
        }
        id = R.id.iconQRCode;
        IconTextView iconQRCode = ViewBindings.findChildViewById(view, id);
        if (iconQRCode == null) {
            throw missing(view, id);
        }
        id = R.id.iconClose;
        IconTextView iconClose = ViewBindings.findChildViewById(view, id);
        if (iconClose == null) {
            throw missing(view, id);
        }
        id = R.id.mapLegends;
        LinearLayout mapLegends = ViewBindings.findChildViewById(view, id);
        if (mapLegends == null) {
            throw missing(view, id);
        }
        id = R.id.stationDetailsBottomSheet;
        // The sheet's root is found as a plain View. Its own children are bound only after every
        // other required view here has been found.
        View sheet = ViewBindings.findChildViewById(view, id);
        if (sheet == null) {
            throw missing(view, id);
        }
        // view must be a CoordinatorLayout. The four IconTextView arguments share a type, so their
        // order must match the constructor or fields are silently swapped.
        return new EmStationMapFragmentBinding((CoordinatorLayout) view, iconCurrentLocation, iconInformation, iconQRCode,
                iconClose, mapLegends, StationDetailsBinding.bind(sheet));
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
