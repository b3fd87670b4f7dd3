/*
 * Parses the user-details response with EVUserDetails.Companion.fromJson and wraps the object as a
 * success. DataResponseParser uses it for GET_USER_DETAILS. Any exception, whether from a body
 * that isn't a JSON object or from fromJson, becomes a Failure. That Failure carries a fixed
 * message and drops the exception.
 */
package app.response;

import com.pelnelio.scm.galnotec.login.model.EVUserDetails;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

public final class EvUserDetailsParser extends FunctionReference implements Function1 {
    public EvUserDetailsParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseEVUserDetails", "parseEVUserDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            result = new ApiResult.Success<>(EVUserDetails.Companion.fromJson(new JSONObject(response)));
        } catch (Exception e) {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
