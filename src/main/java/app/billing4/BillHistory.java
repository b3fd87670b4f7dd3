/*
 * Turns one JSON response into two lists of BillRecord: bills and payments. Each list is filled
 * from one of two alternative array keys. Both lists are built with the same BillRecord parser, so
 * bill and payment entries share one field set. When neither key of a pair is present, that list
 * is left empty rather than null, so callers can iterate both lists without null checks.
 */
package app.billing4;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillHistory {
    /**
     * A single shared factory; it keeps no state between calls, so one instance serves every
     * parse.
     */
    public static final Factory parser = new Factory();

    public ArrayList<BillRecord> billEntries;
    public ArrayList<BillRecord> paymentEntries;

    public static final class Factory {
        public BillHistory fromJson(JSONObject jsonObject) {
            BillHistory rv = new BillHistory();
            JSONArray jsonBillDataJsonArray = null, jsonPaymentsDataJsonArray = null;

            // When both keys are present, the second check runs last, so objBillingHistoryEntity
            // overwrites objGetBillTransactionHistory.
            if (jsonObject.has("objGetBillTransactionHistory"))
                jsonBillDataJsonArray = jsonObject.optJSONArray("objGetBillTransactionHistory");
            if (jsonObject.has("objBillingHistoryEntity"))
                jsonBillDataJsonArray = jsonObject.optJSONArray("objBillingHistoryEntity");
            ArrayList<BillRecord> billEntries = new ArrayList<>();
            if (jsonBillDataJsonArray != null) {
                for (int i = 0; i < jsonBillDataJsonArray.length(); ++i) {
                    // Elements are parsed in array order, so entry i of the list matches element i
                    // of the JSON array.
                    JSONObject jsonBill = jsonBillDataJsonArray.optJSONObject(i);
                    BillRecord billRecord = BillRecord.CREATOR.fromJson(jsonBill);
                    billEntries.add(billRecord);
                }
            }
            rv.billEntries = billEntries;

            // As with bills, when both keys exist objGetPaymentTransactionHistory is checked last
            // and wins.
            if (jsonObject.has("objBillingPaymentHistoryEntity"))
                jsonPaymentsDataJsonArray =
                        jsonObject.optJSONArray("objBillingPaymentHistoryEntity");
            if (jsonObject.has("objGetPaymentTransactionHistory"))
                jsonPaymentsDataJsonArray =
                        jsonObject.optJSONArray("objGetPaymentTransactionHistory");
            ArrayList<BillRecord> paymentEntries = new ArrayList<>();
            if (jsonPaymentsDataJsonArray != null) {
                for (int i = 0; i < jsonPaymentsDataJsonArray.length(); ++i) {
                    JSONObject jsonPayment = jsonPaymentsDataJsonArray.optJSONObject(i);
                    BillRecord paymentRecord = BillRecord.CREATOR.fromJson(jsonPayment);
                    paymentEntries.add(paymentRecord);
                }
            }
            rv.paymentEntries = paymentEntries;

            return rv;
        }
    }
}
