/*
 * Represents one payment option offered by the chooser: a type string and a title, with a null
 * subtitle. It is Parcelable, so writeToParcel and Creator.createFromParcel must keep the same
 * field order, type first and then title.
 */
package com.pelnelio.scm.module.payment_method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.application.chooser.OptionItem;

public final class PaymentOptionItem extends OptionItem {
    public static final Creator CREATOR = new Creator();
    private final String paymentOptionType;
    private final String title;

    public PaymentOptionItem(String paymentOptionType, String title) {
        super();
        this.paymentOptionType = paymentOptionType;
        this.title = title;
    }

    public int describeContents() {
        return 0;
    }

    public String getPaymentOptionType() {
        return this.paymentOptionType;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.paymentOptionType);
        parcel.writeString(this.title);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public PaymentOptionItem createFromParcel(Parcel parcel) {
            String optionType = parcel.readString();
            // Null strings read from the parcel become empty strings. An item rebuilt from a
            // parcel therefore has no null fields, even if nulls were written.
            String title = "";
            if(optionType == null) {
                optionType = "";
            }

            String readTitle = parcel.readString();
            if(readTitle != null) {
                title = readTitle;
            }

            return new PaymentOptionItem(optionType, title);
        }

        @Override
        public PaymentOptionItem[] newArray(int size) {
            return new PaymentOptionItem[size];
        }
    }

}
