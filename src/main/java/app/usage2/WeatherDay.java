/*
 * Parses one day of a weather forecast from JSON and holds the day's icon bitmap once it is set.
 * The parser reformats the date, keeps the high temperature, the icon URL and the hourly text. The
 * caption it exposes is the icon URL.
 */
package app.usage2;

import app.core.GeneralUtils;

import android.graphics.Bitmap;

import app.util2.AppUtils;
import app.util2.DateUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherDay implements BitmapHolder {

    public static final WeatherParser parser = new WeatherParser();
    public String date = "";
    public String highTemperature = "";
    public String iconUrl = "";
    public String hourlyData = "";
    /**
     * Stays null until setBitmap is called.
     */
    public Bitmap bitmap;

    @Override
    public final String getCaption() {
        return iconUrl;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public static final class WeatherParser {
        /**
         * Unlike the other parsers here, this one reads the object directly and does not replace
         * null input.
         */
        public final WeatherDay parseWeather(JSONObject jsonObject) {
            WeatherDay day = new WeatherDay();

            String s = AppUtils.trimToEmpty(jsonObject.optString("weatherDate"));
            DateUtils dateUtils = DateUtils.instance;
            // Converts a month/day/year date into a full-month-name form. The conversion is done
            // by DateUtils, and the false flag is passed through as given.
            s = dateUtils.convertDateFormat(s, "MM/dd/yyyy", "MMMM dd, yyyy", false);
            day.date = s;

            // The high temperature is stored as received text and is not parsed as a number.
            s = GeneralUtils.optStringChecked(jsonObject, "high_fahrenheit", "<set-?>");
            day.highTemperature = s;

            s = AppUtils.trimToEmpty(jsonObject.optString("low_fahrenheit"));
            Intrinsics.checkNotNullParameter(s, "<set-?>");

            s = AppUtils.trimToEmpty(jsonObject.optString("icon"));
            Intrinsics.checkNotNullParameter(s, "<set-?>");

            s = AppUtils.trimToEmpty(jsonObject.optString("icon_url"));
            Intrinsics.checkNotNullParameter(s, "<set-?>");
            day.iconUrl = s;

            s = AppUtils.trimToEmpty(jsonObject.optString("avehumidity"));
            Intrinsics.checkNotNullParameter(s, "<set-?>");

            s = AppUtils.trimToEmpty(jsonObject.optString("avg_fahrenheit"));
            Intrinsics.checkNotNullParameter(s, "<set-?>");

            s = AppUtils.trimToEmpty(jsonObject.optString("hourly"));
            Intrinsics.checkNotNullParameter(s, "<set-?>");
            day.hourlyData = s;

            return day;
        }
    }
}
