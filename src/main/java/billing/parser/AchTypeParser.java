/*
 * Turns a JSON array of option objects into a list of OptionData, one per element, whose name and
 * value come from the element's "name" and "value" keys after AppUtils.trimToEmpty. The
 * "GET_ACH_TYPE" branch of BillingService.parseResponse cuts the content array out of the
 * envelope, serializes it and calls the typed invoke directly. A body that is not a JSON array, or
 * any exception while reading, goes to ProfileUtils.errorResult instead of returning a partial
 * list.
 */
package billing.parser;

import app.billing4.OptionData;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class AchTypeParser extends FunctionReference implements Function1 {
    public AchTypeParser(Object obj) {
        super(1, obj, BillingService.class, "parseAchTypeData", "parseAchTypeData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        ArrayList optionList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                OptionData optionData = new OptionData();
                // A null or non-object element is replaced by an empty object, so it still adds an
                // OptionData (with optString's "" for both keys) and the list keeps one entry per
                // array element.
                if (item == null) {
                    item = new JSONObject();
                }
                String name = AppUtils.trimToEmpty(item.optString("name"));
                Intrinsics.checkNotNullParameter(name, "<set-?>");
                optionData.name = name;
                String value = AppUtils.trimToEmpty(item.optString("value"));
                Intrinsics.checkNotNullParameter(value, "<set-?>");
                optionData.value = value;
                optionList.add(optionData);
            }
            return new ApiResult.Success<>(optionList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
