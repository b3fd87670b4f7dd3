/*
 * Kotlin function reference bound to a SmartHomeService that converts a JSON response into an
 * ApiResult. It builds a SmartDeviceList from the object's "Table" array via
 * SmartDeviceList.parser, and any exception becomes ProfileUtils.errorResult.
 */
package smarthome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import devices.SmartDeviceList;

import result.ApiResult;

public final class HomeDevicesParser extends FunctionReference implements Function1 {
    public HomeDevicesParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseHomeDevicesResponseData", "parseHomeDevicesResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            SmartDeviceList.Parser companion = SmartDeviceList.parser;
            // getJSONArray throws if "Table" is absent or holds a non-array, e.g. {"Table":{}},
            // which sends control to the catch.
            JSONArray jsonArray = jsonObject.getJSONArray("Table");
            SmartDeviceList deviceList = companion.parse(jsonArray);
            result = new ApiResult.Success<>(deviceList);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
