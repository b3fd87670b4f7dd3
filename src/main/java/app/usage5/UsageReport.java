/*
 * Builds a month-over-month usage summary from a JSON array of daily records. Parser.parse
 * converts each element to a DailyUsage and groups the records by month label. It then totals
 * consumed kWh, money spent and time for the current calendar month and the one before it. The
 * result always holds exactly three UsageItem entries, in the order kWh, Currency, TIME_SPENT,
 * each carrying both month labels, and a month with no records contributes 0.0. Records from any
 * other month are grouped but never used.
 */
package app.usage5;

import app.charging.DailyUsage;

import app.core.GeneralUtils;

import app.util2.AppUtils;

import app.util2.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UsageReport {

    /**
     * Shared parser instance; Parser has no fields, so one instance serves every caller.
     */
    public static final UsageReport.Parser BUILDER = new UsageReport.Parser();

    /**
     * Filled only by Parser.parse on a fresh report, where every branch appends three items.
     */
    public ArrayList<UsageItem> items = new ArrayList();

    public static final class Parser {

        /**
         * Reads the array in two passes: first every element into a list, then each record into
         * its month group, before any totals are taken.
         */
        public final UsageReport parse(JSONArray jsonArray) {
            UsageReport report = new UsageReport();
            ArrayList<DailyUsage> dailyUsages = new ArrayList();
            int i = 0;

            for (int length = jsonArray.length(); i < length; ++i) {
                // optJSONObject yields null for an element that is not an object, and that null is
                // passed on to DailyUsage.factory.parse as is.
                final JSONObject item = jsonArray.optJSONObject(i);
                dailyUsages.add(DailyUsage.factory.parse(item));
            }

            // LinkedHashMap keeps months in the order they first appear, though the lookups below
            // only use the keys for the current and previous month.
            final LinkedHashMap<String, ArrayList<DailyUsage>> groupedData = new LinkedHashMap();

            // This pattern produces the month keys both for the records and for the two comparison
            // months.
            final String locale = "MMM yyyy";
            // Group the daily entries by their month
            for (DailyUsage dt : dailyUsages) {
                // Reformats the yyyy-MM-dd day into the same MMM yyyy pattern later used for the
                // current and previous month keys, so a record from March and the current-month
                // key for that same March produce the same label.
                String dd = DateUtils.instance.convertDateFormat(dt.day, "yyyy-MM-dd", locale, false);
                Object group = groupedData.get(dd);
                if (group == null) {
                    // The list returned by putNewList receives this record, so grouping relies on
                    // it being the list stored under dd.
                    group = GeneralUtils.putNewList(groupedData, dd);
                }
                ((List) group).add(dt);
            }

            final Calendar calendar = Calendar.getInstance();
            final DateUtils  dateUtils = DateUtils.instance;
            Date date = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(date, "calendar.time");
            final String currentMonth = dateUtils.formatDate(date, locale);
            // Stepping back one month through Calendar rolls the year as needed, so a current
            // month of January gives a previous month of December of the year before.
            calendar.add(Calendar.MONTH, -1);
            date = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(date, "calendar.time");
            final String lastMonth = dateUtils.formatDate(date, locale);
            // Four cases follow, depending on which of the two months has records. When neither
            // does, or no records came at all, all three items carry 0.0 for both months.
            if (!groupedData.isEmpty()) {
                if (groupedData.containsKey(currentMonth) && groupedData.containsKey(lastMonth)) {
                    final ArrayList<UsageItem> PARSER = report.items;

                    // Each total sums the parsed field over that month's records; for example,
                    // records whose consumedKwh parses to 2.5 and 3.0 give last_kwh 5.5.
                    double last_kwh = 0;
                    double current_kwh = 0;

                    final Iterable<DailyUsage> lastMonthItems = groupedData.get(lastMonth);
                    if (lastMonthItems != null) {
                        for (DailyUsage it : lastMonthItems) {
                            last_kwh += AppUtils.parseDoubleOrZero(it.consumedKwh);
                        }
                    }

                    final Iterable<DailyUsage> currentMonthItems = groupedData.get(currentMonth);
                    if (currentMonthItems != null) {
                        for (DailyUsage it : currentMonthItems) {
                            current_kwh += AppUtils.parseDoubleOrZero(it.consumedKwh);
                        }
                    }

                    // Items take (unit, previous total, current total, previous label, current
                    // label), and the Currency and TIME_SPENT items below follow the same order.
                    PARSER.add(new UsageItem("kWh", last_kwh, current_kwh, lastMonth, currentMonth));
                    final ArrayList<UsageItem> costItems = report.items;

                    double last_cost = 0;
                    double current_cost = 0;
                    final Iterable<DailyUsage> lastMonthCostItems = groupedData.get(lastMonth);
                    if (lastMonthCostItems != null) {
                        for (DailyUsage it : lastMonthCostItems) {
                            // moneySpent strings are summed through parseDoubleOrZero just as
                            // consumedKwh is, then stored under the Currency unit.
                            last_cost += AppUtils.parseDoubleOrZero(it.moneySpent);
                        }
                    }

                    final Iterable<DailyUsage> currentMonthCostItems = groupedData.get(currentMonth);
                    if (currentMonthCostItems != null) {
                        for (DailyUsage it : currentMonthCostItems) {
                            current_cost += AppUtils.parseDoubleOrZero(it.moneySpent);
                        }
                    }

                    costItems.add(new UsageItem("Currency", last_cost, current_cost, lastMonth, currentMonth));
                    final ArrayList<UsageItem> timeItems = report.items;
                    double last_time_spent = 0;
                    double current_time_spent = 0;
                    final Iterable<DailyUsage> lastMonthTimeItems = groupedData.get(lastMonth);
                    if (lastMonthTimeItems != null) {
                        for (DailyUsage it : lastMonthTimeItems) {
                            // time strings go through the same parseDoubleOrZero summing, so the
                            // TIME_SPENT total keeps whatever unit the records use.
                            last_time_spent += AppUtils.parseDoubleOrZero(it.time);
                        }
                    }

                    final Iterable<DailyUsage> currentMonthTimeItems = groupedData.get(currentMonth);
                    if (currentMonthTimeItems != null) {
                        for (DailyUsage it : currentMonthTimeItems) {
                            current_time_spent += AppUtils.parseDoubleOrZero(it.time);
                        }
                    }
                    timeItems.add(new UsageItem("TIME_SPENT", last_time_spent, current_time_spent, lastMonth, currentMonth));
                } else if (groupedData.containsKey(currentMonth) && !groupedData.containsKey(lastMonth)) {
                    // In this branch only the current month has records, so the previous-month
                    // totals are fixed at 0.0 while its label is still filled in.
                    final ArrayList<UsageItem> kwhItems = report.items;
                    double current_kwh = 0;
                    final Iterable<DailyUsage> currentMonthKwhItems = groupedData.get(currentMonth);
                    if (currentMonthKwhItems != null) {
                        for (DailyUsage it : currentMonthKwhItems) {
                            current_kwh += AppUtils.parseDoubleOrZero(it.consumedKwh);
                        }
                    }

                    kwhItems.add(new UsageItem("kWh", 0.0, current_kwh, lastMonth, currentMonth));
                    final ArrayList<UsageItem> costItems = report.items;

                    double current_cost = 0;
                    final Iterable<DailyUsage> currentMonthCostItems = groupedData.get(currentMonth);
                    if (currentMonthCostItems != null) {
                        for (DailyUsage it : currentMonthCostItems) {
                            current_cost += AppUtils.parseDoubleOrZero(it.moneySpent);
                        }
                    }

                    costItems.add(new UsageItem("Currency", 0.0, current_cost, lastMonth, currentMonth));
                    final ArrayList<UsageItem> timeItems = report.items;
                    double current_time_spent = 0;
                    final Iterable<DailyUsage> currentMonthTimeItems = groupedData.get(currentMonth);
                    if (currentMonthTimeItems != null) {
                        for (DailyUsage it : currentMonthTimeItems) {
                            current_time_spent += AppUtils.parseDoubleOrZero(it.time);
                        }
                    }
                    timeItems.add(new UsageItem("TIME_SPENT", 0.0, current_time_spent, lastMonth, currentMonth));
                } else if (!groupedData.containsKey(currentMonth) && groupedData.containsKey(lastMonth)) {
                    final ArrayList<UsageItem> kwhItems = report.items;
                    double last_kwh = 0;
                    final Iterable<DailyUsage> lastMonthKwhItems = groupedData.get(lastMonth);
                    if (lastMonthKwhItems != null) {
                        for (DailyUsage it : lastMonthKwhItems) {
                            last_kwh += AppUtils.parseDoubleOrZero(it.consumedKwh);
                        }
                    }

                    kwhItems.add(new UsageItem("kWh", last_kwh, 0.0, lastMonth, currentMonth));
                    final ArrayList<UsageItem> costItems = report.items;

                    double last_cost = 0;
                    final Iterable<DailyUsage> lastMonthCostItems = groupedData.get(lastMonth);
                    if (lastMonthCostItems != null) {
                        for (DailyUsage it : lastMonthCostItems) {
                            last_cost += AppUtils.parseDoubleOrZero(it.moneySpent);
                        }
                    }

                    costItems.add(new UsageItem("Currency", last_cost, 0.0, lastMonth, currentMonth));
                    final ArrayList<UsageItem> timeItems = report.items;
                    double last_time_spent = 0;
                    final Iterable<DailyUsage> lastMonthTimeItems = groupedData.get(lastMonth);
                    if (lastMonthTimeItems != null) {
                        for (DailyUsage it : lastMonthTimeItems) {
                            last_time_spent += AppUtils.parseDoubleOrZero(it.time);
                        }
                    }

                    timeItems.add(new UsageItem("TIME_SPENT", last_time_spent, 0.0, lastMonth, currentMonth));
                } else {
                    report.items.add(new UsageItem("kWh", 0.0, 0.0, lastMonth, currentMonth));
                    report.items.add(new UsageItem("Currency", 0.0, 0.0, lastMonth, currentMonth));
                    report.items.add(new UsageItem("TIME_SPENT", 0.0, 0.0, lastMonth, currentMonth));
                }
            } else {
                // An empty input array lands here and still yields three zero items.
                report.items.add(new UsageItem("kWh", 0.0, 0.0, lastMonth, currentMonth));
                report.items.add(new UsageItem("Currency", 0.0, 0.0, lastMonth, currentMonth));
                report.items.add(new UsageItem("TIME_SPENT", 0.0, 0.0, lastMonth, currentMonth));
            }

            return report;
        }

    }
}
