/*
 * Lists violation-notice entries as TextPair items: each element of Data.data gives a key from
 * EncryptionValue and a value from SecureString, copied as raw strings. Used for
 * "GET_VIOLATION_NOTICE" via parseWrappedResponse. Two try blocks split failures: problems reading
 * Data become ProfileUtils.errorResult, while a body that is not a JSON object and the earlier
 * null checks leave the method through sneakyThrow.
 */
package billing.parser;

import app.billing2.TextPair;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class ViolationParser extends FunctionReference implements Function1 {
    public ViolationParser(Object obj) {
        super(1, obj, BillingService.class, "parseViolationData", "parseViolationData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        try {
            Intrinsics.checkNotNullParameter(json, "p0");
            BillingService service = (BillingService) this.receiver;
            Objects.requireNonNull(service);
            ArrayList violationList = new ArrayList();
            // a malformed body is rethrown to the caller, not turned into an error result
            JSONObject jsonResponse = new JSONObject(json);
            ApiResult<?> result;
            try {
                // The array sits under lower-case "data" inside the upper-case "Data" object; if
                // either is missing, a null dereference throws into the inner catch and the error
                // result is returned.
                JSONArray data = jsonResponse.optJSONObject("Data").optJSONArray("data");
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = data.optJSONObject(i);
                    // A non-object element throws at this check, dropping the entries already
                    // collected.
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonData.optJSONObject(i)");
                    TextPair textPair = new TextPair();
                    String encryptionValue = jsonObject.optString("EncryptionValue");
                    Intrinsics.checkNotNullExpressionValue(encryptionValue, "jsonObject.optString(\"EncryptionValue\")");
                    // No decoding happens here; both strings are stored exactly as optString
                    // returns them.
                    textPair.key = encryptionValue;
                    String secureString = jsonObject.optString("SecureString");
                    Intrinsics.checkNotNullExpressionValue(secureString, "jsonObject.optString(\"SecureString\")");
                    textPair.value = secureString;
                    violationList.add(textPair);
                }
                result = new ApiResult.Success<>(violationList);
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow is typed as returning RuntimeException so this can be a throw statement;
            // it always throws, rethrowing the caught object itself.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
