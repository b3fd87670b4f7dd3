/*
 * Turns one JSON object that describes a form control into a flat list of name and value
 * properties. The parser takes the control name from MLControlType. It then checks a fixed set of
 * keys, plus error-message and help-text keys suffixed with language codes, and emits one
 * ControlProperty for each key present. Every property in one result shares the same control name.
 * The list order follows the order of the checks, not the order of keys in the JSON.
 */
package app.account;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.profile.ProfileUtils;
import app.util2.CommonHelper;

public final class ControlProperty {
    public String controlName;
    public String propertyName;
    public String value;
    /**
     * Shared parser instance; it keeps no fields, so one instance serves every caller.
     */
    public static final ControlPropertyParser parser = new ControlPropertyParser();

    public static final class ControlPropertyParser {
        /**
         * Each check uses has(), so a key that is present with an empty string still yields a
         * property with an empty value, while an absent key yields nothing. An object with none of
         * the keys returns an empty list. Values are read with optString, so a JSON number such as
         * 6 under Min_Length is stored as the text 6.
         */
        public final List<ControlProperty> parse(JSONObject jsonObject) {
            ArrayList<ControlProperty> list = new ArrayList<>();
            // A missing MLControlType gives an empty control name rather than an error, and that
            // empty name is still attached to every property found.
            String controlName = jsonObject.optString("MLControlType", "");
            if (jsonObject.has("SCPControlType")) {
                String value = jsonObject.optString("SCPControlType");
                list.add(new ControlProperty(controlName, "SCPControlType", value));
            }
            if (jsonObject.has("MultiLingual")) {
                String value = jsonObject.optString("MultiLingual");
                list.add(new ControlProperty(controlName, "MultiLingual", value));
            }
            if (jsonObject.has("Min_Length")) {
                String value = jsonObject.optString("Min_Length");
                list.add(new ControlProperty(controlName, "Min_Length", value));
            }
            if (jsonObject.has("Max_Length")) {
                String value = jsonObject.optString("Max_Length");
                list.add(new ControlProperty(controlName, "Max_Length", value));
            }
            if (jsonObject.has("Type")) {
                String value = jsonObject.optString("Type");
                list.add(new ControlProperty(controlName, "Type", value));
            }
            if (jsonObject.has("Mandatory")) {
                String value = jsonObject.optString("Mandatory");
                list.add(new ControlProperty(controlName, "Mandatory", value));
            }
            // Per-language variants of the message keys
            String[] languageCodes = CommonHelper.supportedLanguageCodes;
            // Reads exactly the first five entries of CommonHelper.supportedLanguageCodes. The
            // array must hold at least five codes or the indexing throws, and codes past the fifth
            // are never looked up. For a code X the keys checked are InvalidErrorMessageX and
            // HelpIconTextX.
            for (int i = 0; i < 5; i++) {
                String code = languageCodes[i];
                if (jsonObject.has("InvalidErrorMessage" + code)) {
                    // The stored property name comes from ProfileUtils.concat applied to the base
                    // key and the code, while the presence test and the value read join the same
                    // two parts with +.
                    String propertyName = ProfileUtils.concat("InvalidErrorMessage", code);
                    String value = jsonObject.optString("InvalidErrorMessage" + code);
                    list.add(new ControlProperty(controlName, propertyName, value));
                }
                if (jsonObject.has("HelpIconText" + code)) {
                    String propertyName = ProfileUtils.concat("HelpIconText", code);
                    String value = jsonObject.optString("HelpIconText" + code);
                    list.add(new ControlProperty(controlName, propertyName, value));
                }
            }
            // These checks run after the language loop, so their properties follow the
            // per-language ones in the returned list.
            if (jsonObject.has("ParameterName")) {
                String value = jsonObject.optString("ParameterName");
                list.add(new ControlProperty(controlName, "ParameterName", value));
            }
            if (jsonObject.has("Use_Email_ID_as_User_ID")) {
                String value = jsonObject.optString("Use_Email_ID_as_User_ID");
                list.add(new ControlProperty(controlName, "Use_Email_ID_as_User_ID", value));
            }
            if (jsonObject.has("Alphabet")) {
                String value = jsonObject.optString("Alphabet");
                list.add(new ControlProperty(controlName, "Alphabet", value));
            }
            if (jsonObject.has("Number")) {
                String value = jsonObject.optString("Number");
                list.add(new ControlProperty(controlName, "Number", value));
            }
            if (jsonObject.has("Security_Level")) {
                String value = jsonObject.optString("Security_Level");
                list.add(new ControlProperty(controlName, "Security_Level", value));
            }
            if (jsonObject.has("8-32_Characters")) {
                String value = jsonObject.optString("8-32_Characters");
                list.add(new ControlProperty(controlName, "8-32_Characters", value));
            }
            if (jsonObject.has("Uppercase")) {
                String value = jsonObject.optString("Uppercase");
                list.add(new ControlProperty(controlName, "Uppercase", value));
            }
            if (jsonObject.has("Special_Character")) {
                String value = jsonObject.optString("Special_Character");
                list.add(new ControlProperty(controlName, "Special_Character", value));
            }
            if (jsonObject.has("URL_Link")) {
                String value = jsonObject.optString("URL_Link");
                list.add(new ControlProperty(controlName, "URL_Link", value));
            }
            if (jsonObject.has("Choose")) {
                String value = jsonObject.optString("Choose");
                list.add(new ControlProperty(controlName, "Choose", value));
            }
            if (jsonObject.has("HelpIcon")) {
                String value = jsonObject.optString("HelpIcon");
                list.add(new ControlProperty(controlName, "HelpIcon", value));
            }
            if (jsonObject.has("Validation_Against_CIS")) {
                String value = jsonObject.optString("Validation_Against_CIS");
                list.add(new ControlProperty(controlName, "Validation_Against_CIS", value));
            }
            // A new list is built on each call, so a caller that modifies it does not affect later
            // parses.
            return list;
        }
    }

    /**
     * Stores its three arguments as given, with no null or empty checks; the fields stay public
     * and writable after construction.
     */
    public ControlProperty(String controlName, String propertyName, String value) {
        this.controlName = controlName;
        this.propertyName = propertyName;
        this.value = value;
    }
}
