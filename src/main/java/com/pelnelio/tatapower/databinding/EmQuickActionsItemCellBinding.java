package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;
import android.widget.LinearLayout;

import com.pelnelio.tatapower.R;

/** The views of layout/em_quick_actions_item_cell.xml. */
public final class EmQuickActionsItemCellBinding implements ViewBinding {

    /**
     * root and rootView name the same CardView.
     */
    public final CardView root;
    public final CardView rootView;
    public final LinearLayout llWelteRen;

    public EmQuickActionsItemCellBinding(CardView root, LinearLayout llWelteRen) {
        this.root = root;
        this.rootView = root;
        this.llWelteRen = llWelteRen;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static EmQuickActionsItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    public static EmQuickActionsItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_quick_actions_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This is the cell's only required child; if it is missing, a NullPointerException names its
     * resource. view must itself be a CardView.
     */
    public static EmQuickActionsItemCellBinding bind(View view) {
        int id;
        id = R.id.llWelteRen;
        LinearLayout llWelteRen = ViewBindings.findChildViewById(view, id);
        if (llWelteRen == null) {
            throw missing(view, id);
        }
        return new EmQuickActionsItemCellBinding((CardView) view, llWelteRen);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
