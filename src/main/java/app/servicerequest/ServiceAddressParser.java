/*
 * Parses the service-address response, a top-level JSON array, into UtilityAccount objects, hands
 * the list to ServiceAddressHelper.replaceServiceAddresses and returns that same list in a success
 * result. A malformed array, a failing account parse or a failing replace all become the generic
 * error result.
 */
package app.servicerequest;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceAddressParser extends FunctionReference  implements Function1 {
    public ServiceAddressParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseServiceAddressesData", "parseServiceAddressesData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String p1 = (String) input;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((ServiceResponseParser) this.receiver);
        try {
            ApiResult<Object> modelResult;
            UtilityAccount.UtilityAccountParser utilityAccountParser = UtilityAccount.parser;
            JSONArray array = new JSONArray(p1);
            ArrayList<UtilityAccount> accountList = new ArrayList<>();
            int count = array.length();
            for (int i = 0; i < count; ++i) {
                // optJSONObject gives null for entries that are not objects, and those entries are
                // skipped: [{...}, 7, {...}] yields two accounts.
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    UtilityAccount utilityAccount = utilityAccountParser.parse(obj);
                    accountList.add(utilityAccount);
                }
            }
            // Runs even for an empty array, passing an empty list.
            ServiceAddressHelper.replaceServiceAddresses(accountList);
            modelResult = new ApiResult.Success(accountList);
            return modelResult;
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");

        }
    }
}
