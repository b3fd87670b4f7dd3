/*
 * Turns the all-URL response body into a UtilityConfig, then writes each of its non-empty lists to
 * storage one blocking background step at a time. After that it records a value for key "3" and
 * returns the parsed config. AppDataParser builds an instance for the GET_ALL_URL_TAG tag and
 * hands it to parseStatusResult. Each step gets its own single-thread executor and is awaited with
 * get(), so the steps finish in source order. Interrupts and task failures in those steps are
 * logged and skipped; only exceptions that escape them, such as JSON parsing errors, produce an
 * error result.
 */
package app.billing8;

import app.account.AppConfig;
import app.account.BannerInfo;
import app.account.ConfigEntry;
import app.account.MetricSystem;
import app.account.ReadRightRole;
import app.account.TextPair;
import app.account.ThemeConfig;
import app.account.UtilityConfig;

import app.address.AccountLoadTask;
import app.address.DatabaseTask;
import app.address.SaveConfigListCallable;
import app.address.SaveDataListCallable;
import app.address.ServiceAddressCache;
import app.address.TableReplaceTask;

import app.config2.AppConfig2;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import wc.TextPairTask;

import logging.ErrorLogger;

/**
 * A Kotlin function reference bound to an AppDataParser receiver; the arity 1 passed to super
 * matches invoke's single String argument.
 */
