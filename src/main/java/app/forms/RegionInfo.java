/*
 * Mutable holder of a region's name, numeric id, zip code and state code, mapped by Gson from
 * "Name", "ID", "ZipCode" and "StateCode". Strings start as "" and the id as -1. The string
 * setters reject null through checkNotNullParameter, so only direct Gson writes can leave a getter
 * returning null.
 */
package app.forms;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RegionInfo {

    /**
     * Not touched by this class; it stays null unless a caller assigns it.
     */
    public JSONObject json;
    @SerializedName("Name")
    private String regionName = "";
    @SerializedName("ID")
    private int regionId = -1;
    @SerializedName("ZipCode")
    private String zipCode = "";
    @SerializedName("StateCode")
    private String stateCode = "";

    public final int getRegionId() {
        return regionId;
    }

    public final String getRegionName() {
        return regionName;
    }

    public final String getStateCode() {
        return stateCode;
    }

    public final String getZipCode() {
        return zipCode;
    }

    public final void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public final void setRegionName(String regionName) {
        // Passing null throws here, so regionName is never null after a setter call.
        Intrinsics.checkNotNullParameter(regionName, "<set-?>");
        this.regionName = regionName;
    }

    public final void setStateCode(String stateCode) {
        Intrinsics.checkNotNullParameter(stateCode, "<set-?>");
        this.stateCode = stateCode;
    }

    public final void setZipCode(String zipCode) {
        Intrinsics.checkNotNullParameter(zipCode, "<set-?>");
        this.zipCode = zipCode;
    }
}
