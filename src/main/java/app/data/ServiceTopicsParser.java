/*
 * Bound function reference for the service topic tag. Invoke parses the response as a JSON object
 * and hands it to HolidayCalendar.parser, returning the parsed calendar inside ApiResult.Success.
 */
package app.data;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import org.json.JSONObject;

import support.HolidayCalendar;

public final class ServiceTopicsParser extends FunctionReference implements Function1 {
    public ServiceTopicsParser(Object serviceDataProvider) {
        super(1,
                serviceDataProvider,
                ServiceDataProvider.class, "parseServiceTopics",
                "parseServiceTopics(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null string fails this check before the try, so it throws to the caller instead of
        // becoming an error result.
        Intrinsics.checkNotNullParameter(str, "p0");

        ServiceDataProvider serviceDataProvider = (ServiceDataProvider) this.receiver;
        Objects.requireNonNull(serviceDataProvider);
        ApiResult<Object> parseServiceTopics;
        try {
            JSONObject json = new JSONObject(str);
            // Malformed JSON or a parser exception is caught below and turned into the generic
            // error result, so callers receive an ApiResult either way.
            parseServiceTopics = new ApiResult.Success<Object>(HolidayCalendar.parser.parse(json));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return parseServiceTopics;
    }
}
