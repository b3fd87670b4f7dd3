/*
 * Reads four flags from the utility config response into a BillRequestFlags and always returns
 * Success.
 */
package app.billing8;

import app.syvaro.BillRequestFlags;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class UtilityConfigParser extends FunctionReferenceImpl implements Function1 {
    public UtilityConfigParser(Object obj) {
        super(1, obj, AppDataParser.class, "parseUtilityConfigData", "parseUtilityConfigData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        ApiResult.Success<BillRequestFlags> success;
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((AppDataParser) this.receiver);
        try {
            org.json.JSONObject jSONObject = new org.json.JSONObject(str);
            BillRequestFlags billRequestFlags = new BillRequestFlags();
            billRequestFlags.requestJson = jSONObject;
            // Each flag is false when its key is missing or holds no boolean value, following
            // optBoolean's default.
            billRequestFlags.isPrimary = jSONObject.optBoolean("IsMultiutility");
            billRequestFlags.isSecondary = jSONObject.optBoolean("IsTpNodl");
            billRequestFlags.isTertiary = jSONObject.optBoolean("IsTpNowl");
            billRequestFlags.isActive = jSONObject.optBoolean("IsTpNosl");
            success = new ApiResult.Success<>(billRequestFlags);
        } catch (Exception unused) {
            // Malformed input does not produce an error: the caller gets a fresh BillRequestFlags,
            // with requestJson and the flags left as the class initializes them.
            success = new ApiResult.Success<>(new BillRequestFlags());
        }
        return success;
    }
}
