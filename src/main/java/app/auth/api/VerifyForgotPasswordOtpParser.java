package app.auth.api;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class VerifyForgotPasswordOtpParser extends i_2 implements l_2 {
    public VerifyForgotPasswordOtpParser(Object obj) {
        super(1, obj, TwoFactorAuthApi.class, "parseVerifyOtp", "parseVerifyOtp(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(str);

            // Success requires Status exactly 1; a missing Status reads as 0 and gives an error
            // carrying the server message.
            if (jsonObject.optInt("Status") == 1) {
                String message = jsonObject.optString("Message");
                return new ApiResult.Success(message);
            } else {
                String strMessage = jsonObject.optString("Message");
                return new ApiResult.Error(strMessage);
            }

            } catch(Exception e){
                return ProfileUtils.errorResult(e, "Some Error Occurred");
            }

        }
    }
