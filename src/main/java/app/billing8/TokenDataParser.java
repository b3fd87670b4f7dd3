/*
 * Reads the token response into a TextHolder, mapping tokenId to label, key to hint and
 * encryptionKey to message, and returns it as Success.
 */
package app.billing8;

import app.account.TextHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class TokenDataParser extends FunctionReferenceImpl implements Function1 {
    public TokenDataParser(Object obj) {
        super(1, obj, AppDataParser.class, "parseTokenData", "parseTokenData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((AppDataParser) this.receiver);
        try {
            // Only a body that is not a JSON object fails; missing keys become empty strings, so a
            // body of {} still succeeds with three empty fields.
            org.json.JSONObject jSONObject = new org.json.JSONObject(str);
            TextHolder textHolder = new TextHolder();
            String optString = jSONObject.optString("tokenId");
            Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"tokenId\")");
            textHolder.label = optString;
            String optString2 = jSONObject.optString("key");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"key\")");
            textHolder.hint = optString2;
            Intrinsics.checkNotNullExpressionValue(jSONObject.optString("saltValue"), "jsonObject.optString(\"saltValue\")");
            String optString3 = jSONObject.optString("encryptionKey");
            Intrinsics.checkNotNullExpressionValue(optString3, "jsonObject.optString(\"encryptionKey\")");
            textHolder.message = optString3;
            // No storage step runs here; the holder is only returned to the caller.
            return new ApiResult.Success(textHolder);
        } catch (Exception unused) {
            return new ApiResult.Error("Some Error Occurred");
        }
    }
}
