/*
 * Turns update- and delete-schedule responses into a Success holding the response text unchanged,
 * with no JSON parsing. It is a function reference bound to a ScheduleRequestHandler.
 */
package schedule;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import result.ApiResult;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateScheduleParser extends FunctionReference implements Function1 {

    public UpdateScheduleParser(Object scheduleRequestHandler) {
        super(1, scheduleRequestHandler, ScheduleRequestHandler.class, "parseUpdateSchedule", "parseUpdateSchedule(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public Object invoke(Object p1) {
        String p0 = (String) p1;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ScheduleRequestHandler scheduleRequestHandler = (ScheduleRequestHandler) this.receiver;
        // Throws NullPointerException if the bound handler is null, before any result is built.
        scheduleRequestHandler.getClass();
        ApiResult apiResult = null;

        try {
            // Any body, including an empty string, counts as success here.
            apiResult = new ApiResult.Success<>(p0);
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
