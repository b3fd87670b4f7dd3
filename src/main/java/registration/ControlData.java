/*
 * Holds one registration form control as flat string fields and boolean rule flags, filled from a
 * JSON object. Factory.parse builds a ControlData whose string fields the constructor has preset
 * to "", then overwrites each one from a JSON key through optString, so a missing key leaves ""
 * rather than null. Five rule keys go through parseFlag and become booleans. The source JSONObject
 * is kept in json for later readers such as RegistrationField.Builder.
 */
package registration;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ControlData {
    /**
     * Factory has no fields, so this one shared instance can serve every caller.
     */
    public static final Factory FACTORY = new Factory();
    
    /**
     * True when the JSON "Alphabet" value is "1" or any case of "true"; see parseFlag.
     */
    public boolean alphabetRule;
    
    public String answerName;
    
    public String controlId = "";
    
    public String controlName;
    
    /**
     * Filled from "MLControlType", with "Passw ord" in any case rewritten to "Password" during
     * parsing.
     */
    public String controlType;
    
    /**
     * Filled from "HelpIcon"; RegistrationField.Builder reads "1" or any case of "true" here as
     * required.
     */
    public String helpIcon;
    
    public String helpText;
    
    /**
     * Holds the JSON "ParameterName" value. RegistrationField.Builder compares it with
     * "MobileNumber" and copies it into parameterName.
     */
    public String isMobile;
    
    /**
     * True when the "6-15_Characters" value is "1" or any case of "true".
     */
    public boolean lengthRule;
    
    public String maxLength;
    
    public String minLength;
    
    public String multiLingual;
    
    /**
     * True when the "Number" value is "1" or any case of "true".
     */
    public boolean numberRule;
    
    /**
     * True when the "Special_Character" value is "1" or any case of "true".
     */
    public boolean specialRule;
    
    /**
     * The object parse read from. It is never null after parse, because a null input is replaced
     * with an empty object first.
     */
    public JSONObject json;
    
    public String scpControlType;
    
    public String securityAnswer;
    
    public String securityLevel;
    
    /**
     * Holds the JSON "Mandatory" value. RegistrationField.Builder copies it to
     * FieldSettings.mandatoryFlag, which isMandatory reads.
     */
    public String type;
    
    /**
     * True when the "Uppercase" value is "1" or any case of "true".
     */
    public boolean uppercaseRule;
    
    /**
     * Holds the JSON "InvalidErrorMessage" text, which RegistrationField.Builder uses as the
     * starting and fallback error message.
     */
    public String validationAgainstCis;
    
    public String value;
    
    public static final class Factory {
        public final ControlData parse(JSONObject json) {
            // A null input becomes an empty object, so every string field reads "" and every flag
            // is false instead of throwing NullPointerException.
            if (json == null) {
                json = new JSONObject();
            }
            ControlData controlData = new ControlData();
            // Stores the same JSONObject reference that every read below uses.
            controlData.json = json;
            String optString = json.optString("ControlID");
            // optString returns "" for a missing key, so this check throws only if a null string
            // comes back.
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"ControlID\")");
            controlData.controlId = optString;
            String optString2 = json.optString("ControlName");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"ControlName\")");
            controlData.controlName = optString2;
            String optString3 = json.optString("MultiLingual");
            Intrinsics.checkNotNullExpressionValue(optString3, "innerJsonObject.optString(\"MultiLingual\")");
            controlData.multiLingual = optString3;
            String optString4 = json.optString("MLControlType");
            Intrinsics.checkNotNullExpressionValue(optString4, "innerJsonObject.optString(\"MLControlType\")");
            controlData.controlType = optString4;
            // The match ignores case, so "passw ord" also becomes "Password". Later code compares
            // controlType against names such as "Username" and the input subtypes exactly.
            if (StringsKt.equals(controlData.controlType, "Passw ord", true)) {
                controlData.controlType = "Password";
            }
            String optString5 = json.optString("SCPControlType");
            Intrinsics.checkNotNullExpressionValue(optString5, "innerJsonObject.optString(\"SCPControlType\")");
            controlData.scpControlType = optString5;
            String optString6 = json.optString("IsMobile");
            Intrinsics.checkNotNullExpressionValue(optString6, "innerJsonObject.optString(\"IsMobile\")");
            String optString7 = json.optString("ParameterName");
            Intrinsics.checkNotNullExpressionValue(optString7, "innerJsonObject.optString(\"ParameterName\")");
            controlData.isMobile = optString7;
            String optString8 = json.optString("HelpIcon");
            Intrinsics.checkNotNullExpressionValue(optString8, "innerJsonObject.optString(\"HelpIcon\")");
            controlData.helpIcon = optString8;
            String optString9 = json.optString("Min_Length");
            Intrinsics.checkNotNullExpressionValue(optString9, "innerJsonObject.optString(\"Min_Length\")");
            controlData.minLength = optString9;
            String optString10 = json.optString("Max_Length");
            Intrinsics.checkNotNullExpressionValue(optString10, "innerJsonObject.optString(\"Max_Length\")");
            controlData.maxLength = optString10;
            String optString11 = json.optString("Type");
            Intrinsics.checkNotNullExpressionValue(optString11, "innerJsonObject.optString(\"Type\")");
            String optString12 = json.optString("Mandatory");
            Intrinsics.checkNotNullExpressionValue(optString12, "innerJsonObject.optString(\"Mandatory\")");
            controlData.type = optString12;
            String optString13 = json.optString("Validation_Against_CIS");
            Intrinsics.checkNotNullExpressionValue(optString13, "innerJsonObject.optStrin…\"Validation_Against_CIS\")");
            String optString14 = json.optString("InvalidErrorMessage");
            Intrinsics.checkNotNullExpressionValue(optString14, "innerJsonObject.optString(\"InvalidErrorMessage\")");
            controlData.validationAgainstCis = optString14;
            String optString15 = json.optString("HelpIconText");
            Intrinsics.checkNotNullExpressionValue(optString15, "innerJsonObject.optString(\"HelpIconText\")");
            controlData.helpText = optString15;
            String optString16 = json.optString("Value");
            Intrinsics.checkNotNullExpressionValue(optString16, "innerJsonObject.optString(\"Value\")");
            controlData.value = optString16;
            String optString17 = json.optString("Security_Level");
            Intrinsics.checkNotNullExpressionValue(optString17, "innerJsonObject.optString(\"Security_Level\")");
            controlData.securityLevel = optString17;
            String optString18 = json.optString("6-15_Characters");
            Intrinsics.checkNotNullExpressionValue(optString18, "innerJsonObject.optString(\"6-15_Characters\")");
            // Each rule flag accepts only "1" or any case of "true"; "0", "yes" or a missing key
            // ("") give false.
            controlData.lengthRule = controlData.parseFlag(optString18);
            String optString19 = json.optString("Alphabet");
            Intrinsics.checkNotNullExpressionValue(optString19, "innerJsonObject.optString(\"Alphabet\")");
            controlData.alphabetRule = controlData.parseFlag(optString19);
            String optString20 = json.optString("Number");
            Intrinsics.checkNotNullExpressionValue(optString20, "innerJsonObject.optString(\"Number\")");
            controlData.numberRule = controlData.parseFlag(optString20);
            String optString21 = json.optString("Special_Character");
            Intrinsics.checkNotNullExpressionValue(optString21, "innerJsonObject.optString(\"Special_Character\")");
            controlData.specialRule = controlData.parseFlag(optString21);
            String optString22 = json.optString("Uppercase");
            Intrinsics.checkNotNullExpressionValue(optString22, "innerJsonObject.optString(\"Uppercase\")");
            controlData.uppercaseRule = controlData.parseFlag(optString22);
            String optString23 = json.optString("Security_Answer");
            Intrinsics.checkNotNullExpressionValue(optString23, "innerJsonObject.optString(\"Security_Answer\")");
            controlData.securityAnswer = optString23;
            String optString24 = json.optString("AnsName");
            Intrinsics.checkNotNullExpressionValue(optString24, "innerJsonObject.optString(\"AnsName\")");
            controlData.answerName = optString24;
            return controlData;
        }
    }
    
    /**
     * Presets every String field to "", so a ControlData that never went through Factory still
     * holds empty text rather than null. The json field stays null.
     */
    public ControlData() {
        super();
        String controlId = "";
        this.controlName = controlId;
        this.multiLingual = controlId;
        this.controlType = controlId;
        this.scpControlType = controlId;
        this.isMobile = controlId;
        this.helpIcon = controlId;
        this.minLength = controlId;
        this.maxLength = controlId;
        this.type = controlId;
        this.validationAgainstCis = controlId;
        this.value = controlId;
        this.helpText = controlId;
        this.securityLevel = controlId;
        this.securityAnswer = controlId;
        this.answerName = controlId;
    }
    
    /**
     * "1" must match exactly, while "true" is compared ignoring case. For example, "TRUE" and "1"
     * give true, but " 1", "yes" and "" give false. Neither comparison throws on null, so a null
     * str gives false.
     */
    public final boolean parseFlag(String str) {
        return Intrinsics.areEqual(str, "1") || StringsKt.equals(str, "true", true);
    }
}
