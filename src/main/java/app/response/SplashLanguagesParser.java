/*
 * Parses the splash-screen language list and refreshes local stores in a fixed order.
 * "ObjGetAllLanguageList" becomes LanguageDataDB rows. AccountLoadTask runs with "10", and the
 * pair of "10" and its result is written with TextPairTask. The rows then go to TableReplaceTask.
 * Each task runs on its own single-thread executor and is awaited before the next starts, so the
 * steps never overlap.
 */
package app.response;

import com.pelnelio.scm.application.data.database.entities.LanguageDataDB;

import app.account.TextPair;

import app.address.AccountLoadTask;

import app.address.TableReplaceTask;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import logging.ErrorLogger;

import kotlin.jvm.internal.FunctionReference;

import wc.TextPairTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashLanguagesParser extends FunctionReference implements Function1 {
    public SplashLanguagesParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseSupportedLanguagesForSplash", "parseSupportedLanguagesForSplash(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.optJSONArray("ObjGetAllLanguageList");
            // A missing array is passed as an empty one, so the response then succeeds with an
            // empty list.
            ArrayList list = LanguageDataDB.Companion.fromJsonArray(array == null ? new JSONArray() : array);
            TextPair pair = new TextPair();
            pair.first = "10";
            AccountLoadTask loadTask = new AccountLoadTask("10", 2);
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(loadTask);
            service.shutdown();
            Object value;
            try {
                // Blocks until the load finishes; on interruption or failure the value falls back
                // to an empty string so the pair can still be written.
                value = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                value = "";
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                value = "";
            }
            // A non-string task result throws ClassCastException here, which reaches the outer
            // catch and turns the whole response into a Failure.
            pair.second = (String) value;
            TextPairTask pairTask = new TextPairTask(pair, 2);
            ExecutorService service1 = Executors.newSingleThreadExecutor();
            Future future1 = service1.submit(pairTask);
            service1.shutdown();
            try {
                // Awaited so the pair is written before the table replacement starts.
                future1.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            TableReplaceTask replaceTask = new TableReplaceTask(list, 2);
            ExecutorService service2 = Executors.newSingleThreadExecutor();
            Future future2 = service2.submit(replaceTask);
            service2.shutdown();
            try {
                future2.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            // Success is returned even when a task failed, because those failures were only
            // logged.
            result = new ApiResult.Success<>(list);
        } catch (Exception e) {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
