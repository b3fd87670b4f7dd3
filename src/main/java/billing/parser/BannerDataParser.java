/*
 * Maps a top-level JSON array to a list of app.model4.Banner, one per element, through
 * Banner.CREATOR.fromJson, for the "GET_BANNER_DATA" action. A body that is not a JSON array, or
 * an exception from fromJson, returns ProfileUtils.errorResult.
 */
package billing.parser;

import app.model4.Banner;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class BannerDataParser extends FunctionReference implements Function1 {
    public BannerDataParser(Object obj) {
        super(1, obj, BillingService.class, "parseBannerData", "parseBannerData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        // Created before the try but returned only on success; an exception midway drops the
        // entries already added.
        ArrayList bannerList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject passes null to fromJson for an element that is not an object.
                bannerList.add(Banner.CREATOR.fromJson(jsonArray.optJSONObject(i)));
            }
            return new ApiResult.Success<>(bannerList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
