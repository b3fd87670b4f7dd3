/*
 * Parser for GET_RFID_LIST responses that turns the RfidDetails array into a list of WalletCard
 * objects, one per array element, each built by WalletCard.PARSER.
 */
package app.rfid2;

import app.profile.ProfileUtils;
import result.ApiResult;
import app.rfid.WalletCard;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RfidListParser extends FunctionReference implements Function1 {
    public RfidListParser(Object obj) {
        super(1, obj, RfidRequestRouter.class, "parseRFIDDetailsResponse", "parseRFIDDetailsResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((RfidRequestRouter) this.receiver);
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray optJSONArray = new JSONObject(str).optJSONArray("RfidDetails");
            // A missing RfidDetails key yields an empty array, so the result is Success with an
            // empty list rather than an error.
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject gives null for an element that is not an object, and that null is
                // handed to WalletCard.PARSER as is.
                arrayList.add(WalletCard.PARSER.parse(optJSONArray.optJSONObject(i)));
            }
            return new ApiResult.Success<>(arrayList);
        } catch (Exception e) {
            // Any failure, including one thrown while parsing a single element, discards the
            // partial list and returns the error result.
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
