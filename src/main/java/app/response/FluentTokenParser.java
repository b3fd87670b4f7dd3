/*
 * Produces the FLUENT_TOKEN_TAG result, a newly created FluentToken wrapped as success, once the
 * body parses as a JSON object.
 */
package app.response;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.maintenance.FluentToken;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

public final class FluentTokenParser extends FunctionReference implements Function1 {
    public FluentTokenParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseFluentTokenData", "parseFluentTokenData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            // Serves only as a check: a body that isn't a JSON object throws here, and the
            // response becomes a Failure with a fixed message.
            new JSONObject(response);
            FluentToken fluentToken = new FluentToken();
            result = new ApiResult.Success<>(fluentToken);
        } catch (Exception e) {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
