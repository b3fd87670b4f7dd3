/*
 * Reads the state list from the "Data" array of a JSON object body, parsing each element with
 * StateInfo.CREATOR into a success-wrapped list. A body that is not a JSON object, or any failing
 * element, turns the whole response into the generic error result.
 */
package app.servicerequest;

import accountinfo.StateInfo;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class StateListParser extends FunctionReference  implements Function1 {
    public StateListParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseStateList", "parseStateList(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String p1 = (String) input;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((ServiceResponseParser) this.receiver);
        try {
            ApiResult<Object> modelResult;
            ArrayList<StateInfo> listGetAlerts = new ArrayList<>();
            JSONObject obj = new JSONObject(p1);
            JSONArray stateListArray = obj.optJSONArray("Data");
            // An absent or non-array "Data" becomes an empty list rather than an error.
            if (stateListArray == null) {
                stateListArray = new JSONArray();
            }
            int size = stateListArray.length();
            for (int i = 0; i < size; ++i) {
                // getJSONObject throws for a non-object element, so, unlike the service-address
                // parser, one bad entry fails the whole list instead of being skipped.
                JSONObject stateList = stateListArray.getJSONObject(i);
                StateInfo stateInfo = StateInfo.CREATOR.parse(stateList);
                listGetAlerts.add(stateInfo);
            }
            modelResult = new ApiResult.Success(listGetAlerts);
            return modelResult;
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");

        }
    }
}
