/*
 * Builds MeterInfo records holding a meter number and site name from JSON. Its factory also makes
 * an "All" placeholder with no meter number. Each field read goes through trimToEmpty and the null
 * check before it is stored.
 */
package app.usage2;

import app.util2.AppUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MeterInfo {

    public static final MeterInfoFactory parser = new MeterInfoFactory();
    public String meterNumber = "";
    public String siteName = "";

    public static final class MeterInfoFactory {

        /**
         * Parses an empty object, then overrides the site name, so the result has the meter number
         * that empty input yields, with "All" as site name.
         */
        public final MeterInfo createDefault() {
            MeterInfo info = parseMeter(null);
            info.siteName = "All";
            return info;
        }

        /**
         * Accepts null input, which it treats as an empty object.
         */
        public final MeterInfo parseMeter(JSONObject jsonObject) {
            JSONObject safeObj = jsonObject;
            // Substituting an empty object lets every optString below return its default instead
            // of throwing.
            if (safeObj == null) safeObj = new JSONObject();

            MeterInfo info = new MeterInfo();

            String str = AppUtils.trimToEmpty(safeObj.optString("MeterType"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");

            str = AppUtils.trimToEmpty(safeObj.optString("MeterNumber"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            info.meterNumber = str;

            str = AppUtils.trimToEmpty(safeObj.optString("IsAMI"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");

            str = AppUtils.trimToEmpty(safeObj.optString("Status"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");

            str = AppUtils.trimToEmpty(safeObj.optString("Address"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");

            str = AppUtils.trimToEmpty(safeObj.optString("InverterName"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");

            str = AppUtils.trimToEmpty(safeObj.optString("SiteName"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            // SiteName is the last field read; the callers get meterNumber and siteName from this
            // object.
            info.siteName = str;

            return info;
        }
    }
}
