/*
 * Reads "tokenId", "key" and "encryptionKey" from the USERLOGIN_GETID response into a TextHolder.
 * It reuses the holder's label, hint and message fields for them. Missing keys become empty
 * strings. A body that isn't a JSON object gives a Failure with a fixed message.
 */
package app.response;

import app.account.TextHolder;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

public final class TokenParser extends FunctionReference implements Function1 {
    public TokenParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseTokenData", "parseTokenData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            TextHolder tokenData = new TextHolder();
            // The pairing is fixed: label holds "tokenId", hint holds "key" and message holds
            // "encryptionKey", and readers of the result must use the same mapping.
            tokenData.label = jsonObject.optString("tokenId");
            tokenData.hint = jsonObject.optString("key");
            tokenData.message = jsonObject.optString("encryptionKey");
            result = new ApiResult.Success<>(tokenData);
        } catch (Exception e) {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
