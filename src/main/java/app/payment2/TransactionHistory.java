/*
 * Turns a transaction history JSON response into a total count and a list of entries ready for
 * display. For each element of TransactionDetails, Parser copies the type, amount, date, balance
 * and invoice number, then uses the type twice: once to pick a description string resource through
 * ResourceUtils, and once to decide whether the formatted amount is marked as a credit or a debit.
 * Types missing from both switches get an empty description and an empty signed amount.
 */
package app.payment2;

import app.core.GeneralUtils;

import app.metrics.codec.ResourceUtils;
import app.util2.NumberFormatUtil;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TransactionHistory {
    /**
     * Holds no state, so the single shared instance in parser can serve any number of parses.
     */
    public static final class Parser {
        /**
         * innerJsonObject must not be null. A missing TransactionDetails array gives an empty
         * list, and a non-object element still yields an entry, parsed from an empty object.
         */
        public final TransactionHistory parse(JSONObject innerJsonObject) {
            TransactionHistory transactionHistory = new TransactionHistory();
            String totalCount = innerJsonObject.optString("TotalCount");
            // Kept as the raw string from the response and not compared with the number of parsed
            // entries.
            transactionHistory.totalCount = totalCount;
            JSONArray transactionDetails = innerJsonObject.optJSONArray("TransactionDetails");
            if (transactionDetails == null) {
                transactionDetails = new JSONArray();
            }
            int length = transactionDetails.length();
            int position = 0;
            while (position < length) {
                ArrayList<TransactionDetailsData> transactions = transactionHistory.transactions;
                JSONObject transactionJson = transactionDetails.optJSONObject(position);
                TransactionDetailsData transactionDetailsData = new TransactionDetailsData();
                if (transactionJson == null) {
                    transactionJson = new JSONObject();
                }
                // Each of the five fields is read with GeneralUtils.optStringChecked from the
                // element object, which is an empty object when the element was not a JSON object.
                transactionDetailsData.transactionType = GeneralUtils.optStringChecked(transactionJson, "TransactionType", "<set-?>");
                transactionDetailsData.transactionAmount = GeneralUtils.optStringChecked(transactionJson, "TransactionAmount", "<set-?>");
                transactionDetailsData.transactionDate = GeneralUtils.optStringChecked(transactionJson, "TransactionDate", "<set-?>");
                transactionDetailsData.currentBalance = GeneralUtils.optStringChecked(transactionJson, "CurrentBalance", "<set-?>");
                String description;
                // Matching is exact and case sensitive, as in any Java string switch. ADD_MONEY
                // and SET_CLM share the ML_Account_refill text, and RECURRING maps to the
                // ML_Eligibility_Expired text.
                switch (transactionDetailsData.transactionType) {
                    case "ADVANCE_BOOKING_PREAUTH":
                        description = ResourceUtils.getResourceText(R.string.ML_Blocked_for_future);
                        break;
                    case "REFUND":
                        description = ResourceUtils.getResourceText(R.string.ML_Refund_Received);
                        break;
                    case "BOOKING_FEE":
                        description = ResourceUtils.getResourceText(R.string.ML_Booking_Fee_Title);
                        break;
                    case "ELIGIBILITY_LAPSED_BY_ADMIN":
                        description = ResourceUtils.getResourceText(R.string.ML_Eligibility_lapsed_admin);
                        break;
                    case "SET_CLM":
                        description = ResourceUtils.getResourceText(R.string.ML_Account_refill);
                        break;
                    case "ELIGIBILITY_ASSIGNED_BY_ADMIN":
                        description = ResourceUtils.getResourceText(R.string.ML_Eligibility_assigned_admin);
                        break;
                    case "ADVANCE_BOOKING_RELEASE":
                        description = ResourceUtils.getResourceText(R.string.ML_Blocked_amount_released);
                        break;
                    case "RECURRING":
                        description = ResourceUtils.getResourceText(R.string.ML_Eligibility_Expired);
                        break;
                    case "BOOKING_FEE_REFUND":
                        description = ResourceUtils.getResourceText(R.string.ML_booking_fee_refunded);
                        break;
                    case "ADD_MONEY":
                        description = ResourceUtils.getResourceText(R.string.ML_Account_refill);
                        break;
                    case "CAPTURE":
                        description = ResourceUtils.getResourceText(R.string.ML_Car_charging);
                        break;
                    case "CARRY_FORWARD":
                        description = ResourceUtils.getResourceText(R.string.ML_Eligibility_carry_forwarded);
                        break;
                    default:
                        description = "";
                        break;
                }
                transactionDetailsData.description = description;
                String signedAmount;
                // Every type that gets a description is also sorted here as credit or debit, so a
                // new type needs a case in both switches or it shows an empty amount. Example:
                // CAPTURE with TransactionAmount "120" gives '-' followed by formatAmount("120",
                // 2).
                switch (transactionDetailsData.transactionType) {
                    // Credits are shown with a plus sign.
                    case "REFUND":
                    case "ELIGIBILITY_LAPSED_BY_ADMIN":
                    case "SET_CLM":
                    case "ELIGIBILITY_ASSIGNED_BY_ADMIN":
                    case "ADVANCE_BOOKING_RELEASE":
                    case "BOOKING_FEE_REFUND":
                    case "ADD_MONEY":
                    case "CARRY_FORWARD":
                        // The builder from builderOfChar receives the formatted amount by append,
                        // and toString yields the final text.
                        signedAmount = android.support.v4.media.SharedHelpers.builderOfChar('+').append(NumberFormatUtil.Formatter.formatAmount(transactionDetailsData.transactionAmount, 2)).toString();
                        break;
                    // Debits are shown with a minus sign.
                    case "ADVANCE_BOOKING_PREAUTH":
                    case "BOOKING_FEE":
                    case "RECURRING":
                    case "CAPTURE":
                        signedAmount = android.support.v4.media.SharedHelpers.builderOfChar('-').append(NumberFormatUtil.Formatter.formatAmount(transactionDetailsData.transactionAmount, 2)).toString();
                        break;
                    default:
                        signedAmount = "";
                        break;
                }
                transactionDetailsData.signedAmount = signedAmount;
                transactionDetailsData.invoiceNo = GeneralUtils.optStringChecked(transactionJson, "InvoiceNo", "<set-?>");
                // Entries keep the order of the JSON array.
                transactions.add(transactionDetailsData);
                position++;
            }
            return transactionHistory;
        }
    }

    public String totalCount;
    public static final Parser parser;
    public ArrayList<TransactionDetailsData> transactions = new ArrayList<>();

    static {
        parser = new Parser();
    }

    /**
     * totalCount starts empty and the list starts with no entries.
     */
    public TransactionHistory() {
        super();
        this.totalCount = "";
        this.transactions = new ArrayList<>();
    }
}
