/*
 * Holds one connector's estimated cost, duration and consumed units read from JSON, and turns them
 * into a ChargeBill so an estimate can be handled like a bill.
 */
package app.charging4;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ConnectorEstimate {
    /**
     * Read from amount; 0.0 when the key is missing.
     */
    public double amount;
    public long duration;
    public String estimatedBased = "";
    public String consumedUnits = "";

    public ConnectorEstimate() {
    }

    /**
     * Builds a bill whose amount is the double rendered by String.valueOf, so 12.5 gives "12.5"
     * and 12 gives "12.0"; estimatedPrice gets amtIncTax equal to amount, amtExclTax 0 and no tax
     * items, and the price split stays empty.
     */
    public ChargeBill toChargeBill() {
        ChargeBill estimatedBillData = new ChargeBill();
        estimatedBillData.setAmount(String.valueOf(this.amount));
        estimatedBillData.duration = this.duration;
        estimatedBillData.setEnergy(this.consumedUnits);
        estimatedBillData.estimatedPrice = new EstimatedPrice();
        estimatedBillData.estimatedPrice.amtIncTax = this.amount;
        // rawJson is taken from toJson, so it holds only Amount, Energy and Duration; this must
        // come after the setters above because toJson reads those fields.
        String createPricingBill = estimatedBillData.toJson().toString();
        Intrinsics.checkNotNullExpressionValue(createPricingBill, "estimatedBillData.create…stimatedBill().toString()");
        estimatedBillData.rawJson = createPricingBill;
        return estimatedBillData;
    }

    public static final ConnectorEstimateParser parser = new ConnectorEstimateParser();

    public static final class ConnectorEstimateParser {
        /**
         * Missing amount and duration default to 0, and missing estimatedBased and consumedUnits
         * default to empty strings.
         */
        public ConnectorEstimate parse(JSONObject innerJsonObject) {
            ConnectorEstimate checkConnector = new ConnectorEstimate();
            Intrinsics.checkNotNullExpressionValue(innerJsonObject.optString("kwh"), "innerJsonObject.optString(\"kwh\")");
            checkConnector.amount = innerJsonObject.optDouble("amount", 0.0);
            checkConnector.duration = innerJsonObject.optLong("duration", 0L);
            String optString2 = innerJsonObject.optString("estimatedBased");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"estimatedBased\")");
            checkConnector.estimatedBased = optString2;
            String optString3 = innerJsonObject.optString("consumedUnits");
            Intrinsics.checkNotNullExpressionValue(optString3, "innerJsonObject.optString(\"consumedUnits\")");
            checkConnector.consumedUnits = optString3;
            Intrinsics.checkNotNullExpressionValue(innerJsonObject.optString("connectorType"), "innerJsonObject.optString(\"connectorType\")");
            return checkConnector;
        }
    }
}
