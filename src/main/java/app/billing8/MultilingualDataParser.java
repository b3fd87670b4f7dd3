/*
 * Parses the label table from the Table array into ControlResource entries and records a value for
 * key "8". It then clears the label collections in AppConfig2, saves the new list, and stores an
 * update time in preferences. Every background step is awaited in order on its own single-thread
 * executor and only logs its interrupts and failures. Parsing or preference errors give an error
 * result with a fixed message.
 */
package app.billing8;

import app.account.ControlResource;
import app.account.TextPair;

import app.address.AccountLoadTask;
import app.address.SaveConfigListCallable;

import app.config2.AppConfig2;
import app.config2.PreferenceStore;

import app.util2.DateUtils;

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

public final class MultilingualDataParser extends FunctionReferenceImpl implements Function1 {
    public MultilingualDataParser(Object obj) {
        super(1, obj, AppDataParser.class, "parseMultilingual", "parseMultilingual(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((AppDataParser) this.receiver);
        try {
            ArrayList arrayList = new ArrayList();
            // The body must be a JSON object; a missing Table array yields an empty list, which
            // still passes through every step below.
            JSONArray optJSONArray = new org.json.JSONObject(str).optJSONArray("Table");
            if (optJSONArray != null) {
                int length = optJSONArray.length();
                int i = 0;
                while (i < length) {
                    ControlResource.ControlResourceParser controlResourceParser = ControlResource.parser;
                    org.json.JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // A non-object row fails this check and turns the call into an error before
                    // any storage step has run.
                    Intrinsics.checkNotNullExpressionValue(optJSONObject, "labelDataJsonArray.optJSONObject(i)");
                    arrayList.add(controlResourceParser.parse(optJSONObject));
                    i++;
                }
            }
            TextPair textPair = new TextPair();
            textPair.first = "8";
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> submit = executor.submit(new AccountLoadTask("8", 2));
            executor.shutdown();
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
            // Both label collections in AppConfig2 are emptied before the save, whatever the
            // save's outcome.
            AppConfig2.labels.clear();
            AppConfig2.labelKeys.clear();
            ExecutorService executor3 = Executors.newSingleThreadExecutor();
            Future<?> submit3 = executor3.submit(new SaveConfigListCallable(arrayList, 1));
            executor3.shutdown();
            try {
                submit3.get();
            } catch (InterruptedException e5) {
                ErrorLogger.log(e5);
            } catch (ExecutionException e6) {
                ErrorLogger.log(e6);
            }
            PreferenceStore preferenceStore = PreferenceStore.instance;
            // The timestamp is written only after the save step has returned, including when the
            // save failed and was only logged.
            PreferenceStore.put("multilingualupdate", DateUtils.instance.formatNowUtc("MM/dd/yyyy hh:mm:ss"));
            return new ApiResult.Success(arrayList);
        } catch (Exception unused) {
            return new ApiResult.Error("Some Error Occurred");
        }
    }
}
