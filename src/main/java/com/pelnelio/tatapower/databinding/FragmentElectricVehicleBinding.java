package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/fragment_electric_vehicle.xml. */
public final class FragmentElectricVehicleBinding implements ViewBinding {

    /** The no-vehicles panel: its container and the title and enrol button shown in it. */
    public static final class NoElectricVehiclesBinding {
        public final ConstraintLayout root;
        public final SCMTextView tvTitleDesc;
        public final SCMButton btnEnrollEv;

        public NoElectricVehiclesBinding(ConstraintLayout root, SCMTextView tvTitleDesc, SCMButton btnEnrollEv) {
            this.root = root;
            this.tvTitleDesc = tvTitleDesc;
            this.btnEnrollEv = btnEnrollEv;
        }

        /**
         * This is not an override, because the nested class does not implement ViewBinding.
         */
        public ConstraintLayout getRoot() {
            return root;
        }
    }

    public final View root;
    public final SCMButton btnAddEV;
    public final SCMButton btnViewChargingStations;
    public final RecyclerView rcvElectricVehicle;
    public final NoElectricVehiclesBinding clNoElectricVehicles;

    public FragmentElectricVehicleBinding(View root, SCMButton btnAddEV, SCMButton btnViewChargingStations,
            RecyclerView rcvElectricVehicle, NoElectricVehiclesBinding clNoElectricVehicles) {
        this.root = root;
        this.btnAddEV = btnAddEV;
        this.btnViewChargingStations = btnViewChargingStations;
        this.rcvElectricVehicle = rcvElectricVehicle;
        this.clNoElectricVehicles = clNoElectricVehicles;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflation is always unattached, and the view is added to parent only if asked. parent must
     * then be non-null.
     */
    public static FragmentElectricVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_electric_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentElectricVehicleBinding bind(View view) {
        // Arguments are evaluated left to right, so the first missing id reported follows this
        // order: btnAddEV, btnViewChargingStations, rcvElectricVehicle, clNoElectricVehicles,
        // tvTitleDesc, btnEnrollEv.
        return new FragmentElectricVehicleBinding(view,
                find(view, R.id.btnAddEV),
                find(view, R.id.btnViewChargingStations),
                find(view, R.id.rcvElectricVehicle),
                new NoElectricVehiclesBinding(find(view, R.id.clNoElectricVehicles),
                        find(view, R.id.tvTitleDesc), find(view, R.id.btnEnrollEv)));
    }

    /**
     * The root view itself is never matched, because only its descendants are searched.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
