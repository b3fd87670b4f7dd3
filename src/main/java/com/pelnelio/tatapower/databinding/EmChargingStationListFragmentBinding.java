package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

/** The views of layout/em_charging_station_list_fragment.xml. */
public final class EmChargingStationListFragmentBinding implements ViewBinding {

    public final LinearLayout root;
    public final SCMEditText edtSearch;
    public final IconTextView iconSearch;
    public final IconTextView itvClose;
    public final IconTextView itvFilter;
    public final LinearLayout layOutageSearch;
    public final RecyclerView rcvChargingStation;
    public final TextView tvFilterCount;
    public final IconTextView txtSearchDone;

    public EmChargingStationListFragmentBinding(LinearLayout root, SCMEditText edtSearch, IconTextView iconSearch, IconTextView itvClose, IconTextView itvFilter, LinearLayout layOutageSearch, RecyclerView rcvChargingStation, TextView tvFilterCount, IconTextView txtSearchDone) {
        this.root = root;
        this.edtSearch = edtSearch;
        this.iconSearch = iconSearch;
        this.itvClose = itvClose;
        this.itvFilter = itvFilter;
        this.layOutageSearch = layOutageSearch;
        this.rcvChargingStation = rcvChargingStation;
        this.tvFilterCount = tvFilterCount;
        this.txtSearchDone = txtSearchDone;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * There is no single-argument overload here. attachToParent true needs a non-null parent, or
     * addView fails.
     */
    public static EmChargingStationListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_charging_station_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Uses plain findViewById with no null checks. An id absent from the layout leaves that field
     * null instead of throwing, so every field but root may be null. findViewById also matches the
     * root itself. The root must still be a LinearLayout or the cast fails.
     */
    public static EmChargingStationListFragmentBinding bind(View view) {
        return new EmChargingStationListFragmentBinding((LinearLayout) view, view.findViewById(R.id.edtSearch),
                view.findViewById(R.id.iconSearch), view.findViewById(R.id.itvClose), view.findViewById(R.id.itvFilter),
                view.findViewById(R.id.layOutageSearch), view.findViewById(R.id.rcvChargingStation),
                view.findViewById(R.id.tvFilterCount), view.findViewById(R.id.txtSearchDone));
    }
}
