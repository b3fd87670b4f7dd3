/*
 * Parses a JSON object text and hands its "Table1" array to FormField.PARSER.parseFields,
 * returning what that produces as ApiResult.Success. RequestResponseParser uses it for both the
 * home template and the child form template request types. Malformed JSON or an exception from
 * parseFields becomes ProfileUtils.errorResult with a generic message.
 */
package app.meter.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import app.forms.FormField;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class GarvaVioTemplateParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            JSONObject json = new JSONObject(p1);
            JSONArray jsonArray = json.optJSONArray("Table1");
            // optJSONArray gives null for a missing or non-array "Table1", so an empty array is
            // substituted and parseFields always receives an array.
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            return new ApiResult.Success<>(FormField.PARSER.parseFields(jsonArray));
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }

    public GarvaVioTemplateParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseGarvaVioTemplate", "parseGarvaVioTemplate(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
