/*
 * Models one selectable option of a form field, built either from a JSON object or from a list of
 * contract devices, and passed between Android components as a Parcelable. Both factory paths on
 * the nested creator fill the same fields and attach a JSONObject to the item. The parcel
 * constructor and writeToParcel must agree on one field order: the checked flag, then four
 * strings, then two ints. The chooser-facing overrides show the label looked up for mlKey, falling
 * back to itemName, and return itemValue as the value.
 */
package com.pelnelio.scm.module.smart_form.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.forms.ContractDevice;
import app.model2.LabelUtils;
import app.util2.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.collections.ListUtils;

import logging.ErrorLogger;

public final class OptionItem extends com.pelnelio.scm.application.chooser.OptionItem {
    /**
     * Android looks up this field by name to rebuild items from a parcel, and it also holds the
     * two factory methods.
     */
    public static final OptionItemCreator CREATOR = new OptionItemCreator();
    private int childFormId;
    private JSONObject jsonObject;
    private boolean isChecked = false;
    private String itemName = "";
    private String itemValue = "";
    private int order = 0;
    private String mlKey = "";
    private String childFormName = "";

    public static final class OptionItemCreator implements Parcelable.Creator<OptionItem> {
        /**
         * Turns each device into an unchecked option whose name and value are both the device
         * number as text, and whose order is its 1-based position. A null list gives an empty
         * list. For example, devices numbered 501 and 502 become options ordered 1 and 2 with
         * values "501" and "502". Any exception is rethrown unchanged through sneakyThrow,
         * including the checked JSONException that JSONObject.put declares.
         */
        public final ArrayList<OptionItem> createListFromItems(ArrayList<ContractDevice> devices) {
            try {
                ArrayList<OptionItem> items = new ArrayList<>();
                if (devices != null) {
                    int i = 0;
                    for (Object obj : devices) {
                        int nextIndex = i + 1;
                        // Hands off to ListUtils.throwIndexOverflow if the counter has wrapped
                        // negative after more than Integer.MAX_VALUE items.
                        if (i < 0) {
                            ListUtils.throwIndexOverflow();
                        }
                        ContractDevice contractDevice = (ContractDevice) obj;
                        OptionItem optionItem = new OptionItem();
                        optionItem.setChecked(false);
                        optionItem.setMlKey("");
                        optionItem.setItemName(String.valueOf(contractDevice.getDeviceNumber()));
                        optionItem.setChildFormName("");
                        optionItem.setChildFormId(0);
                        optionItem.setOrder(nextIndex);
                        optionItem.setItemValue(optionItem.getItemName());
                        JSONObject json = new JSONObject();
                        json.put("checked", optionItem.isChecked());
                        json.put("name", optionItem.getItemName());
                        // The JSON carries the device value under "ML_KEY" even though the item's
                        // own mlKey field is left empty.
                        json.put("ML_KEY", optionItem.getItemValue());
                        json.put("ChildFormName", optionItem.getChildFormName());
                        json.put("ChildFormID", optionItem.getChildFormId());
                        json.put("order", optionItem.getOrder());
                        optionItem.setJsonObject(json);
                        items.add(optionItem);
                        i = nextIndex;
                    }
                }
                return items;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public final OptionItem fromJson(JSONObject jsonObject) {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            OptionItem optionItem = new OptionItem();
            optionItem.setChecked(jsonObject.optBoolean("checked"));
            String mlKey = jsonObject.optString("ML_KEY");
            Intrinsics.checkNotNullExpressionValue(mlKey, "jsonObject.optString(\"ML_KEY\")");
            optionItem.setMlKey(mlKey);
            String name = jsonObject.optString("name");
            Intrinsics.checkNotNullExpressionValue(name, "jsonObject.optString(\"name\")");
            optionItem.setItemName(name);
            String childFormName = jsonObject.optString("ChildFormName");
            Intrinsics.checkNotNullExpressionValue(childFormName, "jsonObject.optString(\"ChildFormName\")");
            optionItem.setChildFormName(childFormName);
            // Both ints are read with optString first, so a JSON number 12 and a string "12" both
            // reach parseIntOrDefault as "12", with 0 as the given fallback.
            optionItem.setChildFormId(AppUtils.parseIntOrDefault(jsonObject.optString("ChildFormID"), 0));
            optionItem.setOrder(AppUtils.parseIntOrDefault(jsonObject.optString("order"), 0));
            try {
                String valueKey = jsonObject.optString("ML_KEY");
                Intrinsics.checkNotNullExpressionValue(valueKey, "jsonObject.optString(\"ML_KEY\")");
                // itemValue is the label looked up for ML_KEY, URL-decoded as UTF-8, so
                // "Meter%20Fault" becomes "Meter Fault" and "+" becomes a space. A malformed
                // escape such as a lone "%" raises IllegalArgumentException, which is logged, and
                // itemValue then keeps its initial "".
                String decode = URLDecoder.decode(LabelUtils.getControlLabel(valueKey), "UTF-8");
                Intrinsics.checkNotNullExpressionValue(decode, "decode(\n                …\"UTF-8\"\n                )");
                optionItem.setItemValue(decode);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                ErrorLogger.logError(e);
            }
            // The caller's JSONObject is stored by reference, so later edits to it show through
            // getJsonObject.
            optionItem.setJsonObject(jsonObject);
            return optionItem;
        }

        @Override
        public final OptionItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OptionItem(parcel);
        }

        @Override
        public final OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a null string read back
     * becomes "". jsonObject is never parcelled, so it stays null on an item rebuilt this way.
     */
    public OptionItem(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        boolean checked = false;
        if (parcel.readByte() != 0) {
            checked = true;
        }
        setChecked(checked);
        String name = parcel.readString();
        if (name == null) {
            name = "";
        }
        this.itemName = name;
        String value = parcel.readString();
        if (value == null) {
            value = "";
        }
        this.itemValue = value;
        String key = parcel.readString();
        if (key == null) {
            key = "";
        }
        this.mlKey = key;
        String formName = parcel.readString();
        this.childFormName = formName == null ? "" : formName;
        this.childFormId = parcel.readInt();
        this.order = parcel.readInt();
    }

    @Override // com.pelnelio.scm.application.chooser.OptionItem
    public int describeContents() {
        return 0;
    }

    @Override // com.pelnelio.scm.application.chooser.OptionItem
    public String getDescription() {
        // No option supplies a description.
        return null;
    }

    public final int getChildFormId() {
        return this.childFormId;
    }

    public final String getChildFormName() {
        return this.childFormName;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final String getItemValue() {
        return this.itemValue;
    }

    public final JSONObject getJsonObject() {
        return this.jsonObject;
    }

    public final String getMlKey() {
        return this.mlKey;
    }

    public final int getOrder() {
        return this.order;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public final void setChildFormId(int childFormId) {
        this.childFormId = childFormId;
    }

    public final void setChildFormName(String childFormName) {
        this.childFormName = childFormName;
    }

    /**
     * Unlike the other setters, the name and value setters reject null, which keeps getItemName,
     * getItemValue and getValue non-null.
     */
    public final void setItemName(String itemName) {
        Intrinsics.checkNotNullParameter(itemName, "<set-?>");
        this.itemName = itemName;
    }

    public final void setItemValue(String itemValue) {
        Intrinsics.checkNotNullParameter(itemValue, "<set-?>");
        this.itemValue = itemValue;
    }

    public final void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public final void setMlKey(String mlKey) {
        this.mlKey = mlKey;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    @Override // com.pelnelio.scm.application.chooser.OptionItem
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The flag is written as a single byte, 1 or 0, and the parcel constructor reads any
        // non-zero byte as true.
        parcel.writeByte((byte) (this.isChecked ? 1 : 0));
        parcel.writeString(this.itemName);
        parcel.writeString(this.itemValue);
        parcel.writeString(this.mlKey);
        parcel.writeString(this.childFormName);
        parcel.writeInt(this.childFormId);
        parcel.writeInt(this.order);
    }

    @Override // com.pelnelio.scm.application.chooser.OptionItem
    public String getDisplayName() {
        // Prefers the label for mlKey, and falls back to the raw itemName when
        // AppUtils.isEmptyValue reports that label empty.
        String controlLabel = LabelUtils.getControlLabel(this.mlKey);
        return AppUtils.isEmptyValue(controlLabel) ? this.itemName : controlLabel;
    }

    public OptionItem() {
    }

    @Override // com.pelnelio.scm.application.chooser.OptionItem
    public String getValue() {
        return this.itemValue;
    }
}
