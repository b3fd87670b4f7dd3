/*
 * Reads the enrol or delete autopay response, which may be a JSON object or an array whose first
 * element is that object, into an IdLabel with id from STATUS and label from Message. STATUS 1
 * returns Success with the IdLabel, any other value Error with the label. BillingService sends
 * both "ENROLL_AUTOPAY" and "DELETE_AUTOPAY" here via parseStatusResult. Shapes that are neither
 * an object nor a non-empty array return Error with the fixed fallback text, and parse failures
 * return ProfileUtils.errorResult.
 */
package billing.parser;

import app.billing4.IdLabel;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EnrollAutoPayParser extends FunctionReference implements Function1 {
    public EnrollAutoPayParser(Object obj) {
        super(1, obj, BillingService.class, "parseEnrollAutoPay", "parseEnrollAutoPay(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        ApiResult<?> result;
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        try {
            // nextValue reads only the first JSON value, enough to tell an array from an object;
            // malformed text throws into the catch.
            Object nextValue = new JSONTokener(json).nextValue();
            if (nextValue instanceof JSONArray) {
                JSONArray jsonArray = new JSONArray(json);
                if (jsonArray.length() > 0) {
                    // Only the first element is read; if it is not an object, optJSONObject gives
                    // null and this check throws into the catch.
                    JSONObject jsonObject = jsonArray.optJSONObject(0);
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.optJSONObject(0)");
                    IdLabel idLabel = new IdLabel();
                    // optInt converts "1" and 1 alike and gives 0 when STATUS is missing. Example:
                    // [{"STATUS":"1","Message":"Enrolled"}] returns Success with id 1 and label
                    // "Enrolled"; {"STATUS":0,"Message":"Card expired"} returns Error("Card
                    // expired").
                    idLabel.id = jsonObject.optInt("STATUS");
                    String message = jsonObject.optString("Message");
                    Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
                    idLabel.label = message;
                    Intrinsics.checkNotNullExpressionValue(jsonObject.optString("Email"), "jsonObject.optString(\"Email\")");
                    Intrinsics.checkNotNullExpressionValue(jsonObject.optString("Fullname"), "jsonObject.optString(\"Fullname\")");
                    jsonObject.optBoolean("IsEnrolled");
                    if (idLabel.id == 1) {
                        result = new ApiResult.Success<>(idLabel);
                    } else {
                        result = new ApiResult.Error(idLabel.label);
                    }
                } else {
                    // "[]" has no element to read and returns Error with the fallback text.
                    result = new ApiResult.Error("Some Error Occurred");
                }
            } else if (nextValue instanceof JSONObject) {
                JSONObject jsonObject = new JSONObject(json);
                IdLabel idLabel = new IdLabel();
                idLabel.id = jsonObject.optInt("STATUS");
                String message = jsonObject.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
                idLabel.label = message;
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("Email"), "jsonObject.optString(\"Email\")");
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("Fullname"), "jsonObject.optString(\"Fullname\")");
                jsonObject.optBoolean("IsEnrolled");
                if (idLabel.id == 1) {
                    result = new ApiResult.Success<>(idLabel);
                } else {
                    result = new ApiResult.Error(idLabel.label);
                }
            } else {
                // A bare value such as true, a number or a quoted string lands here.
                result = new ApiResult.Error("Some Error Occurred");
            }
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
