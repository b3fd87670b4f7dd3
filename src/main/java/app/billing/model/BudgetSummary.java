/*
 * Turns a JSON response into a BudgetSummary. Each object in the "Table" array becomes a
 * PromotionItem, appended in array order to the promotions list. The first object of "Table1"
 * supplies the saving text. Callers use the shared Companion instance's parse, which returns a
 * summary with both fields set even when neither array is present.
 */
package app.billing.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Promotions read from "Table" and the saving read from "Table1".
 */
public final class BudgetSummary {
    /**
     * parse replaces this with a fresh entry, whose text is set only when the first "Table1"
     * object has a non-empty "Saving".
     */
    public TextEntry saving;
    /**
     * Follows the order of the "Table" array; each item's position is its index plus one.
     */
    public ArrayList<PromotionItem> promotions;

    public BudgetSummary() {
        this.saving = new TextEntry();
        this.promotions = new ArrayList<>();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Propagates JSONException when an element of "Table", or the first element of "Table1",
         * is not an object, because those getJSONObject calls sit outside the try block.
         */
        public final BudgetSummary parse(JSONObject json) throws JSONException {
            BudgetSummary summary = new BudgetSummary();
            ArrayList<PromotionItem> promotions;
            JSONObject jsonObject = null;
            JSONArray budgetmybilldata = null;
            // optJSONArray yields null when the key holds something other than an array, so a
            // non-array "Table" is handled like a missing one.
            if (json.has("Table"))
                budgetmybilldata = json.optJSONArray("Table");
            JSONArray dataArray = null;
            if (json.has("Table1"))
                dataArray = json.optJSONArray("Table1");
            // An empty or absent "Table" leaves promotions as the empty list made by the
            // constructor.
            if (budgetmybilldata != null && budgetmybilldata.length() > 0) {
                int i = 0;
                int length = budgetmybilldata.length();
                while (i < length) {
                    promotions = summary.promotions;
                    // summary was built at the start of this method with a non-null list, so every
                    // element of "Table" is appended.
                    if (promotions != null) {
                        jsonObject = budgetmybilldata.getJSONObject(i);
                        PromotionItem item = new PromotionItem();
                        // Exceptions thrown by the setters are printed and swallowed, so a partly
                        // filled item is still appended below.
                        try {
                            // optString returns an empty string rather than null for a missing
                            // key, so every setter runs and absent fields are stored as "".
                            if (jsonObject.optString("CategoryName").toString() != null) {
                                item.setCategoryName(jsonObject.optString("CategoryName"));
                            }
                            if (jsonObject.optString("Description").toString() != null) {
                                item.setDescription(jsonObject.optString("Description"));
                            }
                            if (jsonObject.optString("ImageUrl").toString() != null) {
                                item.setImageUrl(jsonObject.optString("ImageUrl"));
                            }
                            if (jsonObject.optString("PromotionId").toString() != null) {
                                item.setPromotionId(jsonObject.optString("PromotionId"));
                            }
                            if (jsonObject.optString("Title").toString() != null) {
                                item.setTitle(jsonObject.optString("Title"));
                            }
                            if (jsonObject.optString("AddedCount").toString() != null) {
                                item.setAddedCount(jsonObject.optString("AddedCount"));
                            }
                            if (jsonObject.optString("SavingValue").toString() != null) {
                                item.setSavingValue(jsonObject.optString("SavingValue"));
                            }
                            if (jsonObject.optString("AccountNumber").toString() != null) {
                                item.setAccountNumber(jsonObject.optString("AccountNumber"));
                            }
                            if (jsonObject.optString("LikeCount").toString() != null) {
                                item.setLikeCount(jsonObject.optString("LikeCount"));
                            }
                            if (jsonObject.optString("ShareCount").toString() != null) {
                                item.setShareCount(jsonObject.optString("ShareCount"));
                            }
                            if (jsonObject.optString("PromotionLike").toString() != null) {
                                item.setPromotionLike(jsonObject.optString("PromotionLike"));
                            }
                            if (jsonObject.optString("Views").toString() != null) {
                                item.setViews(jsonObject.optString("Views"));
                            }
                            // Positions are one-based: the element at index 2 of "Table" gets
                            // position 3.
                            item.setPosition(i + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        promotions.add(item);
                    }
                    ++i;
                }
            }

            TextEntry saving = new TextEntry();
            // Only the first "Table1" object is consulted; any further entries are ignored.
            if (dataArray != null && dataArray.length() > 0) {
                // TextUtils.isEmpty treats the "" that optString returns for a missing key as
                // absent, which leaves saving.text untouched.
                if (!TextUtils.isEmpty(dataArray.getJSONObject(0).optString("Saving")))
                    saving.text = dataArray.getJSONObject(0).optString("Saving").toString();
                // PeriodFrom is read but not stored
                if (!TextUtils.isEmpty(dataArray.getJSONObject(0).optString("PeriodFrom")))
                    dataArray.getJSONObject(0).optString("PeriodFrom").toString();
            }
            summary.saving = saving;

            return summary;
        }
    }
}
