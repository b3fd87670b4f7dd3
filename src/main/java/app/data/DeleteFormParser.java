/*
 * Bound function reference for the delete-saved-forms tag. Invoke parses the response as a JSON
 * object and returns its Message field, as a string, inside ApiResult.Success; malformed JSON
 * gives the generic error result.
 */
package app.data;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import org.json.JSONObject;

public final class DeleteFormParser extends FunctionReference implements Function1 {
    public DeleteFormParser(Object serviceDataProvider) {
        super(1,
                serviceDataProvider,
                ServiceDataProvider.class, "parseDeleteFormData",
                "parseDeleteFormData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");

        ServiceDataProvider serviceDataProvider = (ServiceDataProvider) this.receiver;
        Objects.requireNonNull(serviceDataProvider);
        ApiResult<Object> parseDeleteFormData;
        try {
            JSONObject json = new JSONObject(str);
            // optString yields an empty string rather than failing when Message is absent, so a
            // well-formed object without that key still counts as success.
            parseDeleteFormData = new ApiResult.Success<Object>(json.optString("Message"));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return parseDeleteFormData;
    }
}
