/*
 * Sends logging events tagged with a model name. The constructor records the package name and app
 * version, then submits two background tasks to ExecutorHolder. It also looks up the installed
 * version of the optional module mapped to the model name, or uses -1 when there is none. dispatch
 * resolves the model name, from the main task's result once that task has succeeded and from
 * VersionRegistry otherwise, and hands the event to an EventLogRunnable. shouldSend limits each
 * event type to one send per 30 seconds, using lastSentTimes, which it reads but does not update.
 */
package app.core;

import android.content.Context;

import app.callables.ManagerCallable;
import app.common.VersionRegistry;
import app.executor.AppInfo;
import app.executor.DirectExecutor;
import app.executor.ExecutorHolder;
import app.executor.SessionConfig;
import app.runnables.EventLogRunnable;
import app.suppliers.SessionConfigCallable;
import app.tasks.ResultTask;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VisionModuleManager {
    /**
     * Holds one entry, which maps a model-name key to a module name; only model names listed here
     * get a dynamite version.
     */
    public static final ArrayImmutableMap OPTIONAL_MODULES =
            ArrayImmutableMap.create(1, new Object[]{
                    "optional-module-barcode", "com.google.android.gms.vision.barcode"
            }, null);
    public static ImmutableArray sharedInstance;
    public final HashMap firstSeenTimes = new HashMap();
    public final EventHandler handler;
    public final ResultTask fallbackTask;
    public final String modelName;
    public final HashMap lastSentTimes = new HashMap();
    public final int dynamiteVersion;
    public final ResultTask mainTask;
    public final String packageName;
    public final SessionConfig sessionConfig;
    public final String appVersion;

    /**
     * Fields are assigned in order, so the null check on sessionConfig runs after the first task
     * has already been submitted; a null sessionConfig throws only after that task is queued.
     */
    public VisionModuleManager(Context context, SessionConfig sessionConfig, EventHandler handler, String modelName) {
        this.packageName = context.getPackageName();
        this.appVersion = AppInfo.getVersionName(context);
        this.sessionConfig = sessionConfig;
        this.handler = handler;
        Bootstrap.ensureLoaded();
        this.modelName = modelName;
        this.mainTask = (ResultTask) ExecutorHolder.getInstance().submit(new ManagerCallable(this, 3));
        ExecutorHolder executor = ExecutorHolder.getInstance();
        Objects.requireNonNull(sessionConfig);
        this.fallbackTask = (ResultTask) executor.submit(new SessionConfigCallable(sessionConfig, 2));
        // DynamiteModule.d is called only for listed model names. For example,
        // "optional-module-barcode" is looked up under its mapped module name, and any other name
        // yields -1.
        this.dynamiteVersion = VisionModuleManager.OPTIONAL_MODULES.containsKey(modelName) ?
                DynamiteModule.d(context, (String) VisionModuleManager.OPTIONAL_MODULES.get(modelName), false) : -1;
    }

    public final void dispatch(LogEvent event, LogEventType key) {
        dispatchAsync(event, key, resolveModelName());
    }

    /**
     * Returns the element at rank ceil(p / 100 * n), clamped to at least the first element: with
     * 10 elements, p = 90 picks index 8 and p = 0 picks index 0. Elements must be Long and the
     * list must be non-empty. The result is a percentile only if the list is sorted ascending.
     */
    public static long percentile(List list, double percentile) {
        return (Long) list.get(Math.max((int) Math.ceil((percentile / 100.0d) * list.size()) - 1, 0));
    }

    /**
     * modelName is fixed when the runnable is created, so a later success of the main task does
     * not change events already handed off.
     */
    public final void dispatchAsync(LogEvent event, LogEventType key, String modelName) {
        // Read for its side effect of loading the executor holder.
        Object lock = ExecutorHolder.lock;
        DirectExecutor.INSTANCE.execute(new EventLogRunnable(this, event, key, modelName));
    }

    /**
     * More than 30000 ms must pass. With a last send at 1000, now = 31000 returns false and now =
     * 31001 returns true. A type that has never been sent always returns true.
     */
    public final boolean shouldSend(LogEventType key, long now) {
        if (lastSentTimes.get(key) == null) {
            return true;
        }
        return now - (Long) lastSentTimes.get(key) > TimeUnit.SECONDS.toMillis(30L);
    }

    /**
     * Does not wait for the task. While the main task is still running or has failed, it uses the
     * VersionRegistry lookup for the model name given to the constructor.
     */
    public final String resolveModelName() {
        if (mainTask.isSuccessful()) {
            return (String) mainTask.getResult();
        }
        return VersionRegistry.instance.getVersion(modelName);
    }
}
