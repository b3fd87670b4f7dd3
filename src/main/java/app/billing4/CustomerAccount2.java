/*
 * Reads a customer-account JSON response but keeps only annualBillingAmount, taken from the first
 * element of the "accounts" array. A missing "accounts" array, an empty array or a missing
 * "supplyAddress" object is replaced with an empty JSON object or array, so every later read still
 * runs and each key reads as "".
 */
package app.billing4;

import app.util2.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CustomerAccount2 {
    public static final Factory parser = new Factory();

    public String annualBillingAmount = "";

    public static final class Factory {
        // Only annualBillingAmount is kept; the other values are read and discarded.
        public CustomerAccount2 fromJson(JSONObject jsonObject) {
            CustomerAccount2 newValue;
            newValue = new CustomerAccount2();

            AppUtils.sanitize(jsonObject.optString("customerId"));
            AppUtils.sanitize(jsonObject.optString("paymentPlan"));

            JSONArray jsonArray = jsonObject.optJSONArray("accounts");
            // Replacing null with an empty array lets the length check below run without a null
            // test.
            if (jsonArray == null) jsonArray = new JSONArray();
            JSONObject account;
            // Only element 0 is read; any later accounts in the array are ignored.
            if (jsonArray.length() > 0) account = jsonArray.optJSONObject(0);
            else account = new JSONObject();

            AppUtils.sanitize(account.optString("accountNumber"));
            AppUtils.sanitize(account.optString("accountType"));
            AppUtils.sanitize(account.optString("supplyPointIdentifier"));
            AppUtils.sanitize(account.optString("consumption"));
            AppUtils.sanitize(account.optString("annualConsumption"));
            // With no accounts, the value stored is whatever AppUtils.sanitize returns for the ""
            // that optString gives for a missing key.
            newValue.annualBillingAmount = AppUtils.sanitize(account.optString("annualBillingAmount"));

            AppUtils.sanitize(jsonObject.optString("addressLine1"));

            JSONObject supplyAddress = jsonObject.optJSONObject("supplyAddress");
            // A missing supplyAddress becomes an empty object, so the address reads below each see
            // a missing key instead of a null object.
            if (supplyAddress == null) supplyAddress = new JSONObject();
            AppUtils.sanitize(supplyAddress.optString("addressLine1"));
            AppUtils.sanitize(supplyAddress.optString("suburb"));
            AppUtils.sanitize(supplyAddress.optString("state"));
            AppUtils.sanitize(supplyAddress.optString("postcode"));

            return newValue;
        }
    }
}
