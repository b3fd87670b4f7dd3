/*
 * A usage filter option carrying four strings (option id, title, identifier and identifier value)
 * that can be sent through an Android Parcel. writeToParcel and the nested creator must handle the
 * fields in the same order (optionId, title, identifier, identifierValue), or values land in the
 * wrong fields on the receiving side.
 */
package com.pelnelio.scm.galnotec.usage.chooser;

import android.os.Parcel;
import android.os.Parcelable;

import filter.UsageFilterItem;

import kotlin.jvm.internal.Intrinsics;

public final class OptionItemUsageImpl extends UsageFilterItem {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private final String identifier;
    private final String identifierValue;
    private final String optionId;
    private final String title;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String optionId = parcel.readString();
            String empty = "";
            // A null written by writeToParcel reads back as null and is replaced here with an
            // empty string. So an item built with a null title comes back with title "" after a
            // round trip.
            if (optionId == null) {
                optionId = empty;
            }
            String title = parcel.readString();
            if (title == null) {
                title = empty;
            }
            String identifier = parcel.readString();
            if (identifier == null) {
                identifier = empty;
            }
            String identifierValue = parcel.readString();
            if (identifierValue == null) {
                identifierValue = empty;
            }
            return new OptionItemUsageImpl(optionId, title, identifier, identifierValue);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of this type with i slots, each of them null.
            return new OptionItemUsageImpl[i];
        }
    }

    public OptionItemUsageImpl(String optionId, String title, String identifier, String identifierValue) {
        this.optionId = optionId;
        this.title = title;
        this.identifier = identifier;
        this.identifierValue = identifierValue;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getIdentifierValue() {
        return this.identifierValue;
    }

    @Override
    public final String getOptionId() {
        return this.optionId;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int describeContents() {
        // Zero means no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.optionId);
        parcel.writeString(this.title);
        parcel.writeString(this.identifier);
        parcel.writeString(this.identifierValue);
    }
}
