/*
 * Parses the response to an add-schedule request into an ApiResult holding the new session id. It
 * is a Kotlin function reference bound to a ScheduleRequestHandler, which passes it to
 * parseStatusResultStrict.
 */
package schedule;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import result.ApiResult;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AddScheduleParser extends FunctionReference implements Function1 {

    public AddScheduleParser(Object scheduleRequestHandler) {
        super(1, scheduleRequestHandler, ScheduleRequestHandler.class, "parseAddSchedule", "parseAddSchedule(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public Object invoke(Object p1) {
        String p0 = (String) p1;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ScheduleRequestHandler scheduleRequestHandler = (ScheduleRequestHandler) this.receiver;
        // Fails with NullPointerException when the bound handler is null; the handler is not
        // otherwise used.
        scheduleRequestHandler.getClass();
        ApiResult<String> apiResult;

        try {
            JSONObject obj = new JSONObject(p0);
            // A missing scheduledSessionId gives Success with an empty string; text that is not
            // JSON goes to the catch.
            apiResult = new ApiResult.Success<>(obj.optString("scheduledSessionId"));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
