/*
 * Turns a billing JSON reply into a UtilityBillingResponse. parseBillingResponse reads each Table1
 * row into a UtilityBillDataSet, formats the amounts of listed head IDs through formatAmount, and
 * groups the rows by section into two insertion-ordered maps via addToMapDataSet. It then reads
 * summary figures from Table2 and objResponseProxy. The head-ID lists are static and shared by
 * every caller, and billTypes stays null until initBillTypes fills it, so that call must come
 * before any read of it; parseBillingResponse makes the call itself. Amounts are formatted before
 * grouping, so the maps and the section totals hold display strings rather than raw numbers.
 */
package billing.parser;

import kotlin.text.StringsKt;
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet;
import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.util2.AppUtils;
import app.util2.CommonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no instance state: its data sits in the four static fields and is worked on through the
 * shared nested parser.
 */
public final class BillDataUtils {

    /**
     * Single shared parser. parseBillingResponse calls initBillTypes on this instance rather than
     * on its own receiver, but billTypes is static, so both reach the same list.
     */
    public static final BillDataParser parser = new BillDataParser();

    /**
     * Head IDs whose row value becomes a section's total in addToMapDataSet, filled with 12, 6, 9
     * and 24 when the class loads. Each of these is also in billTypes, so the total ends up as a
     * formatted amount string.
     */
    public static ArrayList<String> priorityBillTypes = new ArrayList<>();

    /**
     * Filled at class load with 12, 6 and 9, the first three entries of priorityBillTypes.
     */
    public static ArrayList<String> cycleBillTypes = new ArrayList<>();

    /**
     * Head IDs whose values parseBillingResponse reformats as currency. It is null until
     * initBillTypes runs, and each later read goes through checkNotNull, which throws a
     * NullPointerException if the list was never built.
     */
    public static ArrayList<String> billTypes;

    static {
        // Runs once at class load, before any parser method can be called, so these two lists need
        // no init call, unlike billTypes.
        priorityBillTypes.add("12");
        priorityBillTypes.add("6");
        priorityBillTypes.add("9");
        priorityBillTypes.add("24");
        cycleBillTypes.add("12");
        cycleBillTypes.add("6");
        cycleBillTypes.add("9");}


    /**
     * Stateless apart from the static lists it fills and reads; one instance is shared through
     * parser.
     */
    public static final class BillDataParser {
        /**
         * Builds billTypes only on the first call. The early return keeps repeated calls from
         * appending the same 22 IDs again, which matters because parseBillingResponse calls this
         * on every parse. Only contains() reads the list, so the insertion order below has no
         * effect.
         */
        public final void initBillTypes() {
            if (billTypes != null) {
                return;}
            billTypes = new ArrayList<>();
            // Each re-read of the static field is checked for null before use; right after the
            // assignment above, these checks pass.
            ArrayList<String> arrayList = billTypes;
            Intrinsics.checkNotNull(arrayList);
            arrayList.add("6");
            ArrayList<String> arrayList2 = billTypes;
            Intrinsics.checkNotNull(arrayList2);
            arrayList2.add("9");
            ArrayList<String> arrayList3 = billTypes;
            Intrinsics.checkNotNull(arrayList3);
            arrayList3.add("12");
            ArrayList<String> arrayList4 = billTypes;
            Intrinsics.checkNotNull(arrayList4);
            arrayList4.add("55");
            ArrayList<String> arrayList5 = billTypes;
            Intrinsics.checkNotNull(arrayList5);
            arrayList5.add("60");
            ArrayList<String> arrayList6 = billTypes;
            Intrinsics.checkNotNull(arrayList6);
            arrayList6.add("65");
            ArrayList<String> arrayList7 = billTypes;
            Intrinsics.checkNotNull(arrayList7);
            arrayList7.add("70");
            ArrayList<String> arrayList8 = billTypes;
            Intrinsics.checkNotNull(arrayList8);
            arrayList8.add("75");
            ArrayList<String> arrayList9 = billTypes;
            Intrinsics.checkNotNull(arrayList9);
            arrayList9.add("80");
            ArrayList<String> arrayList10 = billTypes;
            Intrinsics.checkNotNull(arrayList10);
            arrayList10.add("85");
            ArrayList<String> arrayList11 = billTypes;
            Intrinsics.checkNotNull(arrayList11);
            arrayList11.add("47");
            ArrayList<String> arrayList12 = billTypes;
            Intrinsics.checkNotNull(arrayList12);
            arrayList12.add("48");
            ArrayList<String> arrayList13 = billTypes;
            Intrinsics.checkNotNull(arrayList13);
            arrayList13.add("49");
            ArrayList<String> arrayList14 = billTypes;
            Intrinsics.checkNotNull(arrayList14);
            arrayList14.add("14");
            ArrayList<String> arrayList15 = billTypes;
            Intrinsics.checkNotNull(arrayList15);
            arrayList15.add("15");
            ArrayList<String> arrayList16 = billTypes;
            Intrinsics.checkNotNull(arrayList16);
            arrayList16.add("16");
            ArrayList<String> arrayList17 = billTypes;
            Intrinsics.checkNotNull(arrayList17);
            arrayList17.add("19");
            ArrayList<String> arrayList18 = billTypes;
            Intrinsics.checkNotNull(arrayList18);
            arrayList18.add("20");
            ArrayList<String> arrayList19 = billTypes;
            Intrinsics.checkNotNull(arrayList19);
            arrayList19.add("21");
            ArrayList<String> arrayList20 = billTypes;
            Intrinsics.checkNotNull(arrayList20);
            arrayList20.add("22");
            ArrayList<String> arrayList21 = billTypes;
            Intrinsics.checkNotNull(arrayList21);
            arrayList21.add("23");
            ArrayList<String> arrayList22 = billTypes;
            Intrinsics.checkNotNull(arrayList22);arrayList22.add("24");}

