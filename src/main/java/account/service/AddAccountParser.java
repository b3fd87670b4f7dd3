/*
 * Parses the add-account response. When the status signals success, it saves any session token
 * listed under Data.table in PreferenceStore and returns Message as a Success; otherwise it
 * returns an Error with Message. AccountService.parseResponse uses it for ADD_NEW_ACCOUNT_URL, and
 * the superclass records the bound AccountService receiver, arity one, and a name and signature.
 */
package account.service;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config2.PreferenceStore;

import result.ApiResult;

import app.util2.AppUtils;

public final class AddAccountParser extends FunctionReferenceImpl implements Function1 {
    public AddAccountParser(Object obj) {
        super(1, obj, AccountService.class, "parseAddNewAccount", "parseAddNewAccount(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        // A null argument throws here, before the try, so it is not turned into an error result.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ApiResult result;
        try {
            JSONObject jsonResponse = new JSONObject(p0);
            String status = jsonResponse.optString("Status");
            int i = 0;
            // Status is read as text and converted with AppUtils.parseIntOrDefault using 0 as
            // fallback; only a result of 1 takes the success branch.
            if (AppUtils.parseIntOrDefault(status, 0) == 1) {
                JSONObject data = jsonResponse.optJSONObject("Data");
                JSONArray array = null;
                if (data != null) {
                    array = data.optJSONArray("table");
                }
                if (array != null && array.length() > 0) {
                    int length = array.length();
                    // Every entry is checked, so if several carry Key SessionToken, the last one's
                    // Value is what stays saved. An entry lacking Key or Value throws, and the
                    // catch turns the whole reply into an error result even after earlier tokens
                    // were saved.
                    for (; i < length; i++) {
                        // Store the new session token returned by the server
                        if (Intrinsics.areEqual(array.getJSONObject(i).getString("Key"), "SessionToken")) {
                            PreferenceStore.save("com.pelnelio.scm.SESSION_TOKEN", array.getJSONObject(i).getString("Value"));
                        }
                    }
                }
                String message = jsonResponse.optString("Message");
                result = new ApiResult.Success<>(message);
            } else {
                String message = jsonResponse.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonResponse.optString(\"Message\")");
                result = new ApiResult.Error(message);
            }
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
