/*
 * Parses a GET_USAGE body into a UsageSummary wrapped in ApiResult.Success, or an error result if
 * anything throws. UsageDataProvider routes it through parseStatusResult.
 */
package app.usage4;

import com.pelnelio.scm.application.utils.SharedUser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.UsageSummary;

public final class UsageParser extends FunctionReference implements Function1 {

  public UsageParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseUsageResponseData",
        "parseUsageResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json);
      // The alternate-utility flag from SharedUser selects parseWithoutUsage instead of the full
      // parse; both take the whole top-level object.
      UsageSummary usageSummary = SharedUser.isAlternateUtility()
          ? UsageSummary.PARSER.parseWithoutUsage(jsonObject)
          : UsageSummary.PARSER.parse(jsonObject);
      result = new ApiResult.Success<>(usageSummary);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
