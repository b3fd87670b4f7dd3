package schedule;

import app.profile.ProfileUtils;

import ct.l_2;

import result.ApiResult;

import dt.i_2;

import r4.d_2;

/**
 * Passes the raw response text through as the result for update and delete requests.
 */
public final class UpdateScheduleParser extends i_2 implements l_2<String, ApiResult<String>> {

    public UpdateScheduleParser(Object scheduleRequestHandler) {
        super(1, scheduleRequestHandler, ScheduleRequestHandler.class, "parseUpdateSchedule", "parseUpdateSchedule(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public ApiResult<String> invoke(String p1) {
        String p0 = p1;
        d_2.j(p0, "p0");
        ScheduleRequestHandler scheduleRequestHandler = (ScheduleRequestHandler) this.receiver;
        scheduleRequestHandler.getClass();
        ApiResult apiResult = null;

        try {
            // The response is not parsed here, so this success branch is always taken.
            apiResult = new ApiResult.Success<>(p0);
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
