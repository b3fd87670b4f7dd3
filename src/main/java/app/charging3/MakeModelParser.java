/*
 * Reads the vehicle makes offered in a make-and-model response and returns them as a list of
 * ChooserOption results, as a function bound to a StationResponseParser. The makes come from the
 * Make array inside the first MakeAndModelList entry.
 */
package app.charging3;

import app.booking3.ChooserOption;
import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MakeModelParser extends FunctionReference implements Function1 {
    public MakeModelParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseMakeModel", "parseMakeModel(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ArrayList makes = new ArrayList();
        try {
            JSONArray makeAndModelArray = new JSONObject(response).optJSONArray("MakeAndModelList");
            // A missing MakeAndModelList is treated as empty, which gives a success with an empty
            // list of makes.
            if (makeAndModelArray == null) {
                makeAndModelArray = new JSONArray();
            }
            // Only the first entry of the list holds the makes.
            JSONArray makeArray = makeAndModelArray.length() > 0 ? makeAndModelArray.getJSONObject(0).optJSONArray("Make") : new JSONArray();
            // If the first entry has no Make key, optJSONArray returns null and length throws, so
            // the result is an error rather than an empty list.
            int length = makeArray.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws on an element that is not an object, which fails the whole
                // response.
                makes.add(ChooserOption.parser.parse(makeArray.getJSONObject(i)));
            }
            return new ApiResult.Success(makes);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
