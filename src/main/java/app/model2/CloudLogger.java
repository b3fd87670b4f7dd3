/*
 * Throttles model log events and sends them off. The constructor records the package name and
 * signature, and schedules two background tasks: one whose result becomes the model type, and one
 * built from the config options. logEvent lets an event through only when its 30-second window has
 * passed, records the time, and hands the result, event and model type to dispatchLog. dispatchLog
 * then runs the send on DirectExecutor. getModelType uses the scheduled task's result once it has
 * succeeded, and otherwise falls back to NameResolver.
 */
package app.model2;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.common.NameResolver;
import app.executor.ConfigOptions;
import app.executor.ContextUtils;
import app.executor.DirectExecutor;
import app.executor.ExecutorHolder;
import app.jobs.IndexedJob;
import app.tasks.Task2;
import app.transport.IndexedCallable;
import app.transport.IndexedRunnable;

public final class CloudLogger {

    /**
     * Maps model names to optional module names, and is built once in the static block from a
     * single name pair.
     */
    public static final ModuleMap MODULE_NAMES;

    public static BillHistoryFragment sModuleCache;

    public final String packageName;
    public final String signature;
    public final ProfileMessage logger;

    public final Task2 localModel;

    public final String modelName;
    public final int moduleVersion;

    /**
     * Maps each event to its last logged SystemClock.elapsedRealtime value in milliseconds;
     * logEvent writes it and shouldLog reads it.
     */
    public final HashMap lastLogTimes = new HashMap();
    public final HashMap eventCounts = new HashMap();

    public final Task2 optionsTask;
    public final ConfigOptions options;

    static {
        Object[] moduleEntries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(moduleEntries[0]);
        Objects.requireNonNull(moduleEntries[1]);
        MODULE_NAMES = new ModuleMap(moduleEntries);
    }

    public CloudLogger(Context context, ConfigOptions configOptions, ProfileMessage messageLogger, String modelName) {
        this.packageName = context.getPackageName();
        this.signature = ContextUtils.getSignature(context);

        this.options = configOptions;

        this.logger = messageLogger;

        LoggerSetup.init();
        this.modelName = modelName;

        // Runs asynchronously; until it succeeds, getModelType resolves the name from modelName
        // instead.
        this.localModel = (Task2) ExecutorHolder.getInstance()
                .schedule(new IndexedJob(this, 4));

        ExecutorHolder executorHolder = ExecutorHolder.getInstance();
        Objects.requireNonNull(configOptions);
        this.optionsTask = (Task2) executorHolder
                .schedule(new IndexedCallable(configOptions, 6));

        // -1 when the model has no optional module.
        ModuleMap moduleNames = MODULE_NAMES;
        // Only model names present in MODULE_NAMES are passed to DynamiteModule.d; all other names
        // skip the lookup.
        this.moduleVersion = moduleNames.containsKey(modelName) ? DynamiteModule.d(
                context, (String) moduleNames.get(modelName), false) : -1;
    }

    // Returns the element at the given percentile of the list.
    public static long percentile(List values, double percentile) {
        // The list is read as given, with no sorting. With 10 values at 90 the index is ceil(9)-1
        // = 8; at 0 the index -1 is clamped to 0; an empty list fails on get(0).
        return (long) values.get(
                Math.max((int) Math.ceil((percentile / 100.0) * values.size()) - 1, 0));
    }

    public final void dispatchLog(ResultData logData, ModelKey event, String modelType) {
        Object lock = ExecutorHolder.LOCK;
        DirectExecutor.INSTANCE.execute(
                new IndexedRunnable(this, logData, event, modelType, 6));
    }

    public final String getModelType() {
        // Whenever isSuccessful is false, the name is resolved from modelName instead.
        if (this.localModel.isSuccessful()) {
            return (String) this.localModel.getResult();
        }
        return NameResolver.INSTANCE.resolve(this.modelName);
    }

    // Allows one log per event every 30 seconds.
    public final boolean shouldLog(ModelKey event, long now) {
        // The gap must be strictly greater than 30000 ms. With a last log at 1000, a call at 31000
        // is refused and one at 31001 passes; an event never seen before always passes.
        return this.lastLogTimes.get(event) == null
                || now - (long) this.lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L);
    }

    public final void logEvent(ResultProvider resultSource, ModelKey event) {
        long now = SystemClock.elapsedRealtime();
        if (shouldLog(event, now)) {
            // The time is stored before getResult and dispatch run, so an exception from either
            // still leaves the event throttled for 30 seconds.
            this.lastLogTimes.put(event, now);
            dispatchLog(resultSource.getResult(), event, getModelType());
        }
    }

}