        /**
         * Returns the row's value as a currency string with exactly two decimals, prefixed by
         * getRupeeSymbol and suffixed with " CR" for credits, or an empty string if any step
         * throws. Grouping separators follow NumberFormat's default locale. Example: a stripped
         * value of 1234.5 gives 1,234.50 under a comma-grouping locale, and if the raw value also
         * contains CR the result is the symbol followed by 1,234.50 CR.
         */
        public final String formatAmount(UtilityBillDataSet utilityBillDataSet) {
            String str;
            try {
                CommonHelper.Utils utils = CommonHelper.helper;
                String numericValue = utils.stripNonNumeric(utilityBillDataSet.getValue());
                boolean isCredit = true;
                // This number feeds only the displayed text; the credit test below parses the
                // stripped text again with Double.parseDouble.
                double parseDoubleOrZero = AppUtils.parseDoubleOrZero(numericValue);
                NumberFormat numberFormat = NumberFormat.getInstance();
                // Setting both the minimum and the maximum to 2 pads 5 to 5.00 and rounds 3.456 to
                // 3.46, using NumberFormat's default half-even rounding.
                numberFormat.setMaximumFractionDigits(2);
                numberFormat.setMinimumFractionDigits(2);
                String format = numberFormat.format(parseDoubleOrZero);
                Intrinsics.checkNotNullExpressionValue(format, "formatter.format(amount)");
                String value = utilityBillDataSet.getValue();
                Double d = null;
                // a value marked "CR" or a negative amount is shown as credit
                if (!StringsKt.contains(value, "CR", false)) {
                    String strippedValue = utils.stripNonNumeric(value);
                    if (strippedValue != null) {
                        // Unlike the first parse, Double.parseDouble throws on text it cannot
                        // read, such as an empty string. The catch then turns the whole result
                        // into an empty string rather than a zero amount.
                        d = Double.parseDouble(strippedValue);
                    }
                    // A null result or any value at or above zero, including 0.0, clears the
                    // credit flag.
                    if (d == null || !(d.doubleValue() < 0.0d)) {
                        isCredit = false;
                    }
                }
                if (isCredit) {
                    format = format + " CR";
                }
                str = utils.getRupeeSymbol() + format;
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
            }
            return str;
        }

