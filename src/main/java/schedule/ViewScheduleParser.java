/*
 * Parses a view-schedule response into a list of ChargingSchedule objects. The body must be a JSON
 * object; its sessionDetails array is read element by element through ChargingSchedule.parser, and
 * the list is wrapped in ApiResult.Success.
 */
package schedule;

import app.profile.ProfileUtils;

import app.schedule.ChargingSchedule;

import kotlin.jvm.functions.Function1;

import result.ApiResult;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ViewScheduleParser extends FunctionReference implements Function1 {

    public ViewScheduleParser(Object scheduleRequestHandler) {
        super(1, scheduleRequestHandler, ScheduleRequestHandler.class, "parseViewScheduleSession", "parseViewScheduleSession(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public Object invoke(Object p1) {
        String p0 = (String) p1;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ScheduleRequestHandler scheduleRequestHandler = (ScheduleRequestHandler) this.receiver;
        scheduleRequestHandler.getClass();
        ArrayList scheduleList = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(p0);
            JSONArray sessionDetails = jsonObject.optJSONArray("sessionDetails");
            // A missing or non-array sessionDetails is treated as empty, so such a response gives
            // Success with an empty list.
            if (sessionDetails == null) {
                sessionDetails = new JSONArray();
            }
            int n = sessionDetails.length();

            for (int i = 0; i < n; i++) {
                // optJSONObject gives null for an entry that is not an object; that null goes to
                // the parser as is.
                ChargingSchedule schedule = ChargingSchedule.parser.parse(sessionDetails.optJSONObject(i));
                scheduleList.add(schedule);
            }

        } catch (Exception e) {
            // Any failure discards the schedules parsed so far and returns only the error.
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return new ApiResult.Success<>(scheduleList);
    }
}
