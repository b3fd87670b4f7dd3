/*
 * Turns one bill JSON object into a BillRecord holding its month, year, amount and consumption;
 * callers go through the shared static parser, which builds a fresh record on each parse call.
 */
package app.usage2;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BillRecord {
    public String month = "";
    public String year = "";
    public String segmentId = "";
    public double consumption;
    public double amount;

    public static final class BillRecordParser {
        public final BillRecord parse(JSONObject jsonObject) {
            BillRecord mSelf = new BillRecord();
            jsonObject.optString("accountNumber");
            // The trimmed amount text goes through formatDecimalString with 2 places before
            // parseDoubleOrZero, while consumption on the next line is parsed without that step.
            mSelf.amount = AppUtils.parseDoubleOrZero(AppUtils.formatDecimalString(AppUtils.trimToEmpty(jsonObject.optString("amount")), 2));
            mSelf.consumption = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(jsonObject.optString("consumption")), 0.0);

            // Month and year are copied untrimmed from "mod" and "yod"; optString gives empty text
            // when a key is missing.
            String tempMonth = jsonObject.optString("mod");
            Intrinsics.checkNotNullExpressionValue(tempMonth, "jsonObject.optString(\"mod\")");
            mSelf.month = tempMonth;

            String tempYear = jsonObject.optString("yod");
            Intrinsics.checkNotNullExpressionValue(tempYear, "jsonObject.optString(\"yod\")");
            mSelf.year = tempYear;

            jsonObject.optString("billDate");
            jsonObject.optString("segmentId");
            jsonObject.optString("postalCode");
            return mSelf;
        }
    }

    public static final BillRecordParser parser = new BillRecordParser();
}
