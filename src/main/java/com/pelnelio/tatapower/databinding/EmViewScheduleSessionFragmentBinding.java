package com.pelnelio.tatapower.databinding;

import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.SCMButton;

/** The views of layout/em_view_schedule_session_fragment.xml. */
public final class EmViewScheduleSessionFragmentBinding implements ViewBinding {

    public final CoordinatorLayout root;
    public final SCMButton btnAddScheduleSession;
    /**
     * This is the nested binding of the included no-sessions layout, not a View. Its views are
     * reached through it.
     */
    public final EmNoScheduledSessionsLayoutBinding clNoSessions;
    public final RecyclerView rcvSchedules;
    public final RelativeLayout rlSchedules;

    /**
     * No argument is looked up or null-checked here, and nulls are stored as given.
     */
    public EmViewScheduleSessionFragmentBinding(CoordinatorLayout root, SCMButton btnAddScheduleSession, EmNoScheduledSessionsLayoutBinding clNoSessions, RecyclerView rcvSchedules, RelativeLayout rlSchedules) {
        this.root = root;
        this.btnAddScheduleSession = btnAddScheduleSession;
        this.clNoSessions = clNoSessions;
        this.rcvSchedules = rcvSchedules;
        this.rlSchedules = rlSchedules;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
