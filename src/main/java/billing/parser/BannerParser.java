/*
 * Maps a top-level JSON array to a list of app.billing4.Banner with Banner.parser.parse, for the
 * "GET_BANNERS" action; apart from the Banner type and its parser it follows the same steps as
 * BannerDataParser. Failures return ProfileUtils.errorResult.
 */
package billing.parser;

import app.billing4.Banner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class BannerParser extends FunctionReference implements Function1 {
    public BannerParser(Object obj) {
        super(1, obj, BillingService.class, "parseBannerDetails", "parseBannerDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        try {
            JSONArray jsonArray = new JSONArray(json);
            // Sized to the element count so adding every element needs no resize; "[]" returns
            // Success with an empty list.
            ArrayList bannerList = new ArrayList(jsonArray.length());
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // An element that is not an object reaches parse as null.
                bannerList.add(Banner.parser.parse(jsonArray.optJSONObject(i)));
            }
            return new ApiResult.Success<>(bannerList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
