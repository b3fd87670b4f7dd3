/*
 * Parses the JSON body of a save-settings response into an ApiResult that carries the response's
 * message text. It is bound to a SettingsService receiver, and SettingsService hands it to
 * parseStatusResult for SAVE_SETTINGS_TAG responses.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class ParseSaveSettingsFunction extends FunctionReference implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        String p1 = (String) obj;
        Intrinsics.checkNotNullParameter(p1, "p0");
        // A null receiver fails here with NullPointerException, before any parsing is tried.
        Objects.requireNonNull((SettingsService) this.receiver);
        try {
            JSONObject jsonObject = new JSONObject(p1);
            JSONArray objUserData = jsonObject.optJSONArray("objUserData");
            // The message comes from the first user data entry, or else from the top level
            String message = "";
            if (objUserData != null && objUserData.length() > 0) {
                // For example, {"objUserData":[{"Message":"Saved"}]} yields Saved. An empty array
                // falls through to the top-level Message, and with neither the message stays
                // empty.
                message = objUserData.optJSONObject(0).optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "objUserData.optJSONObject(0).optString(\"Message\")");
            } else if (jsonObject.has("Message")) {
                message = jsonObject.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
            }
            return new ApiResult.Success(message);
        } catch (Exception e) {
            return new ApiResult.Error("Some Error Occurred");
        }
    }

    public ParseSaveSettingsFunction(Object receiver) {
        super(1, receiver, SettingsService.class, "parseSaveSettingsData",
                "parseSaveSettingsData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
