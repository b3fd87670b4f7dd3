package com.pelnelio.tatapower.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

/** The views of layout/em_no_scheduled_sessions_layout.xml. */
public final class EmNoScheduledSessionsLayoutBinding implements ViewBinding {

    /**
     * This binding has no rootView alias and no inflate methods, so callers bind a view that is
     * already inflated.
     */
    public final ConstraintLayout root;
    public final SCMButton btnAddSchedule;
    public final SCMTextView tvNoSessions;
    public final SCMTextView tvNoSessionsInfo;

    public EmNoScheduledSessionsLayoutBinding(ConstraintLayout root, SCMButton btnAddSchedule, SCMTextView tvNoSessions, SCMTextView tvNoSessionsInfo) {
        this.root = root;
        this.btnAddSchedule = btnAddSchedule;
        this.tvNoSessions = tvNoSessions;
        this.tvNoSessionsInfo = tvNoSessionsInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each nested check updates id only after the previous lookup succeeded. A failure therefore
     * leaves id at the first view that was not found, and the single throw below names that view.
     * When all three views exist, the method returns before reaching the throw.
     */
    public static EmNoScheduledSessionsLayoutBinding bind(View view) {
        int id = R.id.btnAddSchedule;
        SCMButton btnAddSchedule = ViewBindings.findChildViewById(view, id);
        if (btnAddSchedule != null) {
            id = R.id.tvNoSessions;
            SCMTextView tvNoSessions = ViewBindings.findChildViewById(view, id);
            if (tvNoSessions != null) {
                id = R.id.tvNoSessionsInfo;
                SCMTextView tvNoSessionsInfo = ViewBindings.findChildViewById(view, id);
                if (tvNoSessionsInfo != null) {
                    return new EmNoScheduledSessionsLayoutBinding((ConstraintLayout) view, btnAddSchedule, tvNoSessions, tvNoSessionsInfo);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
