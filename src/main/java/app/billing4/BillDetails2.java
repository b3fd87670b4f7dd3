/*
 * Turns a bill JSON object into three lists, one each for discount, recurring and usage lines,
 * through the static parser's fromJson. Each list is read from its own array key. Every array
 * element becomes one new item, in order, so each list's size matches its array's length.
 */
package app.billing4;



import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;


import kotlin.jvm.internal.Intrinsics;

public final class BillDetails2 {
    public static final BillDetailsParser parser = new BillDetailsParser();

    public ArrayList<DiscountDetails> discountDetails;
    public ArrayList<RecurringDetails> recurringDetails;
    public ArrayList<UsageDetails> usageDetails;

    public static final class BillDetailsParser {
        /**
         * Expects a non-null json, since a null argument throws NullPointerException at the first
         * optJSONArray call. All three lists are always created, even when their keys are absent.
         */
        public final BillDetails2 fromJson(JSONObject json) {
            BillDetails2 details = new BillDetails2();
            JSONArray discounts = json.optJSONArray("listBillDiscountDetails");
            // A missing or non-array key becomes an empty array, which leaves discountDetails as
            // an empty list rather than null.
            if (discounts == null) discounts = new JSONArray();
            // Capacity is set to the array length, so an array of 3 entries allocates room for 3
            // items.
            details.discountDetails = new ArrayList<>(discounts.length());
            for (int index = 0, length = discounts.length(); index < length; index++) {
                ArrayList<DiscountDetails> details2 = details.discountDetails;
                if (details2 == null)
                    Intrinsics.throwUninitializedPropertyAccessException("popupDiscountDetailsData");
                JSONObject entry = discounts.optJSONObject(index);
                // An element that is not a JSON object, such as a number or a JSON null, is
                // treated as an empty object. It still adds one item, so list positions stay
                // aligned with array indexes.
                if (entry == null) entry = new JSONObject();
                JSONObject inner = entry;
                DiscountDetails discount = new DiscountDetails();
                // The entry's values are read but not kept on the item.
                inner.optString("recid");
                inner.optString("Type");
                inner.optString("AppliesTo");
                inner.optString("Description");
                inner.optString("Amount");
                details2.add(discount);
            }

            // Recurring lines follow the same pattern, and an absent key again gives an empty
            // list.
            JSONArray recurrings = json.optJSONArray("listBillRecurringDetails");
            if (recurrings == null) recurrings = new JSONArray();
            details.recurringDetails = new ArrayList<>(recurrings.length());
            for (int index = 0, length = recurrings.length(); index < length; index++) {
                ArrayList<RecurringDetails> details2 = details.recurringDetails;
                if (details2 == null)
                    Intrinsics.throwUninitializedPropertyAccessException("popupRecurringDetailsData");
                JSONObject entry = recurrings.optJSONObject(index);
                if (entry == null) entry = new JSONObject();
                JSONObject inner = entry;
                RecurringDetails recurring = new RecurringDetails();
                inner.optString("recid");
                inner.optString("Description");
                inner.optString("Period");
                inner.optString("Rate");
                inner.optString("Charge");
                details2.add(recurring);
            }

            // Usage lines use the singular key listBillUsageDetail, unlike the two plural keys
            // above. An absent key gives an empty list here too.
            JSONArray usages = json.optJSONArray("listBillUsageDetail");
            if (usages == null) usages = new JSONArray();
            details.usageDetails = new ArrayList<>(usages.length());
            for (int index = 0, length = usages.length(); index < length; index++) {
                ArrayList<UsageDetails> details2 = details.usageDetails;
                if (details2 == null)
                    Intrinsics.throwUninitializedPropertyAccessException("popupUsageDetailsData");
                JSONObject entry = usages.optJSONObject(index);
                if (entry == null) entry = new JSONObject();
                JSONObject inner = entry;
                UsageDetails usage = new UsageDetails();
                inner.optString("recid");
                inner.optString("Tarrif");
                inner.optString("Description");
                inner.optString("Seq");
                inner.optString("Consumption");
                inner.optString("Rate");
                inner.optString("Charge");
                details2.add(usage);
            }

            return details;
        }
    }
}
