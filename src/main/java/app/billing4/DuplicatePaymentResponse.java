/*
 * Parses a duplicate-payment check response into a flag, the last payment amount and a duration,
 * through the shared PARSER instance, which holds no state.
 */
package app.billing4;

import androidx.annotation.NonNull;

import app.util2.AppUtils;

import org.json.JSONObject;

public final class DuplicatePaymentResponse {
    @NonNull public Boolean isDuplicatePayment = Boolean.FALSE;
    @NonNull public String lastPaymentAmount = "";
    @NonNull public String duration = "";

    public static final DuplicatePaymentResponse.DuplicatePaymentParser PARSER = new DuplicatePaymentResponse.DuplicatePaymentParser();

    public static final class DuplicatePaymentParser {
        public DuplicatePaymentParser() { super(); }

        @NonNull public DuplicatePaymentResponse parse(@NonNull JSONObject jSONObject) {
            DuplicatePaymentResponse response = new DuplicatePaymentResponse();
            // optBoolean yields false when the key is missing or cannot be read as a boolean,
            // matching the field's default.
            response.isDuplicatePayment = jSONObject.optBoolean("isDuplicatePayment");
            AppUtils.trimToEmpty(jSONObject.optString("serviceAccountNumber"));
            // optString gives "" for a missing key before trimming, so both text fields get a
            // value even when the key is absent.
            response.lastPaymentAmount = AppUtils.trimToEmpty(jSONObject.optString("lastPaymentAmount"));
            AppUtils.trimToEmpty(jSONObject.optString("responseText"));
            response.duration = AppUtils.trimToEmpty(jSONObject.optString("duration"));
            return response;
        }
    }
}
