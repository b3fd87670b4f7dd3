/*
 * Converts the "configSettings" array of a JSON object into a list of NameValue pairs, name from
 * ConfigType and value from ConfigValue, each passed through AppUtils.trimToEmpty. BillingService
 * uses it for "GET_NET_CONFIGURE_BILLING" via parseStatusResult. Missing pieces degrade to empty
 * values; the error result comes only from a body that is not a JSON object or from an exception
 * inside a helper.
 */
package billing.parser;

import app.billing4.NameValue;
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

public final class BillConfigParser extends FunctionReference implements Function1 {
    public BillConfigParser(Object obj) {
        // The name and signature strings identify this reference for Kotlin's FunctionReference
        // equality and reflection; parsing does not use them.
        super(1, obj, BillingService.class, "parseBillConfigDetails", "parseBillConfigDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            JSONArray settings = new JSONObject(json).optJSONArray("configSettings");
            // A missing or non-array configSettings counts as empty, so "{}" gives Success with an
            // empty list rather than an error.
            if (settings == null) {
                settings = new JSONArray();
            }
            int length = settings.length();
            ArrayList configList = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                JSONObject setting = settings.optJSONObject(i);
                // A non-object entry becomes an empty object and still adds a NameValue built from
                // empty strings, keeping one pair per array element.
                if (setting == null) {
                    setting = new JSONObject();
                }
                NameValue nameValue = new NameValue();
                String configType = AppUtils.trimToEmpty(setting.optString("ConfigType"));
                Intrinsics.checkNotNullParameter(configType, "<set-?>");
                nameValue.name = configType;
                String configValue = AppUtils.trimToEmpty(setting.optString("ConfigValue"));
                Intrinsics.checkNotNullParameter(configValue, "<set-?>");
                nameValue.value = configValue;
                Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(setting.optString("IsActive")), "<set-?>");
                configList.add(nameValue);
            }
            return new ApiResult.Success<>(configList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
