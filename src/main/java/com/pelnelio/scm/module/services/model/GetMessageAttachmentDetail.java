package com.pelnelio.scm.module.services.model;

import app.core.GeneralUtils;

import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model for one message attachment; all three strings are compared by value.
 */
public final class GetMessageAttachmentDetail {

    @SerializedName("AttachmentCreatedDate")
    private String attachmentCreatedDate;

    @SerializedName("AttachmentName")
    private String attachmentName;

    @SerializedName("AttachmentType")
    private String attachmentType;

    /**
     * Returns the value of the attachmentName field.
     *
     * @return the value of the attachmentName field
     */
    public final String getAttachmentName() {
        return this.attachmentName;
    }

    /**
     * Returns the hash code of this object.
     *
     * @return The hash code of this object.
     */
    @Override
    public int hashCode() {
        // Dereferences attachmentName and attachmentCreatedDate directly, so a null in either one
        // throws NullPointerException.
        int iHashCode = this.attachmentName.hashCode();
        // hashCombine folds attachmentType into the accumulated hash using the 31 multiplier,
        // keeping the field order name, type, date.
        int iHashCombine = GeneralUtils.hashCombine(this.attachmentType, iHashCode * 31, 31);
        return this.attachmentCreatedDate.hashCode() + iHashCombine;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder sbS = SharedHelpers.builderOf("GetMessageAttachmentDetail(attachmentName=");
        sbS.append(this.attachmentName);
        sbS.append(", attachmentType=");
        sbS.append(this.attachmentType);
        sbS.append(", attachmentCreatedDate=");
        return GeneralUtils.appendChar(sbS, this.attachmentCreatedDate, ')');
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param obj The reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GetMessageAttachmentDetail)) {
                return false;
            }
            GetMessageAttachmentDetail getMessageAttachmentDetail = (GetMessageAttachmentDetail) obj;
            if (!Intrinsics.areEqual(this.attachmentName, getMessageAttachmentDetail.attachmentName) || !Intrinsics.areEqual(this.attachmentType, getMessageAttachmentDetail.attachmentType) || !Intrinsics.areEqual(this.attachmentCreatedDate, getMessageAttachmentDetail.attachmentCreatedDate)) {
                return false;
            }
        }
        return true;
    }
}
