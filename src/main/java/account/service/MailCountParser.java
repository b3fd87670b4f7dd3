/*
 * Reads the unread mail count for GET_MAIL_COUNT_TAG and returns it as an Integer inside a
 * Success, falling back to 0 when the body or its table holds nothing.
 */
package account.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import result.ApiResult;

public final class MailCountParser extends FunctionReferenceImpl implements Function1 {
    public MailCountParser(Object obj) {
        super(1, obj, AccountService.class, "parseMailCount", "parseMailCount(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        try {
            String p0 = (String) o;
            Intrinsics.checkNotNullParameter(p0, "p0");
            // An empty body, a Table value equal to the text null in any letter case, and an empty
            // table all give Success(0). Example: {"Table":"[{\"UnreadStatus\":\"3\"}]"} yields
            // Success(3).
            boolean isEmpty = StringsKt.equals(p0, "", true);
            Integer zero = 0;
            if (!isEmpty) {
                // getString throws when Table is missing, and a non-numeric UnreadStatus makes
                // parseInt throw. These errors are rethrown unchanged through sneakyThrow rather
                // than becoming an error result.
                String table = new JSONObject(p0).getString("Table");
                if (!StringsKt.equals(table, "null", true)) {
                    JSONArray array = new JSONArray(table);
                    if (array.length() > 0) {
                        String unreadStatus = array.optJSONObject(0).optString("UnreadStatus");
                        Intrinsics.checkNotNullExpressionValue(unreadStatus, "jarray.optJSONObject(0).optString(\"UnreadStatus\")");
                        int count = Integer.parseInt(unreadStatus);
                        return new ApiResult.Success<>(count);
                    }
                    return new ApiResult.Success<>(zero);
                }
            }
            return new ApiResult.Success<>(zero);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