        /**
         * Adds one row to a section's group. A row with an empty value acts as that section's
         * heading: only headerName is set, and the row is not listed. Otherwise the row is
         * appended, and if its head ID is in priorityBillTypes its value becomes the section
         * total; when a section has several such rows, the last one wins.
         */
        public final void addToMapDataSet(UtilityBillDataSet utilityBillDataSet, UtilityBillMapDataSet utilityBillMapDataSet) {
            if (AppUtils.isEmptyValue(utilityBillDataSet.getValue())) {
                utilityBillMapDataSet.setHeaderName(utilityBillDataSet.getSection());
            } else {
                ArrayList<String> arrayList = priorityBillTypes;
                Intrinsics.checkNotNull(arrayList);
                if (arrayList.contains(utilityBillDataSet.getHeadId())) {
                    utilityBillMapDataSet.setTotalAmountValue(utilityBillDataSet.getValue());
                }
                ArrayList<UtilityBillDataSet> list = utilityBillMapDataSet.getUtilityBillDataSetList();
                // A group starts with no list, so the first row creates it; setting the list back
                // afterwards is what stores that new list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(utilityBillDataSet);
                utilityBillMapDataSet.setUtilityBillDataSetList(list);
            }
        }

        /**
         * Parses the raw JSON text and always returns a response object. On a JSONException the
         * fields set so far are kept and the rest stay at their defaults. The section maps are
         * stored only after the whole loop, so a failure while reading Table1 leaves them unset.
         */
        public final UtilityBillingResponse parseBillingResponse(String str) {
            UtilityBillingResponse response = new UtilityBillingResponse();
            try {
                BillDataParser billDataParser = BillDataUtils.parser;
                // Must run before the loop, which reads billTypes through checkNotNull. That
                // NullPointerException is not a JSONException and would escape the catch.
                billDataParser.initBillTypes();
                // Keyed by section name. LinkedHashMap keeps sections in the order they first
                // appear in Table1, and putting an existing key again does not move it.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Receives exactly the same rows as the first map, but through its own
                // UtilityBillMapDataSet objects; the row objects themselves are shared by both
                // maps.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                JSONObject jSONObject = new JSONObject(str);
                // getString throws a JSONException when Table1 is missing, which ends parsing with
                // no maps. Rows are read only when its text is not the literal null, and that text
                // is then parsed again as a JSON array.
                if (!jSONObject.getString("Table1").equals("null")) {
                    JSONArray jSONArray = new JSONArray(jSONObject.getString("Table1"));
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject optJSONObject = jSONArray.optJSONObject(i);
                        UtilityBillDataSet utilityBillDataSet = new UtilityBillDataSet();
                        // optString gives an empty string, not null, for a missing key, so each
                        // string field is always set; the checks after each read rely on that.
                        String optString = optJSONObject.optString("HeadId");
                        Intrinsics.checkNotNullExpressionValue(optString, "jsonDataObject.optString(\"HeadId\")");
                        utilityBillDataSet.setHeadId(optString);
                        String optString2 = optJSONObject.optString("Section");
                        Intrinsics.checkNotNullExpressionValue(optString2, "jsonDataObject.optString(\"Section\")");
                        utilityBillDataSet.setSection(optString2);
                        String optString3 = optJSONObject.optString("HeaderName");
                        Intrinsics.checkNotNullExpressionValue(optString3, "jsonDataObject.optString(\"HeaderName\")");
                        utilityBillDataSet.setHeaderName(optString3);
                        String optString4 = optJSONObject.optString("SortOrder");
                        Intrinsics.checkNotNullExpressionValue(optString4, "jsonDataObject.optString(\"SortOrder\")");
                        utilityBillDataSet.setSortOrder(optString4);
                        String optString5 = optJSONObject.optString("HeaderType");
                        Intrinsics.checkNotNullExpressionValue(optString5, "jsonDataObject.optString(\"HeaderType\")");
                        utilityBillDataSet.setHeaderType(optString5);
                        String optString6 = optJSONObject.optString("ColorCode");
                        Intrinsics.checkNotNullExpressionValue(optString6, "jsonDataObject.optString(\"ColorCode\")");
                        utilityBillDataSet.setColorCode(optString6);
                        String optString7 = optJSONObject.optString("Value");
                        Intrinsics.checkNotNullExpressionValue(optString7, "jsonDataObject.optString(\"Value\")");
                        utilityBillDataSet.setValue(optString7);
                        String optString8 = optJSONObject.optString("ImagePath");
                        Intrinsics.checkNotNullExpressionValue(optString8, "jsonDataObject.optString(\"ImagePath\")");
                        utilityBillDataSet.setImagePath(optString8);
                        String optString9 = optJSONObject.optString("ImageToolTipTextKey");
                        Intrinsics.checkNotNullExpressionValue(optString9, "jsonDataObject.optString(\"ImageToolTipTextKey\")");
                        utilityBillDataSet.setImageToolTipTextKey(optString9);
                        String optString10 = optJSONObject.optString("ImageLinkPath");
                        Intrinsics.checkNotNullExpressionValue(optString10, "jsonDataObject.optString(\"ImageLinkPath\")");
                        utilityBillDataSet.setImageLinkPath(optString10);
                        String optString11 = optJSONObject.optString("IsShow");
                        Intrinsics.checkNotNullExpressionValue(optString11, "jsonDataObject.optString(\"IsShow\")");
                        utilityBillDataSet.setShow(optString11);
                        String optString12 = optJSONObject.optString("BillingId");
                        Intrinsics.checkNotNullExpressionValue(optString12, "jsonDataObject.optString(\"BillingId\")");
                        utilityBillDataSet.setBillingId(optString12);
                        String optString13 = optJSONObject.optString("LastRechargeAmount");
                        Intrinsics.checkNotNullExpressionValue(optString13, "jsonDataObject.optString(\"LastRechargeAmount\")");
                        utilityBillDataSet.setLastRechargeAmount(optString13);
                        String optString14 = optJSONObject.optString("DBValue");
                        Intrinsics.checkNotNullExpressionValue(optString14, "jsonDataObject.optString(\"DBValue\")");
                        utilityBillDataSet.setDbValue(optString14);
                        String optString15 = optJSONObject.optString("LastPaymentDate");
                        Intrinsics.checkNotNullExpressionValue(optString15, "jsonDataObject.optString(\"LastPaymentDate\")");
                        utilityBillDataSet.setLastPaymentDate(optString15);
                        String optString16 = optJSONObject.optString("LastPaymentDBDate");
                        Intrinsics.checkNotNullExpressionValue(optString16, "jsonDataObject.optString(\"LastPaymentDBDate\")");
                        utilityBillDataSet.setLastPaymentDBDate(optString16);
                        // optBoolean falls back to false when a flag is missing.
                        utilityBillDataSet.setRecurringPayment(optJSONObject.optBoolean("IsRecurringPayment"));
                        utilityBillDataSet.setShowBugetBillNotif_OnBillDashboard(optJSONObject.optBoolean("ShowBugetBillNotif_OnBillDashboard"));
                        String optString17 = optJSONObject.optString("LastRechargeDate");
                        Intrinsics.checkNotNullExpressionValue(optString17, "jsonDataObject.optString(\"LastRechargeDate\")");
                        utilityBillDataSet.setLastRechargeDate(optString17);
                        String optString18 = optJSONObject.optString("BillingDate");
                        Intrinsics.checkNotNullExpressionValue(optString18, "jsonDataObject.optString(\"BillingDate\")");
                        utilityBillDataSet.setBillingDate(optString18);
                        // These head checks run before the value is reformatted below. So the due
                        // date and the head 18 and 86 values keep the raw text, and formatAmount
                        // for head 22 sees the unformatted value; moved after the reformat, head
                        // 22 would be formatted twice.
                        if (utilityBillDataSet.getHeadId().equals("25")) {
                            response.setBillDueDate(utilityBillDataSet.getValue());
                        }
                        if (utilityBillDataSet.getHeadId().equals("18")) {
                            response.setHead18Value(utilityBillDataSet.getValue());
                        }
                        if (utilityBillDataSet.getHeadId().equals("86")) {
                            response.setHead86Value(utilityBillDataSet.getValue());
                        }
                        if (utilityBillDataSet.getHeadId().equals("22")) {
                            response.setFormattedHead22Amount(billDataParser.formatAmount(utilityBillDataSet));
                        }
                        ArrayList<String> arrayList = billTypes;
                        Intrinsics.checkNotNull(arrayList);
                        // A value of exactly NA is left as it is. Any other value of a listed head
                        // is replaced by its display form, so the maps and section totals below
                        // hold formatted text.
                        if (arrayList.contains(utilityBillDataSet.getHeadId()) && !Intrinsics.areEqual(utilityBillDataSet.getValue(), "NA")) {
                            String formatAmount = billDataParser.formatAmount(utilityBillDataSet);
                            Intrinsics.checkNotNull(formatAmount);
                            utilityBillDataSet.setValue(formatAmount);
                        }
                        // Fetch or create, then put back. The put matters only for a new section,
                        // since an existing group object is changed in place.
                        UtilityBillMapDataSet utilityBillMapDataSet = (UtilityBillMapDataSet) linkedHashMap.get(utilityBillDataSet.getSection());
                        if (utilityBillMapDataSet == null) {
                            utilityBillMapDataSet = new UtilityBillMapDataSet();
                        }
                        billDataParser.addToMapDataSet(utilityBillDataSet, utilityBillMapDataSet);
                        linkedHashMap.put(utilityBillDataSet.getSection(), utilityBillMapDataSet);
                        // Same steps for the second map, so each row is listed in both.
                        UtilityBillMapDataSet utilityBillMapDataSet2 = (UtilityBillMapDataSet) linkedHashMap2.get(utilityBillDataSet.getSection());
                        if (utilityBillMapDataSet2 == null) {
                            utilityBillMapDataSet2 = new UtilityBillMapDataSet();
                        }
                        billDataParser.addToMapDataSet(utilityBillDataSet, utilityBillMapDataSet2);
                        linkedHashMap2.put(utilityBillDataSet.getSection(), utilityBillMapDataSet2);
                    }
                }
                // optJSONArray returns null when Table2 is missing or is not an array, and the
                // empty array then skips the summary block.
                JSONArray optJSONArray = jSONObject.optJSONArray("Table2");
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                // Only the first Table2 object is read. optDouble gives NaN for any missing key,
                // so absent figures arrive as NaN rather than zero.
                if (optJSONArray.length() > 0) {
                    response.setMinDueAmount(optJSONArray.optJSONObject(0).optDouble("MinAmountDue"));
                    response.setCurrentBill(optJSONArray.optJSONObject(0).optDouble("CurrentBill"));
                    response.setArears(optJSONArray.optJSONObject(0).optDouble("Arrears"));
                    response.setRebates(optJSONArray.optJSONObject(0).optDouble("Rebate"));
                }
                JSONArray optJSONArray2 = jSONObject.optJSONArray("objResponseProxy");
                // If present, this overrides the MinAmountDue from Table2. An empty array, or one
                // whose first element is not an object, is skipped.
                if (optJSONArray2 != null && optJSONArray2.optJSONObject(0) != null && Intrinsics.areEqual(optJSONArray2.optJSONObject(0).optString("Message"), "MinAmountDue")) {
                    // optDouble returns NaN if Data is missing, and that NaN still replaces the
                    // Table2 figure.
                    response.setMinDueAmount(optJSONArray2.optJSONObject(0).optDouble("Data"));
                }
                // Both maps are attached only here, after all rows are grouped.
                response.setCompleteMapList(linkedHashMap);
                response.setOnlyShowedItemMapList(linkedHashMap2);
                // The amount due is the "BillDetails" section's total (head 24), as pay bill's amount sheet reads it.
                if (linkedHashMap2.get("BillDetails") != null) {
                    // If no section is named BillDetails, totalAmountDue is never set. If the
                    // section exists but had no priority-head row, this passes whatever the
                    // group's total holds initially.
                    response.setTotalAmountDue(((UtilityBillMapDataSet) linkedHashMap2.get("BillDetails")).getTotalAmountValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;}
    }
}
