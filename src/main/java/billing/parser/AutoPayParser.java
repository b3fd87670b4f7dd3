/*
 * Parses a top-level JSON array into a list of CardPaymentInfo, one per element, using
 * CardPaymentInfo.parser.fromJson. BillingService sends the "GET_AUTOPAY" action here through
 * parseStatusResult.
 */
package billing.parser;

import app.billing4.CardPaymentInfo;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class AutoPayParser extends FunctionReference implements Function1 {
    public AutoPayParser(Object obj) {
        super(1, obj, BillingService.class, "parseAutoPayData", "parseAutoPayData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            // A body that is a JSON object, or any other non-array text, throws here and comes
            // back as the error result.
            JSONArray jsonArray = new JSONArray(json);
            // Capacity equals the element count, so filling the list never resizes it; an input of
            // "[]" gives Success with an empty list.
            ArrayList cardList = new ArrayList(jsonArray.length());
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject yields null for a non-object element, so fromJson receives null in
                // that case.
                cardList.add(CardPaymentInfo.parser.fromJson(jsonArray.optJSONObject(i)));
            }
            return new ApiResult.Success<>(cardList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
