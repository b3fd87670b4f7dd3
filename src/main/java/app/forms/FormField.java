/*
 * Builds form fields from a JSON array of field definitions and supplies each field's stored
 * responses, label, display value and validation rules. FormFieldParser turns each JSON object
 * into a FormField: it converts the XML "Field" string into GarvaVioField data, seeds responses
 * from checked options or default values, and keeps only fields visible in the current login
 * state. getPermissions then builds one TextInputRules over the first response, adding validators
 * based on the numeric-only flag, the collection id and the field type name. The static maxDate is
 * shared with MaxDateValidator: building rules for collection 1773 of template 309 sets it, and
 * validating collection 1780 reads it.
 */
package app.forms;

import kotlin.text.StringsKt;
import app.address.LoadDataListCallable;
import formoptions.FieldOptions;
import app.collections.ListUtils;
import app.config2.AppConfig2;
import kotlin.jvm.functions.Function0;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import logging.ErrorLogger;
import app.model.PermissionHelper;
import app.password.TextInputRules;
import app.regex.RegexSyntaxException;
import resources.TextResources;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.validation.BaseValidator;
import app.validation2.CharFilteredLengthValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.MaxLengthValidator;
import app.validation2.MinLengthValidator;
import app.validation2.PhoneNumberValidator;
import app.validation2.RegexValidator;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.smart_form.model.OptionItem;
import com.pelnelio.tatapower.R;

