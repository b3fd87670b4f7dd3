package app.savings;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import r4.d_2;

import app.billing.model.EnergyReport;

import result.ApiResult;

import app.profile.ProfileUtils;

/**
 * Parses the rank response into an EnergyReport when Status is 1.
 */
public final class RankParser extends i_2 implements l_2 {
    public RankParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseRankData", "parseRankData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A missing Status reads as 0, so it is treated as a failure.
            if (jsonObject.optInt("Status") == 1) {
                EnergyReport energyReport = new EnergyReport();
                // The text is parsed a second time here; getJSONObject throws if Data is absent,
                // which lands in the catch.
                JSONObject data = new JSONObject(str).getJSONObject("Data");
                d_2.i(data, "JSONObject(apiResponse).getJSONObject(\"Data\")");
                energyReport.parse(data);
                return new ApiResult.Success<>(energyReport);
            }
            // On failure the server Message is passed through, even when empty.
            String message = jsonObject.optString("Message");
            d_2.i(message, "jsonObject.optString(\"Message\")");
            return new ApiResult.Error(message);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
