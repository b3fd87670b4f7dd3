/*
 * Turns a top-level JSON array into a list of WeatherDay objects, one per element, and wraps it in
 * ApiResult.Success. Unlike the other parsers, parseResponse invokes it directly after its own 200
 * to 299 status check.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.WeatherDay;

public final class WeatherDataParser extends FunctionReference implements Function1 {
  public WeatherDataParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseWeatherResponseData", "parseWeatherResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ArrayList weatherDays = new ArrayList<>();
    ApiResult result;
    try {
      // The body must be an array; an object body throws and ends in the error result.
      JSONArray weatherListArray = new JSONArray(json);
      int length = weatherListArray.length();
      for (int i = 0; i < length; i++) {
        WeatherDay.WeatherParser parser = WeatherDay.parser;
        JSONObject jsonObject = weatherListArray.optJSONObject(i);
        // A non-object element fails this check, so the whole response becomes an error result
        // rather than a shorter list.
        Intrinsics.checkNotNullExpressionValue(jsonObject, "weatherListArray.optJSONObject(i)");
        weatherDays.add(parser.parseWeather(jsonObject));
      }
      result = new ApiResult.Success<>(weatherDays);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
