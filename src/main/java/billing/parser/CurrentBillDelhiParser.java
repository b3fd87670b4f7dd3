/*
 * Checks status_code and parses the "result" object into a BillResponse, for the
 * "GET_CURRENT_BILL_DELHI" action.
 */
package billing.parser;

import app.billing2.BillResponse;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CurrentBillDelhiParser extends FunctionReference implements Function1 {
    public CurrentBillDelhiParser(Object obj) {
        super(1, obj, BillingService.class, "parseCurrentBillDataDelhi", "parseCurrentBillDataDelhi(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            JSONObject jsonObject = new JSONObject(json);
            // optInt accepts 200 as a number or as the string "200" and gives 0 when the key is
            // missing; any code other than exactly 200, such as 201, returns Error with the fixed
            // fallback text.
            if (jsonObject.optInt("status_code") == 200) {
                // A missing "result" reaches BillResponse.parser.parse as null, because
                // optJSONObject returns null.
                JSONObject result = jsonObject.optJSONObject("result");
                return new ApiResult.Success<>(BillResponse.parser.parse(result));
            }
            return new ApiResult.Error("Some Error Occurred");
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
