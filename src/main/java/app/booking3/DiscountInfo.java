/*
 * Holds one discount rule, a percentage plus a label and identifying strings, with JSON field
 * names declared for each member, and passes between Android components as a Parcel. Unlike the
 * route types, it parcels field by field. writeToParcel and the Parcel constructor must keep the
 * same order, one double followed by seven strings, or values land in the wrong fields. Setters
 * may store null, but the read path replaces null strings with "", so a parceled copy never holds
 * null.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountInfo implements Parcelable {
    @SerializedName("")
    private String blankLabel;
    @SerializedName("ComponentID")
    private String componentId;
    @SerializedName("DiscountLabel")
    private String discountLabel;
    @SerializedName("DiscountPercentage")
    private double discountPercentage;
    @SerializedName("ProdID")
    private String prodId;
    @SerializedName("ProdType")
    private String prodType;
    @SerializedName("Transaction")
    private String transaction;
    @SerializedName("UserGroup")
    private String userGroup;
    /**
     * Delegates to the Parcel constructor, which holds the read order.
     */
    public static final Parcelable.Creator<DiscountInfo> CREATOR = new Parcelable.Creator<DiscountInfo>() {
        @Override // android.os.Parcelable.Creator
        public DiscountInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new DiscountInfo(source);
        }

        @Override // android.os.Parcelable.Creator
        public DiscountInfo[] newArray(int size) {
            return new DiscountInfo[size];
        }
    };

    /**
     * Every string starts as "" and the percentage at 0.0; the Parcel constructor runs this first
     * as well.
     */
    public DiscountInfo() {
        this.discountLabel = "";
        this.componentId = "";
        this.transaction = "";
        this.prodId = "";
        this.blankLabel = "";
        this.prodType = "";
        this.userGroup = "";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The percentage goes first and the strings follow in a fixed sequence that the Parcel
        // constructor reads back one for one. A new field must be added at the same position in
        // both places.
        parcel.writeDouble(this.discountPercentage);
        parcel.writeString(this.discountLabel);
        parcel.writeString(this.componentId);
        parcel.writeString(this.transaction);
        parcel.writeString(this.prodId);
        parcel.writeString(this.blankLabel);
        parcel.writeString(this.prodType);
        parcel.writeString(this.userGroup);
    }

    public DiscountInfo(Parcel parcel) {
        // Runs the default constructor first, so every field has a non-null starting value before
        // the reads overwrite it.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.discountPercentage = parcel.readDouble();
        String readString = parcel.readString();
        // readString returns null for a string written as null, for example after
        // setDiscountLabel(null). Here and in each read below, that null becomes "".
        this.discountLabel = readString == null ? "" : readString;
        String readString2 = parcel.readString();
        this.componentId = readString2 == null ? "" : readString2;
        String readString3 = parcel.readString();
        this.transaction = readString3 == null ? "" : readString3;
        String readString4 = parcel.readString();
        this.prodId = readString4 == null ? "" : readString4;
        String readString5 = parcel.readString();
        this.blankLabel = readString5 == null ? "" : readString5;
        String readString6 = parcel.readString();
        this.prodType = readString6 == null ? "" : readString6;
        String readString7 = parcel.readString();
        this.userGroup = readString7 == null ? "" : readString7;
    }

    public final double getDiscountPercentage() {
        return this.discountPercentage;
    }

    public final String getProdId() {
        return this.prodId;
    }

    public final String getBlankLabel() {
        return this.blankLabel;
    }

    public final String getUserGroup() {
        return this.userGroup;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final void setComponentId(String str) {
        this.componentId = str;
    }

    public final void setDiscountLabel(String str) {
        this.discountLabel = str;
    }

    public final void setDiscountPercentage(double d) {
        this.discountPercentage = d;
    }

    public final void setProdId(String str) {
        this.prodId = str;
    }

    public final void setProdType(String str) {
        this.prodType = str;
    }

    public final void setTransaction(String str) {
        this.transaction = str;
    }

    public final void setBlankLabel(String str) {
        this.blankLabel = str;
    }

    public final void setUserGroup(String str) {
        this.userGroup = str;
    }
}
