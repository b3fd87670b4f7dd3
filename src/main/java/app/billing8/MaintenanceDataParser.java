/*
 * Parses the maintenance response into a MaintenanceInfo, then runs three blocking background
 * steps in a fixed order before returning it. First the CLEAR_READ_RIGHT_ROLES task runs, then a
 * load-and-write of the value for key "1", then a CacheSyncTask given the parsed info. Each step
 * uses its own single-thread executor awaited with get(), and interrupts or failures in it are
 * only logged. Any other exception yields an error result with a fixed message.
 */
package app.billing8;

import app.account.MaintenanceInfo;
import app.account.TextPair;

import app.address.AccountLoadTask;
import app.address.UtilityTableCallable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.sync.CacheSyncTask;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import wc.TextPairTask;

import logging.ErrorLogger;

public final class MaintenanceDataParser extends FunctionReferenceImpl implements Function1 {
    public MaintenanceDataParser(Object obj) {
        super(1, obj, AppDataParser.class, "parseMaintenanceData", "parseMaintenanceData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        ApiResult updateUtilityConfigData;
        String updateUtilityConfigData2;
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((AppDataParser) this.receiver);
        try {
            // Parsing happens first, so invalid JSON returns an error before any stored data is
            // cleared.
            MaintenanceInfo parse = MaintenanceInfo.parser.parse(new org.json.JSONObject(str));
            UtilityTableCallable utilityTableCallable = UtilityTableCallable.CLEAR_READ_RIGHT_ROLES;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> submit = executor.submit(utilityTableCallable);
            executor.shutdown();
            try {
                // Waiting here ensures the clear has finished before the later steps start; a
                // failed clear is logged and the remaining steps still run.
                submit.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e2) {
                ErrorLogger.log(e2);
            }
            TextPair textPair = new TextPair();
            textPair.first = "1";
            ExecutorService executor2 = Executors.newSingleThreadExecutor();
            Future<?> submit2 = executor2.submit(new AccountLoadTask("1", 2));
            executor2.shutdown();
            // Fallback for the second value: an interrupted or failed load leaves the pair with an
            // empty string.
            String str2 = "";
            try {
                updateUtilityConfigData2 = (String) submit2.get();
            } catch (InterruptedException e3) {
                ErrorLogger.log(e3);
                updateUtilityConfigData2 = str2;
            } catch (ExecutionException e4) {
                ErrorLogger.log(e4);
                updateUtilityConfigData2 = str2;
            }
            textPair.second = updateUtilityConfigData2;
            ExecutorService executor3 = Executors.newSingleThreadExecutor();
            Future<?> submit3 = executor3.submit(new TextPairTask(textPair, 2));
            executor3.shutdown();
            try {
                submit3.get();
            } catch (InterruptedException e5) {
                ErrorLogger.log(e5);
            } catch (ExecutionException e6) {
                ErrorLogger.log(e6);
            }
            ExecutorService executor4 = Executors.newSingleThreadExecutor();
            // The sync receives the same MaintenanceInfo object that is returned in the Success.
            Future<?> submit4 = executor4.submit(new CacheSyncTask(parse, 2));
            executor4.shutdown();
            try {
                submit4.get();
            } catch (InterruptedException e7) {
                ErrorLogger.log(e7);
            } catch (ExecutionException e8) {
                ErrorLogger.log(e8);
            }
            updateUtilityConfigData = new ApiResult.Success<>(parse);
        } catch (Exception e9) {
            // Unlike AllUrlDataParser, the exception is dropped and only the fixed text is
            // returned.
            updateUtilityConfigData = new ApiResult.Error("Some Error Occurred");
        }
        return updateUtilityConfigData;
    }
}
