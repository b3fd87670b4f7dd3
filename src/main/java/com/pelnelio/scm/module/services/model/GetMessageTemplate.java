package com.pelnelio.scm.module.services.model;

import app.core.GeneralUtils;

import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model for a service-request message template carrying dealer and status details.
 */
public final class GetMessageTemplate {

    @SerializedName("AssignedUser")
    private int assignedUser;

    @SerializedName("CreatedBy")
    private int createdBy;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("DealerEmail")
    private String dealerEmail;

    @SerializedName("DealerMobile")
    private String dealerMobile;

    @SerializedName("DealerName")
    private String dealerName;

    @SerializedName("Description")
    private String description;

    @SerializedName("EmailId")
    private String emailId;

    @SerializedName("EnableComment")
    private boolean enableComment;

    @SerializedName("IsPrelogin")
    private boolean isPreLogin;

    @SerializedName("MaxDaysToReopenCase")
    private double maxDaysToReopenCase;

    @SerializedName("Priority")
    private String priority;

    @SerializedName("ReadOnlyComment")
    private boolean readOnlyComment;

    @SerializedName("RefId")
    private String refId;

    @SerializedName("SMName")
    private String smName;

    @SerializedName("Status")
    private String status;

    @SerializedName("Subject")
    private String subject;

    @SerializedName("TopicName")
    private String topicName;

    @SerializedName("UserId")
    private int userId;

    @SerializedName("UserName")
    private String userName;

    /**
     * Returns whether comments are enabled.
     *
     * @return boolean indicating whether comments are enabled
     */
    public final boolean isEnableComment() {
        return this.enableComment;
    }

    /**
     * Returns whether the comment is read-only.
     *
     * @return true if the comment is read-only, false otherwise
     */
    public final boolean isReadOnlyComment() {
        return this.readOnlyComment;
    }

    /**
     * Returns the reference ID of the message.
     *
     * @return the reference ID of the message
     */
    public final String getRefId() {
        return this.refId;
    }

    /**
     * Returns the SM name of the message template.
     *
     * @return the SM name of the message template
     */
    public final String getSmName() {
        return this.smName;
    }

    /**
     * Returns the status of the message template.
     *
     * @return the status of the message template
     */
    public final String getStatus() {
        return this.status;
    }

    /**
     * Returns the subject of the message.
     *
     * @return The subject of the message.
     */
    public final String getSubject() {
        return this.subject;
    }

    /**
     * Returns the topic name of this message template.
     *
     * @return a string representing the topic name
     */
    public final String getTopicName() {
        return this.topicName;
    }