public final class AllUrlDataParser extends FunctionReferenceImpl implements Function1 {
    public AllUrlDataParser(Object obj) {
        super(1, obj, AppDataParser.class, "parseAllUrlData", "parseAllUrlData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    /**
     * A non-String input throws ClassCastException, and a null one is rejected by the Kotlin null
     * check; both happen before the try, so they reach the caller instead of becoming an error
     * result.
     */
    @Override
    public final Object invoke(Object input) {
        ApiResult updateUtilityConfigData;
        String updateUtilityConfigData3;
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "p0");
        // Only checks that the bound receiver is set; nothing else from AppDataParser is used
        // afterwards.
        Objects.requireNonNull((AppDataParser) this.receiver);
        try {
            // Invalid JSON throws here and goes straight to the outer catch, before any storage
            // step has run.
            UtilityConfig parse = UtilityConfig.parser.parse(new org.json.JSONObject(str));
            ArrayList<AppConfig> arrayList = parse.utilities;
            // Each list is handled only when present and non-empty, so a response that omits one
            // leaves the stored data for it untouched.
            if (arrayList != null && arrayList.size() > 0) {
                ArrayList<AppConfig> arrayList2 = parse.utilities;
                Intrinsics.checkNotNull(arrayList2);
                // A fresh single-thread executor for each step: shutdown right after submit still
                // lets the queued task run and lets the thread end once it finishes, while get()
                // blocks until then.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future<?> submit = executor.submit(new SaveDataListCallable(arrayList2, 3));
                executor.shutdown();
                // Interrupts and task failures are only logged, so a failed save neither stops the
                // later steps nor changes the Success result.
                try {
                    submit.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e2) {
                    ErrorLogger.log(e2);
                }
            }
            ArrayList<MetricSystem> arrayList3 = parse.metricSystems;
            if (arrayList3 != null && arrayList3.size() > 0) {
                // Clear-then-write: the CLEAR_TABLE_DATA task must finish, because get() blocks,
                // before the metric systems save is even submitted, so the two never overlap.
                ExecutorService executor2 = Executors.newSingleThreadExecutor();
                Future<?> submit2 = executor2.submit(DatabaseTask.CLEAR_TABLE_DATA);
                executor2.shutdown();
                try {
                    submit2.get();
                } catch (InterruptedException e3) {
                    ErrorLogger.log(e3);
                } catch (ExecutionException e4) {
                    ErrorLogger.log(e4);
                }
                ArrayList<MetricSystem> arrayList4 = parse.metricSystems;
                Intrinsics.checkNotNull(arrayList4);
                ExecutorService executor3 = Executors.newSingleThreadExecutor();
                Future<?> submit3 = executor3.submit(new SaveConfigListCallable(arrayList4, 2));
                executor3.shutdown();
                try {
                    submit3.get();
                } catch (InterruptedException e5) {
                    ErrorLogger.log(e5);
                } catch (ExecutionException e6) {
                    ErrorLogger.log(e6);
                }
            }
            ArrayList<ReadRightRole> arrayList5 = parse.readRightRoles;
            if (arrayList5 != null && arrayList5.size() > 0) {
                ServiceAddressCache serviceAddressCache = ServiceAddressCache.instance;
                ArrayList<ReadRightRole> arrayList6 = parse.readRightRoles;
                Intrinsics.checkNotNull(arrayList6);
                AppConfig2 appConfig2 = AppConfig2.instance;
                // The AppConfig2 version is reset to 0 and its cache emptied before the read-right
                // roles are saved, so that state is already reset even if the save then fails.
                AppConfig2.version = 0;
                AppConfig2.cache.clear();
                ExecutorService executor4 = Executors.newSingleThreadExecutor();
                Future<?> submit4 = executor4.submit(new SaveDataListCallable(arrayList6, 2));
                executor4.shutdown();
                try {
                    submit4.get();
                } catch (InterruptedException e7) {
                    ErrorLogger.log(e7);
                } catch (ExecutionException e8) {
                    ErrorLogger.log(e8);
                }
            }
            ArrayList<BannerInfo> arrayList7 = parse.banners;
            if (arrayList7 != null && arrayList7.size() > 0) {
                // Banners follow the same order: CLEAR_UTILITY_DATA completes before
                // TableReplaceTask receives the banner list.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                DatabaseTask databaseTask = DatabaseTask.CLEAR_UTILITY_DATA;
                Future<?> submit5 = newSingleThreadExecutor.submit(databaseTask);
                newSingleThreadExecutor.shutdown();
                try {
                    submit5.get();
                } catch (InterruptedException e9) {
                    ErrorLogger.log(e9);
                } catch (ExecutionException e10) {
                    ErrorLogger.log(e10);
                }
                ArrayList<BannerInfo> arrayList8 = parse.banners;
                Intrinsics.checkNotNull(arrayList8);
                ExecutorService executor6 = Executors.newSingleThreadExecutor();
                Future<?> submit6 = executor6.submit(new TableReplaceTask(arrayList8, 0));
                executor6.shutdown();
                try {
                    submit6.get();
                } catch (InterruptedException e11) {
                    ErrorLogger.log(e11);
                } catch (ExecutionException e12) {
                    ErrorLogger.log(e12);
                }
            }
            // Outage polygon themes and, below, theme configs share SaveConfigListCallable with
            // the metric systems; each call passes a different second argument (2, 3 and 4).
            ArrayList<ConfigEntry> arrayList9 = parse.outagePolygonThemes;
            if (arrayList9 != null && arrayList9.size() > 0) {
                ArrayList<ConfigEntry> arrayList10 = parse.outagePolygonThemes;
                Intrinsics.checkNotNull(arrayList10);
                ExecutorService executor7 = Executors.newSingleThreadExecutor();
                Future<?> submit7 = executor7.submit(new SaveConfigListCallable(arrayList10, 3));
                executor7.shutdown();
                try {
                    submit7.get();
                } catch (InterruptedException e13) {
                    ErrorLogger.log(e13);
                } catch (ExecutionException e14) {
                    ErrorLogger.log(e14);
                }
            }
            ArrayList<ThemeConfig> arrayList11 = parse.themeConfigs;
            if (arrayList11 != null && arrayList11.size() > 0) {
                ArrayList<ThemeConfig> arrayList12 = parse.themeConfigs;
                Intrinsics.checkNotNull(arrayList12);
                ExecutorService executor8 = Executors.newSingleThreadExecutor();
                Future<?> submit8 = executor8.submit(new SaveConfigListCallable(arrayList12, 4));
                executor8.shutdown();
                try {
                    submit8.get();
                } catch (InterruptedException e15) {
                    ErrorLogger.log(e15);
                } catch (ExecutionException e16) {
                    ErrorLogger.log(e16);
                }
            }
            // Runs on every successful parse, even when every list was empty: the value loaded by
            // AccountLoadTask for key "3" is paired with that same key and handed to TextPairTask.
            TextPair textPair = new TextPair();
            textPair.first = "3";
            ExecutorService executor9 = Executors.newSingleThreadExecutor();
            Future<?> submit9 = executor9.submit(new AccountLoadTask("3", 2));
            executor9.shutdown();
            try {
                // The cast expects a String result; any other type throws ClassCastException,
                // which the outer catch turns into an error result. An interrupt or task failure
                // instead leaves an empty string as the pair's second value.
                updateUtilityConfigData3 = (String) submit9.get();
            } catch (InterruptedException e17) {
                ErrorLogger.log(e17);
                updateUtilityConfigData3 = "";
            } catch (ExecutionException e18) {
                ErrorLogger.log(e18);
                updateUtilityConfigData3 = "";
            }
            textPair.second = updateUtilityConfigData3;
            ExecutorService executor10 = Executors.newSingleThreadExecutor();
            Future<?> submit10 = executor10.submit(new TextPairTask(textPair, 2));
            executor10.shutdown();
            try {
                submit10.get();
            } catch (InterruptedException e19) {
                ErrorLogger.log(e19);
            } catch (ExecutionException e20) {
                ErrorLogger.log(e20);
            }
            // The Success carries the whole parsed UtilityConfig, whichever storage steps failed.
            updateUtilityConfigData = new ApiResult.Success<>(parse);
        } catch (Exception e21) {
            // Any exception escaping the steps above becomes an error built by ProfileUtils with
            // the default text; steps that already finished are not undone.
            updateUtilityConfigData = ProfileUtils.errorResult(e21, "Some Error Occurred");
        }
        return updateUtilityConfigData;
    }
}
