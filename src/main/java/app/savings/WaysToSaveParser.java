/*
 * Parses the EfficiencyData array of a ways-to-save response into a list of Promotion objects, one
 * per element in array order, and returns the list as a success. Any failure, including a missing
 * array or a non-object element, discards the whole list and returns an error result.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.Promotion;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class WaysToSaveParser extends FunctionReference implements Function1 {
    public WaysToSaveParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseWaysToSaveData", "parseWaysToSaveData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            ArrayList arrayList = new ArrayList();
            // A missing key gives null, so length() throws into the catch; an empty array gives a
            // success with an empty list.
            JSONArray efficiencyArray = new JSONObject(str).optJSONArray("EfficiencyData");
            int length = efficiencyArray.length();
            for (int i = 0; i < length; i++) {
                Promotion.PromotionParser promotionParser = Promotion.parser;
                JSONObject item = efficiencyArray.optJSONObject(i);
                // Each element must be a JSON object; a null from optJSONObject makes this check
                // throw, and the response becomes an error.
                Intrinsics.checkNotNullExpressionValue(item, "jsonArray.optJSONObject(i)");
                arrayList.add(promotionParser.parse(item));
            }
            return new ApiResult.Success<>(arrayList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
