/*
 * Parses a JSON object text and passes its "Table1" array to CollectionValue.companion.parseList,
 * returning that as ApiResult.Success for the saved template request type. Invalid JSON or an
 * exception from parseList yields ProfileUtils.errorResult with the generic message.
 */
package app.meter.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import app.forms.CollectionValue;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class SavedTemplateParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            JSONArray jsonArray = new JSONObject(p1).optJSONArray("Table1");
            // Without a "Table1" array, parseList gets an empty array instead of null, so a
            // response lacking the key still succeeds.
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            return new ApiResult.Success<>(CollectionValue.companion.parseList(jsonArray));
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }

    public SavedTemplateParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseSavedTemplateResponse", "parseSavedTemplateResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
