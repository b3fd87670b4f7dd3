package com.pelnelio.scm.galnotec.payment_methods.walletChooser.model;

import android.graphics.Bitmap;

import com.pelnelio.scm.application.chooser.OptionItem;

/**
 * One wallet of the wallet chooser: an option with the wallet's ids, its profile and its balance.
 */
public abstract class WalletOptionItem extends OptionItem {

    /**
     * Subclasses supply every value; this class keeps no state of its own.
     */
    public abstract String getWalletID();

    public abstract String getProfileID();

    public abstract String getProfileType();

    /** The balance as shown. */
    public abstract String getFormattedBalance();

    /** The wallet's logo, or null when it has none. */
    public abstract Bitmap getWalletBitmap();
}
