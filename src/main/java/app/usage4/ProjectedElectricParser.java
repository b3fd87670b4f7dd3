package app.usage4;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import r4.d_2;

import result.ApiResult;
import app.usage2.ProjectedUsageSummary;

/**
 * Parser for projected electric usage. The key it reads depends on the current account's type.
 */
public final class ProjectedElectricParser extends i_2 implements l_2 {
  public ProjectedElectricParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseProjectedElectricData",
        "parseProjectedElectricData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    ApiResult result;
    try {
      UtilityAccount account = ServiceAddressHelper.getCurrentAccount();
      // Only account type "1" reads "projectedElectric". A null account or any other type reads
      // "projectedElectricCommerical", spelled exactly as here.
      if (d_2.d(account != null ? account.getAccountType() : null, "1")) {
        JSONObject projected = new JSONObject(json).optJSONObject("projectedElectric");
        // A missing key is parsed as an empty object, giving a default-valued success.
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
