/*
 * Copies bill totals, arrears, due date and period from a JSON object into a BillSummary through
 * the shared parser; every field starts as an empty string and stays empty when its key is absent.
 */
package app.billing4;

import org.json.JSONObject;

public final class BillSummary {
    public static final BillSummaryParser parser = new BillSummaryParser();
    public String currentMonthBill = "";
    public String paymentReceived = "";
    public String previousArrears = "";
    public String remainingBalance = "";
    public String billDueDate = "";
    public String billPeriod = "";

    public static final class BillSummaryParser {
        /**
         * There is no empty-object fallback here, so a null jsonObject throws at the first
         * optString call.
         */
        public final BillSummary parse(JSONObject jsonObject) {
            BillSummary summary = new BillSummary();
            // Read but not stored.
            jsonObject.optString("LastMonthBill");
            jsonObject.optString("LastYearBill");
            // Amounts are kept as the strings found in the response and are not parsed to numbers.
            String currentMonth = jsonObject.optString("CurrentMonthBill");
            summary.currentMonthBill = currentMonth;
            String paymentReceived = jsonObject.optString("PaymentRecieved");
            summary.paymentReceived = paymentReceived;
            String previousArrears = jsonObject.optString("PreviousArr");
            summary.previousArrears = previousArrears;
            String remainingBalance = jsonObject.optString("RemainingBalance");
            summary.remainingBalance = remainingBalance;
            String billDueDate = jsonObject.optString("BillDueDate");
            summary.billDueDate = billDueDate;
            String billPeriod = jsonObject.optString("BillPeriod");
            summary.billPeriod = billPeriod;
            return summary;
        }
    }
}
