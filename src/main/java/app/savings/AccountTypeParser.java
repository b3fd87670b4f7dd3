/*
 * Turns a JSON response into a success result holding a list of TextPair values, one per element
 * of the "addresstype" array, with the account type name in first and its id in second. SavingsApi
 * builds one of these for each GET_ACCOUNT_TYPES response and passes it to parseStatusResult. Any
 * failure is handed to ProfileUtils.errorResult with a generic message.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.TextPair;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class AccountTypeParser extends FunctionReference implements Function1 {
    public AccountTypeParser(Object obj) {
        // Binds this one-argument reference to the given SavingsApi; the name and signature
        // strings describe the referenced method for Kotlin reflection, while invoke below does
        // the parsing.
        super(1, obj, SavingsApi.class, "parseAccountTypes", "parseAccountTypes(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            ArrayList arrayList = new ArrayList();
            // A missing "addresstype" key gives null here, so length() throws and the catch
            // returns an error result instead of an empty list.
            JSONArray typeArray = new JSONObject(str).optJSONArray("addresstype");
            int length = typeArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = typeArray.optJSONObject(i);
                // Each element must be a JSON object; a non-object element yields null, this check
                // throws, and the whole response becomes an error rather than a partial list.
                Intrinsics.checkNotNullExpressionValue(item, "jsonArray.optJSONObject(i)");
                TextPair textPair = new TextPair();
                // optString returns empty text for a missing key, so an absent field becomes an
                // empty string in the pair, not a failure.
                String accountType = item.optString("AccountType");
                Intrinsics.checkNotNullExpressionValue(accountType, "jsonObject.optString(\"AccountType\")");
                textPair.first = accountType;
                String accountTypeId = item.optString("AccountTypeId");
                Intrinsics.checkNotNullExpressionValue(accountTypeId, "jsonObject.optString(\"AccountTypeId\")");
                textPair.second = accountTypeId;
                arrayList.add(textPair);
            }
            return new ApiResult.Success<>(arrayList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
