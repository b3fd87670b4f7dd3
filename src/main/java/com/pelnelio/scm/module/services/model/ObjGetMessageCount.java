package com.pelnelio.scm.module.services.model;

import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for unread counts per category, with each count defaulting to 0 when its key is
 * missing.
 */
public final class ObjGetMessageCount {

    @SerializedName("Billing")
    private int billing;

    @SerializedName("ConnectMe")
    private int connectMe;

    @SerializedName("DemandResponse")
    private int demandResponse;

    @SerializedName("Inbox")
    private int inbox;

    @SerializedName("LeakAlert")
    private int leakAlert;

    @SerializedName("LoginIssues")
    private int loginIssues;

    @SerializedName("Outage")
    private int outage;

    @SerializedName("Service")
    private int service;

    /**
     * Returns a string representation of this ObjGetMessageCount object. The string returned will contain the values of the following fields: inbox, outage, demandResponse, service, billing, connectMe, loginIssues, leakAlert.
     *
     * @return a string representation of this ObjGetMessageCount object
     */
    @Override
    public String toString() {
        StringBuilder sbS = SharedHelpers.builderOf("ObjGetMessageCount(inbox=");
        sbS.append(this.inbox);
        sbS.append(", outage=");
        sbS.append(this.outage);
        sbS.append(", demandResponse=");
        sbS.append(this.demandResponse);
        sbS.append(", service=");
        sbS.append(this.service);
        sbS.append(", billing=");
        sbS.append(this.billing);
        sbS.append(", connectMe=");
        sbS.append(this.connectMe);
        sbS.append(", loginIssues=");
        sbS.append(this.loginIssues);
        sbS.append(", leakAlert=");
        sbS.append(this.leakAlert);
        sbS.append(')');
        return sbS.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the eight counts with multiplier 31 in the same order as equals; int overflow
        // wraps around and is harmless here.
        return (((((((((((((this.inbox * 31) + this.outage) * 31) + this.demandResponse) * 31) + this.service) * 31) + this.billing) * 31) + this.connectMe) * 31) + this.loginIssues) * 31) + this.leakAlert;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param obj The object to compare to this one.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjGetMessageCount)) {
            return false;
        }
        ObjGetMessageCount objGetMessageCount = (ObjGetMessageCount) obj;
        return this.inbox == objGetMessageCount.inbox && this.outage == objGetMessageCount.outage && this.demandResponse == objGetMessageCount.demandResponse && this.service == objGetMessageCount.service && this.billing == objGetMessageCount.billing && this.connectMe == objGetMessageCount.connectMe && this.loginIssues == objGetMessageCount.loginIssues && this.leakAlert == objGetMessageCount.leakAlert;
    }
}
