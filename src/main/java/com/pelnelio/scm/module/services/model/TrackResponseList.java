/*
 * Describes one tracked request row with nine fields mapped by Gson, and carries it between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor when a Parcel
 * is unpacked. On read, the saved id, request type id and encoded saved id pass through
 * AppUtils.trimToEmpty, while the other strings are stored exactly as read. equals and hashCode
 * cover the same nine fields.
 */
package com.pelnelio.scm.module.services.model;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TrackResponseList implements Parcelable {
    @SerializedName("SavedID")
    private final String savedID;

    @SerializedName("Type")
    private final String type;

    @SerializedName("RequestTypeId")
    private final String requestTypeId;

    @SerializedName("TemplateTypeID")
    private final int templateTypeID;

    @SerializedName("SavedDate")
    private final String savedDate;

    @SerializedName("TrasactionID")
    private final String trasactionID;

    @SerializedName("EncSavedID")
    private final String encSavedID;

    @SerializedName("ReasonName")
    private final String reasonName;

    @SerializedName("Status")
    private final String status;

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field's name and static modifier must stay as they are.
     */
    public static final TrackResponseListCreator CREATOR = new TrackResponseListCreator();

    /**
     * Reads must follow writeToParcel exactly: eight strings with one int in fourth place. If the
     * order is changed on only one side, values land in the wrong fields, or the int and string
     * reads get out of step.
     */
    public TrackResponseList(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only these three ids pass through AppUtils.trimToEmpty. type, savedDate, trasactionID,
        // reasonName and status keep whatever readString returns, including null.
        this.savedID = AppUtils.trimToEmpty(parcel.readString());
        this.type = parcel.readString();
        this.requestTypeId = AppUtils.trimToEmpty(parcel.readString());
        this.templateTypeID = parcel.readInt();
        this.savedDate = parcel.readString();
        this.trasactionID = parcel.readString();
        this.encSavedID = AppUtils.trimToEmpty(parcel.readString());
        this.reasonName = parcel.readString();
        this.status = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here defines the wire layout that the Parcel constructor expects.
        parcel.writeString(this.savedID);
        parcel.writeString(this.type);
        parcel.writeString(this.requestTypeId);
        parcel.writeInt(this.templateTypeID);
        parcel.writeString(this.savedDate);
        parcel.writeString(this.trasactionID);
        parcel.writeString(this.encSavedID);
        parcel.writeString(this.reasonName);
        parcel.writeString(this.status);
    }

    public final String getReasonName() {
        return this.reasonName;
    }

    public final String getSavedDate() {
        return this.savedDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTrasactionID() {
        return this.trasactionID;
    }

    @Override
    public final String toString() {
        return GeneralUtils.appendChar(SharedHelpers.builderOf("TrackResponseList(savedID=").append(savedID)
                .append(", type=").append(type)
                .append(", requestTypeId=").append(requestTypeId)
                .append(", templateTypeID=").append(templateTypeID)
                .append(", savedDate=").append(savedDate)
                .append(", trasactionID=").append(trasactionID)
                .append(", encSavedID=").append(encSavedID)
                .append(", reasonName=").append(reasonName)
                .append(", status="), status, ')');
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order. Because equals compares these same nine fields,
        // equal rows produce equal hashes.
        int result = savedID.hashCode();
        result = result * 31 + (type == null ? 0 : type.hashCode());
        // The int templateTypeID is added directly, after the request type id has been combined
        // through GeneralUtils.hashCombine.
        result = GeneralUtils.hashCombine(requestTypeId, result * 31, 31) + templateTypeID;
        result = result * 31 + (savedDate == null ? 0 : savedDate.hashCode());
        result = result * 31 + (trasactionID == null ? 0 : trasactionID.hashCode());
        result = GeneralUtils.hashCombine(encSavedID, result * 31, 31);
        result = result + (reasonName == null ? 0 : reasonName.hashCode());
        result = result * 31 + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TrackResponseList))
            return false;
        TrackResponseList that = (TrackResponseList) other;
        // The nine fields are checked in declaration order. Each string is compared with
        // Intrinsics.areEqual, so two null values count as equal, and the template type id is
        // compared as an int.
        if (!Intrinsics.areEqual(savedID, that.savedID))
            return false;
        if (!Intrinsics.areEqual(type, that.type))
            return false;
        if (!Intrinsics.areEqual(requestTypeId, that.requestTypeId))
            return false;
        if (templateTypeID != that.templateTypeID)
            return false;
        if (!Intrinsics.areEqual(savedDate, that.savedDate))
            return false;
        if (!Intrinsics.areEqual(trasactionID, that.trasactionID))
            return false;
        if (!Intrinsics.areEqual(encSavedID, that.encSavedID))
            return false;
        if (!Intrinsics.areEqual(reasonName, that.reasonName))
            return false;
        if (!Intrinsics.areEqual(status, that.status))
            return false;
        return true;
    }

    /**
     * The Creator is declared with a raw type, so createFromParcel returns Object. newArray still
     * allocates a TrackResponseList array, so arrays read from a Parcel have the element type the
     * rest of the code expects.
     */
    public static final class TrackResponseListCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            return new TrackResponseList(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TrackResponseList[size];
        }
    }
}
