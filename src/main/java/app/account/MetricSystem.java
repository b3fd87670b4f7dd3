/*
 * A key/value pair from the metric system list, which toString prints as the key, a space, then
 * the value.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

public final class MetricSystem {

    @SerializedName("Key")
    private String key = "";

    @SerializedName("Value")
    private String value = "";

    /**
     * UtilityConfig's parser never sets this, so it stays 0 unless other code assigns it.
     */
    public int sortOrder;

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    public final void setKey(String str) {
        key = str;
    }

    public final void setValue(String str) {
        value = str;
    }

    @Override
    public final String toString() {
        return this.key + " " + this.value;
    }
}
