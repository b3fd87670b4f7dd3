/*
 * Holds one service entry, made up of a master id, a service name and last-updated text, which
 * Gson fills from its three keys; the String setters reject null.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceInfo {
    @SerializedName("LastUpdated")
    private String lastUpdated = "";
    @SerializedName("MasterID")
    private String masterId = "";
    @SerializedName("ServiceName")
    private String serviceName = "";


    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getMasterId() {
        return this.masterId;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final void setLastUpdated(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.lastUpdated = value;
    }

    public final void setMasterId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.masterId = value;
    }

    public final void setServiceName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.serviceName = value;
    }

    /**
     * Joins master id, service name and last-updated text with single spaces, so masterId "7",
     * serviceName "Water" and an empty lastUpdated give "7 Water " with a trailing space.
     */
    @Override
    public final String toString() {
        return this.masterId + ' ' + this.serviceName + ' ' + this.lastUpdated;
    }
}
