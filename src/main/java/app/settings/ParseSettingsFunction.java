/*
 * Turns a get-settings response body into a success result that holds the AccountSettingsData
 * parser's output. It is bound to a SettingsService receiver and used for GET_SETTINGS_TAG
 * responses.
 */
package app.settings;

import app.accountsettings.model.AccountSettingsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONObject;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class ParseSettingsFunction extends FunctionReference implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        String p1 = (String) obj;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((SettingsService) this.receiver);
        try {
            return new ApiResult.Success(AccountSettingsData.parser.parse(new JSONObject(p1)));
        } catch (Exception e) {
            return new ApiResult.Error("Some Error Occurred");
        }
    }

    public ParseSettingsFunction(Object receiver) {
        super(1, receiver, SettingsService.class, "parseSettingsData",
                "parseSettingsData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
