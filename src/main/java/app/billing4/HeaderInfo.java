/*
 * Parses one header JSON object and keeps only its numeric id and its display value. headId comes
 * from optInt, so a missing key gives 0 and a numeric string is coerced to a number. Every other
 * key is read into a local variable that is dropped when the method returns, so those values have
 * no effect on the result.
 */
package app.billing4;

import org.json.JSONObject;

public final class HeaderInfo {
    public static final Factory parser = new Factory();

    /**
     * Stays 0 when HeadId is absent or cannot be read as a number.
     */
    public int headId;
    public String value = "";

    public static final class Factory {
        public HeaderInfo fromJson(JSONObject jsonObject) {
            HeaderInfo rv = new HeaderInfo();
            // optInt accepts numbers or numeric strings, so {"HeadId":"7"} and {"HeadId":7} both
            // give 7.
            rv.headId = jsonObject.optInt("HeadId");
            // Only HeadId and Value are kept; the rest is read and discarded.
            String section = jsonObject.optString("Section");
            String headerName = jsonObject.optString("HeaderName");
            int sortOrder = jsonObject.optInt("SortOrder");
            int headerType = jsonObject.optInt("HeaderType");
            String colorCode = jsonObject.optString("ColorCode");
            // Value is read as text, so a numeric JSON value is stored in its string form.
            rv.value = jsonObject.optString("Value");
            String DBValue = jsonObject.optString("DBValue");
            String imagePath = jsonObject.optString("ImagePath");
            String toolTipText = jsonObject.optString("ImageToolTipTextKey");
            String linkPath = jsonObject.optString("ImageLinkPath");
            int isShow = jsonObject.optInt("IsShow");
            int billingId = jsonObject.optInt("BillingId");
            String lastRechargeAmount = jsonObject.optString("LastRechargeAmount");
            double lastRechargeAmountDB = jsonObject.optDouble("LastRechargeAmountDB");
            String lastPaymentDate = jsonObject.optString("LastPaymentDate");
            String lastPaymentDBDate = jsonObject.optString("LastPaymentDBDate");
            boolean isRecurringPayment = jsonObject.optBoolean("IsRecurringPayment");
            String lastRechargeDate = jsonObject.optString("LastRechargeDate");

            return rv;
        }
    }
}
