/*
 * Parses a convenience-fee JSON response into a fee flag, the fee, minimum and maximum amounts and
 * a boolean. Text values pass through AppUtils.sanitize or GeneralUtils.optStringChecked before
 * they are stored. isMaxAmount comes from optBoolean, which yields false when the key is absent.
 */
package app.billing4;

import app.core.GeneralUtils;
import app.util2.AppUtils;

import org.json.JSONObject;

public final class ConvenienceFeeInfo {
    public static final Factory parser = new Factory();

    public String isCfee = "";
    public String convenienceFee = "";
    public String maxAmount = "";
    public String minAmount = "";
    /**
     * Starts as false, and optBoolean also gives false for a missing key, so absence and an
     * explicit false look the same.
     */
    public boolean isMaxAmount;

    public static final class Factory {
        public ConvenienceFeeInfo fromJson(JSONObject jsonObject) {
            ConvenienceFeeInfo newValue;
            newValue = new ConvenienceFeeInfo();

            // message and paymentAmount are read but not kept
            AppUtils.sanitize(jsonObject.optString("message"));
            newValue.isCfee = AppUtils.sanitize(jsonObject.optString("isCfee"));
            AppUtils.sanitize(jsonObject.optString("paymentAmount"));
            newValue.convenienceFee = AppUtils.sanitize(jsonObject.optString("convenienceFee"));
            // The min and max amounts go through GeneralUtils.optStringChecked rather than
            // sanitize.
            newValue.maxAmount = GeneralUtils.optStringChecked(jsonObject, "maxAmount", "<set-?>");
            newValue.minAmount = GeneralUtils.optStringChecked(jsonObject, "minAmount", "<set-?>");
            newValue.isMaxAmount = jsonObject.optBoolean("isMaxAmount");

            return newValue;
        }
    }
}
