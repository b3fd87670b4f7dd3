/*
 * Maps one language entry from a JSON object onto a serializable holder whose string fields start
 * as empty strings and whose utilityID starts at 0. The nested parser creates the instance and
 * fills it through the setters, and callers read the result through the getters.
 */
package com.pelnelio.scm.module.settings_legal.model;

import java.io.Serializable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageData implements Serializable {
    public static final LanguageDataParser Companion = new LanguageDataParser();
    private String languageCode = "";
    private String languageName = "";
    private String languageDescription = "";
    private String isDefault = "";
    private int utilityID;

    public static final class LanguageDataParser {
        /**
         * Rejects a null object up front, then copies each field by its JSON key. optString yields
         * an empty string for an absent key and turns a number or boolean into its text, so a
         * missing "LanguageName" leaves languageName as "" rather than null.
         */
        public final LanguageData fromJson(JSONObject jsonObject) {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            LanguageData data = new LanguageData();
            String languageCode = jsonObject.optString("LanguageCode");
            Intrinsics.checkNotNullExpressionValue(languageCode, "jsonObject.optString(\"LanguageCode\")");
            data.setLanguageCode(languageCode);
            String languageName = jsonObject.optString("LanguageName");
            Intrinsics.checkNotNullExpressionValue(languageName, "jsonObject.optString(\"LanguageName\")");
            data.setLanguageName(languageName);
            String languageDescription = jsonObject.optString("LanguageDescription");
            Intrinsics.checkNotNullExpressionValue(languageDescription, "jsonObject.optString(\"LanguageDescription\")");
            data.setLanguageDescription(languageDescription);
            String isDefault = jsonObject.optString("IsDefault");
            Intrinsics.checkNotNullExpressionValue(isDefault, "jsonObject.optString(\"IsDefault\")");
            data.setIsDefault(isDefault);
            // optInt falls back to 0 when "UtilityID" is absent or cannot be read as a number,
            // while a string such as "7" still becomes 7.
            data.setUtilityID(jsonObject.optInt("UtilityID", 0));
            return data;
        }
    }

    public LanguageData() {}

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final String getLanguageDescription() {
        return this.languageDescription;
    }

    public final String getLanguageName() {
        return this.languageName;
    }

    public final int getUtilityID() {
        return this.utilityID;
    }

    public final void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public final void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public final void setLanguageDescription(String languageDescription) {
        this.languageDescription = languageDescription;
    }

    public final void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public final void setUtilityID(int utilityID) {
        this.utilityID = utilityID;
    }
}
