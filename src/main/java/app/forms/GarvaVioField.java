/*
 * Describes one form field built from a JSON definition: input limits, date rules, option lists,
 * labels and the error prompt. FACTORY.fromJson reads the "field" object of its input and starts
 * from the defaults set in the constructor, overwriting each property from its JSON key; when
 * "field" is absent those defaults come back with fieldJson null. For Radio, CheckBox and Dropdown
 * fields it also parses the option items, sorts them by order and derives defaultValue from the
 * checked ones. Labels and the prompt are then looked up through LabelProvider with the key from
 * "LABELML_Key". buildOptionLabel joins the display labels of a list of options.
 */
package app.forms;

import com.pelnelio.scm.module.smart_form.model.OptionItem;

import labels.LabelProvider;
import logging.ErrorLogger;
import app.util2.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GarvaVioField {

    /**
     * Stateless factory shared by all callers; each fromJson call builds a fresh field.
     */
    public static final FieldFactory FACTORY = new FieldFactory();
    /**
     * The raw "field" object this instance was read from; null when the input had none.
     */
    public JSONObject fieldJson;
    public String controlId;
    public String tableName;
    public String fieldType;
    public String hyperlinkUrl;
    public int lineHeight;
    /**
     * fromJson sets this only for Option_State Radio, CheckBox or Dropdown, in any case. It also
     * chooses between the "select" and the "enter" prompt prefix.
     */
    public boolean hasOptions;
    public String optionState;
    public int minLength;
    /**
     * fromJson fills minLength and maxLength from the same "minimum" and "maximum" texts that also
     * set minValue and maxValue.
     */
    public int maxLength;
    /**
     * -1 is the fallback that fromJson passes when "decimal" is parsed.
     */
    public int decimalPlaces;
    public boolean alphabetsOnly;
    public boolean numericOnly;
    public boolean allZero;
    public boolean futureDateFlag;
    public boolean dateOnly;
    public boolean currentDateTime;
    public boolean use24HourClock;
    public String dateFieldType;
    public boolean readFromDatabase;
    public boolean hasItems;
    /**
     * Filled only for option fields, and sorted by each item's order after parsing.
     */
    public ArrayList<OptionItem> options = new ArrayList<>();
    public MeterReadingData readingData;
    /**
     * fromJson sets this and preLogin to true when the JSON has no matching key; when the key
     * exists, its text decides.
     */
    public boolean postLogin;
    public boolean infoCheckBox;
    public String infoText;
    public boolean enabled;
    public boolean bold;
    public boolean sectionSeparator;
    public boolean preLogin;
    public boolean enableMinMaxValues;
    public int maxValue;
    public int minValue;
    /**
     * For option fields, fromJson replaces this with the first checked item's name, or with the
     * joined checked values when that is empty.
     */
    public String defaultValue;
    public boolean futureOnlyDate;
    public boolean previousOnlyDate;
    public int daysToBeSkipped;
    /**
     * One flag per weekday index 0 to 6, all allowed by default; fromJson clears each index whose
     * digit appears in "DaysNotToAllow".
     */
    public boolean[] allowedDays = new boolean[]{true, true, true, true, true, true, true};
    public boolean allowHolidayList;
    public String label;
    /**
     * Built by fromJson as a localized prefix, a space, then the control label.
     */
    public String errorPrompt;
    /**
     * Text that LabelProvider returns for controlId, set after controlId is known.
     */
    public String controlIdLabel;
    public String hyperlinkName;
    /** The field opens a child form for its chosen options, when the child form is enabled. */
    public boolean hasChildForm;
    public boolean isChildFormEnabled;
    /** The field takes a value from the account's saved answers. */
    public boolean isPrefillable;
    /** Names the submission value the field fills (Comment, Subject, UserName, Email, ...). */
    public String mappingKey = "";

    /**
     * Gives every string field a non-null "" start so readers never meet null on an unparsed
     * field. maxLength starts at 256; minLength, maxValue, minValue and decimalPlaces start at -1,
     * which fromJson passes back as the parse fallback.
     */
    public GarvaVioField() {
        this.maxLength = 256;
        this.minLength = -1;
        this.maxValue = -1;
        this.minValue = -1;
        this.defaultValue = "";
        this.infoText = "";
        this.label = "";
        this.controlId = "";
        this.tableName = "";
        this.fieldType = "";
        this.optionState = "";
        this.hyperlinkName = "";
        this.hyperlinkUrl = "";
        this.decimalPlaces = -1;
        this.dateFieldType = "";
        this.errorPrompt = "";
        this.controlIdLabel = "";
    }

    public final void setDefaultValue(String value) {
        // A null value throws here instead of being stored, so defaultValue stays non-null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.defaultValue = value;
    }

    public static final class FieldFactory {

        /**
         * Uses only items that have both a value and a name. For each one it appends the label
         * that LabelProvider gives for the item's ML key, or the item name when that label is
         * empty, followed by ", ". Example: labels "Gas" and "Water" build "Gas, Water, ", which
         * trims to "Gas, Water," and loses its last comma to give "Gas, Water". An empty list, or
         * one with no qualifying item, returns "".
         */
        public final String buildOptionLabel(List<OptionItem> list) {
            StringBuilder sb = new StringBuilder();
            if (!list.isEmpty()) {
                Iterator<OptionItem> iterator = list.iterator();
                while (iterator.hasNext()) {
                    OptionItem item = iterator.next();
                    if (AppUtils.hasValue(item.getItemValue()) && AppUtils.hasValue(item.getItemName())) {
                        String mlKey = item.getMlKey();
                        Intrinsics.checkNotNullParameter(mlKey, "controlID");
                        String controlLabel = LabelProvider.getControlLabel(mlKey);
                        if (AppUtils.isEmptyValue(controlLabel)) {
                            controlLabel = item.getItemName();
                        }
                        sb.append(controlLabel);
                        sb.append(", ");
                    }
                }
                String text = sb.toString();
                Intrinsics.checkNotNullExpressionValue(text, "builder.toString()");
                // Trimming first removes the trailing space, so the comma is the last character
                // and removeSuffix can strip it.
                return StringsKt.removeSuffix(StringsKt.trim(text).toString(), ",");
            }
            return "";
        }

        public final GarvaVioField fromJson(JSONObject jsonObject) {
            // optJSONObject gives null when "field" is missing or not an object, and that skips
            // all parsing below.
            JSONObject fieldObject = jsonObject.optJSONObject("field");
            GarvaVioField field = new GarvaVioField();
            field.fieldJson = fieldObject;
            if (fieldObject != null) {
                String enabledValue = fieldObject.optString("enabled");
                field.enabled = AppUtils.parseBooleanOrFalse(enabledValue);
                String regFieldValue = fieldObject.optString("isRegField");
                AppUtils.parseBooleanOrFalse(regFieldValue);
                String boldValue = fieldObject.optString("bold");
                field.bold = AppUtils.parseBooleanOrFalse(boldValue);
                String separatorValue = fieldObject.optString("sectionSeparator");
                field.sectionSeparator = AppUtils.parseBooleanOrFalse(separatorValue);
                boolean preLogin;
                // A missing key means the field shows before login; a present key is parsed as a
                // boolean.
                if (fieldObject.has("PreLogin")) {
                    String preLoginValue = fieldObject.optString("PreLogin");
                    preLogin = AppUtils.parseBooleanOrFalse(preLoginValue);
                } else {
                    preLogin = true;
                }
                field.preLogin = preLogin;
                boolean postLogin;
                if (fieldObject.has("PostLogin")) {
                    String postLoginValue = fieldObject.optString("PostLogin");
                    postLogin = AppUtils.parseBooleanOrFalse(postLoginValue);
                } else {
                    postLogin = true;
                }
                field.postLogin = postLogin;
                String minMaxValue = fieldObject.optString("enableMinMaxValues");
                field.enableMinMaxValues = AppUtils.parseBooleanOrFalse(minMaxValue);
                if (fieldObject.has("maximum") && !StringsKt.equals(fieldObject.optString("maximum"), "null", true)) {
                    Intrinsics.checkNotNullExpressionValue(fieldObject.optString("maximum"), "jsonObject.optString(\"maximum\")");
                }
                if (fieldObject.has("minimum") && !StringsKt.equals(fieldObject.optString("minimum"), "null", true)) {
                    Intrinsics.checkNotNullExpressionValue(fieldObject.optString("minimum"), "jsonObject.optString(\"minimum\")");
                }
                // "maximum" and "minimum" drive both value and length limits: "maximum":"10" sets
                // maxValue and maxLength to 10. Each call passes the current value, or -1 for
                // minLength, as the fallback.
                field.maxValue = AppUtils.parseIntOrDefault(fieldObject.optString("maximum"), field.maxValue);
                field.minValue = AppUtils.parseIntOrDefault(fieldObject.optString("minimum"), field.minValue);
                field.maxLength = AppUtils.parseIntOrDefault(fieldObject.optString("maximum"), field.maxLength);
                field.minLength = AppUtils.parseIntOrDefault(fieldObject.optString("minimum"), -1);
                fieldObject.has("defaultValue");
                // optString returns "" for a missing key, so defaultValue stays non-null.
                String defaultValue = fieldObject.optString("defaultValue");
                Intrinsics.checkNotNullExpressionValue(defaultValue, "jsonObject.optString(\"defaultValue\")");
                field.defaultValue = defaultValue;
                String infoCheckBoxValue = fieldObject.optString("infoCheckBox");
                field.infoCheckBox = AppUtils.parseBooleanOrFalse(infoCheckBoxValue);
                try {
                    // infoTxtMLKey is URL-decoded as UTF-8, so "%20" or "+" become spaces. If the
                    // encoding is unsupported, the error is logged and infoText keeps "".
                    String decoded = URLDecoder.decode(fieldObject.optString("infoTxtMLKey"), "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(decoded, "decode(jsonObject.optStr…\"infoTxtMLKey\"), \"UTF-8\")");
                    field.infoText = decoded;
                } catch (UnsupportedEncodingException e) {
                    ErrorLogger.log(e);
                }
                String futureOnlyValue = fieldObject.optString("futureOnlyDate");
                field.futureOnlyDate = AppUtils.parseBooleanOrFalse(futureOnlyValue);
                String previousOnlyValue = fieldObject.optString("previousOnlyDate");
                field.previousOnlyDate = AppUtils.parseBooleanOrFalse(previousOnlyValue);
                // 0 when "DaysToBeSkipped" is missing or not a number.
                field.daysToBeSkipped = fieldObject.optInt("DaysToBeSkipped", 0);
                String daysNotToAllow = fieldObject.optString("DaysNotToAllow");
                // A weekday is allowed unless its index appears in DaysNotToAllow
                for (int day = 0; day < 7; day++) {
                    boolean[] days = field.allowedDays;
                    Intrinsics.checkNotNullExpressionValue(daysNotToAllow, "allowedDaysList");
                    // This is a plain substring test. "0,6" clears days 0 and 6 and leaves 1 to 5
                    // allowed, while "16" clears days 1 and 6. A missing or empty value allows all
                    // seven.
                    days[day] = !StringsKt.contains(daysNotToAllow, String.valueOf(day), false);
                }
                String clockValue = fieldObject.optString("use24HourClock");
                field.use24HourClock = AppUtils.parseBooleanOrFalse(clockValue);
                String dateOnlyValue = fieldObject.optString("dateOnly");
                field.dateOnly = AppUtils.parseBooleanOrFalse(dateOnlyValue);
                String currentDateTimeValue = fieldObject.optString("currentdatetime");
                field.currentDateTime = AppUtils.parseBooleanOrFalse(currentDateTimeValue);
                String dateFieldType = fieldObject.optString("DateFieldType");
                Intrinsics.checkNotNullExpressionValue(dateFieldType, "jsonObject.optString(\"DateFieldType\")");
                field.dateFieldType = dateFieldType;
                StringsKt.equals(fieldObject.optString("DateFieldType"), "DateOfBirth", true);
                StringsKt.equals(fieldObject.optString("DateFieldType"), "MoveIn", true);
                StringsKt.equals(fieldObject.optString("DateFieldType"), "MoveOut", true);
                String holidayValue = fieldObject.optString("AllowHolidayList");
                field.allowHolidayList = AppUtils.parseBooleanOrFalse(holidayValue);
                field.hasChildForm = AppUtils.parseBooleanOrFalse(fieldObject.optString("hasChildForm"));
                field.isChildFormEnabled = AppUtils.parseBooleanOrFalse(fieldObject.optString("isChildFormEnabled"));
                field.isPrefillable = AppUtils.parseBooleanOrFalse(fieldObject.optString("isPrefillable"));
                field.mappingKey = fieldObject.optString("mappingKey");
                String labelValue = fieldObject.optString("label");
                Intrinsics.checkNotNullExpressionValue(labelValue, "jsonObject.optString(\"label\")");
                field.label = labelValue;
                String labelKey = fieldObject.optString("LABELML_Key");
                Intrinsics.checkNotNullExpressionValue(labelKey, "jsonObject.optString(\"LABELML_Key\")");
                field.controlId = labelKey;
                // True only for "YES" in any letter case; any other value, or none, gives false.
                field.readFromDatabase = StringsKt.equals(fieldObject.optString("ReadFromDatabase"), "YES", true);
                fieldObject.has("TableName");
                String tableName = fieldObject.optString("TableName");
                Intrinsics.checkNotNullExpressionValue(tableName, "jsonObject.optString(\"TableName\")");
                field.tableName = tableName;
                fieldObject.has("txtFieldType");
                String fieldType = fieldObject.optString("txtFieldType");
                // The exact text "NAccount" is stored as "Account"; every other type is kept as
                // given.
                if (Intrinsics.areEqual(fieldType, "NAccount")) {
                    fieldType = "Account";
                } else {
                    Intrinsics.checkNotNullExpressionValue(fieldType, "fieldType");
                }
                field.fieldType = fieldType;
                String alphabetsValue = fieldObject.optString("alphabets");
                field.alphabetsOnly = AppUtils.parseBooleanOrFalse(alphabetsValue);
                field.decimalPlaces = AppUtils.parseIntOrDefault(fieldObject.optString("decimal"), -1);
                String numericValue = fieldObject.optString("numeric");
                field.numericOnly = AppUtils.parseBooleanOrFalse(numericValue);
                String allZeroValue = fieldObject.optString("allzero");
                field.allZero = AppUtils.parseBooleanOrFalse(allZeroValue);
                // This presence flag is temporary; the Option_State check below overwrites
                // hasOptions.
                field.hasOptions = fieldObject.has("Option_State");
                String optionState = fieldObject.optString("Option_State");
                Intrinsics.checkNotNullExpressionValue(optionState, "jsonObject.optString(\"Option_State\")");
                field.optionState = optionState;
                boolean hasOptions;
                // Only Radio, CheckBox or Dropdown count, ignoring case: "checkbox" gives true,
                // "Text" gives false, and a missing key reads as "" and gives false.
                if (optionState.length() > 0) {
                    String state = field.optionState;
                    if (StringsKt.equals(state, "Radio", true) || StringsKt.equals(state, "CheckBox", true) || StringsKt.equals(state, "Dropdown", true)) {
                        hasOptions = true;
                    } else {
                        hasOptions = false;
                    }
                } else {
                    hasOptions = false;
                }
                field.hasOptions = hasOptions;
                if (hasOptions) {
                    // Any exception while reading options is logged. The options and defaultValue
                    // then keep whatever was set before the failure.
                    try {
                        // Records only that "items" exists, even when its content cannot be
                        // parsed.
                        field.hasItems = fieldObject.has("items");
                        // "items" must be an object whose "item" is an array for several options
                        // or a single object for one option; any other shape adds nothing.
                        if (fieldObject.opt("items") instanceof JSONObject) {
                            if (fieldObject.getJSONObject("items").opt("item") instanceof JSONArray) {
                                ArrayList<OptionItem> optionList = field.options;
                                OptionItem.OptionItemCreator optionItemCreator = OptionItem.CREATOR;
                                JSONArray itemArray = fieldObject.getJSONObject("items").getJSONArray("item");
                                ArrayList<OptionItem> parsedItems = new ArrayList<>();
                                if (itemArray != null) {
                                    int length = itemArray.length();
                                    for (int index = 0; index < length; index++) {
                                        // Array elements that are not objects are skipped.
                                        if (itemArray.get(index) instanceof JSONObject) {
                                            JSONObject itemObject = itemArray.getJSONObject(index);
                                            Intrinsics.checkNotNullExpressionValue(itemObject, "jsonArray.getJSONObject(index)");
                                            parsedItems.add(optionItemCreator.fromJson(itemObject));
                                        }
                                    }
                                }
                                // Items are added only after the whole array is parsed, so an
                                // exception inside the loop adds none of them.
                                optionList.addAll(parsedItems);
                            } else if (fieldObject.getJSONObject("items").opt("item") instanceof JSONObject) {
                                ArrayList<OptionItem> optionList = field.options;
                                OptionItem.OptionItemCreator optionItemCreator = OptionItem.CREATOR;
                                JSONObject itemObject = fieldObject.getJSONObject("items").getJSONObject("item");
                                Intrinsics.checkNotNullExpressionValue(itemObject, "jsonObject.getJSONObject…  ).getJSONObject(\"item\")");
                                optionList.add(optionItemCreator.fromJson(itemObject));
                            }
                        }
                        if (field.options.size() > 1) {
                            // Kotlin's sortWith is stable, so options with equal order keep their
                            // JSON order; compareValues puts a null order before any non-null one.
                            CollectionsKt.sortWith(field.options, new Comparator() {
                                @Override
                                public final int compare(Object first, Object second) {
                                    return ComparisonsKt.compareValues(((OptionItem) first).getOrder(), ((OptionItem) second).getOrder());
                                }
                            });
                        }
                        // Finds the first checked option after sorting. Its name becomes
                        // defaultValue; with none checked, or a null name, the JSON "defaultValue"
                        // is kept.
                        Iterator<OptionItem> iterator = field.options.iterator();
                        Object checkedItem;
                        while (true) {
                            if (!iterator.hasNext()) {
                                checkedItem = null;
                                break;
                            }
                            checkedItem = iterator.next();
                            if (((OptionItem) checkedItem).isChecked()) {
                                break;
                            }
                        }
                        OptionItem optionItem = (OptionItem) checkedItem;
                        String itemName = optionItem != null ? optionItem.getItemName() : null;
                        if (itemName == null) {
                            itemName = field.defaultValue;
                        }
                        field.setDefaultValue(itemName);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    // Fallback when defaultValue is still empty: the values of checked options
                    // joined by commas. Checked values "A" and "B" give "A,B"; with none checked
                    // the result stays "".
                    if (field.defaultValue.length() == 0) {
                        String initial = "";
                        if (field.options.size() > 0) {
                            StringBuilder sb = new StringBuilder(initial);
                            Iterator<OptionItem> optionIterator = field.options.iterator();
                            while (optionIterator.hasNext()) {
                                OptionItem item = optionIterator.next();
                                if (item.isChecked()) {
                                    sb.append(item.getItemValue());
                                    sb.append(",");
                                }
                            }
                            boolean notEmpty;
                            if (sb.length() > 0) {
                                notEmpty = true;
                            } else {
                                notEmpty = false;
                            }
                            if (notEmpty) {
                                // The trailing comma is removed only when something was appended,
                                // so an empty builder is never shortened.
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            String joined = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(joined, "stringBuilder.toString()");
                            field.defaultValue = joined;
                        }
                    }
                }
                String hyperlinkName = fieldObject.optString("hyperlinkName");
                Intrinsics.checkNotNullExpressionValue(hyperlinkName, "jsonObject.optString(\"hyperlinkName\")");
                field.hyperlinkName = hyperlinkName;
                String hyperlinkUrl = fieldObject.optString("hyperlinkurl");
                Intrinsics.checkNotNullExpressionValue(hyperlinkUrl, "jsonObject.optString(\"hyperlinkurl\")");
                field.hyperlinkUrl = hyperlinkUrl;
                // 0 when "lineHeight" is missing or not a number.
                field.lineHeight = fieldObject.optInt("lineHeight");
                String textKey = field.controlId;
                Intrinsics.checkNotNullParameter(textKey, "controlID");
                // Both lookups use controlId, so they must run after controlId is set from
                // "LABELML_Key".
                String controlText = LabelProvider.getControlText(textKey);
                field.controlIdLabel = controlText;
                String promptKey = field.controlId;
                Intrinsics.checkNotNullParameter(promptKey, "controlID");
                String controlLabel = LabelProvider.getControlLabel(promptKey);
                String prompt;
                // Option fields get the "please select" prefix and the others the "please enter"
                // prefix, each joined to the control label with one space.
                if (field.hasOptions) {
                    String resourceText = LabelProvider.getResourceText(com.pelnelio.tatapower.R.string.ML_PleaseSelectPrefix);
                    StringBuilder selectBuilder = new StringBuilder();
                    selectBuilder.append(resourceText);
                    selectBuilder.append(" ");
                    selectBuilder.append(controlLabel);
                    prompt = selectBuilder.toString();
                } else {
                    String resourceText = LabelProvider.getResourceText(com.pelnelio.tatapower.R.string.ML_PleaseEnterPrefix);
                    StringBuilder enterBuilder = new StringBuilder();
                    enterBuilder.append(resourceText);
                    enterBuilder.append(" ");
                    enterBuilder.append(controlLabel);
                    prompt = enterBuilder.toString();
                }
                Intrinsics.checkNotNullParameter(prompt, "<set-?>");
                field.errorPrompt = prompt;
            }
            return field;
        }
    }
}
