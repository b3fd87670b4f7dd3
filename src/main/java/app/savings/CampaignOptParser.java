package app.savings;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import r4.d_2;

import result.ApiResult;

import app.profile.ProfileUtils;

/**
 * Returns the raw response text once it parses as JSON; malformed text becomes an error result.
 */
public final class CampaignOptParser extends i_2 implements l_2 {
    public CampaignOptParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseStatusCampaignOptData", "parseStatusCampaignOptData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            new JSONObject(str);
            return new ApiResult.Success<>(str);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
