package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMSwitchButtonEM;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_manage_schedule_session_item_cell.xml. */
public final class EmManageScheduleSessionItemCellBinding implements ViewBinding {

    /**
     * root and rootView always hold the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMButton btnEdit;
    public final SCMButton btnRemove;
    public final SCMTextView tvRepeatType;
    public final SCMTextView tvTime;
    public final SCMSwitchButtonEM switchManageSchedule;

    public EmManageScheduleSessionItemCellBinding(LinearLayout root, SCMButton btnEdit, SCMButton btnRemove, SCMTextView tvRepeatType, SCMTextView tvTime, SCMSwitchButtonEM switchManageSchedule) {
        this.root = root;
        this.rootView = root;
        this.btnEdit = btnEdit;
        this.btnRemove = btnRemove;
        this.tvRepeatType = tvRepeatType;
        this.tvTime = tvTime;
        this.switchManageSchedule = switchManageSchedule;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmManageScheduleSessionItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Equivalent to attachToParent false: parent only supplies layout parameters and may be null
     * here, and the caller adds the view itself.
     */
    public static EmManageScheduleSessionItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflating with attachToRoot false returns the row itself, and the later addView attaches it
     * without changing that return value. parent must be non-null when attachToParent is true.
     */
    public static EmManageScheduleSessionItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_manage_schedule_session_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All five children are required and are looked up in field order, btnEdit first and
     * switchManageSchedule last. The first absent one aborts with a NullPointerException naming
     * its ID. view must be a LinearLayout.
     */
    public static EmManageScheduleSessionItemCellBinding bind(View view) {
        int id;
        id = R.id.btnEdit;
        SCMButton btnEdit = ViewBindings.findChildViewById(view, id);
        if (btnEdit == null) {
            throw missing(view, id);
        }
        id = R.id.btnRemove;
        SCMButton btnRemove = ViewBindings.findChildViewById(view, id);
        if (btnRemove == null) {
            throw missing(view, id);
        }
        id = R.id.tvRepeatType;
        SCMTextView tvRepeatType = ViewBindings.findChildViewById(view, id);
        if (tvRepeatType == null) {
            throw missing(view, id);
        }
        id = R.id.tvTime;
        SCMTextView tvTime = ViewBindings.findChildViewById(view, id);
        if (tvTime == null) {
            throw missing(view, id);
        }
        id = R.id.switchManageSchedule;
        SCMSwitchButtonEM switchManageSchedule = ViewBindings.findChildViewById(view, id);
        if (switchManageSchedule == null) {
            throw missing(view, id);
        }
        return new EmManageScheduleSessionItemCellBinding((LinearLayout) view, btnEdit, btnRemove, tvRepeatType, tvTime, switchManageSchedule);
    }

    /**
     * getResourceName turns the numeric ID into its full resource name, so the message shows which
     * view the layout lacks.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
