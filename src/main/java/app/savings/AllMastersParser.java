package app.savings;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import r4.d_2;

import app.billing.model.UtilityData;

import result.ApiResult;

import app.profile.ProfileUtils;

/**
 * Hands the whole response object to the UtilityData parser; any exception becomes a generic error
 * result.
 */
public final class AllMastersParser extends i_2 implements l_2 {
    public AllMastersParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseAllMaster", "parseAllMaster(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            // No Status check is done here, so a failed response is parsed like a successful one.
            return new ApiResult.Success<>(UtilityData.parser.parse(jsonObject));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
