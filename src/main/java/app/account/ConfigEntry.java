/*
 * Holds one configuration row: an option name, its string value, the module it belongs to, a
 * numeric config id and a utility id. Gson fills the fields from the JSON keys named in the
 * @SerializedName annotations. A key absent from the JSON leaves its field at the initial empty
 * string or 0. The setters let other code build or adjust an entry by hand.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

public final class ConfigEntry {
    @SerializedName("ConfigID")
    private int configId;
    @SerializedName("ConfigOption")
    private String configOption = "";
    @SerializedName("ConfigValue")
    private String configValue = "";
    @SerializedName("ModuleName")
    private String moduleName = "";
    @SerializedName("UtilityID")
    private int utilityId;

    public final int getConfigId() {
        return this.configId;
    }

    public final String getConfigOption() {
        return this.configOption;
    }

    public final String getConfigValue() {
        return this.configValue;
    }

    public final String getModuleName() {
        return this.moduleName;
    }

    public final int getUtilityId() {
        return this.utilityId;
    }

    public final void setConfigId(int configId) {
        this.configId = configId;
    }

    public final void setConfigOption(String configOption) {
        this.configOption = configOption;
    }

    public final void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public final void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public final void setUtilityId(int utilityId) {
        this.utilityId = utilityId;
    }
}
