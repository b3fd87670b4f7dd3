/*
 * Turns a JSON array text into a list of RegionInfo records, wrapped in ApiResult.Success. It is a
 * one-argument Kotlin function reference bound to a RequestResponseParser receiver, which builds
 * it for the zip-code and city/state search request types. Elements that are not JSON objects are
 * skipped, and any parse failure becomes ProfileUtils.errorResult with a generic message.
 */
package app.meter.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import result.ApiResult;

import app.forms.RegionInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CityStateZipParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // The cast and both checks run before the try, so a non-String or null argument throws to
        // the caller instead of becoming an error result.
        String p1 = (String) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            JSONArray jsonArray = new JSONArray(p1);
            List<RegionInfo> list = new ArrayList<>();
            int i = 0;
            // Length is read once. For example, an array of an object, a number and an object
            // yields two RegionInfo entries, because the number at index 1 fails the instanceof
            // test.
            for (int end = jsonArray.length(); i < end; i++) {
                if (jsonArray.opt(i) instanceof JSONObject) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.getJSONObject(index)");
                    RegionInfo obj = new RegionInfo();
                    // Missing keys fall back to org.json defaults: optInt gives 0 and optString
                    // gives an empty string, so absent fields do not leave nulls in the record.
                    obj.setRegionId(jsonObject.optInt("ID"));
                    String optString = jsonObject.optString("Name");
                    Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"Name\")");
                    obj.setRegionName(optString);
                    String optString2 = jsonObject.optString("ZipCode");
                    Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"ZipCode\")");
                    obj.setZipCode(optString2);
                    String optString3 = jsonObject.optString("StateCode");
                    Intrinsics.checkNotNullExpressionValue(optString3, "jsonObject.optString(\"StateCode\")");
                    obj.setStateCode(optString3);
                    // The source object is also kept on the record, so keys beyond the four copied
                    // here stay reachable.
                    obj.json = jsonObject;
                    list.add(obj);
                }
            }
            return new ApiResult.Success<List<RegionInfo>>(list);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }

    /**
     * Arity 1, the bound receiver, and the owner class, name and signature describe the referenced
     * parseCityStateZipCodeData method to Kotlin reflection; the trailing 0 is the flags argument.
     */
    public CityStateZipParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseCityStateZipCodeData", "parseCityStateZipCodeData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
