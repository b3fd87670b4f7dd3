/*
 * Parses a GET_COMPARE response body into a UsageSummary2 wrapped in ApiResult.Success, or into an
 * error result if anything throws. UsageDataProvider routes it through parseStatusResult rather
 * than the helper that its commodity-specific siblings use.
 */
package app.usage4;

import com.pelnelio.scm.application.utils.SharedUser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.UsageSummary2;

public final class CompareParser extends FunctionReference implements Function1 {
  public CompareParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseCompareResponseData", "parseCompareResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json);
      // The alternate-utility flag from SharedUser picks parseHeaderAndColors instead of the full
      // parse. Both read the whole top-level object rather than a nested key, as the commodity
      // compare parsers do.
      UsageSummary2 compareSummary = SharedUser.isAlternateUtility()
          ? UsageSummary2.parser.parseHeaderAndColors(jsonObject)
          : UsageSummary2.parser.parse(jsonObject);
      result = new ApiResult.Success<>(compareSummary);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
