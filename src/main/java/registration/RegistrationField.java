/*
 * Turns one ControlData into a form field ready for display and validation. Builder.create
 * localizes the title, builds a FieldSettings with the hint, error message, lengths and mandatory
 * flag, and maps scpControlType and controlType to a field type such as "password", "dob", "phone"
 * or "input". The user's answer lives in responses, which setResponse resets to one entry.
 * getPermissions wraps that answer in TextInputRules filled with the helper's validators; for
 * phone fields it instead wraps the three parts that CommonHelper parses from the field.
 */
package registration;

import com.pelnelio.scm.module.registration.model.ContactType;
import com.pelnelio.scm.module.registration.model.Country;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import app.model.PermissionHelper;
import app.password.TextInputRules;
import app.metrics.codec.ResourceUtils;
import kotlin.text.StringsKt;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.validation.BaseValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class RegistrationField extends PermissionHelper {
    /**
     * Builder has no fields, so one shared instance serves every caller.
     */
    public static final Builder FACTORY = new Builder();
    
    public String answerName;
    
    public String controlId = "";
    
    public String controlName;
    
    public String helpText;
    
    /**
     * True when ControlData.helpIcon is "1" or any case of "true".
     */
    public boolean required;
    
    /**
     * Copied from ControlData.uppercaseRule.
     */
    public boolean hasAnswer;
    
    /**
     * Copied from ControlData.specialRule.
     */
    public boolean hasPhone;
    
    /**
     * Copied from ControlData.numberRule.
     */
    public boolean hasDate;
    
    /**
     * Copied from ControlData.alphabetRule.
     */
    public boolean hasSecurity;
    
    /**
     * Copied from ControlData.lengthRule.
     */
    public boolean hasOptions;
    
    /**
     * Null until Builder.create sets it. getDisplayName treats a null value like a mandatory field
     * and shows the bare title.
     */
    public FieldSettings options;
    
    public JSONObject json;
    
    /**
     * Copied from ControlData.isMobile, which holds the JSON "ParameterName" value.
     */
    public String parameterName;
    
    /**
     * Holds the field's answer. getFirstResponse inserts an empty pair when the list is empty, so
     * element 0 can always be read through it.
     */
    public final ArrayList<ResponsePair> responses;
    
    public String securityAnswer;
    
    /**
     * create sets "1" for control ids "135" and "136" and "0" for any other id.
     */
    public String suffix;
    
    public String title;
    
    /**
     * The constructor sets "label"; create overwrites it, with "" when scpControlType has no
     * mapping.
     */
    public String type;
    
    public String value;
    
    public static final class Builder {
        public final RegistrationField create(ControlData controlData) {
            Intrinsics.checkNotNullParameter(controlData, "registrationDataIntermediate");
            RegistrationField field = new RegistrationField();
            // Falls back to a new empty object, so field.json is never null after create.
            field.json = controlData.json != null ? controlData.json : new JSONObject();
            String controlId = controlData.controlId;
            Intrinsics.checkNotNullParameter(controlId, "<set-?>");
            field.controlId = controlId;
            // The label is looked up by the multiLingual key. When the lookup comes back empty,
            // the raw controlName is used as the title.
            field.title = CommonHelper.helper.getLocalizedControlLabel(controlData.multiLingual);
            if (AppUtils.isEmptyValue(field.title)) {
                field.setTitle(controlData.controlName);
            }
            FieldSettings options = new FieldSettings();
            CommonHelper.Utils utility = CommonHelper.helper;
            // Starts from the InvalidErrorMessage text passed through fromHtmlCompat and turned
            // into a String. The branches below may replace it.
            options.errorMessage = String.valueOf(utility.fromHtmlCompat(controlData.validationAgainstCis));
            options.text = CommonHelper.helper.getLocalizedControlText(controlData.multiLingual);
            // The order of the branches matters. The MobileNumber check on the ParameterName value
            // comes first, so a mobile field whose scpControlType is "2" gets no password message.
            if (Intrinsics.areEqual(controlData.isMobile, "MobileNumber")) {
                // The hint is the prefix, a space, controlName and a period. For example, a
                // controlName of "Mobile" gives the prefix followed by " Mobile.".
                options.setText(utility.getPleaseEnterPrefix() + ' ' + controlData.controlName + '.');
                options.errorMessage = utility.getLocalizedControlText(controlData.multiLingual);
            } else if (Intrinsics.areEqual(controlData.scpControlType, "2")) {
                CommonHelper.Utils utility2 = CommonHelper.helper;
                String replaceAll = utility2.getLocalizedControlLabel("ML_Err_PwdValidation");
                String replaceAll2;
                // A securityLevel of "0" selects the high message and "1" the medium one. Any
                // other value, including "", selects the low message.
                if (StringsKt.equals(controlData.securityLevel, "0", true)) {
                    String localizedMessage = utility2.getLocalizedControlLabel("ML_Security_High");
                    // Line breaks in the localized text become <br /> so they survive the HTML
                    // step below. A \r\n pair becomes a single tag, and a lone \r is left as is.
                    Pattern compile = Pattern.compile("(\r\n|\n)");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                    replaceAll2 = compile.matcher(localizedMessage).replaceAll("<br />");
                    Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in…).replaceAll(replacement)");
                } else if (StringsKt.equals(controlData.securityLevel, "1", true)) {
                    String localizedMessage2 = utility2.getLocalizedControlLabel("ML_Security_Medium");
                    Pattern compile2 = Pattern.compile("(\r\n|\n)");
                    Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                    replaceAll2 = compile2.matcher(localizedMessage2).replaceAll("<br />");
                    Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in…).replaceAll(replacement)");
                } else {
                    String localizedMessage3 = utility2.getLocalizedControlLabel("ML_Security_Low");
                    Pattern compile3 = Pattern.compile("(\r\n|\n)");
                    Intrinsics.checkNotNullExpressionValue(compile3, "compile(pattern)");
                    replaceAll2 = compile3.matcher(localizedMessage3).replaceAll("<br />");
                    Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in…).replaceAll(replacement)");
                }
                // The general password message and the level-specific text are joined with a
                // break, for example "A <br /> B", before the HTML step.
                options.errorMessage = String.valueOf(utility2.fromHtmlCompat(replaceAll + " <br /> " + replaceAll2));
            } else if (Intrinsics.areEqual(controlData.scpControlType, "13")) {
                options.errorMessage = utility.getLocalizedControlText(controlData.multiLingual);
            } else if (Intrinsics.areEqual(controlData.scpControlType, "16")) {
                options.errorMessage = utility.getLocalizedControlText(controlData.multiLingual);
            } else if (Intrinsics.areEqual(controlData.controlType, "Username")) {
            }
            // The default hint is the prefix, a space and controlName, without the period the
            // mobile branch adds. It is used only when options.text is still empty after the
            // branches above.
            StringBuilder sb = new StringBuilder();
            sb.append(CommonHelper.helper.getPleaseEnterPrefix());
            sb.append(' ');
            sb.append(controlData.controlName);
            String obj = sb.toString();
            if (AppUtils.isEmptyValue(options.text)) {
                options.setText(obj);
            }
            // The error message falls back in two steps: first to the raw InvalidErrorMessage text
            // without the HTML step, then, if that is empty too, to a fixed English message.
            if (AppUtils.isEmptyValue(options.errorMessage)) {
                options.setErrorMessage(controlData.validationAgainstCis);
            }
            if (AppUtils.isEmptyValue(options.errorMessage)) {
                options.setErrorMessage("Please enter valid data");
            }
            // Lengths are parsed with 0 passed as the default.
            options.minLength = AppUtils.parseIntOrDefault(controlData.minLength, 0);
            options.maxLength = AppUtils.parseIntOrDefault(controlData.maxLength, 0);
            String type = controlData.type;
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            // Stores the JSON "Mandatory" value, which isMandatory and getDisplayName read.
            options.mandatoryFlag = type;
            field.options = options;
            String str = controlData.scpControlType;
            String str2 = "";
            // The chain is a String switch done as hashCode followed by equals: 49 is "1", 50 "2",
            // 1570 "13", 1571 "14" and 1573 "16". Any other value, such as "3" or "", leaves type
            // as "" rather than the constructor's "label".
            int hashCode = str.hashCode();
            if (hashCode != 49) {
                if (hashCode != 50) {
                    if (hashCode != 1570) {
                        if (hashCode != 1571) {
                            if (hashCode == 1573 && str.equals("16")) {
                                str2 = "contact_type";
                            }
                        } else if (str.equals("14")) {
                            str2 = "question";
                        }
                    } else if (str.equals("13")) {
                        str2 = "checkbox";
                    }
                } else if (str.equals("2")) {
                    str2 = "password";
                }
            } else if (str.equals("1")) {
                // For scpControlType "1", controlType decides the type, ignoring case:
                // "DateOfBirth" gives dob, "Phone" gives phone, "CPassword" gives password, and
                // anything else gives input.
                if (StringsKt.equals(controlData.controlType, "DateOfBirth", true)) {
                    str2 = "dob";
                } else if (StringsKt.equals(controlData.controlType, "Phone", true)) {
                    str2 = "phone";
                } else {
                    str2 = StringsKt.equals(controlData.controlType, "CPassword", true) ? "password" : "input";
                }
            }
            field.type = str2;
            String str3 = field.type;
            // Only input fields get a validation subtype; other fields keep the FieldSettings
            // default "TEXT". The switch is exact and case-sensitive, so "email" falls to default
            // and stores "". getType then falls back to "TEXT" whenever AppUtils.isEmptyValue
            // reports the stored value empty.
            if (Intrinsics.areEqual(str3, "input")) {
                FieldSettings options2 = field.options;
                Intrinsics.checkNotNull(options2);
                String str4 = controlData.controlType;
                // Some names share a subtype: "Account" and "CustomerNo" both give ACCOUNT, and
                // "FID" and "SSN" both give SSN. controlType comes from optString and is never
                // null, which a String switch requires.
                switch (str4) {
                    case "Account":
                        str2 = "ACCOUNT";
                        break;
                    case "CustomerNo":
                        str2 = "ACCOUNT";
                        break;
                    case "Email":
                        str2 = "EMAIL";
                        break;
                    case "FID":
                        str2 = "SSN";
                        break;
                    case "ZipCode":
                        str2 = "POSTCODE";
                        break;
                    case "ABN":
                        str2 = "ABN";
                        break;
                    case "UserID":
                        str2 = "USERID";
                        break;
                    case "SSN":
                        str2 = "SSN";
                        break;
                    case "Phone":
                        str2 = "PHONE";
                        break;
                    default:
                        Intrinsics.areEqual("", "TEXT");
                        str2 = "";
                        break;
                }
                options2.type = str2;
            }
            String str5 = controlData.isMobile;
            Intrinsics.checkNotNullParameter(str5, "<set-?>");
            field.parameterName = str5;
            field.suffix = Intrinsics.areEqual(controlData.controlId, "136") || Intrinsics.areEqual(controlData.controlId, "135") ? "1" : "0";
            String str6 = controlData.value;
            Intrinsics.checkNotNullParameter(str6, "<set-?>");
            field.value = str6;
            // field.value and options.value get the same raw string. selectedValue takes the part
            // before the first '|', so "1|0" gives "1". A value without '|' is kept whole, and ""
            // stays "".
            options.value = str6;
            options.selectedValue = StringsKt.substringBefore(str6, "|", str6);
            String str7 = controlData.controlType;
            Intrinsics.checkNotNullParameter(str7, "<set-?>");
            // controlName receives the control type, not ControlData.controlName; the display text
            // lives in title.
            field.controlName = str7;
            field.required = Intrinsics.areEqual(controlData.helpIcon, "1") || StringsKt.equals(controlData.helpIcon, "true", true);
            String str8 = controlData.helpText;
            Intrinsics.checkNotNullParameter(str8, "<set-?>");
            field.helpText = str8;
            // The five rule flags are copied across under different names, for example lengthRule
            // becomes hasOptions and uppercaseRule becomes hasAnswer.
            field.hasOptions = controlData.lengthRule;
            field.hasSecurity = controlData.alphabetRule;
            field.hasDate = controlData.numberRule;
            field.hasPhone = controlData.specialRule;
            field.hasAnswer = controlData.uppercaseRule;
            String str9 = controlData.securityAnswer;
            Intrinsics.checkNotNullParameter(str9, "<set-?>");
            field.securityAnswer = str9;
            String str10 = controlData.answerName;
            Intrinsics.checkNotNullParameter(str10, "<set-?>");
            field.answerName = str10;
            return field;
        }
    }
    
    public RegistrationField() {
        super();
        String controlName = "";
        this.title = controlName;
        this.type = "label";
        this.parameterName = controlName;
        this.suffix = controlName;
        ArrayList<ResponsePair> list = new ArrayList<ResponsePair>();
        this.responses = list;
        this.json = new JSONObject();
        this.value = controlName;
        String obj = controlName;
        this.controlName = obj;
        this.helpText = controlName;
        this.securityAnswer = controlName;
        this.answerName = controlName;
    }
    
    /**
     * Phone fields return three rule sets in this order: the number text with the helper's
     * validators, the contact type value, and the country ISO code. The last two receive no
     * validators, because their loops run over empty lists. Every other type returns one rule set
     * for the first response's value.
     */
    @Override
    public final List<TextInputRules> getPermissions() {
        List<TextInputRules> arrayList = new ArrayList<TextInputRules>();
        if (Intrinsics.areEqual(this.type, "phone")) {
            RegistrationContact parseContactData = CommonHelper.helper.parseContactData(this);
            String str = "";
            TextInputRules textInputRules = new TextInputRules(parseContactData.text);
            ContactType contactType = parseContactData.contactType;
            // A missing contact type, or a null value from it, gives "".
            String value = contactType != null ? contactType.getValue() : null;
            if (value == null) {
                value = "";
            }
            TextInputRules textInputRules2 = new TextInputRules(value);
            Country country = parseContactData.country;
            // A missing country or ISO code gives "".
            if (country != null) {
                String isoCode = country.getIsoCode();
                if (isoCode != null) {
                    str = isoCode;
                }
            }
            TextInputRules textInputRules3 = new TextInputRules(str);
            for (BaseValidator addRule : new ArrayList<BaseValidator>()) {
                textInputRules2.addRule(addRule);
            }
            for (BaseValidator addRule2 : new ArrayList<BaseValidator>()) {
                textInputRules3.addRule(addRule2);
            }
            for (BaseValidator addRule3 : CommonHelper.helper.getFieldValidators(this)) {
                textInputRules.addRule(addRule3);
            }
            arrayList.add(textInputRules);
            arrayList.add(textInputRules2);
            arrayList.add(textInputRules3);
        } else {
            // getFirstResponse adds an empty pair when there is no answer, so an unanswered field
            // is validated as "".
            TextInputRules textInputRules4 = new TextInputRules(getFirstResponse().value);
            for (BaseValidator addRule4 : CommonHelper.helper.getFieldValidators(this)) {
                textInputRules4.addRule(addRule4);
            }
            arrayList.add(textInputRules4);
        }
        return arrayList;
    }
    
    /**
     * Appends " (", the localized optional label and ")" only when options exists and isMandatory
     * is false. For example, title "Email" becomes "Email (" + optional text + ")". A mandatory
     * field, or one with null options, shows the bare title.
     */
    public final String getDisplayName() {
        FieldSettings options = this.options;
        if (!(options != null && !options.isMandatory())) {
            return this.title;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.title);
        sb.append(" (");
        sb.append(ResourceUtils.getResourceText(R.string.ML_SERVICE_Place_Optional));
        sb.append(')');
        return sb.toString();
    }
    
    public final ResponsePair getFirstResponse() {
        // Inserts an empty ("", "") pair when no answer exists, so the get(0) below cannot fail on
        // an empty list.
        if (this.responses.isEmpty()) {
            ResponsePair responsePair = new ResponsePair("", "");
            this.responses.clear();
            this.responses.add(responsePair);
        }
        ResponsePair responsePair2 = responses.get(0);
        Intrinsics.checkNotNullExpressionValue(responsePair2, "savedResponses[0]");
        return responsePair2;
    }
    
    /**
     * Clears every earlier answer. The first getFirstResponse call then recreates one empty pair,
     * and both assignments write into that same pair, so the list ends with exactly one entry.
     */
    public final void setResponse(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.responses.clear();
        getFirstResponse().key = str;
        getFirstResponse().value = str2;
    }
    
    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }
}
