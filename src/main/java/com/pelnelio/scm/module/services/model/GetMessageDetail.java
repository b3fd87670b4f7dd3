/*
 * Holds one message record mapped by Gson, with each field filled from the JSON key named in its
 * SerializedName. It exposes a few getters plus value-style toString, equals and hashCode, which
 * all cover the same nine fields in the same order. equals compares the string fields with
 * Intrinsics.areEqual, which treats two nulls as equal, and compares the ints and the boolean
 * directly. hashCode dereferences customerName and attachmentType directly, while the other
 * strings go through GeneralUtils.hashCombine.
 */
package com.pelnelio.scm.module.services.model;

import app.core.GeneralUtils;

import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetMessageDetail {

    @SerializedName("AttachmentType")
    private String attachmentType;

    @SerializedName("Attachments")
    private String attachments;

    @SerializedName("CommentBody")
    private String commentBody;

    /**
     * When a key is absent from the JSON, Gson leaves the int fields at 0 and isPublic at false,
     * while the string fields stay null.
     */
    @SerializedName("CreatedBy")
    private int createdBy;

    @SerializedName("CreatedByUser")
    private int createdByUser;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("IsPublic")
    private boolean isPublic;

    @SerializedName("RefId")
    private String refId;

    /**
     * Returns the customer name of this message.
     *
     * @return The customer name of this message.
     */
    public final String getCustomerName() {
        return this.customerName;
    }

    /**
     * Returns the attachments of this message.
     *
     * @return a string representing the attachments
     */
    public final String getAttachments() {
        return this.attachments;
    }

    /**
     * Returns a string description of the object, including all of its fields.
     *
     * @return a string description of the object
     */
    @Override
    public String toString() {
        StringBuilder sbS = SharedHelpers.builderOf("GetMessageDetail(customerName=");
        sbS.append(this.customerName);
        sbS.append(", refId=");
        sbS.append(this.refId);
        sbS.append(", createdBy=");
        sbS.append(this.createdBy);
        sbS.append(", commentBody=");
        sbS.append(this.commentBody);
        sbS.append(", isPublic=");
        sbS.append(this.isPublic);
        sbS.append(", createdByUser=");
        sbS.append(this.createdByUser);
        sbS.append(", createdDate=");
        sbS.append(this.createdDate);
        sbS.append(", attachments=");
        sbS.append(this.attachments);
        sbS.append(", attachmentType=");
        // The final field and the closing ')' are passed to GeneralUtils.appendChar, which returns
        // the finished string.
        return GeneralUtils.appendChar(sbS, this.attachmentType, ')');
    }

    public final String getCommentBody() {
        return this.commentBody;
    }

    public final int getCreatedBy() {
        return this.createdBy;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    @Override
    public int hashCode() {
        // Starts from customerName's hash. Each GeneralUtils.hashCombine call receives the next
        // string, the running value (mostly already multiplied by 31) and 31, and the int and
        // boolean fields are added before the next multiply by 31.
        int iHashCode = this.customerName.hashCode();
        int iHashCombine = GeneralUtils.hashCombine(this.refId, iHashCode * 31, 31) + this.createdBy;
        int iHashCombine2 = GeneralUtils.hashCombine(this.commentBody, iHashCombine * 31, 31);
        // true counts as 1 and false as 0; for example, a running value of 100 with isPublic true
        // becomes (100 + 1) * 31 = 3131.
        int publicHash = this.isPublic ? 1 : 0;
        int withPublic = (iHashCombine2 + publicHash) * 31;
        int createdByUserHash = this.createdByUser;
        int iHashCombine3 = GeneralUtils.hashCombine(this.createdDate, (withPublic + createdByUserHash) * 31, 31);
        // iHashCombine3 is passed without an extra multiply by 31, unlike the earlier steps; equal
        // objects still hash the same because the sequence is fixed.
        int iHashCombine4 = GeneralUtils.hashCombine(this.attachments, iHashCombine3, 31);
        return this.attachmentType.hashCode() + iHashCombine4;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param obj The object to compare to this one.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once, skipping the field checks.
        if (this != obj) {
            if (!(obj instanceof GetMessageDetail)) {
                return false;
            }
            GetMessageDetail getMessageDetail = (GetMessageDetail) obj;
            // The first differing field returns false; the fields are checked in the same order as
            // toString and hashCode.
            if (!Intrinsics.areEqual(this.customerName, getMessageDetail.customerName) || !Intrinsics.areEqual(this.refId, getMessageDetail.refId) || this.createdBy != getMessageDetail.createdBy || !Intrinsics.areEqual(this.commentBody, getMessageDetail.commentBody) || this.isPublic != getMessageDetail.isPublic || this.createdByUser != getMessageDetail.createdByUser || !Intrinsics.areEqual(this.createdDate, getMessageDetail.createdDate) || !Intrinsics.areEqual(this.attachments, getMessageDetail.attachments) || !Intrinsics.areEqual(this.attachmentType, getMessageDetail.attachmentType)) {
                return false;
            }
        }
        return true;
    }
}
