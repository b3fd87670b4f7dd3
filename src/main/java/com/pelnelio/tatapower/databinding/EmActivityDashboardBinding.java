package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.bottomnavigation.SCMBottomNavigationView;
import com.pelnelio.tatapower.R;

/** The views of layout/em_activity_dashboard.xml: the EV dashboard with its charging strip and bottom menu. */
public final class EmActivityDashboardBinding implements ViewBinding {

    /**
     * This is typed as a plain View, unlike the other bindings' roots, so callers needing a layout
     * type must cast.
     */
    public final View root;
    public final FrameLayout container;
    public final LinearLayout llInitiateCharging;
    public final ProgressBar percentageProgressBar;
    public final SCMTextView tvRemainingTime;
    public final SCMButton btnWelteRen;
    public final ConstraintLayout clOnGoingCharging;
    public final SCMTextView tvOTP;
    public final SCMTextView tvChargingStatusLink;
    public final SCMBottomNavigationView bottomNavigationView;

    public EmActivityDashboardBinding(View root, FrameLayout container, LinearLayout llInitiateCharging, ProgressBar percentageProgressBar, SCMTextView tvRemainingTime, SCMButton btnWelteRen, ConstraintLayout clOnGoingCharging, SCMTextView tvOTP, SCMTextView tvChargingStatusLink, SCMBottomNavigationView bottomNavigationView) {
        this.root = root;
        this.container = container;
        this.llInitiateCharging = llInitiateCharging;
        this.percentageProgressBar = percentageProgressBar;
        this.tvRemainingTime = tvRemainingTime;
        this.btnWelteRen = btnWelteRen;
        this.clOnGoingCharging = clOnGoingCharging;
        this.tvOTP = tvOTP;
        this.tvChargingStatusLink = tvChargingStatusLink;
        this.bottomNavigationView = bottomNavigationView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EmActivityDashboardBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static EmActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand, so the parent only supplies
        // layout params. attachToParent true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.em_activity_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmActivityDashboardBinding bind(View view) {
        // Every view is required. The first id that is not found aborts the whole bind.
        return new EmActivityDashboardBinding(view, find(view, R.id.container), find(view, R.id.llInitiateCharging), find(view, R.id.percentageProgressBar), find(view, R.id.tvRemainingTime), find(view, R.id.btnWelteRen), find(view, R.id.clOnGoingCharging), find(view, R.id.tvOTP), find(view, R.id.tvChargingStatusLink), find(view, R.id.bottomNavigationView));
    }

    /**
     * T is inferred at the call. A view of a different type therefore fails with
     * ClassCastException in bind, not here, while an absent one throws the NullPointerException
     * below.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // The message carries the resource's full name, of the form package:id/tvOTP.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
