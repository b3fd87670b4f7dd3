package com.pelnelio.scm.application.data.database.entities;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A row of the LanguageData table (primary key LanguageCode and UtilityID): one language a utility
 * offers. IsDefault stays the text the server sent ("1" marks the utility's default language).
 */
public final class LanguageDataDB {
    /**
     * A single parser holding no state, shared by all callers.
     */
    public static final LanguageDataDBParser Companion = new LanguageDataDBParser();

    /**
     * The fields start as "", but the setters store whatever they are given, including null.
     */
    private String languageCode = "";
    private String languageName = "";
    private String languageDescription = "";
    private String isDefault = "";
    private int utilityId;

    public static final class LanguageDataDBParser {
        /**
         * One entry per JSON object of the array; a missing key reads as "" (UtilityID as 0), and
         * an element that is no object is skipped.
         */
        public final ArrayList<LanguageDataDB> fromJsonArray(JSONArray jsonArray) {
            // An empty array gives an empty list. A null array throws NullPointerException.
            ArrayList<LanguageDataDB> list = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject returns null for an element that is JSON null or not an object.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    LanguageDataDB data = new LanguageDataDB();
                    data.setLanguageCode(jsonObject.optString("LanguageCode"));
                    data.setLanguageName(jsonObject.optString("LanguageName"));
                    data.setLanguageDescription(jsonObject.optString("LanguageDescription"));
                    // optString turns a number into text, so 1 becomes "1". An explicit JSON null
                    // becomes the text "null", not "".
                    data.setIsDefault(jsonObject.optString("IsDefault"));
                    // A missing or non-numeric value gives 0. A numeric string such as "12" is
                    // read as 12, and 3.7 becomes 3.
                    data.setUtilityId(jsonObject.optInt("UtilityID", 0));
                    list.add(data);
                }
            }
            return list;
        }
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final String getLanguageName() {
        return this.languageName;
    }

    public final String getLanguageDescription() {
        return this.languageDescription;
    }

    public final String getIsDefault() {
        return this.isDefault;
    }

    public final int getUtilityId() {
        return this.utilityId;
    }

    public final void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public final void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public final void setLanguageDescription(String languageDescription) {
        this.languageDescription = languageDescription;
    }

    public final void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public final void setUtilityId(int utilityId) {
        this.utilityId = utilityId;
    }
}
