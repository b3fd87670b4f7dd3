/*
 * Parses the body as one JSON object into ConvenienceFeeInfo. The "CONVENIENCE FEE" branch of
 * BillingService.parseResponse calls the typed invoke directly with the content it cut from the
 * envelope, or "{}" when there is none. A body that is not a JSON object, or an exception in the
 * parser, returns ProfileUtils.errorResult.
 */
package billing.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import app.billing4.ConvenienceFeeInfo;
import app.profile.ProfileUtils;

import java.util.Objects;

public final class ConvenienceFeeParser extends FunctionReference implements Function1 {
    public ConvenienceFeeParser(Object obj) {
        super(1, obj, BillingService.class, "parseConvenienceFeeData", "parseConvenienceFeeData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            return new ApiResult.Success<>(ConvenienceFeeInfo.parser.fromJson(new JSONObject(json)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
