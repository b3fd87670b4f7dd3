/*
 * Turns carousel and popup responses into a list of ImagesDataItem. Each entry of the "Data" array
 * is turned back into JSON text, and Gson maps it onto ImagesDataItem. A missing "Data" array
 * gives a success with an empty list, and errors go through ProfileUtils.errorResult.
 */
package app.response;

import com.google.gson.Gson;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.images.ImagesDataItem;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PopupDataParser extends FunctionReference implements Function1 {
    public PopupDataParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parsePopupData", "parsePopupData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            ArrayList list = new ArrayList<>();
            JSONArray array = new JSONObject(response).optJSONArray("Data");
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // A non-object entry makes optJSONObject return null, and the toString call
                    // then throws, so one bad entry turns the whole response into the error
                    // result.
                    list.add(new Gson().fromJson(array.optJSONObject(i).toString(), ImagesDataItem.class));
                }
            }
            result = new ApiResult.Success<>(list);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
