/*
 * Maps the whole body onto a MumbaiCurrentBillData with Gson reflection rather than org.json, for
 * "GET_CURRENT_BILL_MUMBAI" via parseWrappedResponse.
 */
package billing.parser;

import app.billing.model2.MumbaiCurrentBillData;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileUtils;

import java.util.Objects;

public final class CurrentBillMumbaiParser extends FunctionReference implements Function1 {
    public CurrentBillMumbaiParser(Object obj) {
        super(1, obj, BillingService.class, "parseCurrentBillDataMumbai", "parseCurrentBillDataMumbai(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            MumbaiCurrentBillData mumbaiCurrentBillData = new Gson().fromJson(json, MumbaiCurrentBillData.class);
            // Gson returns null for an empty or all-whitespace body, which becomes Error with the
            // fallback text; malformed JSON instead throws JsonSyntaxException into the catch.
            if (mumbaiCurrentBillData != null) {
                return new ApiResult.Success<>(mumbaiCurrentBillData);
            }
            return new ApiResult.Error("Some Error Occurred");
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
