/*
 * Builds ServiceInfo records from a master data response and saves the list in one blocking
 * background step before returning it. The response may be a JSON array of objects or a single
 * object. Any other kind of JSON value yields an empty list, which is still saved and returned as
 * Success. Malformed input or a non-object array element ends in an error result.
 */
package app.billing8;

import app.account.ServiceInfo;

import app.address.SaveDataListCallable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONTokener;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

public final class MasterDataParser extends FunctionReferenceImpl implements Function1 {
    public MasterDataParser(Object obj) {
        super(1, obj, AppDataParser.class, "parseMasterData", "parseMasterData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((AppDataParser) this.receiver);
        try {
            ArrayList arrayList = new ArrayList();
            Object obj = new JSONTokener(str).nextValue();
            // nextValue() classifies the top-level value: 1 for an array, 2 for an object, and
            // other codes for strings, booleans, doubles and integers. Only 1 and 2 are handled
            // below, so a body of true, for example, gives code 4 and an empty list.
            int i = obj instanceof org.json.JSONObject ? 2 : obj instanceof JSONArray ? 1 : obj instanceof String ? 3 : obj instanceof Boolean ? 4 : obj instanceof Double ? 5 : obj instanceof Integer ? 6 : 3;
            int i2 = 0;
            if (i == 1) {
                // The body is parsed a second time as an array; the value from nextValue is used
                // only for its type.
                JSONArray jSONArray = new JSONArray(str);
                int length = jSONArray.length();
                while (i2 < length) {
                    org.json.JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                    // A non-object element makes optJSONObject return null and this check throw,
                    // so one bad element fails the whole response.
                    Intrinsics.checkNotNullExpressionValue(optJSONObject, "jsonArray.optJSONObject(i)");
                    ServiceInfo serviceInfo = new ServiceInfo();
                    // Missing keys give empty strings, so an entry is kept even without a
                    // MasterID.
                    String optString = optJSONObject.optString("MasterID");
                    Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"MasterID\")");
                    serviceInfo.setMasterId(optString);
                    String optString2 = optJSONObject.optString("ServiceName");
                    Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"ServiceName\")");
                    serviceInfo.setServiceName(optString2);
                    String optString3 = optJSONObject.optString("LastUpdated");
                    Intrinsics.checkNotNullExpressionValue(optString3, "jsonObject.optString(\"LastUpdated\")");
                    serviceInfo.setLastUpdated(optString3);
                    arrayList.add(serviceInfo);
                    i2++;
                }
            } else if (i == 2) {
                // A single object becomes a one-element list with the same three fields.
                org.json.JSONObject jSONObject = new org.json.JSONObject(str);
                ServiceInfo serviceInfo2 = new ServiceInfo();
                String optString4 = jSONObject.optString("MasterID");
                Intrinsics.checkNotNullExpressionValue(optString4, "jsonObject.optString(\"MasterID\")");
                serviceInfo2.setMasterId(optString4);
                String optString5 = jSONObject.optString("ServiceName");
                Intrinsics.checkNotNullExpressionValue(optString5, "jsonObject.optString(\"ServiceName\")");
                serviceInfo2.setServiceName(optString5);
                String optString6 = jSONObject.optString("LastUpdated");
                Intrinsics.checkNotNullExpressionValue(optString6, "jsonObject.optString(\"LastUpdated\")");
                serviceInfo2.setLastUpdated(optString6);
                arrayList.add(serviceInfo2);
            }
            // The list is saved even when empty; save failures are logged and the parsed list is
            // still returned.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> submit = executor.submit(new SaveDataListCallable(arrayList, 1));
            executor.shutdown();
            try {
                submit.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e2) {
                ErrorLogger.log(e2);
            }
            return new ApiResult.Success(arrayList);
        } catch (Exception unused) {
            return new ApiResult.Error("Some Error Occurred");
        }
    }
}
