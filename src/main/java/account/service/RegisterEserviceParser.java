/*
 * Parses the e-service registration reply for REGISTER_ESERVICES_TAG into a Success carrying a
 * message, or into an Error carrying the top-level Message. Parse failures go to
 * ProfileUtils.errorResult.
 */
package account.service;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import result.ApiResult;

public final class RegisterEserviceParser extends FunctionReferenceImpl implements Function1 {
    public RegisterEserviceParser(Object obj) {
        super(1, obj, AccountService.class, "parseRegisterEserviceData", "parseRegisterEserviceData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ApiResult result;
        try {
            JSONObject jsonData = new JSONObject(p0);
            // On success, the text comes from Data.LvMsg, not the top-level Message. A missing
            // Data object gives an empty string, and a missing LvMsg gives optString's empty
            // default, so the payload is never null.
            if (jsonData.optInt("Status") == 1) {
                JSONObject data = jsonData.optJSONObject("Data");
                String message;
                if (data != null) {
                    message = data.optString("LvMsg");
                } else {
                    message = null;
                }
                String value = message == null ? "" : message;
                result = new ApiResult.Success<>(value);
            } else {
                String message = jsonData.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonData.optString(\"Message\")");
                result = new ApiResult.Error(message);
            }
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
