/*
 * Builds a ChargingHistory from a JSON response object through the static parser. The parser reads
 * the total count, then turns each element of the "ChargingHistory" array into a ChargingSession.
 * For each session it copies the strings, passes the money fields through NumberFormatUtil, takes
 * the CGST and SGST amounts from the tax split and attaches a negative balance only when that
 * balance is unpaid. A missing array, a missing or non-object element and a missing nested object
 * are each replaced by an empty JSON value, so parsing yields sessions with empty-string fields
 * instead of failing. Sessions keep the array's order.
 */
package app.charging;

import kotlin.text.StringsKt;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.CommonHelper;
import app.util2.NumberFormatUtil;

public final class ChargingHistory {
    /**
     * Shared parser with no state of its own; each parse call builds a fresh ChargingHistory, so
     * one instance serves every caller.
     */
    public static final ChargingHistoryParser parser = new ChargingHistoryParser();
    /**
     * Count as sent by the server; it is 0 when the key is absent and is not checked against
     * items.size().
     */
    public int totalCount;
    public ArrayList<ChargingSession> items = new ArrayList<>();

    public static final class ChargingHistoryParser {
        public final ChargingHistory parse(JSONObject jsonObject) {
            ChargingHistory chargingHistory = new ChargingHistory();
            chargingHistory.totalCount = jsonObject.optInt("TotalCount");
            jsonObject.optInt("CountPerPage");
            JSONArray historyArray = jsonObject.optJSONArray("ChargingHistory");
            if (historyArray == null) {
                historyArray = new JSONArray();
            }
            int length = historyArray.length();
            for (int i = 0; i < length; i++) {
                ArrayList<ChargingSession> items = chargingHistory.items;
                JSONObject json = historyArray.optJSONObject(i);
                ChargingSession chargingSession = new ChargingSession();
                // A null or non-object element still produces a session with every string "" and
                // duration 0, so items always has one session per array element.
                if (json == null) {
                    json = new JSONObject();
                }
                chargingSession.evseId = json.optString("EvseId");
                chargingSession.createdOn = json.optString("CreatedOn");
                chargingSession.stationName = json.optString("StationName");
                chargingSession.stationAddress = json.optString("StationAddress");
                // Cost, rate and service charge are stored as the result of formatDecimal with
                // argument 2, not as the raw server text.
                chargingSession.totalCost = NumberFormatUtil.Formatter.formatDecimal(json.optString("TotalCost"), 2);
                chargingSession.unitConsumed = json.optString("UnitConsumed");
                String connector = json.optString("Connector");
                chargingSession.connector = connector;
                // connectorType is derived from the raw connector string through CommonHelper, so
                // both fields describe the same connector.
                chargingSession.connectorType = CommonHelper.Companion.getChargerStandardLabel(connector);
                chargingSession.duration = json.optLong("Duration", 0L);
                chargingSession.connectorAlphabet = json.optString("ConnectorAlphabet");
                chargingSession.chargingPoint = json.optString("ChargingPoint");
                chargingSession.rate = NumberFormatUtil.Formatter.formatDecimal(json.optString("Rate"), 2);
                chargingSession.invoiceNumber = json.optString("InvoiceNumber");
                chargingSession.chargeStartTime = json.optString("ChargeStartTime");
                chargingSession.chargeEndTime = json.optString("ChargeEndTime");
                chargingSession.serviceCharge = NumberFormatUtil.Formatter.formatDecimal(json.optString("ServiceCharge"), 2);
                JSONArray taxArray = json.optJSONArray("Taxsplit");
                if (taxArray == null) {
                    taxArray = new JSONArray();
                }
                int taxCount = taxArray.length();
                // Only entries typed exactly "CGST" or "SGST" (case-sensitive) are used and other
                // types are skipped. If a type repeats, the last entry wins; if neither appears,
                // the matching session field stays "".
                for (int j = 0; j < taxCount; j++) {
                    JSONObject taxObject = taxArray.optJSONObject(j);
                    if (taxObject == null) {
                        taxObject = new JSONObject();
                    }
                    String taxValue = taxObject.optString("TaxValue");
                    String taxType = taxObject.optString("TaxType");
                    taxObject.optString("TaxPerc");
                    if ("CGST".equals(taxType)) {
                        chargingSession.cgstCharge = NumberFormatUtil.Formatter.formatDecimal(taxValue, 2);
                    } else if ("SGST".equals(taxType)) {
                        chargingSession.sgstCharge = NumberFormatUtil.Formatter.formatDecimal(taxValue, 2);
                    }
                }
                chargingSession.paymentMethod = json.optString("PaymentMethod");
                chargingSession.bookingId = json.optString("BookingId");
                chargingSession.sessionIdentifierType = json.optString("SessionIdentifierType");
                JSONObject balanceObject = json.optJSONObject("NegativeBalance");
                NegativeBalance negativeBalance = new NegativeBalance();
                if (balanceObject == null) {
                    balanceObject = new JSONObject();
                }
                negativeBalance.date = balanceObject.optString("Date");
                negativeBalance.status = balanceObject.optString("Status");
                negativeBalance.amount = balanceObject.optString("Amount");
                chargingSession.negativeBalance = negativeBalance;
                // Only an unpaid negative balance is kept on the session.
                if (!StringsKt.equals(negativeBalance.status, "Not_Paid", true)) {
                    chargingSession.negativeBalance = null;
                }
                items.add(chargingSession);
            }
            return chargingHistory;
        }
    }
}
