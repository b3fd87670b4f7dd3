/*
 * Reads the TaxDetails array from the top level of the body, with no status envelope check. It
 * returns the first element, parsed by TaxDetails.parser, as a Success; later elements are
 * ignored.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.TaxDetails;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GstDetailsParser extends FunctionReference implements Function1 {
    public GstDetailsParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseGSTDetails",
                "parseGSTDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        Intrinsics.checkNotNullParameter((String) obj, "p0");
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            JSONArray optJSONArray = new JSONObject((String) obj).optJSONArray("TaxDetails");
            // A missing TaxDetails key becomes an empty array, so it reaches the fixed "Unable to
            // fetch GST Details" error rather than throwing.
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            if (optJSONArray.length() > 0) {
                TaxDetails taxDetails = TaxDetails.parser.parse(optJSONArray.optJSONObject(0));
                apiResult = new ApiResult.Success<>(taxDetails);
            } else {
                apiResult = new ApiResult.Error<>("Unable to fetch GST Details");
            }
        } catch (Exception e) {
            // Malformed JSON or an exception from TaxDetails.parser gives the shared fallback
            // result.
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
