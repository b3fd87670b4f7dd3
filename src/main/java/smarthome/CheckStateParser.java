/*
 * Kotlin function reference bound to a SmartHomeService that turns a JSON response into an
 * ApiResult. The object's "Table" array is parsed by AccountList.parser into a Success, and any
 * exception becomes ProfileUtils.errorResult with a generic message.
 */
package smarthome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import devices.AccountList;

import result.ApiResult;

public final class CheckStateParser extends FunctionReference implements Function1 {
    public CheckStateParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseCheckStateResponseData", "parseCheckStateResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            AccountList.Parser companion = AccountList.parser;
            // getJSONArray throws when "Table" is missing or not an array, so such a response ends
            // in the error result.
            JSONArray jsonArray = jsonObject.getJSONArray("Table");
            AccountList accountList = companion.parse(jsonArray);
            result = new ApiResult.Success<>(accountList);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
