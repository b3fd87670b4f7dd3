/*
 * Holds a payment receipt as seven strings, built from a flat JSON object by the nested parser,
 * which is exposed as one static instance. Each field is filled from its own key with optString. A
 * key absent from the JSON therefore leaves its field as an empty string, and a numeric value is
 * stored as its text.
 */
package app.billing2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentReceipt {

    /**
     * Fields default to empty strings, and the parser assigns all seven from optString, so a
     * parsed receipt has no null fields.
     */
    public String billNumber="";
    public String customerNumber="";
    public String paymentAmount="";
    public String paymentDate="";
    public String receiptNumber="";
    public String paymentMode="";
    public String agency="";

    public final static PaymentReceiptParser parser = new PaymentReceiptParser();

    public static final class PaymentReceiptParser{

        /**
         * The input must not be null: unlike BillResponseParser, this method calls optString on it
         * directly with no empty-object fallback, so null throws NullPointerException.
         */
        public final PaymentReceipt parse(JSONObject jSONObject) {
            PaymentReceipt paymentReceipt = new PaymentReceipt();
            String optString = jSONObject.optString("OrderId");
            Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"OrderId\")");
            String optString2 = jSONObject.optString("BillStatus");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"BillStatus\")");
            optString2 = jSONObject.optString("BillNumber");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"BillNumber\")");
            paymentReceipt.billNumber = optString2;
            optString2 = jSONObject.optString("CustomerNumber");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"CustomerNumber\")");
            paymentReceipt.customerNumber = optString2;
            optString2 = jSONObject.optString("UserID");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"UserID\")");
            optString2 = jSONObject.optString("PaymentAmount");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"PaymentAmount\")");
            paymentReceipt.paymentAmount = optString2;
            optString2 = jSONObject.optString("PaymentDate");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"PaymentDate\")");
            paymentReceipt.paymentDate = optString2;
            // Keys match case-sensitively and exactly as written, RecieptNumber included; any
            // other spelling leaves receiptNumber empty.
            optString2 = jSONObject.optString("RecieptNumber");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"RecieptNumber\")");
            paymentReceipt.receiptNumber = optString2;
            // The Mode key fills paymentMode; a number stored there becomes its text, for example
            // 2 becomes "2".
            optString2 = jSONObject.optString("Mode");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"Mode\")");
            paymentReceipt.paymentMode = optString2;
            optString2 = jSONObject.optString("Agency");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"Agency\")");
            paymentReceipt.agency = optString2;

            return paymentReceipt;
        }
    }


}
