package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_option_item_charger_slot_view.xml: a book-slot connector row of OptionItemChargerAdapter. */
public final class EmOptionItemChargerSlotViewBinding implements ViewBinding {

    /**
     * This holds the same card fields as EmOptionItemChargerListViewBinding except icon,
     * statusText and statusView. There is no rootView alias, and root is the CardView.
     */
    public final CardView root;
    public final SCMTextView title;
    public final SCMTextView subTitle;
    public final SCMTextView rateValue;
    public final SCMTextView tariffValue;
    public final RelativeLayout tariffLayout;
    public final RelativeLayout discountsLayout;
    public final SCMTextView freeCharger;
    public final AppCompatImageView imgCharger;

    public EmOptionItemChargerSlotViewBinding(CardView root, SCMTextView title, SCMTextView subTitle, SCMTextView rateValue, SCMTextView tariffValue, RelativeLayout tariffLayout, RelativeLayout discountsLayout, SCMTextView freeCharger, AppCompatImageView imgCharger) {
        this.root = root;
        this.title = title;
        this.subTitle = subTitle;
        this.rateValue = rateValue;
        this.tariffValue = tariffValue;
        this.tariffLayout = tariffLayout;
        this.discountsLayout = discountsLayout;
        this.freeCharger = freeCharger;
        this.imgCharger = imgCharger;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static EmOptionItemChargerSlotViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The card is inflated unattached so it is what gets returned, and addView attaches it
     * afterwards. parent must be non-null when attachToParent is true.
     */
    public static EmOptionItemChargerSlotViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_option_item_charger_slot_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All eight children are required and checked in field order, from title to imgCharger. The
     * first absent one throws a NullPointerException naming its ID. The root must be a CardView,
     * or the final cast throws ClassCastException.
     */
    public static EmOptionItemChargerSlotViewBinding bind(View view) {
        int id;
        id = R.id.title;
        SCMTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view, id);
        }
        id = R.id.subTitle;
        SCMTextView subTitle = ViewBindings.findChildViewById(view, id);
        if (subTitle == null) {
            throw missing(view, id);
        }
        id = R.id.rateValue;
        SCMTextView rateValue = ViewBindings.findChildViewById(view, id);
        if (rateValue == null) {
            throw missing(view, id);
        }
        id = R.id.tariffValue;
        SCMTextView tariffValue = ViewBindings.findChildViewById(view, id);
        if (tariffValue == null) {
            throw missing(view, id);
        }
        id = R.id.tariffLayout;
        // tariffLayout and discountsLayout are found as RelativeLayout. Another container type
        // under these IDs throws ClassCastException at the assignment.
        RelativeLayout tariffLayout = ViewBindings.findChildViewById(view, id);
        if (tariffLayout == null) {
            throw missing(view, id);
        }
        id = R.id.discountsLayout;
        RelativeLayout discountsLayout = ViewBindings.findChildViewById(view, id);
        if (discountsLayout == null) {
            throw missing(view, id);
        }
        id = R.id.freeCharger;
        SCMTextView freeCharger = ViewBindings.findChildViewById(view, id);
        if (freeCharger == null) {
            throw missing(view, id);
        }
        id = R.id.imgCharger;
        AppCompatImageView imgCharger = ViewBindings.findChildViewById(view, id);
        if (imgCharger == null) {
            throw missing(view, id);
        }
        return new EmOptionItemChargerSlotViewBinding((CardView) view, title, subTitle, rateValue, tariffValue, tariffLayout, discountsLayout, freeCharger, imgCharger);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
