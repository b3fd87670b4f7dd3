/*
 * Parses one meter reading JSON object into a MeterReading whose fields are all text. The reading
 * bounds pass through DateUtils, readDate is cut to whole minutes, and the second usage attribute
 * becomes number text. The first usage attribute is split on "|" into up to five codes. Keys
 * missing from the object come back from optString as empty text.
 */
package app.usage2;

import app.core.GeneralUtils;
import app.util2.AppUtils;
import app.util2.DateUtils;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class MeterReading {

    /**
     * Every field starts as empty text, and parse writes all fifteen of them.
     */
    public String meterNumber = "";
    public String readingFrom = "";
    public String readingTo = "";
    public String amount = "";
    public String consumption = "";
    public String readDate = "";
    public String generation = "";
    public String usageAttributes = "";
    public String usageFactor = "";
    public String usageCode1 = "";
    public String usageCode2 = "";
    public String usageCode3 = "";
    public String usageCode4 = "";
    public String usageCode5 = "";
    public String siteId = "";

    /**
     * MeterReadingParser has no fields, so this one instance can serve every parse call.
     */
    public static final MeterReading.MeterReadingParser parser = new MeterReading.MeterReadingParser();

    public static final class MeterReadingParser {
        public final MeterReading parse(JSONObject jsonObject) {
            MeterReading mSelf = new MeterReading();
            AppUtils.trimToEmpty(jsonObject.optString("accountNumber"));
            String meterNumber = AppUtils.trimToEmpty(jsonObject.optString("meterNumber"));
            // Kotlin's checkNotNullParameter throws if the trimmed text is null; "<set-?>" is only
            // the name shown in that error.
            Intrinsics.checkNotNullParameter(meterNumber, "<set-?>");
            mSelf.meterNumber = meterNumber;
            DateUtils dateUtils = DateUtils.instance;
            String readingFrom = AppUtils.trimToEmpty(jsonObject.optString("readingFrom"));
            String readingTo = AppUtils.trimToEmpty(jsonObject.optString("readingTo"));

            mSelf.readingFrom = dateUtils.convertDateFormat(readingFrom,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "yyyy-MM-dd'T'HH:mm:ss",
                    false);

            mSelf.readingTo = dateUtils.convertDateFormat(readingTo,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "yyyy-MM-dd'T'HH:mm:ss",
                    false);
            // amount and consumption stay as text here, with no decimal formatting or numeric
            // parse.
            mSelf.amount = GeneralUtils.optStringChecked(jsonObject, "amount", "<set-?>");
            mSelf.consumption = GeneralUtils.optStringChecked(jsonObject, "consumption", "<set-?>");
            AppUtils.trimToEmpty(jsonObject.optString("tierTou"));
            AppUtils.trimToEmpty(jsonObject.optString("uom"));

            String str = AppUtils.trimToEmpty(jsonObject.optString("readDate"));
            Date readDate = dateUtils.parseDateOrNow(str, "yyyy-MM-dd'T'HH:mm:ss");
            // Calendar.getInstance and the SimpleDateFormat below both use the default time zone,
            // so only seconds and milliseconds change: a read time of 10:15:42.500 is stored as
            // 10:15:00.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(readDate);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);

            Date zeroSeconds = calendar.getTime();
            // Locale.US keeps the digits ASCII whatever the device locale. The formatter is
            // created per call, so no SimpleDateFormat instance is shared between threads.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String formattedDate = fmt.format(zeroSeconds);
            Intrinsics.checkNotNullExpressionValue(formattedDate, "requiredFormat.format(calendar.time)");
            mSelf.readDate = formattedDate;

            AppUtils.trimToEmpty(jsonObject.optString("ratePlan"));

            String tempGeneration = AppUtils.trimToEmpty(jsonObject.optString("generation"));
            Intrinsics.checkNotNullParameter(tempGeneration, "<set-?>");
            mSelf.generation = tempGeneration;

            mSelf.usageAttributes = GeneralUtils.optStringChecked(jsonObject, "usageAttribute1", "<set-?>");
            // The parsed double is turned back into text by String.valueOf, so a value of 3 is
            // stored as "3.0" and 0.0 as "0.0".
            String tmpFactor = AppUtils.trimToEmpty(String.valueOf(AppUtils.parseDoubleOrDefault(jsonObject.optString("usageAttribute2"), 0.0)));
            Intrinsics.checkNotNullParameter(tmpFactor, "<set-?>");
            mSelf.usageFactor = tmpFactor;

            // The first attribute holds up to five codes separated by "|"
            List items = StringsKt.split(mSelf.usageAttributes, new String[]{"|"}, false, 0);

            // Kotlin's split returns one empty element for empty text, so items always has at
            // least one entry. For "A|B" the codes become "A", "B", "", "" and "".
            String attr0;
            if (!items.isEmpty()) {
                attr0 = (String) items.get(0);
            } else {
                attr0 = "";
            }
            Intrinsics.checkNotNullParameter(attr0, "<set-?>");
            mSelf.usageCode1 = attr0;
            String attr1;
            // Each later code reads its index only when the list is long enough, so a short list
            // yields empty text instead of an IndexOutOfBoundsException.
            if (!items.isEmpty() && items.size() > 1) {
                attr1 = (String) items.get(1);
            } else {
                attr1 = "";
            }

            Intrinsics.checkNotNullParameter(attr1, "<set-?>");
            mSelf.usageCode2 = attr1;
            String attr2;
            if (!items.isEmpty() && items.size() > 2) {
                attr2 = (String) items.get(2);
            } else {
                attr2 = "";
            }
            Intrinsics.checkNotNullParameter(attr2, "<set-?>");
            mSelf.usageCode3 = attr2;
            String attr3;
            if (!items.isEmpty() && items.size() > 3) {
                attr3 = (String) items.get(3);
            } else {
                attr3 = "";
            }
            Intrinsics.checkNotNullParameter(attr3, "<set-?>");
            mSelf.usageCode4 = attr3;
            // The fifth code is taken, and the method returns early, only when there are at least
            // five parts; with "a|b|c|d|e|f" it gets "e" and "f" is dropped.
            if (!StringsKt.split(mSelf.usageAttributes, new String[]{"|"}, false, 0).isEmpty()) {
                if (items.size() > 4) {
                    attr0 = (String) items.get(4);
                    Intrinsics.checkNotNullParameter(attr0, "<set-?>");
                    mSelf.usageCode5 = attr0;
                    mSelf.siteId = GeneralUtils.optStringChecked(jsonObject, "siteID", "<set-?>");
                    return mSelf;
                }
            }

            // With fewer than five parts the fifth code is empty, and siteId is still read from
            // "siteID" as on the early-return path.
            attr0 = "";
            Intrinsics.checkNotNullParameter(attr0, "<set-?>");
            mSelf.usageCode5 = attr0;
            mSelf.siteId = GeneralUtils.optStringChecked(jsonObject, "siteID", "<set-?>");
            return mSelf;
        }
    }
}
