/*
 * Represents one localized UI control text record whose fields are all strings: its ids, title,
 * text, placeholder, error message, language code, module, utility and last-updated stamp. It can
 * be filled two ways: by Gson through the @SerializedName keys, or by the nested parser, which
 * reads the same ten keys from an org.json JSONObject and passes each through the null-checking
 * setters. Every field starts as the empty string. The parser's optString calls give the empty
 * string for a missing key, so the parser never passes null to a setter.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ControlResource {

    /**
     * A single shared parser instance; parse keeps no state between calls and builds a fresh
     * object each time.
     */
    public static final ControlResourceParser parser = new ControlResourceParser();
    @SerializedName("ControlGuId")
    private String controlGuId = "";
    @SerializedName("ControlId")
    private String controlId = "";
    @SerializedName("ControlText")
    private String controlText = "";
    @SerializedName("ControlTitle")
    private String controlTitle = "";
    /**
     * The JSON key is ControlPlaceHolder with a capital H, while the field and accessors use
     * Placeholder; the parser reads the same capitalised key.
     */
    @SerializedName("ControlPlaceHolder")
    private String controlPlaceholder = "";
    @SerializedName("LanguageCode")
    private String languageCode = "";
    @SerializedName("ModuleGuId")
    private String moduleGuId = "";
    @SerializedName("LastUpdated")
    private String lastUpdated = "";
    @SerializedName("ErrorMessage")
    private String errorMessage = "";
    /**
     * UtilityId is a String here, although AppConfig and Feature hold it as an int; the parser
     * stores whatever text optString returns, so a numeric 12 in the JSON arrives as "12".
     */
    @SerializedName("UtilityId")
    private String utilityId = "";


    public final String getControlGuId() {
        return this.controlGuId;
    }

    public final String getControlId() {
        return this.controlId;
    }

    public final String getControlPlaceholder() {
        return this.controlPlaceholder;
    }

    public final String getControlText() {
        return this.controlText;
    }

    public final String getControlTitle() {
        return this.controlTitle;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getModuleGuId() {
        return this.moduleGuId;
    }

    public final String getUtilityId() {
        return this.utilityId;
    }

    public final void setControlGuId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.controlGuId = value;
    }

    public final void setControlId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.controlId = value;
    }

    public final void setControlPlaceholder(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.controlPlaceholder = value;
    }

    public final void setControlText(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.controlText = value;
    }

    public final void setControlTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.controlTitle = value;
    }

    public final void setErrorMessage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.errorMessage = value;
    }

    public final void setLanguageCode(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.languageCode = value;
    }

    public final void setLastUpdated(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.lastUpdated = value;
    }

    public final void setModuleGuId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.moduleGuId = value;
    }

    public final void setUtilityId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.utilityId = value;
    }

    /**
     * Joins id, text and language code with single spaces, for example controlId "lblName",
     * controlText "Name" and languageCode "en" give "lblName Name en"; an empty text leaves two
     * adjacent spaces.
     */
    @Override
    public final String toString() {
        return this.controlId + ' ' + this.controlText + ' ' + this.languageCode;
    }

    public final static class ControlResourceParser {

        /**
         * Creates a new ControlResource and fills each field from optString, which yields the
         * empty string for an absent key. The checkNotNullExpressionValue calls assert that each
         * result is non-null before its setter runs. Each read is independent, so their order does
         * not affect the result.
         */
        public final ControlResource parse(JSONObject jsonObject) {
            ControlResource obj = new ControlResource();
            String controlGuId = jsonObject.optString("ControlGuId");
            Intrinsics.checkNotNullExpressionValue(controlGuId, "jsonObject.optString(\"ControlGuId\")");
            obj.setControlGuId(controlGuId);
            String controlId = jsonObject.optString("ControlId");
            Intrinsics.checkNotNullExpressionValue(controlId, "jsonObject.optString(\"ControlId\")");
            obj.setControlId(controlId);
            String controlText = jsonObject.optString("ControlText");
            Intrinsics.checkNotNullExpressionValue(controlText, "jsonObject.optString(\"ControlText\")");
            obj.setControlText(controlText);
            String controlTitle = jsonObject.optString("ControlTitle");
            Intrinsics.checkNotNullExpressionValue(controlTitle, "jsonObject.optString(\"ControlTitle\")");
            obj.setControlTitle(controlTitle);
            String controlPlaceholder = jsonObject.optString("ControlPlaceHolder");
            Intrinsics.checkNotNullExpressionValue(controlPlaceholder, "jsonObject.optString(\"ControlPlaceHolder\")");
            obj.setControlPlaceholder(controlPlaceholder);
            String languageCode = jsonObject.optString("LanguageCode");
            Intrinsics.checkNotNullExpressionValue(languageCode, "jsonObject.optString(\"LanguageCode\")");
            obj.setLanguageCode(languageCode);
            String moduleGuId = jsonObject.optString("ModuleGuId");
            Intrinsics.checkNotNullExpressionValue(moduleGuId, "jsonObject.optString(\"ModuleGuId\")");
            obj.setModuleGuId(moduleGuId);
            String lastUpdated = jsonObject.optString("LastUpdated");
            Intrinsics.checkNotNullExpressionValue(lastUpdated, "jsonObject.optString(\"LastUpdated\")");
            obj.setLastUpdated(lastUpdated);
            String errorMessage = jsonObject.optString("ErrorMessage");
            Intrinsics.checkNotNullExpressionValue(errorMessage, "jsonObject.optString(\"ErrorMessage\")");
            obj.setErrorMessage(errorMessage);
            String utilityId = jsonObject.optString("UtilityId");
            Intrinsics.checkNotNullExpressionValue(utilityId, "jsonObject.optString(\"UtilityId\")");
            obj.setUtilityId(utilityId);
            return obj;
        }
    }
}
