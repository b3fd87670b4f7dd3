/*
 * Turns a control list payload into ControlProperty entries, records a value for key "6", and
 * passes the entries to TableReplaceTask before returning them. AppDataParser calls it only for
 * the mobile validation tag, after unwrapping the response envelope. Background steps run one
 * after another on single-thread executors and only log their interrupts and failures. A body that
 * is not a JSON object, or a non-object list element, gives an error result.
 */
package app.billing8;

import app.account.ControlProperty;
import app.account.TextPair;

import app.address.AccountLoadTask;
import app.address.TableReplaceTask;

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

public final class ValidationDataParser extends FunctionReferenceImpl implements Function1 {
    public ValidationDataParser(Object obj) {
        super(1, obj, AppDataParser.class, "parseValidationData", "parseValidationData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((AppDataParser) this.receiver);
        try {
            org.json.JSONObject jSONObject = new org.json.JSONObject(str);
            JSONArray optJSONArray = jSONObject.optJSONArray("ControlList");
            // A missing ControlList is treated as empty, so the payload {} yields an empty list
            // that is still written and returned.
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            ArrayList arrayList = new ArrayList();
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                ControlProperty.ControlPropertyParser controlPropertyParser = ControlProperty.parser;
                org.json.JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(optJSONObject, "jsonArray.optJSONObject(i)");
                // Each element's parser returns a collection, and addAll flattens them, so one
                // element can contribute several entries or none.
                arrayList.addAll(controlPropertyParser.parse(optJSONObject));
            }
            TextPair textPair = new TextPair();
            textPair.first = "6";
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> submit = executor.submit(new AccountLoadTask("6", 2));
            executor.shutdown();
            // An interrupted or failed load leaves this empty, which is what the pair then stores.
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
            ExecutorService executor3 = Executors.newSingleThreadExecutor();
            Future<?> submit3 = executor3.submit(new TableReplaceTask(arrayList, 3));
            executor3.shutdown();
            try {
                submit3.get();
            } catch (InterruptedException e5) {
                ErrorLogger.log(e5);
            } catch (ExecutionException e6) {
                ErrorLogger.log(e6);
            }
            // Returned whether or not the table write succeeded.
            return new ApiResult.Success(arrayList);
        } catch (Exception unused) {
            return new ApiResult.Error("Some Error Occurred");
        }
    }
}
