/*
 * Parses the maintenance-status response through MaintenanceInfo.CREATOR.fromJson and returns the
 * object as a success. DataResponseParser uses it for GET_MAINTAINANCE_TAG. A body that isn't a
 * JSON object, or any error from fromJson, yields a Failure. That Failure has a fixed message and
 * drops the exception.
 */
package app.response;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.maintenance.MaintenanceInfo;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

public final class MaintenanceParser extends FunctionReference implements Function1 {
    public MaintenanceParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseMaintainanceData", "parseMaintainanceData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            result = new ApiResult.Success<>(MaintenanceInfo.CREATOR.fromJson(new JSONObject(response)));
        } catch (Exception e) {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
