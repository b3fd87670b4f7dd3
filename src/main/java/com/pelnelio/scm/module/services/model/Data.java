package com.pelnelio.scm.module.services.model;

import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model for a message response; each list field can be null when its JSON key is absent.
 */
public final class Data {

    @SerializedName("GetMessageAttachmentDetail")
    private List<GetMessageAttachmentDetail> getMessageAttachmentDetail;

    @SerializedName("GetMessageDetail")
    private List<GetMessageDetail> getMessageDetail;

    @SerializedName("GetMessageTemplate")
    private List<GetMessageTemplate> getMessageTemplate;

    @SerializedName("objGetMessageCount")
    private List<ObjGetMessageCount> objGetMessageCount;

    /**
     * Returns a List of GetMessageDetail objects `getMessageDetail`.
     *
     * @return a List of GetMessageDetail objects `getMessageDetail`
     */
    public final List<GetMessageDetail> getMessageDetails() {
        return getMessageDetail;
    }

    /**
     * Returns a List of GetMessageAttachmentDetail objects `getMessageAttachmentDetail`.
     *
     * @return a List of GetMessageAttachmentDetail objects `getMessageAttachmentDetail`
     */
    public final List<GetMessageAttachmentDetail> getMessageAttachmentDetails() {
        return getMessageAttachmentDetail;
    }

    /**
     * Returns a List of GetMessageTemplate objects `getMessageTemplate`.
     *
     * @return a List of GetMessageTemplate objects `getMessageTemplate`
     */
    public final List<GetMessageTemplate> getMessageTemplates() {
        return getMessageTemplate;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object
     */
    @Override
    public String toString() {
        StringBuilder sbS = SharedHelpers.builderOf("Data(getMessageDetail=");
        sbS.append(this.getMessageDetail);
        sbS.append(", getMessageAttachmentDetail=");
        sbS.append(this.getMessageAttachmentDetail);
        sbS.append(", objGetMessageCount=");
        sbS.append(this.objGetMessageCount);
        sbS.append(", getMessageTemplate=");
        sbS.append(this.getMessageTemplate);
        sbS.append(')');
        return sbS.toString();
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return a hash code value for the object
     */
    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the four lists, in the same order as equals, and it
        // throws NullPointerException if any list is null.
        int iHashCode = getMessageDetail.hashCode() * 31;
        int i7 = (this.getMessageAttachmentDetail.hashCode() + iHashCode) * 31;
        return this.getMessageTemplate.hashCode() + (this.objGetMessageCount.hashCode() + i7) * 31;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param obj The object to compare to this one.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            // Intrinsics.d compares with null handling, so equals tolerates null lists even though
            // hashCode does not.
            if (!Intrinsics.areEqual(this.getMessageDetail, data.getMessageDetail) || !Intrinsics.areEqual(this.getMessageAttachmentDetail, data.getMessageAttachmentDetail) || !Intrinsics.areEqual(this.objGetMessageCount, data.objGetMessageCount) || !Intrinsics.areEqual(this.getMessageTemplate, data.getMessageTemplate)) {
                return false;
            }
        }
        return true;
    }
}
