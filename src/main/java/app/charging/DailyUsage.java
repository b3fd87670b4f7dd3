/*
 * Holds one day of charging usage as raw strings parsed from a JSON object. Each field starts as
 * "" and is replaced by the matching key's string value, or "" when the key is missing.
 */
package app.charging;

import org.json.JSONObject;

public final class DailyUsage {
    public String consumedKwh;
    public String day;
    public String discountAvailed;
    public String moneySpent;
    public String noOfChargingSessions;
    public String time;
    /**
     * Shared parser used by `UsageSummary2` for each element of its array.
     */
    public static final DailyUsageFactory factory = new DailyUsageFactory();

    public DailyUsage() {
        this.discountAvailed = "";
        this.day = "";
        this.noOfChargingSessions = "";
        this.consumedKwh = "";
        this.moneySpent = "";
        this.time = "";
    }

    public static final class DailyUsageFactory {
        /**
         * A null object is treated as empty, so a non-object array element yields a day with all
         * six fields "". "NoOfChargingSession" is stored in `noOfChargingSessions`. Values are
         * copied as received, without number parsing or formatting.
         */
        public final DailyUsage parse(JSONObject jo) {
            DailyUsage d = new DailyUsage();
            if (jo == null) {
                jo = new JSONObject();
            }
            String strOptString = jo.optString("DiscountAvailed");
            d.discountAvailed = strOptString;
            String strOptString2 = jo.optString("Day");
            d.day = strOptString2;
            String strOptString3 = jo.optString("NoOfChargingSession");
            d.noOfChargingSessions = strOptString3;
            String strOptString4 = jo.optString("ConsumedKWH");
            d.consumedKwh = strOptString4;
            String strOptString5 = jo.optString("MoneySpent");
            d.moneySpent = strOptString5;
            String strOptString6 = jo.optString("Time");
            d.time = strOptString6;
            return d;
        }
    }
}
