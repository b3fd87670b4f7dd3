/*
 * Turns a JSON array of account entries into an AccountList, one DeviceRecord per element, kept in
 * array order. Parser keeps no state and is exposed as a single static instance; each parse call
 * builds a fresh AccountList, so results are never shared between calls.
 */
package devices;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountList {
    public static final Parser parser = new Parser();
    /**
     * Filled only by Parser.parse; an empty input array leaves it empty.
     */
    public ArrayList<DeviceRecord> accounts = new ArrayList<>();

    public static final class Parser {
        public final AccountList parse(JSONArray jsonArray) {
            AccountList accountList = new AccountList();
            int length = jsonArray.length();
            // Each element must be a JSON object: optJSONObject returns null for anything else,
            // and the check below then throws, which aborts the whole parse.
            for (int i = 0; i < length; i++) {
                ArrayList<DeviceRecord> list = accountList.accounts;
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.optJSONObject(i)");
                DeviceRecord device = new DeviceRecord();
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("AccountNumber"), "jsonObject.optString(\"AccountNumber\")");
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("LoginID"), "jsonObject.optString(\"LoginID\")");
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("LoginToken"), "jsonObject.optString(\"LoginToken\")");
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("TokenDate"), "jsonObject.optString(\"TokenDate\")");
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("LoginName"), "jsonObject.optString(\"LoginName\")");
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("LoginPassword"), "jsonObject.optString(\"LoginPassword\")");
                // The record keeps DeviceID; a missing key gives an empty string rather than null,
                // because optString defaults to that.
                String deviceId = jsonObject.optString("DeviceID");
                Intrinsics.checkNotNullExpressionValue(deviceId, "jsonObject.optString(\"DeviceID\")");
                device.deviceId = deviceId;
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("ExpiryDate"), "jsonObject.optString(\"ExpiryDate\")");
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("CreatedDate"), "jsonObject.optString(\"CreatedDate\")");
                Intrinsics.checkNotNullExpressionValue(jsonObject.optString("DeviceName"), "jsonObject.optString(\"DeviceName\")");
                list.add(device);
            }
            return accountList;
        }
    }
}
