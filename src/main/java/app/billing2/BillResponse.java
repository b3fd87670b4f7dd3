/*
 * Models a billing account response built from a JSON object whose Table1 to Table5 entries hold
 * account details, current dues, a bill list, the last payment and prepaid meter data. A missing
 * table or key leaves the matching fields as empty strings. The object travels between Android
 * components as a Parcelable, and writeToParcel and CREATOR must keep the same field order, with
 * the bill list carried as BillItem parcelables. toUtilityBillingResponse maps some fields onto a
 * UtilityBillingResponse, parsing two amounts as doubles. One static parser instance is exposed
 * for parsing.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BillResponse implements Parcelable {

    /**
     * All fields default to empty strings and keep amounts and dates as unparsed text, so a
     * directly built response shows blanks rather than nulls.
     */
    public String responseCode = "";
    public String responseMessage = "";
    public String name = "";
    public String contractAccountNo = "";
    public String mobileNo = "";
    public String emailAddress = "";
    public String billGenerationDate = "";
    public String dueDate = "";
    public String outstandingAmount = "";
    public String securityAmount = "";
    public String meterType = "";
    public String billNo = "";
    /**
     * currentDemand, currentOutstanding and outstandingDueDate come from Table2, so
     * currentOutstanding is separate from outstandingAmount, which comes from Table1.
     */
    public String currentDemand = "";
    public String currentOutstanding = "";
    public String outstandingDueDate = "";
    /**
     * The parser fills paymentDate and paymentAmount from the paymentDate and amount keys of
     * Table4.
     */
    public String paymentDate = "";
    public String paymentAmount = "";
    /**
     * currentBalance and readEndDate come from the prepaid meter results nested inside Table5.
     */
    public String currentBalance = "";
    public String readEndDate = "";
    /**
     * Starts empty and gains one BillItem per Table3 element in array order; CREATOR replaces it
     * with a freshly read list.
     */
    public ArrayList<BillItem> bills = new ArrayList<BillItem>();

    public static final Parcelable.Creator<BillResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {

            // Reads the fields in exactly the order writeToParcel writes them, ending with the
            // bill list; a change to one method must be mirrored in the other, or every later
            // field shifts.
            BillResponse response = new BillResponse();
            String readString = source.readString();
            String str = "";
            // A null that was written comes back as null, so each read falls back to the empty
            // string held in str.
            if (readString == null) {
                readString = str;
            }
            response.responseCode = readString;
            String readString2 = source.readString();
            if (readString2 == null) {
                readString2 = str;
            }
            response.responseMessage = readString2;
            String readString3 = source.readString();
            if (readString3 == null) {
                readString3 = str;
            }
            response.name = readString3;
            String readString4 = source.readString();
            if (readString4 == null) {
                readString4 = str;
            }
            response.contractAccountNo = readString4;
            String readString5 = source.readString();
            if (readString5 == null) {
                readString5 = str;
            }
            response.mobileNo = readString5;
            String readString6 = source.readString();
            if (readString6 == null) {
                readString6 = str;
            }
            response.emailAddress = readString6;
            String readString7 = source.readString();
            if (readString7 == null) {
                readString7 = str;
            }
            response.billGenerationDate = readString7;
            String readString8 = source.readString();
            if (readString8 == null) {
                readString8 = str;
            }
            response.dueDate = readString8;
            String readString9 = source.readString();
            if (readString9 == null) {
                readString9 = str;
            }
            response.outstandingAmount = readString9;
            String readString10 = source.readString();
            if (readString10 == null) {
                readString10 = str;
            }
            response.securityAmount = readString10;
            String readString11 = source.readString();
            if (readString11 == null) {
                readString11 = str;
            }
            response.meterType = readString11;
            String readString12 = source.readString();
            if (readString12 == null) {
                readString12 = str;
            }
            response.billNo = readString12;
            String readString13 = source.readString();
            if (readString13 == null) {
                readString13 = str;
            }
            response.currentDemand = readString13;
            String readString14 = source.readString();
            if (readString14 == null) {
                readString14 = str;
            }
            response.currentOutstanding = readString14;
            String readString15 = source.readString();
            if (readString15 == null) {
                readString15 = str;
            }
            response.outstandingDueDate = readString15;
            String readString16 = source.readString();
            if (readString16 == null) {
                readString16 = str;
            }
            // The sixteenth string is currentBalance, matching writeToParcel, which writes it
            // right after outstandingDueDate.
            response.currentBalance = readString16;
            String readString17 = source.readString();
            if (readString17 != null) {
                str = readString17;
            }
            response.readEndDate = str;
            ArrayList<BillItem> arrayList = new ArrayList<BillItem>();
            // readList fills the new list using BillItem's class loader, so each element can be
            // rebuilt through BillItem.CREATOR.
            source.readList(arrayList, BillItem.class.getClassLoader());
            response.bills = arrayList;
            return response;
        }

        @Override
        public final Object[] newArray(int size) {
            return new BillResponse[size];
        }
    };

    /**
     * Holds no fields, so one instance can parse any number of responses.
     */
    public static final class BillResponseParser {


        /**
         * Reads Table1 to Table5 in turn. optJSONObject and optJSONArray return null when a table
         * is missing or of another type, and each such table is replaced by an empty one. The only
         * JSONException comes from a Table3 element that is not an object.
         */
        public final BillResponse parse(JSONObject jSONObject) throws JSONException {

            BillResponse billResponse = new BillResponse();
            // A null input is treated as an empty object, which leaves every field, including the
            // response code, empty.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            JSONObject optJSONObject2 = jSONObject.optJSONObject("Table1");
            if (optJSONObject2 == null) {
                optJSONObject2 = new JSONObject();
            }
            // optString gives an empty string for a missing key and the text form of other values,
            // so a number 250.5 is stored as "250.5".
            String optString = optJSONObject2.optString("response_code");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"response_code\")");
            billResponse.responseCode = optString;
            optString = optJSONObject2.optString("response_message");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"response_message\")");
            billResponse.responseMessage = optString;
            optString = optJSONObject2.optString("name");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"name\")");
            billResponse.name = optString;
            optString = optJSONObject2.optString("contractaccountno");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"contractaccountno\")");
            billResponse.contractAccountNo = optString;
            optString = optJSONObject2.optString("mobile_no");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"mobile_no\")");
            billResponse.mobileNo = optString;
            billResponse.emailAddress = optJSONObject2.optString("email_address");
            optString = optJSONObject2.optString("billgeneration_date");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optSt\u2026ng(\"billgeneration_date\")");
            billResponse.billGenerationDate = optString;
            optString = optJSONObject2.optString("due_date");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"due_date\")");
            billResponse.dueDate = optString;
            optString = optJSONObject2.optString("outstanding_amount");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"outstanding_amount\")");
            billResponse.outstandingAmount = optString;
            optString = optJSONObject2.optString("security_amount");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"security_amount\")");
            billResponse.securityAmount = optString;
            optString = optJSONObject2.optString("meter_type");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"meter_type\")");
            billResponse.meterType = optString;
            optString = optJSONObject2.optString("billno");
            Intrinsics.checkNotNullExpressionValue(optString, "tableOneJSONObject.optString(\"billno\")");
            billResponse.billNo = optString;

            // The outstandingAmount key of Table2 goes to currentOutstanding, leaving the Table1
            // value in outstandingAmount as read above.
            JSONObject optJSONObject3 = jSONObject.optJSONObject("Table2");
            if (optJSONObject3 == null) {
                optJSONObject3 = new JSONObject();
            }
            optString = optJSONObject3.optString("currentDemand");
            Intrinsics.checkNotNullExpressionValue(optString, "tableTwoJSONObject.optString(\"currentDemand\")");
            billResponse.currentDemand = optString;
            optString = optJSONObject3.optString("outstandingAmount");
            Intrinsics.checkNotNullExpressionValue(optString, "tableTwoJSONObject.optString(\"outstandingAmount\")");
            billResponse.currentOutstanding = optString;
            optString = optJSONObject3.optString("duedate");
            Intrinsics.checkNotNullExpressionValue(optString, "tableTwoJSONObject.optString(\"duedate\")");
            billResponse.outstandingDueDate = optString;

            // Table3 is the only array; its element order becomes the list order, so bills[0] is
            // the first element, which toUtilityBillingResponse uses for the billing period.
            JSONArray objBills = jSONObject.optJSONArray("Table3");
            if (objBills == null) {
                objBills = new JSONArray();
            }
            int length = objBills.length();
            for (int i = 0; i < length; i++) {
                ArrayList<BillItem> update = billResponse.bills;
                // getJSONObject throws JSONException when the element is not a JSON object, which
                // ends the whole parse through the throws clause.
                JSONObject optJSONObject4 = objBills.getJSONObject(i);
                BillItem item = new BillItem();
                if (optJSONObject4 == null) {
                    optJSONObject4 = new JSONObject();
                }
                String optString2 = optJSONObject4.optString("billNumber");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"billNumber\")");
                item.billNumber = optString2;
                optString2 = optJSONObject4.optString("billBasis");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"billBasis\")");
                item.billBasis = optString2;
                optString2 = optJSONObject4.optString("billDate");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString( \"billDate\")");
                item.billDate = optString2;
                optString2 = optJSONObject4.optString("billingPeriod");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"billingPeriod\")");
                item.billingPeriod = optString2;
                optString2 = optJSONObject4.optString("dueDate");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString( \"dueDate\")");
                item.dueDate = optString2;
                optString2 = optJSONObject4.optString("amount");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"amount\")");
                item.amount = optString2;
                optString2 = optJSONObject4.optString("days");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"days\")");
                item.days = optString2;
                update.add(item);
            }

            JSONObject tableFour;
            // Table4 holds a single payment; its amount key fills paymentAmount, separate from the
            // per-bill amounts in Table3.
            JSONObject optJSONObject5 = jSONObject.optJSONObject("Table4");
            if (optJSONObject5 == null) {
                tableFour = new JSONObject();
            } else {
                tableFour = optJSONObject5;
            }
            optString = tableFour.optString("paymentDate");
            Intrinsics.checkNotNullExpressionValue(optString, "tableFourJsonObject.optString(\"paymentDate\")");
            billResponse.paymentDate = optString;
            optString = tableFour.optString("amount");
            Intrinsics.checkNotNullExpressionValue(optString, "tableFourJsonObject.optString(\"amount\")");
            billResponse.paymentAmount = optString;

            JSONObject tableFive;
            optJSONObject5 = jSONObject.optJSONObject("Table5");
            if (optJSONObject5 == null) {
                optJSONObject5 = new JSONObject();
            }

            // The prepaid data sits one level deeper, under prepaidMeterServiceResults inside
            // Table5; a missing Table5 or inner object falls back to an empty object.
            JSONObject optJSONObject6 = optJSONObject5.optJSONObject("prepaidMeterServiceResults");
            if (optJSONObject6 == null) {
                tableFive = new JSONObject();
            } else {
                tableFive = optJSONObject6;
            }
            optString = tableFive.optString("read_end_date");
            Intrinsics.checkNotNullExpressionValue(optString, "prepaidData.optString(\"read_end_date\")");
            billResponse.readEndDate = optString;
            // Without Table1 data, take the response code from the prepaid results.
            if (optJSONObject2.length() == 0) {
                // Example: with no Table1 at all, optJSONObject2 is the empty placeholder of
                // length 0, so a Table5 response_code of "0" becomes the result. A Table1 with any
                // key, even without response_code, keeps the Table1 value, possibly empty.
                optString = tableFive.optString("response_code");
                Intrinsics.checkNotNullExpressionValue(optString, "prepaidData.optString(\"response_code\")");
                billResponse.responseCode = optString;
            }
            // currentBalance is always taken from the prepaid results, whatever the Table1 check
            // above decided.
            optString = tableFive.optString("current_Balance_Today");
            Intrinsics.checkNotNullExpressionValue(optString, "prepaidData.optString(\"current_Balance_Today\")");
            billResponse.currentBalance = optString;
            return billResponse;

        }
    }

    /**
     * Reads this object's fields without changing them. currentBill and totalAmountDue both come
     * from outstandingAmount, one as a double and one as the raw string.
     */
    public final UtilityBillingResponse toUtilityBillingResponse() {
        UtilityBillingResponse response = new UtilityBillingResponse();
        response.setBillDueDate(this.dueDate);
        // The billing period comes from the first bill only, or is empty when the parser found no
        // Table3 rows.
        response.setBillingPeriod(this.bills.isEmpty() ? "" : this.bills.get(0).billingPeriod);
        String str = this.outstandingAmount;
        // An amount that AppUtils.isNotEmpty rejects maps to 0.0. Otherwise, Double.parseDouble
        // converts it, so "1250.75" gives 1250.75, while text such as "1,250" throws
        // NumberFormatException out of this method.
        double d = AppUtils.isNotEmpty(str) ? Double.parseDouble(str) : 0.0;
        response.setCurrentBill(d);
        response.setInVoiceNumber(this.billNo);
        str = this.securityAmount;
        // The minimum due amount is taken from securityAmount, with the same empty-to-zero rule as
        // above.
        d = AppUtils.isNotEmpty(str) ? Double.parseDouble(str) : 0.0;
        response.setMinDueAmount(d);
        // The total due keeps the original outstandingAmount text, for example "1250.75", even
        // though currentBill holds the same value parsed.
        response.setTotalAmountDue(this.outstandingAmount);
        response.setUtilityAccountNumber(this.contractAccountNo);

        return response;
    }


    @Override
    public final int describeContents() {
        // No file descriptors are parcelled, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Writes 17 strings and then the bill list, in the order CREATOR reads them; writeList
        // parcels each BillItem through its own writeToParcel.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(responseCode);
        parcel.writeString(responseMessage);
        parcel.writeString(name);
        parcel.writeString(contractAccountNo);
        parcel.writeString(mobileNo);
        parcel.writeString(emailAddress);
        parcel.writeString(billGenerationDate);
        parcel.writeString(dueDate);
        parcel.writeString(outstandingAmount);
        parcel.writeString(securityAmount);
        parcel.writeString(meterType);
        parcel.writeString(billNo);
        parcel.writeString(currentDemand);
        parcel.writeString(currentOutstanding);
        parcel.writeString(outstandingDueDate);
        parcel.writeString(currentBalance);
        parcel.writeString(readEndDate);
        parcel.writeList(bills);
    }


    /**
     * Shared parser; parsing keeps no state between calls, so this one instance serves every
     * parse.
     */
    public static final BillResponseParser parser = new BillResponseParser();

}
