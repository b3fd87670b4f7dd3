/*
 * Turns the GET_ALL_FEEDBACK_OPTION response into a list of TextPair options. The body must be a
 * JSON array of objects. Each element's Id becomes the code and its Question becomes the name. An
 * empty array yields a successful empty list. If any element fails, the partly built list is
 * dropped and a failure is returned.
 */
package app.charging5;

import app.charging4.TextPair;

import errors.ErrorMapper;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;

import result.ApiResult;

public final class FeedbackOptionsParser extends FunctionReference implements Function1 {
    public FeedbackOptionsParser(Object obj) {
        super(1, obj, ChargingApiDispatcher.class, "parseAllFeedBackOptions", "parseAllFeedBackOptions(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ArrayList<TextPair> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(str);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws when an element is not an object, which sends the whole
                // parse to the catch block.
                JSONObject jsonObject = array.getJSONObject(i);
                TextPair option = new TextPair();
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                // optString gives an empty string for a missing key, so an element without Id or
                // Question still adds an option.
                option.code = jsonObject.optString("Id");
                option.name = jsonObject.optString("Question");
                // These values are read but not kept.
                jsonObject.optString("EffectiveFromDate");
                jsonObject.optString("QuestionNumber");
                list.add(option);
            }
        } catch (Exception e) {
            return ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        // The success result is built only after the loop finishes, so callers never see a partial
        // list.
        return new ApiResult.Success<>(list);
    }
}
