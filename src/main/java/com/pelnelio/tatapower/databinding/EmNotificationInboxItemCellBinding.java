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

/** The views of layout/em_notification_inbox_item_cell.xml. */
public final class EmNotificationInboxItemCellBinding implements ViewBinding {

    /**
     * root and rootView always hold the same LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final SCMImageView imgNotification;
    public final SCMTextView notificationTitle;
    public final SCMTextView tvDate;
    public final SCMTextView tvDelete;
    public final SCMTextView tvDescription;
    public final SCMTextView tvMarkAsRead;

    public EmNotificationInboxItemCellBinding(LinearLayout root, SCMImageView imgNotification, SCMTextView notificationTitle, SCMTextView tvDate, SCMTextView tvDelete, SCMTextView tvDescription, SCMTextView tvMarkAsRead) {
        this.root = root;
        this.rootView = root;
        this.imgNotification = imgNotification;
        this.notificationTitle = notificationTitle;
        this.tvDate = tvDate;
        this.tvDelete = tvDelete;
        this.tvDescription = tvDescription;
        this.tvMarkAsRead = tvMarkAsRead;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmNotificationInboxItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so this returns the cell rather than parent, with parent's
     * layout parameters applied. parent must be non-null when attachToParent is true.
     */
    public static EmNotificationInboxItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_notification_inbox_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All six children are required and are looked up in field order, from imgNotification to
     * tvMarkAsRead. The first absent one throws a NullPointerException naming its ID, so later
     * missing views go unreported in the same call.
     */
    public static EmNotificationInboxItemCellBinding bind(View view) {
        int id;
        id = R.id.imgNotification;
        // A view with this ID but of a type unrelated to SCMImageView fails here with
        // ClassCastException, not with the NullPointerException below.
        SCMImageView imgNotification = ViewBindings.findChildViewById(view, id);
        if (imgNotification == null) {
            throw missing(view, id);
        }
        id = R.id.notificationTitle;
        SCMTextView notificationTitle = ViewBindings.findChildViewById(view, id);
        if (notificationTitle == null) {
            throw missing(view, id);
        }
        id = R.id.tvDate;
        SCMTextView tvDate = ViewBindings.findChildViewById(view, id);
        if (tvDate == null) {
            throw missing(view, id);
        }
        id = R.id.tvDelete;
        SCMTextView tvDelete = ViewBindings.findChildViewById(view, id);
        if (tvDelete == null) {
            throw missing(view, id);
        }
        id = R.id.tvDescription;
        SCMTextView tvDescription = ViewBindings.findChildViewById(view, id);
        if (tvDescription == null) {
            throw missing(view, id);
        }
        id = R.id.tvMarkAsRead;
        SCMTextView tvMarkAsRead = ViewBindings.findChildViewById(view, id);
        if (tvMarkAsRead == null) {
            throw missing(view, id);
        }
        return new EmNotificationInboxItemCellBinding((LinearLayout) view, imgNotification, notificationTitle, tvDate, tvDelete, tvDescription, tvMarkAsRead);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
