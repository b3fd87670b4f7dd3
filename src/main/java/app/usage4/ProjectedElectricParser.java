/*
 * Picks the projected electric summary out of a GET_PROJECTED_ELECTRIC response. It chooses the
 * JSON key from the customer type of the currently selected address and parses that object with
 * ProjectedUsageSummary.parser.
 */
package app.usage4;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.ProjectedUsageSummary;

public final class ProjectedElectricParser extends FunctionReference implements Function1 {
  public ProjectedElectricParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseProjectedElectricData",
        "parseProjectedElectricData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      // The selected address is read at parse time, so changing it before the response arrives
      // changes which key is read.
      UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
      // Customer type "1" reads projectedElectric; any other type, or no selected address, reads
      // projectedElectricCommerical.
      if (Intrinsics.areEqual(account != null ? account.getCustomerType() : null, "1")) {
        JSONObject projected = new JSONObject(json).optJSONObject("projectedElectric");
        // A missing key falls back to an empty object, so the summary parser still runs and the
        // result is a success.
        JSONObject projectedObject = projected == null ? new JSONObject() : projected;
        result = new ApiResult.Success<>(ProjectedUsageSummary.parser.parse(projectedObject));
      } else {
        JSONObject projected = new JSONObject(json).optJSONObject("projectedElectricCommerical");
        JSONObject projectedObject = projected == null ? new JSONObject() : projected;
        result = new ApiResult.Success<>(ProjectedUsageSummary.parser.parse(projectedObject));
      }
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
