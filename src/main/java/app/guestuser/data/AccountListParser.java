/*
 * Turns a JSON response body into a success result holding a list of accounts, one per element of
 * its Data array, or into an error result if parsing throws. It is a Kotlin function reference
 * bound to a GuestUserParser, which hands it to parseWrappedResponse for the account-list
 * endpoint.
 */
package app.guestuser.data;

import app.guestuser.UtilityAccount;
import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Objects;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AccountListParser extends FunctionReference implements Function1 {
    public AccountListParser(Object obj) {
        super(1, obj, GuestUserParser.class, "parseAccountList", "parseAccountList(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // These two checks run before the try, so a null body or a null receiver throws out of
        // invoke instead of becoming an error result.
        Objects.requireNonNull((GuestUserParser) this.receiver);
        ApiResult result;
        try {
            JSONArray array = new JSONObject(p0).optJSONArray("Data");
            // A missing Data key gives a success with an empty list, not an error; two Data
            // elements give a two-item list in the same order.
            if (array == null) {
                array = new JSONArray();
            }
            ArrayList list = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                list.add(UtilityAccount.CREATOR.fromJson(array.optJSONObject(i)));
            }
            result = new ApiResult.Success<>(list);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
