/*
 * Turns the account-address response into a success result holding a list of parsed accounts.
 * DataResponseParser uses it for the GET_ACCOUNT_ADDRESS_TAG tag. invoke reads the "Table1" array
 * and parses each entry with UtilityAccount.parser. It passes the list to ServiceAddressHelper and
 * then wraps it. Any exception becomes the result of ProfileUtils.errorResult.
 */
package app.response;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountAddressParser extends FunctionReference implements Function1 {
    public AccountAddressParser(Object receiver) {
        // The super call binds the receiver as a one-argument function reference and records the
        // name and signature it reports; invoke below does the actual parsing.
        super(1, receiver, DataResponseParser.class, "parseAccountAddressData", "parseAccountAddressData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            ArrayList list = new ArrayList<>();
            // A missing "Table1" leaves the list empty, so the result is still a success with zero
            // accounts; a body that isn't JSON throws here and lands in the catch.
            JSONArray array = new JSONObject(response).optJSONArray("Table1");
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = array.optJSONObject(i);
                    list.add(UtilityAccount.parser.parse(object));
                }
            }
            // The list goes to the helper before it is wrapped, so whatever the helper changes in
            // it is what callers receive.
            ServiceAddressHelper.replaceServiceAddresses(list);
            result = new ApiResult.Success<>(list);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
