/*
 * Converts a top-level JSON array of campaigns into a list of Campaign objects holding each
 * entry's CampaignName and CampaignId, returned as ApiResult.Success. UsageDataProvider uses it
 * for GET_OPT_IN_CAMPAIGN through parseStatusResult.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import usagemodel.Campaign;

public final class OptInCampaignParser extends FunctionReference implements Function1 {
  public OptInCampaignParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseOptInCampaignData",
        "parseOptInCampaignData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ArrayList<Campaign> campaigns = new ArrayList<>();
    ApiResult result;
    try {
      // Unlike most parsers here, the body must be an array; a body that is an object throws and
      // becomes an error result.
      JSONArray jsonArray = new JSONArray(json);
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        // A non-object element becomes an empty object, so the list keeps one entry per element.
        // For example, a number followed by {"CampaignName":"A"} gives two campaigns: the first
        // blank, the second named A with an empty id.
        if (jsonObject == null) {
          jsonObject = new JSONObject();
        }
        Campaign campaign = new Campaign();
        String name = jsonObject.optString("CampaignName");
        Intrinsics.checkNotNullExpressionValue(name, "jsonObject.optString(\"CampaignName\")");
        campaign.name = name;
        String id = jsonObject.optString("CampaignId");
        Intrinsics.checkNotNullExpressionValue(id, "jsonObject.optString(\"CampaignId\")");
        campaign.id = id;
        campaigns.add(campaign);
      }
      result = new ApiResult.Success<>(campaigns);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