    /**
     * Sets the reference ID for the message.
     *
     * @param str The reference ID to be set.
     */
    public final void setRefId(String str) {
        this.refId = str;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object
     */
    @Override
    public String toString() {
        StringBuilder sbS = SharedHelpers.builderOf("GetMessageTemplate(refId=");
        sbS.append(this.refId);
        sbS.append(", priority=");
        sbS.append(this.priority);
        sbS.append(", status=");
        sbS.append(this.status);
        sbS.append(", emailId=");
        sbS.append(this.emailId);
        sbS.append(", topicName=");
        sbS.append(this.topicName);
        sbS.append(", isPreLogin=");
        sbS.append(this.isPreLogin);
        sbS.append(", userId=");
        sbS.append(this.userId);
        sbS.append(", userName=");
        sbS.append(this.userName);
        sbS.append(", createdDate=");
        sbS.append(this.createdDate);
        sbS.append(", createdBy=");
        sbS.append(this.createdBy);
        sbS.append(", description=");
        sbS.append(this.description);
        sbS.append(", enableComment=");
        sbS.append(this.enableComment);
        sbS.append(", assignedUser=");
        sbS.append(this.assignedUser);
        sbS.append(", readOnlyComment=");
        sbS.append(this.readOnlyComment);
        sbS.append(", maxDaysToReopenCase=");
        sbS.append(this.maxDaysToReopenCase);
        sbS.append(", subject=");
        sbS.append(this.subject);
        sbS.append(", smName=");
        sbS.append(this.smName);
        sbS.append(", dealerName=");
        sbS.append(this.dealerName);
        sbS.append(", dealerMobile=");
        sbS.append(this.dealerMobile);
        sbS.append(", dealerEmail=");
        return GeneralUtils.appendChar(sbS, this.dealerEmail, ')');
    }

    public final String getTemplateCreatedDate() {
        return this.createdDate;
    }

    @Override
    public int hashCode() {
        // refId and dealerEmail are dereferenced directly and throw NullPointerException if null;
        // the other strings go through hashCombine.
        int iHashCode = this.refId.hashCode();
        int iHashCombine = GeneralUtils.hashCombine(this.priority, iHashCode * 31, 31);
        int iHashCombine2 = GeneralUtils.hashCombine(this.status, iHashCombine, 31);
        int iHashCombine3 = GeneralUtils.hashCombine(this.emailId, iHashCombine2, 31);
        int iHashCombine4 = GeneralUtils.hashCombine(this.topicName, iHashCombine3, 31);
        int preLoginHash = this.isPreLogin ? 1 : 0;
        int withUserId = ((iHashCombine4 + preLoginHash) * 31 + this.userId) * 31;
        int iHashCombine5 = GeneralUtils.hashCombine(this.userName, withUserId, 31);
        int withCreatedBy = (GeneralUtils.hashCombine(this.createdDate, iHashCombine5, 31) + this.createdBy) * 31;
        int iHashCombine6 = GeneralUtils.hashCombine(this.description, withCreatedBy, 31);
        int enableCommentHash = this.enableComment ? 1 : 0;
        int withAssignedUser = ((iHashCombine6 + enableCommentHash) * 31 + this.assignedUser) * 31;
        int readOnlyHash = this.readOnlyComment ? 1 : 0;
        int withReadOnly = (withAssignedUser + readOnlyHash) * 31;
        // This is the Double.hashCode pattern: the top and bottom 32 bits are XORed, so doubles
        // with equal bits hash alike, consistent with the Double.compare check in equals.
        long bits = Double.doubleToLongBits(this.maxDaysToReopenCase);
        return this.dealerEmail.hashCode() + GeneralUtils.hashCombine(this.dealerMobile, GeneralUtils.hashCombine(this.dealerName, GeneralUtils.hashCombine(this.smName, GeneralUtils.hashCombine(this.subject, (withReadOnly + ((int) (bits ^ (bits >>> 32)))) * 31, 31), 31), 31), 31);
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
            if (!(obj instanceof GetMessageTemplate)) {
                return false;
            }
            GetMessageTemplate getMessageTemplate = (GetMessageTemplate) obj;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches the bit-based hash.
            if (!Intrinsics.areEqual(this.refId, getMessageTemplate.refId) || !Intrinsics.areEqual(this.priority, getMessageTemplate.priority) || !Intrinsics.areEqual(this.status, getMessageTemplate.status) || !Intrinsics.areEqual(this.emailId, getMessageTemplate.emailId) || !Intrinsics.areEqual(this.topicName, getMessageTemplate.topicName) || this.isPreLogin != getMessageTemplate.isPreLogin || this.userId != getMessageTemplate.userId || !Intrinsics.areEqual(this.userName, getMessageTemplate.userName) || !Intrinsics.areEqual(this.createdDate, getMessageTemplate.createdDate) || this.createdBy != getMessageTemplate.createdBy || !Intrinsics.areEqual(this.description, getMessageTemplate.description) || this.enableComment != getMessageTemplate.enableComment || this.assignedUser != getMessageTemplate.assignedUser || this.readOnlyComment != getMessageTemplate.readOnlyComment || Double.compare(this.maxDaysToReopenCase, getMessageTemplate.maxDaysToReopenCase) != 0 || !Intrinsics.areEqual(this.subject, getMessageTemplate.subject) || !Intrinsics.areEqual(this.smName, getMessageTemplate.smName) || !Intrinsics.areEqual(this.dealerName, getMessageTemplate.dealerName) || !Intrinsics.areEqual(this.dealerMobile, getMessageTemplate.dealerMobile) || !Intrinsics.areEqual(this.dealerEmail, getMessageTemplate.dealerEmail)) {
                return false;
            }
        }
        return true;
    }

    public final String getDealerEmail() {
        return this.dealerEmail;
    }

    public final String getDealerMobile() {
        return this.dealerMobile;
    }

    public final String getDealerName() {
        return this.dealerName;
    }

    public final String getDescription() {
        return this.description;
    }
}
