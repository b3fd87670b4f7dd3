package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;
import com.pelnelio.scm.application.widget.IconTextView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_profile_selection_bottomsheet_dialog.xml. */
public final class EmProfileSelectionBottomsheetDialogBinding implements ViewBinding {

    /**
     * rootView is the same object as root.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMButton btnDone;
    public final IconTextView itvCancel;
    public final IconTextView itvCross;
    public final CardView llCardView;
    public final RecyclerView rcvOptions;
    public final SCMTextView tvMessage;
    public final SCMTextView tvTitle;

    public EmProfileSelectionBottomsheetDialogBinding(LinearLayout root, SCMButton btnDone, IconTextView itvCancel, IconTextView itvCross, CardView llCardView, RecyclerView rcvOptions, SCMTextView tvMessage, SCMTextView tvTitle) {
        this.root = root;
        this.rootView = root;
        this.btnDone = btnDone;
        this.itvCancel = itvCancel;
        this.itvCross = itvCross;
        this.llCardView = llCardView;
        this.rcvOptions = rcvOptions;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmProfileSelectionBottomsheetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating unattached keeps the returned
     * view as the dialog's LinearLayout rather than parent, while still taking parent's layout
     * params.
     */
    public static EmProfileSelectionBottomsheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_profile_selection_bottomsheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All seven children are required. The first one missing, in the order below, ends binding
     * with a NullPointerException naming its resource. A root that is not a LinearLayout fails at
     * the cast in the return.
     */
    public static EmProfileSelectionBottomsheetDialogBinding bind(View view) {
        int id;
        id = R.id.btnDone;
        SCMButton btnDone = ViewBindings.findChildViewById(view, id);
        if (btnDone == null) {
            throw missing(view, id);
        }
        id = R.id.itvCancel;
        IconTextView itvCancel = ViewBindings.findChildViewById(view, id);
        if (itvCancel == null) {
            throw missing(view, id);
        }
        id = R.id.itvCross;
        IconTextView itvCross = ViewBindings.findChildViewById(view, id);
        if (itvCross == null) {
            throw missing(view, id);
        }
        id = R.id.llCardView;
        // The lookup is generic, so if this id is not a CardView in the layout, the assignment
        // throws ClassCastException rather than returning null.
        CardView llCardView = ViewBindings.findChildViewById(view, id);
        if (llCardView == null) {
            throw missing(view, id);
        }
        id = R.id.rcvOptions;
        RecyclerView rcvOptions = ViewBindings.findChildViewById(view, id);
        if (rcvOptions == null) {
            throw missing(view, id);
        }
        id = R.id.tvMessage;
        SCMTextView tvMessage = ViewBindings.findChildViewById(view, id);
        if (tvMessage == null) {
            throw missing(view, id);
        }
        id = R.id.tvTitle;
        SCMTextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw missing(view, id);
        }
        return new EmProfileSelectionBottomsheetDialogBinding((LinearLayout) view, btnDone, itvCancel, itvCross, llCardView, rcvOptions, tvMessage, tvTitle);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
