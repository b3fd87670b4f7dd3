/*
 * Parses the transaction history response by passing the entire top-level JSON object to
 * TransactionHistory.parser and wrapping what it returns in a Success. No status field is
 * consulted, and malformed JSON or a parser exception gives the ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.TransactionHistory;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import java.util.Objects;

import org.json.JSONObject;

public final class TransactionHistoryParser extends FunctionReference implements Function1 {
    public TransactionHistoryParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseTransactionHistory",
                "parseTransactionHistory(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        Intrinsics.checkNotNullParameter((String) obj, "p0");
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            // Because no status/data envelope is unwrapped, TransactionHistory.parser must cope
            // with the body's own layout.
            apiResult = new ApiResult.Success<>(TransactionHistory.parser.parse(jSONObject));
        } catch (Exception exception) {
            apiResult = ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
        return apiResult;
    }
}
