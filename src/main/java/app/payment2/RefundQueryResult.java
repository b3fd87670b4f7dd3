/*
 * Turns a refund query JSON response into a result holding its status text, with a message that
 * callers supply separately through setMessage. Parsing goes through the shared static parser
 * instance.
 */
package app.payment2;

import org.json.JSONObject;

public final class RefundQueryResult {
    public static final class Parser {
        /**
         * A missing status gives an empty string; the object itself must not be null.
         */
        public final RefundQueryResult parse(JSONObject innerJsonObject) {
            RefundQueryResult refundQueryResult = new RefundQueryResult();
            // Only status is kept; the other fields are read and dropped.
            innerJsonObject.optString("orderId");
            innerJsonObject.optString("txnAmount");
            String status = innerJsonObject.optString("status");
            refundQueryResult.status = status;
            innerJsonObject.optString("txnDate");
            innerJsonObject.optString("refundAmt");
            return refundQueryResult;
        }
    }

    /**
     * Never filled by the parser; stays empty until setMessage is called.
     */
    public String message;
    public String status;
    public static final Parser parser;

    static {
        parser = new Parser();
    }

    public RefundQueryResult() {
        super();
        this.status = "";
        this.message = "";
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
