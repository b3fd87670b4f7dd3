/*
 * One theme setting row: config and utility IDs plus module, option and value strings.
 * UtilityConfig's parser builds one per GetThemeConfiguration entry and, for config IDs 48 and 50,
 * also copies the value into stored preferences.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

public final class ThemeConfig {

    /**
     * The parser reads this to decide which entries also go to preferences; it is 0 when the JSON
     * lacks ConfigID.
     */
    @SerializedName("ConfigID")
    private int configId;

    @SerializedName("UtilityID")
    private int utilityId;

    @SerializedName("ModuleName")
    private String moduleName = "";

    @SerializedName("ConfigOption")
    private String configOption = "";

    @SerializedName("ConfigValue")
    private String configValue = "";

    public final int getConfigId() {
        return configId;
    }

    public final String getConfigOption() {
        return configOption;
    }

    public final String getConfigValue() {
        return configValue;
    }

    public final String getModuleName() {
        return moduleName;
    }

    public final int getUtilityId() {
        return utilityId;
    }

    public final void setConfigId(int i) {
        configId = i;
    }

    public final void setConfigOption(String str) {
        configOption = str;
    }

    public final void setConfigValue(String str) {
        configValue = str;
    }

    public final void setModuleName(String str) {
        moduleName = str;
    }

    public final void setUtilityId(int i) {
        utilityId = i;
    }
}
