/*
 * Reads the "objSetPaymentExtension" object and returns Success with its Message when STATUS is 1,
 * otherwise Error with that Message, for "PAYMENT_EXTENSION" via parseWrappedResponse.
 */
package billing.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;

import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PaymentExtensionParser extends FunctionReference implements Function1 {
    public PaymentExtensionParser(Object obj) {
        super(1, obj, BillingService.class, "parserGetPaymentExtension", "parserGetPaymentExtension(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        try {
            // A missing or non-object objSetPaymentExtension gives null here, so the STATUS read
            // below throws and the catch returns ProfileUtils.errorResult.
            JSONObject jsonObject = new JSONObject(json).optJSONObject("objSetPaymentExtension");
            // This parser's key is upper-case "STATUS", unlike the "Status" read by the envelope
            // parsers; {"objSetPaymentExtension":{"STATUS":"1","Message":"Extended"}} returns
            // Success("Extended").
            if (AppUtils.parseIntOrDefault(jsonObject.optString("STATUS"), 0) == 1) {
                return new ApiResult.Success<>(jsonObject.optString("Message"));
            }
            String message = jsonObject.optString("Message");
            Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
            return new ApiResult.Error(message);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
