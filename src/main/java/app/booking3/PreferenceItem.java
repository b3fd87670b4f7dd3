/*
 * Holds one preference entry, an id with a name and a value, parsed from a JSON object with both
 * strings trimmed.
 */
package app.booking3;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PreferenceItem {
    public static final PreferenceParser parser = new PreferenceParser();
    public int preferenceId;

    public String preferenceName = "";

    public String value = "";

    public static final class PreferenceParser {
        public final PreferenceItem parse(JSONObject json) {
            PreferenceItem preferenceItem = new PreferenceItem();
            // Missing keys give id 0 and empty strings, so a non-null object always yields a
            // filled item.
            preferenceItem.preferenceId = json.optInt("PreferenceId", 0);
            preferenceItem.setPreferenceName(AppUtils.trimToEmpty(json.optString("PreferenceName", "")));
            String trimmedValue = AppUtils.trimToEmpty(json.optString("Value", ""));
            Intrinsics.checkNotNullParameter(trimmedValue, "<set-?>");
            preferenceItem.value = trimmedValue;
            return preferenceItem;
        }
    }

    /**
     * The intrinsic throws on null, keeping preferenceName non-null.
     */
    public final void setPreferenceName(String preferenceName) {
        Intrinsics.checkNotNullParameter(preferenceName, "<set-?>");
        this.preferenceName = preferenceName;
    }
}
