package app.usage4;

import ct.l_2;

import dt.i_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.profile.ProfileUtils;

import r4.d_2;

import result.ApiResult;
import app.usage2.WeatherDay;

/**
 * Turns a top-level JSON array into weather days, keeping the server's order.
 */
public final class WeatherDataParser extends i_2 implements l_2 {
  public WeatherDataParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseWeatherResponseData", "parseWeatherResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    ArrayList weatherDays = new ArrayList<>();
    ApiResult result;
    try {
      JSONArray weatherListArray = new JSONArray(json);
      int length = weatherListArray.length();
      for (int i = 0; i < length; i++) {
        WeatherDay.WeatherDayParser parser = WeatherDay.parser;
        // A non-object element gives null here. The null check then throws, so the whole response
        // fails rather than dropping that one day.
        JSONObject jsonObject = weatherListArray.optJSONObject(i);
        d_2.i(jsonObject, "weatherListArray.optJSONObject(i)");
        weatherDays.add(parser.parse(jsonObject));
      }
      result = new ApiResult.Success<>(weatherDays);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
