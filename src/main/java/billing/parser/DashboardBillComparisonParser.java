/*
 * Builds one UsageStats for the dashboard bill comparison from three parts of a single response:
 * the first "getTentativeData" entry, the first "objBillingWithUsageEntity" entry, and the bill
 * entries that BillHistory.parser reads from the whole object. The tentative and billing figures
 * are copied into UsageStats, with SharedUser.isUtilityTypeFour() choosing which fields are
 * filled. Used for "DASHBOARD_BILL_COMPARISION" via parseStatusResult; any exception returns
 * ProfileUtils.errorResult.
 */
package billing.parser;

import app.billing4.BillHistory;
import app.billing4.BillRecord;
import app.model4.UsageStats;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import app.util2.DateUtils;
import com.pelnelio.scm.application.utils.SharedUser;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Objects;

public final class DashboardBillComparisonParser extends FunctionReference implements Function1 {
    public DashboardBillComparisonParser(Object obj) {
        super(1, obj, BillingService.class, "parseDashboardBillComparision", "parseDashboardBillComparision(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray tentativeArray = jsonObject.optJSONArray("getTentativeData");
            // A missing or empty "getTentativeData" falls back to an empty object, so the
            // tentative figures below take the org.json defaults: NaN from optDouble and 0 from
            // optInt.
            JSONObject tentativeData = (tentativeArray == null ? new JSONArray() : tentativeArray).optJSONObject(0);
            if (tentativeData == null) {
                tentativeData = new JSONObject();
            }
            // The whole response, not a sub-object, goes to BillHistory.parser; a null entry list
            // is replaced by an empty one, so the loops below simply find nothing, while a failure
            // while reading an entry's date lands in the catch.
            Iterable billEntries = BillHistory.parser.fromJson(jsonObject).billEntries;
            if (billEntries == null) {
                billEntries = new ArrayList(0);
            }
            Object currentYearEntry;
            Iterator iterator = billEntries.iterator();
            // Stops at the first entry whose billingDataBaseDate, read with the pattern
            // yyyy-MM-dd'T'HH:mm:ss, falls in the current calendar year; if none does, the
            // iterator runs out and currentYearEntry is set to null.
            while (true) {
                if (!iterator.hasNext()) {
                    currentYearEntry = null;
                    break;
                }
                currentYearEntry = iterator.next();
                BillRecord billRecord = (BillRecord) currentYearEntry;
                String billingDataBaseDate = billRecord.billingDataBaseDate;
                Intrinsics.checkNotNullParameter(billingDataBaseDate, "dateString");
                Calendar now = Calendar.getInstance();
                Calendar billDate = Calendar.getInstance();
                billDate.setTime(DateUtils.INSTANCE.parseDateOrNow(billingDataBaseDate, "yyyy-MM-dd'T'HH:mm:ss"));
                // Only the year is compared, not the month.
                if (now.get(Calendar.YEAR) == billDate.get(Calendar.YEAR)) {
                    break;
                }
            }
            BillRecord currentYearRecord = (BillRecord) currentYearEntry;
            Object lastYearEntry = null;
            for (Object entry : billEntries) {
                BillRecord billRecord = (BillRecord) entry;
                String billingDataBaseDate = billRecord.billingDataBaseDate;
                Intrinsics.checkNotNullParameter(billingDataBaseDate, "dateString");
                Calendar lastYear = Calendar.getInstance();
                // Moving today's calendar back one year gives the year to match, so an entry dated
                // on any day of that year qualifies, and the loop keeps the first such entry in
                // list order.
                lastYear.add(Calendar.YEAR, -1);
                Calendar billDate = Calendar.getInstance();
                billDate.setTime(DateUtils.INSTANCE.parseDateOrNow(billingDataBaseDate, "yyyy-MM-dd'T'HH:mm:ss"));
                if (lastYear.get(Calendar.YEAR) == billDate.get(Calendar.YEAR)) {
                    lastYearEntry = entry;
                    break;
                }
            }
            BillRecord lastYearRecord = (BillRecord) lastYearEntry;
            JSONArray usageArray = jsonObject.optJSONArray("objBillingWithUsageEntity");
            if (usageArray == null) {
                usageArray = new JSONArray();
            }
            // Only the first usage entry supplies the bill figures; a missing array or element
            // falls back to an empty object.
            JSONObject billingData = usageArray.optJSONObject(0);
            if (billingData == null) {
                billingData = new JSONObject();
            }
            // Example: "ExpectedUsage": 120.5 gives 120.5, while a missing key gives NaN, not 0,
            // so the fields filled from these values may hold NaN.
            double expectedUsage = tentativeData.optDouble("ExpectedUsage");
            double soFar = tentativeData.optDouble("SoFar");
            int expectedUsageMonth = tentativeData.optInt("ExpectedUsageMonth");
            int expectedUsageYear = tentativeData.optInt("ExpectedUsageYear");
            // LastBill and LastYearBill are read as strings and then parsed, so both 45.3 and
            // "45.30" in the JSON give the same number.
            double lastBill = AppUtils.parseDoubleOrZero(billingData.optString("LastBill"));
            double lastYearBill = AppUtils.parseDoubleOrZero(billingData.optString("LastYearBill"));
            int lastBillMonth = billingData.optInt("LastBillMonth");
            int lastBillYear = billingData.optInt("LastBillYear");
            int lastYearBillMonth = billingData.optInt("LastYearBillMonth");
            int lastYearBillYear = billingData.optInt("LastYearBillYear");
            AppUtils.parseDoubleOrZero(billingData.optString("Last2ndBill"));
            billingData.optInt("Last2ndBillMonth");
            billingData.optInt("Last2ndBillYear");
            UsageStats usageStats = new UsageStats();
            // The branch decides only whether billAmount and previousBillAmount are set: with the
            // type-four flag they keep UsageStats's defaults, otherwise they receive SoFar and
            // ExpectedUsage; every other field is filled the same way in both branches.
            if (SharedUser.isUtilityTypeFour()) {
                usageStats.usageCharges = lastBill;
                usageStats.fixedCharges = lastYearBill;
                usageStats.billMonth = expectedUsageMonth;
                usageStats.billYear = expectedUsageYear;
                usageStats.previousMonth = lastBillMonth;
                usageStats.previousMonthYear = lastBillYear;
                usageStats.lastYearMonth = lastYearBillMonth;
                usageStats.lastYearYear = lastYearBillYear;
                // usageHistory receives the whole usage array, not just the first entry the other
                // figures came from.
                usageStats.usageHistory = usageArray;
            } else {
                usageStats.billAmount = soFar;
                usageStats.previousBillAmount = expectedUsage;
                usageStats.usageCharges = lastBill;
                usageStats.fixedCharges = lastYearBill;
                usageStats.billMonth = expectedUsageMonth;
                usageStats.billYear = expectedUsageYear;
                usageStats.previousMonth = lastBillMonth;
                usageStats.previousMonthYear = lastBillYear;
                usageStats.lastYearMonth = lastYearBillMonth;
                usageStats.lastYearYear = lastYearBillYear;
                usageStats.usageHistory = usageArray;
            }
            return new ApiResult.Success<>(usageStats);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
