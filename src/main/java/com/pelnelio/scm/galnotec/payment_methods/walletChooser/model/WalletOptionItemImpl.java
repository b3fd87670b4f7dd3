/*
 * Immutable wallet option that holds six strings and an optional bitmap, and can be passed between
 * Android components as a Parcel. The constructor rejects null strings, while the bitmap may be
 * null. writeToParcel writes the fields in a fixed order, and the nested creator reads them back
 * in that same order to rebuild an instance, so the two must always change together. The balance
 * is stored as the raw string and is only formatted when getFormattedBalance is called.
 */
package com.pelnelio.scm.galnotec.payment_methods.walletChooser.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.util2.NumberFormatUtil;

import kotlin.jvm.internal.Intrinsics;

public final class WalletOptionItemImpl extends WalletOptionItem {

    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR, so this
     * field must keep that name.
     */
    public static final WalletOptionItemCreator CREATOR = new WalletOptionItemCreator();

    private final String optionId;
    private final String title;
    private final String walletID;
    private final String profileID;
    private final String profileType;
    private final String walletBalance;
    private final Bitmap walletBitmap;

    /**
     * Each string argument is checked and a null one throws, so callers must pass empty strings
     * instead of null; walletBitmap is the only argument allowed to be null.
     */
    public WalletOptionItemImpl(String optionId, String title, String walletID, String profileID, String profileType, String walletBalance, Bitmap walletBitmap) {
        super();
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(walletID, "walletID");
        Intrinsics.checkNotNullParameter(profileID, "profileID");
        Intrinsics.checkNotNullParameter(profileType, "profileType");
        Intrinsics.checkNotNullParameter(walletBalance, "walletBalance");
        this.optionId = optionId;
        this.title = title;
        this.walletID = walletID;
        this.profileID = profileID;
        this.profileType = profileType;
        this.walletBalance = walletBalance;
        this.walletBitmap = walletBitmap;
    }

    @Override
    public String getOptionId() {
        return optionId;
    }
    @Override
    public String getTitle() {
        return title;
    }
    @Override
    public String getWalletID() {
        return walletID;
    }
    @Override
    public String getProfileID() {
        return profileID;
    }
    @Override
    public String getProfileType() {
        return profileType;
    }
    @Override
    public String getFormattedBalance() {
        // Formats on every call from the stored raw string, with the second argument asking for
        // two decimal places; the unformatted string is what gets parcelled.
        return NumberFormatUtil.Formatter.formatDecimal(walletBalance, 2);
    }
    @Override
    public Bitmap getWalletBitmap() {
        return walletBitmap;
    }
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order here is the wire format, six strings and then the bitmap, and createFromParcel
        // mirrors it exactly; reordering either side would shift every field into the wrong slot.
        parcel.writeString(optionId);
        parcel.writeString(title);
        parcel.writeString(walletID);
        parcel.writeString(profileID);
        parcel.writeString(profileType);
        parcel.writeString(walletBalance);
        // A null bitmap is written as a null marker and comes back as null on read.
        parcel.writeParcelable(walletBitmap, flags);
    }

    public static final class WalletOptionItemCreator implements Parcelable.Creator<WalletOptionItemImpl> {
        @Override
        public WalletOptionItemImpl createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Missing strings in the parcel are read back as empty strings.
            String optionId = parcel.readString();
            String title = parcel.readString();
            String walletID = parcel.readString();
            String profileID = parcel.readString();
            String profileType = parcel.readString();
            String walletBalance = parcel.readString();
            // The bitmap is read last, with Bitmap's own class loader, matching where it was
            // written; the empty-string fallbacks keep the constructor's null checks from
            // throwing.
            return new WalletOptionItemImpl(optionId == null ? "" : optionId, title == null ? "" : title, walletID == null ? "" : walletID, profileID == null ? "" : profileID, profileType == null ? "" : profileType, walletBalance == null ? "" : walletBalance, (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader()));
        }

        @Override
        public WalletOptionItemImpl[] newArray(int size) {
            // The framework uses this for typed arrays, and every element starts out null.
            return new WalletOptionItemImpl[size];
        }
    }
}
