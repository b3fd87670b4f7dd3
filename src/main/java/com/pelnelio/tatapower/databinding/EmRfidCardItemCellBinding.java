package com.pelnelio.tatapower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_rfid_card_item_cell.xml. */
public final class EmRfidCardItemCellBinding implements ViewBinding {

    /**
     * rootView aliases root.
     */
    public final CardView root;
    public final CardView rootView;
    public final IconTextView itvArrowDown;
    public final LinearLayout llPaymentMethod;
    public final RelativeLayout rlWalletSelection;
    /**
     * This holds a nested binding for an included layout, not a view; the included views are
     * reached through it.
     */
    public final EmLineDividerBinding lineDividerLayout;
    public final SCMTextView tvOrganisationName;
    public final SCMTextView tvCardNumber;
    public final SCMTextView tvStatusText;
    public final IconTextView itvStatus;
    public final SCMTextView tvSelectedWalletName;
    public final ImageView walletImage;
    public final LinearLayout layStatus;

    public EmRfidCardItemCellBinding(CardView root, IconTextView itvArrowDown, LinearLayout llPaymentMethod, RelativeLayout rlWalletSelection, EmLineDividerBinding lineDividerLayout, SCMTextView tvOrganisationName, SCMTextView tvCardNumber, SCMTextView tvStatusText, IconTextView itvStatus, SCMTextView tvSelectedWalletName, ImageView walletImage, LinearLayout layStatus) {
        this.root = root;
        this.rootView = root;
        this.itvArrowDown = itvArrowDown;
        this.llPaymentMethod = llPaymentMethod;
        this.rlWalletSelection = rlWalletSelection;
        this.lineDividerLayout = lineDividerLayout;
        this.tvOrganisationName = tvOrganisationName;
        this.tvCardNumber = tvCardNumber;
        this.tvStatusText = tvStatusText;
        this.itvStatus = itvStatus;
        this.tvSelectedWalletName = tvSelectedWalletName;
        this.walletImage = walletImage;
        this.layStatus = layStatus;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static EmRfidCardItemCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
     * returned root is always the card.
     */
    public static EmRfidCardItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.em_rfid_card_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Eleven children are required and checked in this order. The first absent one throws, so
     * later ones are never looked up.
     */
    public static EmRfidCardItemCellBinding bind(View view) {
        int id;
        id = R.id.itvArrowDown;
        IconTextView itvArrowDown = ViewBindings.findChildViewById(view, id);
        if (itvArrowDown == null) {
            throw missing(view, id);
        }
        id = R.id.llPaymentMethod;
        LinearLayout llPaymentMethod = ViewBindings.findChildViewById(view, id);
        if (llPaymentMethod == null) {
            throw missing(view, id);
        }
        id = R.id.rlWalletSelection;
        RelativeLayout rlWalletSelection = ViewBindings.findChildViewById(view, id);
        if (rlWalletSelection == null) {
            throw missing(view, id);
        }
        id = R.id.lineDividerLayout;
        // The include is found by its own id as a plain View, since only its root is needed to
        // build the nested binding.
        View lineDividerView = ViewBindings.findChildViewById(view, id);
        if (lineDividerView == null) {
            throw missing(view, id);
        }
        // This runs only after the null check, so EmLineDividerBinding.bind never receives null. A
        // failure inside it surfaces before the later children are looked up.
        EmLineDividerBinding lineDividerLayout = EmLineDividerBinding.bind(lineDividerView);
        id = R.id.tvOrganisationName;
        SCMTextView tvOrganisationName = ViewBindings.findChildViewById(view, id);
        if (tvOrganisationName == null) {
            throw missing(view, id);
        }
        id = R.id.tvCardNumber;
        SCMTextView tvCardNumber = ViewBindings.findChildViewById(view, id);
        if (tvCardNumber == null) {
            throw missing(view, id);
        }
        id = R.id.tvStatusText;
        SCMTextView tvStatusText = ViewBindings.findChildViewById(view, id);
        if (tvStatusText == null) {
            throw missing(view, id);
        }
        id = R.id.itvStatus;
        IconTextView itvStatus = ViewBindings.findChildViewById(view, id);
        if (itvStatus == null) {
            throw missing(view, id);
        }
        id = R.id.tvSelectedWalletName;
        SCMTextView tvSelectedWalletName = ViewBindings.findChildViewById(view, id);
        if (tvSelectedWalletName == null) {
            throw missing(view, id);
        }
        id = R.id.walletImage;
        ImageView walletImage = ViewBindings.findChildViewById(view, id);
        if (walletImage == null) {
            throw missing(view, id);
        }
        id = R.id.layStatus;
        LinearLayout layStatus = ViewBindings.findChildViewById(view, id);
        if (layStatus == null) {
            throw missing(view, id);
        }
        // The argument order must match the constructor. Several neighbours share a type
        // (SCMTextView, IconTextView, LinearLayout), so a swap still compiles and silently
        // mislabels fields.
        return new EmRfidCardItemCellBinding((CardView) view, itvArrowDown, llPaymentMethod, rlWalletSelection, lineDividerLayout, tvOrganisationName, tvCardNumber, tvStatusText, itvStatus, tvSelectedWalletName, walletImage, layStatus);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
