package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelio.tatapower.R;

/** The views of layout/em_housing_society_fragment.xml. */
public final class EmHousingSocietyFragmentBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Same object as root; both come from one argument.
     */
    public final LinearLayout rootView;
    public final SCMButton btnScanQR;
    /**
     * A nested binding for an included layout, not a bare view.
     */
    public final EmNoConnectorsLayoutBinding clNoConnectors;
    public final RecyclerView rcvConnectors;
    public final RelativeLayout rlConnectors;
    public final SwipeRefreshLayout srlConnectorDetails;

    public EmHousingSocietyFragmentBinding(LinearLayout root, SCMButton btnScanQR, EmNoConnectorsLayoutBinding clNoConnectors, RecyclerView rcvConnectors, RelativeLayout rlConnectors, SwipeRefreshLayout srlConnectorDetails) {
        this.root = root;
        this.rootView = root;
        this.btnScanQR = btnScanQR;
        this.clNoConnectors = clNoConnectors;
        this.rcvConnectors = rcvConnectors;
        this.rlConnectors = rlConnectors;
        this.srlConnectorDetails = srlConnectorDetails;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmHousingSocietyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view itself, so the inflated root is returned, not the
     * parent. A null parent with attachToParent true throws NullPointerException.
     */
    public static EmHousingSocietyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_housing_society_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmHousingSocietyFragmentBinding bind(View view) {
        int id;
        id = R.id.btnScanQR;
        SCMButton btnScanQR = ViewBindings.findChildViewById(view, id);
        if (btnScanQR == null) {
            throw missing(view, id);
        }
        id = R.id.clNoConnectors;
        // Looked up as a plain View because the include's type comes from its own layout.
        View clNoConnectorsView = ViewBindings.findChildViewById(view, id);
        if (clNoConnectorsView == null) {
            throw missing(view, id);
        }
        // Bound right away, before rcvConnectors is looked up, so a failure inside the include is
        // reported ahead of any later missing child.
        EmNoConnectorsLayoutBinding clNoConnectors = EmNoConnectorsLayoutBinding.bind(clNoConnectorsView);
        id = R.id.rcvConnectors;
        RecyclerView rcvConnectors = ViewBindings.findChildViewById(view, id);
        if (rcvConnectors == null) {
            throw missing(view, id);
        }
        id = R.id.rlConnectors;
        RelativeLayout rlConnectors = ViewBindings.findChildViewById(view, id);
        if (rlConnectors == null) {
            throw missing(view, id);
        }
        id = R.id.srlConnectorDetails;
        SwipeRefreshLayout srlConnectorDetails = ViewBindings.findChildViewById(view, id);
        if (srlConnectorDetails == null) {
            throw missing(view, id);
        }
        // The root must be a LinearLayout; another class fails this cast after every child was
        // found.
        return new EmHousingSocietyFragmentBinding((LinearLayout) view, btnScanQR, clNoConnectors, rcvConnectors, rlConnectors, srlConnectorDetails);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
