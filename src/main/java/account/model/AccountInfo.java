/*
 * Reads account and mailing-address values out of a JSON object through the one shared Parser,
 * giving each missing key a fixed default, and returns a new AccountInfo. Callers go through
 * AccountInfo.parser.parse. The nested mailingAddressVm object is optional, and parse handles its
 * absence itself.
 */
package account.model;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfo {
    /**
     * Parser has no fields, so calls through this one instance do not affect one another.
     */
    public static final Parser parser = new Parser();

    public static final class Parser {
        /**
         * jsonObject itself must not be null. A missing string key comes back from optString as
         * the empty string, and a missing int key as the default given in the call, so no lookup
         * throws for an absent key.
         */
        public final AccountInfo parse(JSONObject jsonObject) {
            AccountInfo accountInfo = new AccountInfo();
            String accountNumber = jsonObject.optString("accountNumber");
            // Kotlin runtime check that throws if the lookup yielded null; its message names the
            // checked expression.
            Intrinsics.checkNotNullExpressionValue(accountNumber, "jsonObject.optString(\"accountNumber\")");
            String accountId = jsonObject.optString("accountId");
            Intrinsics.checkNotNullExpressionValue(accountId, "jsonObject.optString(\"accountId\")");
            int paperlessFlag = jsonObject.optInt("paperlessFlag", 0);
            String paperlessStatusDate = jsonObject.optString("paperlessStatusDate");
            Intrinsics.checkNotNullExpressionValue(paperlessStatusDate, "jsonObject.optString(\"paperlessStatusDate\")");
            // -1 marks an absent accountType or status, while an absent paperlessFlag reads as 0.
            int accountType = jsonObject.optInt("accountType", -1);
            int status = jsonObject.optInt("status", -1);
            String accountClosedDate = jsonObject.optString("accountClosedDate");
            Intrinsics.checkNotNullExpressionValue(accountClosedDate, "jsonObject.optString(\"accountClosedDate\")");
            // optJSONObject returns null when the key is missing or does not hold an object. An
            // empty JSONObject is used in that case, so every address lookup below falls back to
            // its default instead of failing on null.
            JSONObject mailingAddressInfo = jsonObject.optJSONObject("mailingAddressVm");
            if (mailingAddressInfo == null) {
                mailingAddressInfo = new JSONObject();
            }
            String addressType = mailingAddressInfo.optString("addressType");
            Intrinsics.checkNotNullExpressionValue(addressType, "innerJsonObject.optString(\"addressType\")");
            // The explicit "" fallback gives the same result as the one-argument optString used
            // for the other address keys.
            String address1 = mailingAddressInfo.optString("address1", "");
            Intrinsics.checkNotNullExpressionValue(address1, "innerJsonObject.optString(\"address1\", \"\")");
            String address2 = mailingAddressInfo.optString("address2", "");
            Intrinsics.checkNotNullExpressionValue(address2, "innerJsonObject.optString(\"address2\", \"\")");
            String address3 = mailingAddressInfo.optString("address3", "");
            Intrinsics.checkNotNullExpressionValue(address3, "innerJsonObject.optString(\"address3\", \"\")");
            String city = mailingAddressInfo.optString("city");
            Intrinsics.checkNotNullExpressionValue(city, "innerJsonObject.optString(\"city\")");
            String state = mailingAddressInfo.optString("state");
            Intrinsics.checkNotNullExpressionValue(state, "innerJsonObject.optString(\"state\")");
            String country = mailingAddressInfo.optString("country");
            Intrinsics.checkNotNullExpressionValue(country, "innerJsonObject.optString(\"country\")");
            String postalCode = mailingAddressInfo.optString("postalCode");
            Intrinsics.checkNotNullExpressionValue(postalCode, "innerJsonObject.optString(\"postalCode\")");
            String nickName = mailingAddressInfo.optString("nickName");
            Intrinsics.checkNotNullExpressionValue(nickName, "innerJsonObject.optString(\"nickName\")");
            return accountInfo;
        }
    }
}
