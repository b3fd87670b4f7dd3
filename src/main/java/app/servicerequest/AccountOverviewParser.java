/*
 * Turns an account-by-id response body into an AccountInfo wrapped in a success result. Any
 * exception while parsing the JSON or the account yields an error result carrying the generic
 * message instead.
 */
package app.servicerequest;

import account.model.AccountInfo;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AccountOverviewParser extends FunctionReference  implements Function1 {
    public AccountOverviewParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseAccountOverviewData", "parseAccountOverviewData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        // The cast and both checks run before the try, so a non-String or null body throws instead
        // of becoming an error result.
        String p1 = (String) input;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((ServiceResponseParser) this.receiver);
        try {
            ApiResult<Object> modelResult;
            AccountInfo accountInfoDetail = AccountInfo.parser.parse(new JSONObject(p1));
            modelResult = new ApiResult.Success(accountInfoDetail);
            return modelResult;
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");

        }
    }
}