import registration.ResponsePair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public final class FormField extends PermissionHelper {
    /**
     * Set from the response of the collection 1773, template 309 field while its rules are built,
     * and read by MaxDateValidator; it stays null until then, and while it is null that validator
     * accepts any date.
     */
    public static Date maxDate;
    public static final FormFieldParser PARSER = new FormFieldParser();
    /** The field being edited; cleared when the form is submitted. */
    public static FormField activeField;
    public boolean child;
    /**
     * Copied from "TCollectionId"; it selects the collection-specific validators in getPermissions
     * and, written as text, is the key of responses seeded from defaults.
     */
    public int collectionId;
    public boolean editable = true;
    /**
     * Parsed from the XML in the definition's "Field" string; null when that key is absent, so
     * every reader here checks it before use.
     */
    public GarvaVioField fieldData;
    /**
     * Read from "ControlId", or -1 when missing; getValueText switches on it, and the parser
     * changes type 8 to 29 when the data has readFromDatabase set.
     */
    public int fieldType;
    public boolean mandatory;
    /**
     * The field's answers; getCurrentResponse and getResponses insert one empty pair when the list
     * is empty, so index 0 exists after either call.
     */
    public final ArrayList<ResponsePair> savedResponses = new ArrayList<>();
    public boolean selectable;
    /**
     * Read from "TemplateTypeId"; combined with collectionId to pick the date rules for template
     * 309.
     */
    public int templateTypeId;
    public String textValue;
    /** The saved path of the meter photo taken for this field, empty until one is taken. */
    public String imagePath = "";

    public static final class FormFieldParser {
        /**
         * Returns one field per array element that is a JSON object; other elements, including
         * nulls, are skipped, and fields not visible in the current login state are dropped, so
         * the result can be shorter than the array.
         */
        public final ArrayList<FormField> parseFields(JSONArray jSONArray) throws JSONException {
            ArrayList<FormField> arrayList = new ArrayList<>(jSONArray.length());
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                if (jSONArray.opt(i) instanceof JSONObject) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    FormField formField = new FormField();
                    boolean z = true;
                    if (optJSONObject != null) {
                        formField.fieldType = optJSONObject.optInt("ControlId", -1);
                        optJSONObject.optBoolean("IsFixed");
                        if (optJSONObject.has("Field")) {
                            GarvaVioField.FieldFactory fieldFactory = GarvaVioField.FACTORY;
                            String optString = optJSONObject.optString("Field");
                            String str;

                            try {
                                // The XML is converted to JSON with 4-space indentation; if the
                                // conversion throws, the error is logged and an empty object is
                                // used so the rest of the array is still parsed.
                                str = XML.toJSONObject(optString).toString(4);
                            } catch (JSONException e2) {
                                str = "{}";
                                ErrorLogger.log(e2);
                            }
                            // The application has to be initialised before fields are parsed.
                            Objects.requireNonNull(GlobalAccess.application);

                            formField.fieldData = fieldFactory.fromJson(new JSONObject(str));
                        }
                        optJSONObject.optInt("SortOrder");
                        optJSONObject.optInt("ModuleId");
                        formField.templateTypeId = optJSONObject.optInt("TemplateTypeId");
                        formField.collectionId = optJSONObject.optInt("TCollectionId");
                        optJSONObject.optInt("ColumnNo");
                        optJSONObject.optInt("RowNo");
                        String optString2 = optJSONObject.optString("LabelName");
                        String optString3 = optJSONObject.optString("AllowedSpecialCharacters");
                        optJSONObject.optBoolean("IsRegistrationField");
                        formField.child = optJSONObject.optBoolean("IsChild");
                        formField.mandatory = optJSONObject.optBoolean("IsMandatory");
                        optJSONObject.optInt("ParentPosition");
                        GarvaVioField fromJson = formField.fieldData;
                        // Option fields with items start with one response per checked option: the
                        // option's item value paired with its JSON text, or with an empty string
                        // when it has no JSON. Option fields without items get no initial
                        // response.
                        if (fromJson != null && fromJson.hasOptions) {
                            if (fromJson.hasItems) {
                                ArrayList<OptionItem> options;
                                ArrayList<OptionItem> checkedOptions = new ArrayList<>();
                                if ((options = fromJson.options) != null) {
                                    for (OptionItem next : options) {
                                        if (next.isChecked()) {
                                            checkedOptions.add(next);
                                        }
                                    }
                                }
                                ArrayList<ResponsePair> arrayList6 = new ArrayList<>();
                                for (OptionItem optionItem : checkedOptions) {
                                    String itemValue = optionItem.getItemValue();
                                    JSONObject jsonObject = optionItem.getJsonObject();
                                    String json;
                                    if (jsonObject == null || (json = jsonObject.toString()) == null) {
                                        json = "";
                                    }
                                    arrayList6.add(new ResponsePair(itemValue, json));
                                }
                                formField.setResponses(arrayList6);
                            }
                        } else if (formField.fieldType == 7) {
                            formField.setResponse(String.valueOf(formField.collectionId), AppUtils.parseBooleanOrFalse(fromJson != null ? fromJson.defaultValue : null) ? "1" : "0");
                        } else if (AppUtils.hasValue(fromJson != null ? fromJson.defaultValue : null)) {
                            formField.setResponse(String.valueOf(formField.collectionId), AppUtils.trimToEmpty(fromJson != null ? fromJson.defaultValue : null));
                        }
                        ArrayList arrayList7 = new ArrayList();
                        GarvaVioField garvaVioField = formField.fieldData;
                        String fieldType2 = garvaVioField != null ? garvaVioField.fieldType : null;

                        if (fieldType2 != null) {
                            String str2 = "IsLocation";
                            int hashCode = fieldType2.hashCode();

                            if (hashCode != 67066748) {
                                if (hashCode != 487334413) {

                                    if (hashCode != 1382553742) {

                                        if (hashCode == -1193729249) {
                                            fieldType2.equals(str2);
                                        } else if (hashCode == -202022634) {
                                            fieldType2.equals("UserName");
                                        }
                                    } else {
                                        fieldType2.equals("ZipCode");
                                    }
                                } else {
                                    fieldType2.equals("Account");
                                }
                            } else {
                                fieldType2.equals("Email");
                            }
                        }

                        GarvaVioField garvaVioField2 = formField.fieldData;
                        // A type 8 field whose data is read from the database becomes type 29,
                        // which getValueText resolves through the selected region option.
                        if (formField.fieldType == 8 && garvaVioField2 != null && garvaVioField2.readFromDatabase) {
                            formField.fieldType = 29;
                        }
                    }
                    // When a user is logged in, only fields whose data has postLogin set are kept;
                    // otherwise only those with preLogin. A field without data is dropped in both
                    // cases.
                    if (SharedUser.isLoggedIn()) {
                        GarvaVioField garvaVioField3 = formField.fieldData;
                        if (garvaVioField3 == null || !garvaVioField3.postLogin) {
                            z = false;
                        }
                        if (z) {
                            arrayList.add(formField);
                        }
                    } else {
                        GarvaVioField garvaVioField4 = formField.fieldData;
                        if (garvaVioField4 == null || !garvaVioField4.preLogin) {
                            z = false;
                        }
                        if (z) {
                            arrayList.add(formField);
                        }
                    }
                }
            }
            return arrayList;
        }
    }

    /**
     * Adds length rules from the field data, and only when enableMinMaxValues is set. A bound of
     * zero counts as unset: with both bounds non-zero a range rule is added and the method
     * returns, with only a minimum a min rule is added, with only a maximum a max rule, and with
     * neither nothing. For example, min 5 and max 0 add MinLengthValidator(5). The message is
     * specific to ZipCode, Account and SSN and generic for anything else.
     */
    public final void addFieldValidators(TextInputRules textInputRules) {
        String str = "ZipCode";
        String str2 = "Account";
        String str3 = "Please enter valid data.";

        String resourceText;
        GarvaVioField garvaVioField = this.fieldData;


        if (garvaVioField != null) {
            String fieldType = garvaVioField.fieldType;
            if (fieldType != null) {
                // Each hash test is confirmed with equals, so a type name only gets its own
                // message on an exact match.
                int hashCode = fieldType.hashCode();

                if (hashCode != 82414) {
                    if (hashCode != 487334413) {
                        if (hashCode == 1382553742 && fieldType.equals(str)) {
                            resourceText = TextResources.getResourceText(R.string.ml_error_zip_code);
                        } else {
                            resourceText = str3;
                        }
                    } else if (fieldType.equals(str2)) {
                        resourceText = TextResources.getResourceText(R.string.ML_Registration_Msg_ValidAccount);
                    } else {
                        resourceText = str3;
                    }
                } else if (fieldType.equals("SSN")) {
                    // For SSN, the message is the control text looked up for the SSN label
                    // resource string.
                    String string = GlobalAccess.Companion.getGlobalApplicationContext().getString(R.string.ML_CustomerRegistration_Lbl_SSN);
                    String controlText = TextResources.getControlText(string);
                    resourceText = controlText;
                } else {
                    resourceText = str3;
                }
            } else {
                resourceText = str3;
            }
        } else {
            resourceText = str3;
        }
        GarvaVioField garvaVioField2 = this.fieldData;
        if (garvaVioField2 != null && garvaVioField2.enableMinMaxValues) {
            int maxLength = garvaVioField2.maxLength;
            if (maxLength != 0) {
                int minLength = garvaVioField2.minLength;
                if (minLength != 0) {

                    textInputRules.addRule(new LengthRangeValidator(minLength, maxLength, resourceText, mandatory));
                    return;
                }
            }
            int minLength = garvaVioField2.minLength;
            if (minLength != 0) {

                textInputRules.addRule(new MinLengthValidator(minLength, resourceText, mandatory));
            } else if (maxLength != 0) {
                textInputRules.addRule(new MaxLengthValidator(maxLength, resourceText));
            }
        }
    }

    /**
     * Returns a single-element list holding one TextInputRules over the current first response.
     * Rules are appended in this order: the mandatory check, the numeric-only checks, the
     * collection-specific checks, then the field-type checks. As a result, a numeric-only ZipCode,
     * SSN or Email field runs addFieldValidators twice.
     */
    @Override
    public final List<TextInputRules> getPermissions() {
        int i5;
        int i6;
        ArrayList<TextInputRules> arrayList = new ArrayList<>();
        // Reading through getCurrentResponse ensures a first response exists before the rules are
        // built.
        String value = getCurrentResponse().value;

        TextInputRules intpuRules = new TextInputRules(value);
        // Mandatory fields use the data's errorPrompt as the message, falling back to a fixed text
        // when the data or the prompt is null.
        if (mandatory) {
            String errorPrompt;
            GarvaVioField garvaVioField = this.fieldData;

            if (garvaVioField == null || (errorPrompt = garvaVioField.errorPrompt) == null) {
                errorPrompt = "Please enter value.";
            }
            intpuRules.addRule(new PhoneNumberValidator(errorPrompt, mandatory, 2));
        }
        GarvaVioField garvaVioField = this.fieldData;
        if (garvaVioField != null && garvaVioField.numericOnly) {
            i5 = 1;
        } else {
            i5 = 0;
        }
        // Numeric-only fields get the length rules, plus a further check with the generic message
        // unless allZero is set.
        if (i5 != 0) {
            addFieldValidators(intpuRules);
            GarvaVioField garvaVioField2 = this.fieldData;
            if (garvaVioField2 != null && !garvaVioField2.allZero) {
                i6 = 1;
            } else {
                i6 = 0;
            }
            if (i6 != 0) {
                intpuRules.addRule(new PhoneNumberValidator("Please enter a valid value.", mandatory, 1));
            }
        }
        // Collection 1824 gets a year check: an empty value passes; otherwise the number must lie
        // between 1900 and the current calendar year inclusive. Text that does not parse counts as
        // 0 and fails.
        if (collectionId == 1824) {
            intpuRules.addRule(new BaseValidator() {

                @Override
                public final String getErrorMessage() {
                    String message;
                    // The message is chosen from the current response, not the validated string: a
                    // value of 1900 or below, or one that does not parse, gives the "greater than"
                    // text; a year after the current one gives the "valid year" text; anything
                    // else gives the "greater than" text again.
                    if (AppUtils.parseIntOrDefault(FormField.this.getCurrentResponse().value, 0) <= 1900) {
                        message = TextResources.getResourceText(R.string.ML_Build_Year_Greater_Then);
                    } else {
                        int year = AppUtils.parseIntOrDefault(FormField.this.getCurrentResponse().value, 0);
                        message = year > Calendar.getInstance().get(Calendar.YEAR)
                                ? TextResources.getResourceText(R.string.ML_Enter_Valid_Build_Year)
                                : TextResources.getResourceText(R.string.ML_Build_Year_Greater_Then);
                    }
                    return message;
                }

                @Override
                public final boolean validate(String str) {
                    if (AppUtils.hasValue(str)) {
                        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                        int year = AppUtils.parseIntOrDefault(str, 0);
                        if (1900 > year || year > currentYear) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        }
        // Collection 2958 stores a JSON response. It fails while its "value", with %20 turned into
        // spaces and then trimmed, equals the select-type placeholder ignoring case (for example,
        // "Select%20Type" compares as "Select Type"), or when the response is not JSON. The string
        // passed to validate is not used.
        if (collectionId == 2958) {
            String selectTypePrompt;
            GarvaVioField promptField = this.fieldData;
            if (promptField == null || (selectTypePrompt = promptField.errorPrompt) == null) {
                selectTypePrompt = TextResources.getResourceText(R.string.ML_Msg_SelectType);
            }

            intpuRules.addRule(new BaseValidator(selectTypePrompt) {
                @Override
                public final boolean validate(String str) {
                    try {
                        JSONObject jsonObject = new JSONObject(AppUtils.trimToEmpty(FormField.this.getCurrentResponse().value));
                        String selectTypeText = TextResources.getResourceText(R.string.ML_Msg_SelectType);
                        String selectedValue = jsonObject.optString("value");
                        // Invalid while the placeholder option is still selected.
                        return !StringsKt.equals(selectTypeText, AppUtils.trimToEmpty(StringsKt.replace(selectedValue, "%20", " ", false)), true);
                    } catch (JSONException e) {
                        // A response that is not JSON is reported as invalid input.
                        return false;
                    } catch (Throwable thrown) {
                        // Other errors are rethrown unchecked.
                        throw sneakyThrow(thrown);
                    }
                }
            });
        }
        // For collection 1773 of template 309, building the rules has a side effect: the current
        // response is parsed with the configured DateFormat, or "MMMM d, yyyy" when none is set,
        // and stored in maxDate for the 1780 field's MaxDateValidator.
        if (collectionId == 1773 && templateTypeId == 309) {
            DateUtils dateUtils = DateUtils.instance;
            String dateText = this.getCurrentResponse().value;
            // When the configuration is still empty, the loader runs on a one-off executor and
            // this thread blocks until it finishes; failures are only logged, and a format that is
            // still missing falls back to the default.
            if (AppConfig2.configValues.isEmpty()) {
                // Waits until the configuration values have been loaded.
                ExecutorService service = Executors.newSingleThreadExecutor();
                Future future = service.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER);

                // shutdown accepts no new tasks but lets the submitted loader finish, after which
                // the executor's thread ends.
                service.shutdown();

                try {
                    future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }
            }
            String dateFormat = AppConfig2.configValues.get("DateFormat");

            maxDate = dateUtils.parseDateOrNow(dateText, dateFormat == null ? "MMMM d, yyyy" : dateFormat);
        }
        // The collection 1780 date of template 309 must not be earlier than maxDate, so the 1773
        // field's rules have to be built first for the comparison to apply.
        if (collectionId == 1780 && templateTypeId == 309) {
            String str7 = TextResources.getResourceText(R.string.ML_ServiceRequest_Msg_MovinInOut);
            intpuRules.addRule(new MaxDateValidator(str7));
        }
        // Collection 3309 is a meter reading. The value must match a pattern whose integer-digit
        // limit is getPreviousValue and whose decimal-digit limit is getNewValue, each parsed as
        // an int with 0 on failure. For example, 6 and 2 give ^(\d{0,6})(\.\d{0,2})?$, which
        // accepts "123456.78" but not "1234567".
        if (collectionId == 3309) {
            StringBuilder patternBuilder = new StringBuilder("^(\\d{0,");
            GarvaVioField readingField = this.fieldData;
            MeterReadingData readingData;
            String digits;
            if (readingField != null && (readingData = readingField.readingData) != null) {
                digits = readingData.getPreviousValue();
            } else {
                digits = null;
            }
            patternBuilder.append(AppUtils.parseIntOrDefault(digits, 0)).append("})(\\.\\d{0,");
            readingField = this.fieldData;
            if (readingField != null && (readingData = readingField.readingData) != null) {
                digits = readingData.getNewValue();
            } else {
                digits = null;
            }
            String pattern = patternBuilder.append(AppUtils.parseIntOrDefault(digits, 0)).append("})?$").toString();
            String message = TextResources.getResourceText(R.string.ML_Enter_Valid_Reading_Pre_Post);
            readingField = this.fieldData;
            if (readingField != null && (readingData = readingField.readingData) != null) {
                digits = readingData.getPreviousValue();
            } else {
                digits = null;
            }
            // The same two numbers replace the [pre] and [post] markers in the message, so the
            // message shows the limits the pattern enforces.
            message = StringsKt.replace(message, "[pre]", String.valueOf(AppUtils.parseIntOrDefault(digits, 0)), false);
            readingField = this.fieldData;
            if (readingField != null && (readingData = readingField.readingData) != null) {
                digits = readingData.getNewValue();
            } else {
                digits = null;
            }
            message = StringsKt.replace(message, "[post]", String.valueOf(AppUtils.parseIntOrDefault(digits, 0)), false);
            intpuRules.addRule(new RegexValidator(pattern, message));
            String lessThanPreviousMessage = TextResources.getResourceText(R.string.ML_CurrentReading_LessThan_Previous);
            // A second rule requires the reading to be strictly greater than the stored reading,
            // so a reading of 150 against a previous 150 fails. The stored reading is a separate
            // value from the two digit limits.
            intpuRules.addRule(new BaseValidator(lessThanPreviousMessage) {
                @Override
                public final boolean validate(String str) {
                    double currentReading = AppUtils.parseDoubleOrZero(str);
                    GarvaVioField field = FormField.this.fieldData;
                    MeterReadingData data;
                    String previousReading;
                    if (field != null && (data = field.readingData) != null) {
                        previousReading = data.getReading();
                    } else {
                        previousReading = null;
                    }
                    return Double.compare(currentReading, AppUtils.parseDoubleOrZero(previousReading)) > 0;
                }
            });
        }

        String fieldTypeName = null;
        GarvaVioField typeField = this.fieldData;
        if (typeField != null) {
            fieldTypeName = typeField.fieldType;
        }
        // Type-name rules come after the collection rules; SPhone and Phone add the same shared
        // phone validators, and unknown names add nothing.
        if (fieldTypeName != null) {
            switch (fieldTypeName) {
                case "SPhone": {
                    ArrayList<BaseValidator> phoneValidators = CommonHelper.helper.getPhoneValidators(mandatory, true);
                    intpuRules.rules.addAll(phoneValidators);
                    break;
                }
                case "UserName": {
                    BaseValidator[] validators = new BaseValidator[1];
                    validators[0] = new PhoneNumberValidator(TextResources.getResourceText(R.string.ML_Msg_EnterCustomerName), mandatory, 2);
                    ArrayList nameValidators = ListUtils.arrayListOf(validators);
                    intpuRules.rules.addAll(nameValidators);
                    break;
                }
                case "SSN":
                    addFieldValidators(intpuRules);
                    break;
                case "Email": {
                    this.addFieldValidators(intpuRules);
                    String emailMessage = TextResources.getResourceText(R.string.ML_VALID_EMAIL_ADDRESS);
                    intpuRules.addRule(new RegexSyntaxException(emailMessage, mandatory));
                    break;
                }
                case "Phone": {
                    ArrayList<BaseValidator> phoneValidators = CommonHelper.helper.getPhoneValidators(mandatory, true);
                    intpuRules.rules.addAll(phoneValidators);
                    break;
                }
                case "Account": {
                    CommonHelper.Utils helper = CommonHelper.helper;
                    int minLength = helper.getAccountMinLength();
                    int maxLength = helper.getAccountMaxLength();
                    GarvaVioField accountField = this.fieldData;
                    String accountMessage;
                    if (accountField == null || (accountMessage = accountField.controlIdLabel) == null) {
                        accountMessage = "Please enter a valid value.";
                    }
                    // Account numbers use the helper's configured min and max lengths, with the
                    // data's controlIdLabel as the message or a generic text when it is null.
                    intpuRules.addRule(new CharFilteredLengthValidator(minLength, maxLength, accountMessage, "############", false, mandatory, 16));
                    break;
                }
                case "ZipCode": {
                    this.addFieldValidators(intpuRules);
                    intpuRules.addRule(new PhoneNumberValidator("Please enter a valid value.", mandatory, 1));
                    break;
                }
                default:
                    break;
            }
        }
        arrayList.add(intpuRules);
        return arrayList;
    }

    /**
     * Returns the first response, creating and storing an empty pair when there is none, so
     * callers such as setResponse can write its key and value directly.
     */
    public final ResponsePair getCurrentResponse() {
        if (this.savedResponses.isEmpty()) {
            ResponsePair emptyResponse = new ResponsePair("", "");

            this.savedResponses.clear();
            this.savedResponses.add(emptyResponse);
        }

        return this.savedResponses.get(0);
    }

    /**
     * With true, returns the control label for the trimmed controlId; with false, the same label
     * followed by the localized optional marker in brackets, as in "Label (marker)".
     */
    public final String getLabel(boolean z) {
        if (z) {
            GarvaVioField field = this.fieldData;
            String controlId = AppUtils.trimToEmpty(field != null ? field.controlId : null);
            return TextResources.getControlLabel(controlId);

        } else {
            StringBuilder builder = new StringBuilder();
            GarvaVioField field = this.fieldData;
            String controlId = AppUtils.trimToEmpty(field != null ? field.controlId : null);
            builder.append(TextResources.getControlLabel(controlId)).append(" (").append(TextResources.getResourceText(R.string.ML_SERVICE_Place_Optional)).append(')');
            return builder.toString();
        }
    }

    /**
     * Gives the same empty-pair guarantee but returns the live list, so changes made by callers
     * change the field's responses.
     */
    public final ArrayList<ResponsePair> getResponses() {
        if (this.savedResponses.isEmpty()) {
            ResponsePair emptyResponse = new ResponsePair("", "");

            this.savedResponses.clear();
            this.savedResponses.add(emptyResponse);
        }

        return this.savedResponses;
    }

    /**
     * Turns the responses into text by fieldType. Types 1, 2, 3, 5, 6 and 11 give the first
     * response's value. Types 7 and 23 give "true" for "1" and "false" otherwise. Type 8 joins the
     * options' item values with commas. Type 29 resolves the selected region. Every other type,
     * including 15, gives an empty string.
     */
    public final String getValueText() {
        try {
            int type = this.fieldType;
            if (type != 1 && type != 2 && type != 3) {
                if (type == 5) {
                    return this.getCurrentResponse().value;
                } else if (type == 6) {
                    return this.getCurrentResponse().value;
                } else if (type != 7) {
                    if (type == 8) {
                        // Each response value is parsed as option JSON, with an empty value read
                        // as "{}"; two options with items "A" and "B" give "A,B".
                        ArrayList<Object> options = new ArrayList<>();
                        for (ResponsePair pair : this.getResponses()) {
                            String json = pair.value;
                            if (AppUtils.isEmptyValue(json)) {
                                json = "{}";
                            }
                            options.add(OptionItem.CREATOR.fromJson(new JSONObject(json)));
                        }
                        if (options.isEmpty()) {
                            return "";
                        }
                        StringBuilder builder = new StringBuilder();
                        int lastIndex = options.size() - 1;
                        Function0 iteratorFactory = options::iterator;
                        Iterator iterator = new IndexingIterator<>((Iterator) iteratorFactory.invoke());
                        while (iterator.hasNext()) {
                            IndexedValue indexedValue = (IndexedValue) iterator.next();
                            builder.append(((OptionItem) indexedValue.getValue()).getItemValue());
                            if (indexedValue.getIndex() < lastIndex) {
                                builder.append(",");
                            }
                        }
                        return builder.toString();
                    }
                    if (type == 11) {
                        return this.getCurrentResponse().value;
                    }
                    if (type == 15) {
                        return "";
                    }
                    if (type != 23) {
                        if (type != 29) {
                            return "";
                        }
                        // A field labelled "State" returns the region's "Name", falling back to
                        // "name". Other type 29 fields return the selected region's id as text, or
                        // an empty string when nothing is selected.
                        GarvaVioField field = this.fieldData;
                        if (Objects.equals(field != null ? field.label : null, "State")) {
                            RegionInfo region = FieldOptions.getSelectedOption(this);
                            JSONObject regionJson;
                            String regionName;
                            if (region != null && (regionJson = region.json) != null) {
                                regionName = regionJson.optString("Name");
                            } else {
                                regionName = null;
                            }
                            if (regionName == null) {
                                regionName = "";
                            }
                            // Falls back to the lower-case key when "Name" is missing or empty.
                            if (regionName.length() == 0) {
                                RegionInfo fallbackRegion = FieldOptions.getSelectedOption(this);
                                String fallbackName = null;
                                if (fallbackRegion != null) {
                                    JSONObject fallbackJson = fallbackRegion.json;
                                    if (fallbackJson != null) {
                                        fallbackName = fallbackJson.optString("name");
                                    }
                                }
                                if (fallbackName == null) {
                                    return "";
                                }
                                return fallbackName;
                            }
                            return regionName;
                        }
                        RegionInfo region = FieldOptions.getSelectedOption(this);
                        if (region == null) {
                            return "";
                        }
                        return Integer.valueOf(region.getRegionId()).toString();
                    }
                }
                // Types 7 and 23 hold a "1"/"0" flag.
                return Objects.equals(this.getCurrentResponse().value, "1") ? "true" : "false";
            }
            return this.getCurrentResponse().value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces all responses with one pair: clearing first makes getCurrentResponse create a fresh
     * empty pair, which is then filled with the id and value.
     */
    public final void setResponse(String id, String value) {
        this.savedResponses.clear();
        getCurrentResponse().key = id;
        getCurrentResponse().value = value;
    }

    /**
     * Replaces the responses with the given pairs; an empty list leaves none until the next read
     * inserts an empty pair.
     */
    public final void setResponses(ArrayList<ResponsePair> arrayList) {
        this.savedResponses.clear();
        this.savedResponses.addAll(arrayList);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
