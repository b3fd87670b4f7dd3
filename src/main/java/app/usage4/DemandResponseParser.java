/*
 * Parses a GET_DEMAND_RESPONSE body into a CampaignSummary wrapped in ApiResult.Success, or an
 * error result if parsing throws. UsageDataProvider routes it through parseStatusResult.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.CampaignSummary;

public final class DemandResponseParser extends FunctionReference implements Function1 {
  public DemandResponseParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseDemandResponseData", "parseDemandResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json);
      // The whole top-level object goes to CampaignSummary.parser.parseCampaign; malformed JSON,
      // or any exception from that parser, lands in the catch below.
      result = new ApiResult.Success<>(CampaignSummary.parser.parseCampaign(jsonObject));
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
