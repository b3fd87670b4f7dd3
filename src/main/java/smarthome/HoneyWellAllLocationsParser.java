/*
 * Kotlin function reference bound to a SmartHomeService that reads a JSON array response and takes
 * its first element. Gson maps that element onto the imported location result class, which is
 * returned as ApiResult.Success. Parse failures return ProfileUtils.errorResult.
 */
package smarthome;

import com.google.gson.Gson;
import com.pelnelio.scm.module.smart_home.model.dataset_honeywell.HoneywellAllLocationResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;

import app.profile.ProfileUtils;

import result.ApiResult;

public final class HoneyWellAllLocationsParser extends FunctionReference implements Function1 {
    public HoneyWellAllLocationsParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseHoneyWellAllLocationsData", "parseHoneyWellAllLocationsData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        HoneywellAllLocationResult locationResult;
        try {
            // Only index 0 is used: later elements are ignored, and an empty array or a non-object
            // first element throws, giving the error result.
            locationResult = new Gson().fromJson(new JSONArray(jsonString).getJSONObject(0).toString(), HoneywellAllLocationResult.class);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return new ApiResult.Success<>(locationResult);
    }
}
