package app.usage4;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import r4.d_2;

import result.ApiResult;
import app.usage2.CampaignSummary;

/**
 * Parses the whole response object as a campaign summary. Any exception becomes the generic error
 * result.
 */
public final class DemandResponseParser extends i_2 implements l_2 {
  public DemandResponseParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseDemandResponseData", "parseDemandResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json);
      result = new ApiResult.Success<>(CampaignSummary.parser.parse(jsonObject));
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
