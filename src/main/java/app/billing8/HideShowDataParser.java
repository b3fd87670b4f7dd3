/*
 * Parses the feature on/off list from the objFeatureEnable array into Feature objects, records a
 * value for key "4", and passes the new list to TableReplaceTask for storage. Each background step
 * is submitted to its own single-thread executor and awaited in order. Interrupts and task
 * failures in those steps are logged and do not change the result. Parsing failures return an
 * error with a fixed message.
 */
package app.billing8;

import app.account.Feature;
import app.account.TextPair;

import app.address.AccountLoadTask;
import app.address.TableReplaceTask;

import app.config2.AppConfig2;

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

import kotlin.jvm.internal.Intrinsics;

import wc.TextPairTask;

import logging.ErrorLogger;

public final class HideShowDataParser extends FunctionReferenceImpl implements Function1 {
    public HideShowDataParser(Object obj) {
        super(1, obj, AppDataParser.class, "parseHideShowData", "parseHideShowData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((AppDataParser) this.receiver);
        try {
            // A missing or non-array objFeatureEnable yields an empty list, which still passes
            // through every step below.
            JSONArray optJSONArray = new org.json.JSONObject(str).optJSONArray("objFeatureEnable");
            ArrayList arrayList = new ArrayList();
            if (optJSONArray != null) {
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    org.json.JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // An element that is not an object makes optJSONObject return null; this check
                    // then throws, turning the whole call into an error result.
                    Intrinsics.checkNotNullExpressionValue(optJSONObject, "jsonArray.optJSONObject(i)");
                    Feature feature = new Feature();
                    // Absent fields take org.json defaults: 0 for the ids, an empty name and false
                    // for Status.
                    feature.setFeatureId(optJSONObject.optInt("FeatureId"));
                    String optString = optJSONObject.optString("FeatureName");
                    Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"FeatureName\")");
                    feature.setFeatureName(optString);
                    feature.setStatus(optJSONObject.optBoolean("Status"));
                    feature.setUtilityId(optJSONObject.optInt("UtilityId"));
                    arrayList.add(feature);
                }
            }
            TextPair textPair = new TextPair();
            textPair.first = "4";
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> submit = executor.submit(new AccountLoadTask("4", 2));
            executor.shutdown();
            // Stays empty when the load is interrupted or fails, so the pair is then written with
            // an empty second value.
            String str2 = "";
            try {
                str2 = (String) submit.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e2) {
                ErrorLogger.log(e2);
            }
            textPair.second = str2;
            ExecutorService executor2 = Executors.newSingleThreadExecutor();
            Future<?> submit2 = executor2.submit(new TextPairTask(textPair, 2));
            executor2.shutdown();
            try {
                submit2.get();
            } catch (InterruptedException e3) {
                ErrorLogger.log(e3);
            } catch (ExecutionException e4) {
                ErrorLogger.log(e4);
            }
            AppConfig2 appConfig2 = AppConfig2.instance;
            // The in-memory feature list in AppConfig2 is emptied before the new rows are written,
            // whatever the outcome of that write.
            AppConfig2.features.clear();
            ExecutorService executor3 = Executors.newSingleThreadExecutor();
            Future<?> submit3 = executor3.submit(new TableReplaceTask(arrayList, 1));
            executor3.shutdown();
            try {
                submit3.get();
            } catch (InterruptedException e5) {
                ErrorLogger.log(e5);
            } catch (ExecutionException e6) {
                ErrorLogger.log(e6);
            }
            // The Success holds the parsed list whether or not the storage steps succeeded.
            return new ApiResult.Success(arrayList);
        } catch (Exception unused) {
            return new ApiResult.Error("Some Error Occurred");
        }
    }
}
