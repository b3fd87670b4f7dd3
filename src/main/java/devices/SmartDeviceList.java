/*
 * Builds a SmartDeviceList from a JSON array, with one SmartDeviceDataParse per element holding
 * its device ID, name and active flag, in array order. The static Parser keeps no state and
 * returns a new list on each call.
 */
package devices;

import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SmartDeviceList {
    public static final Parser parser = new Parser();
    public ArrayList<SmartDeviceDataParse> devices = new ArrayList<>();

    public static final class Parser {
        public final SmartDeviceList parse(JSONArray jsonArray) {
            SmartDeviceList smartDeviceList = new SmartDeviceList();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                ArrayList<SmartDeviceDataParse> list = smartDeviceList.devices;
                SmartDeviceDataParse.Companion createDefault = SmartDeviceDataParse.Companion;
                // A non-object element makes optJSONObject return null and the check below throw,
                // so one bad entry fails the whole parse.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.optJSONObject(i)");
                Objects.requireNonNull(createDefault);
                SmartDeviceDataParse smartDeviceDataParse = new SmartDeviceDataParse();
                smartDeviceDataParse.setDeviceID(jsonObject.optString("DeviceID"));
                smartDeviceDataParse.setDeviceName(jsonObject.optString("DeviceName"));
                // Missing keys take the optString and optBoolean defaults: an empty string for ID
                // and name, and false for IsActive.
                smartDeviceDataParse.setIsActive(jsonObject.optBoolean("IsActive"));
                list.add(smartDeviceDataParse);
            }
            return smartDeviceList;
        }
    }
}
