/*
 * Builds a usage summary from a JSON array of daily records. It parses each element into a
 * `DailyUsage`, then sums sessions, consumed kWh, money spent and discount across the days and
 * stores each total as a string. Each total comes from its own pass over the parsed days, so a day
 * whose value cannot be parsed adds 0 to that total without affecting the others.
 */
package app.charging;

import java.util.ArrayList;

import org.json.JSONArray;

import app.util2.AppUtils;

public final class UsageSummary2 {
    public static final UsageSummaryFactory factory = new UsageSummaryFactory();

    /**
     * Keeps the parsed days in array order, including entries built from non-object elements.
     */
    public ArrayList<DailyUsage> days = new ArrayList<>();

    public String totalConsumedKwh;

    public String totalDiscountAvailed;

    public String totalMoneySpent;

    public String totalSessions;

    public UsageSummary2() {
        String str = "";
        this.totalSessions = "";
        this.totalMoneySpent = "";
        this.totalDiscountAvailed = "";
        this.totalConsumedKwh = str;
    }

    public static final class UsageSummaryFactory {
        /**
         * `jsonArray` must be non-null, since `length()` is called on it directly.
         */
        public final UsageSummary2 parse(JSONArray jsonArray) {
            UsageSummary2 summary = new UsageSummary2();
            int iLength = jsonArray.length();
            for (int i = 0; i < iLength; i++) {
                DailyUsage du = DailyUsage.factory.parse(jsonArray.optJSONObject(i));
                summary.days.add(du);
            }
            int sessionCount = 0;
            for (DailyUsage it : summary.days) {
                // Counts are parsed as ints with 0 as the fallback. For example, days with "2",
                // "3" and "x" give `totalSessions` "5".
                sessionCount += AppUtils.parseIntOrDefault(it.noOfChargingSessions, 0);
            }
            String str = String.valueOf(sessionCount);
            summary.totalSessions = str;
            double discountSum = 0.0d;
            double consumedSum = 0.0d;
            for (DailyUsage it2 : summary.days) {
                consumedSum += AppUtils.parseDoubleOrZero(it2.consumedKwh);
            }
            // Double totals are stored with `String.valueOf`, so "1.5" and "2" give "3.5", and an
            // empty array gives "0.0" rather than "0".
            String str2 = String.valueOf(consumedSum);
            summary.totalConsumedKwh = str2;
            double moneySum = 0.0d;
            for (DailyUsage it3 : summary.days) {
                moneySum += AppUtils.parseDoubleOrZero(it3.moneySpent);
            }
            String str3 = String.valueOf(moneySum);
            summary.totalMoneySpent = str3;
            for (DailyUsage it4 : summary.days) {
                discountSum += AppUtils.parseDoubleOrZero(it4.discountAvailed);
            }
            String str4 = String.valueOf(discountSum);
            // Discounts are summed the same way as energy and money, for example "10" and "2.5"
            // give "12.5".
            summary.totalDiscountAvailed = str4;
            // The total charging time is summed but not stored.
            long timeSum = 0L;
            for (DailyUsage it5 : summary.days) {
                timeSum += AppUtils.parseLongOrZero(it5.time);
            }
            return summary;
        }
    }
}
