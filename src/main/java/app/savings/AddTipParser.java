package app.savings;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import r4.d_2;

import result.ApiResult;

import app.util2.AppUtils;

import app.profile.ProfileUtils;

/**
 * Returns true when Status is 1; otherwise it returns the server Message, or a fixed text when
 * that is blank.
 */
public final class AddTipParser extends i_2 implements l_2 {
    public AddTipParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseAddTipData", "parseAddTipData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A missing Status reads as 0 and is treated as failure.
            if (jsonObject.optInt("Status") == 1) {
                return new ApiResult.Success<>(true);
            }
            if (AppUtils.hasValue(jsonObject.optString("Message"))) {
                String message = jsonObject.optString("Message");
                d_2.i(message, "jsonObject.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
            return new ApiResult.Error("Some Error Occurred");
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
