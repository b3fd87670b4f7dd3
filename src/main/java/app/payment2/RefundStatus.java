/*
 * Turns a refund status JSON response into a RefundStatus holding the status and an error
 * description. The shared static parser does the reading, and setErrorDescription lets a caller
 * replace the description afterwards.
 */
package app.payment2;

import org.json.JSONObject;

public final class RefundStatus {
    public static final class Parser {
        /**
         * Both kept fields default to an empty string when their key is missing; the object must
         * not be null, as it is read without a check.
         */
        public final RefundStatus parse(JSONObject innerJsonObject) {
            RefundStatus refundStatus = new RefundStatus();
            // Only status and errorDescription are kept; the other fields are read and dropped.
            innerJsonObject.optString("txnId");
            innerJsonObject.optString("bankTxnId");
            innerJsonObject.optString("bankTxnId");
            innerJsonObject.optString("txnAmount");
            String status = innerJsonObject.optString("status");
            refundStatus.status = status;
            innerJsonObject.optString("respCode");
            innerJsonObject.optString("txnDate");
            innerJsonObject.optString("refundStatus");
            innerJsonObject.optString("refundAmount");
            innerJsonObject.optString("lastRefundDate");
            innerJsonObject.optString("lastRefundReferencerNo");
            innerJsonObject.optString("queryStatus");
            innerJsonObject.optString("errorStatus");
            String errorDescription = innerJsonObject.optString("errorDescription");
            refundStatus.errorDescription = errorDescription;
            return refundStatus;
        }
    }

    public String status;
    public String errorDescription;
    public static final Parser parser;

    static {
        parser = new Parser();
    }

    public RefundStatus() {
        super();
        this.status = "";
        this.errorDescription = "";
    }

    /**
     * Overwrites whatever the parser stored, and accepts any value including null.
     */
    public final void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
