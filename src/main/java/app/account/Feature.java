/*
 * Holds one feature record that Gson fills from the FeatureId, FeatureName, Status and UtilityId
 * keys, with plain accessors; missing keys leave 0, false or the empty string.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Feature {
    @SerializedName("FeatureId")
    private int featureId;
    @SerializedName("FeatureName")
    private String featureName = "";
    @SerializedName("Status")
    private boolean status;
    @SerializedName("UtilityId")
    private int utilityId;


    public final int getFeatureId() {
        return this.featureId;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final int getUtilityId() {
        return this.utilityId;
    }

    public final void setFeatureId(int value) {
        this.featureId = value;
    }

    /**
     * Rejects null through the Kotlin intrinsic check; the int and boolean setters accept any
     * value.
     */
    public final void setFeatureName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.featureName = value;
    }

    public final void setStatus(boolean value) {
        this.status = value;
    }

    public final void setUtilityId(int value) {
        this.utilityId = value;
    }
}
