/*
 * Reads customer-profile keys from a JSON object through Parser.parse, which returns a new
 * CustomerFieldMapping. Each key is read with optString, so a missing key yields "". Each
 * Intrinsics check after a read throws only if a null string comes back. Account-level keys come
 * from the first element of the "accountField" array; an empty JSONObject is used when that array
 * is missing, empty, or starts with something other than an object.
 */
package registration;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerFieldMapping {
    /**
     * Parser has no fields, so this one shared instance serves every caller.
     */
    public static final Parser PARSER = new Parser();
    
    public static final class Parser {
        /**
         * jSONObject must not be null. Unlike ControlData.Factory, there is no empty-object
         * fallback here, so a null argument throws NullPointerException at the first optString
         * call.
         */
        public final CustomerFieldMapping parse(JSONObject jSONObject) {
            CustomerFieldMapping customerFieldMapping = new CustomerFieldMapping();
            JSONObject jSONObject2 = jSONObject;
            String optString = jSONObject2.optString("customerIDField");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"customerIDField\")");
            JSONObject jSONObject3 = jSONObject;
            String optString2 = jSONObject3.optString("customerTypeField");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"customerTypeField\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("nameField");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"nameField\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("title_CodeField");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"title_CodeField\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("FirstName");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"FirstName\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("MiddleName");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"MiddleName\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("LastName");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"LastName\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("dateOfBirthField");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"dateOfBirthField\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("dateOfBirthFieldSpecified");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optStrin…teOfBirthFieldSpecified\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("tradingNameField");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"tradingNameField\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("australianBusinessNumberField");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optStrin…lianBusinessNumberField\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("concessionStatusField");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"concessionStatusField\")");
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("MobilePhone");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"MobilePhone\")");
            StringsKt.replace(optString2, " ", "", false);
            jSONObject3 = jSONObject;
            optString2 = jSONObject3.optString("HomePhone");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"HomePhone\")");
            StringsKt.replace(optString2, " ", "", false);
            JSONObject jSONObject4 = jSONObject;
            // optJSONArray returns null when the key is missing or holds a non-array value.
            // Falling back to an empty JSONArray keeps the length check below from throwing.
            JSONArray optJSONArray = jSONObject4.optJSONArray("accountField");
            JSONArray jSONArray = optJSONArray != null ? optJSONArray : new JSONArray();
            JSONObject optJSONObject = new JSONObject();
            // Only index 0 is read, so any further accounts in the array are ignored. With an
            // empty array, optJSONObject stays the empty object created just above.
            if (jSONArray.length() > 0) {
                // optJSONObject(0) returns null when the first element is not a JSON object, for
                // example ["A1"], so that case also falls back to an empty object.
                JSONObject optJSONObject2 = jSONArray.optJSONObject(0);
                if (optJSONObject2 == null) {
                    optJSONObject2 = new JSONObject();
                }
                optJSONObject = optJSONObject2;
            }
            // When the fallback empty object is used, this read yields "", so missing account data
            // never makes it throw.
            optString2 = optJSONObject.optString("AlternateEmailID");
            Intrinsics.checkNotNullExpressionValue(optString2, "accountFieldObject.optString(\"AlternateEmailID\")");
            return customerFieldMapping;
        }
    }
}
